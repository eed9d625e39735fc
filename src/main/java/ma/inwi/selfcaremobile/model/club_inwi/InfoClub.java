/*
 * Describes an account's club standing: account id, membership and eligibility flags, available
 * points and level. The getters for accountId and level return a single space instead of null,
 * while the two flags read false and the points 0 when never set.
 */
package ma.inwi.selfcaremobile.model.club_inwi;

public class InfoClub {


    public String accountId;
    public boolean clubMember;
    public boolean clubEligible;
    public int availablePoints;
    public String level;



    public InfoClub() {
    }

    /**
     * clubMember and clubEligible sit next to each other as booleans, so swapping them compiles
     * without error and quietly exchanges the two flags.
     */
    public InfoClub(String accountId, boolean clubMember, boolean clubEligible, int availablePoints, String level) {
        this.accountId = accountId;
        this.clubMember = clubMember;
        this.clubEligible = clubEligible;
        this.availablePoints = availablePoints;
        this.level = level;
    }

    public String getAccountId() {
        return accountId == null ? " " : accountId;
    }

    public int getAvailablePoints() {
        return availablePoints;
    }

    public String getLevel() {
        return level == null ? " " : level;
    }

    public boolean isClubEligible() {
        return clubEligible;
    }

    public boolean isClubMember() {
        return clubMember;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAvailablePoints(int availablePoints) {
        this.availablePoints = availablePoints;
    }

    public void setClubEligible(boolean clubEligible) {
        this.clubEligible = clubEligible;
    }

    public void setClubMember(boolean clubMember) {
        this.clubMember = clubMember;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
