/*
 * Records a gift value, held as a long, together with who offered it, its type and the recipient.
 * The three string getters return a single space instead of null, so display code can use them
 * directly.
 */
package ma.inwi.selfcaremobile.model.club_inwi;

public class BenefitFromGift {

    public long gift;
    public String mdnOfferd;
    public String type;
    public String offerdTo;

    public BenefitFromGift(long gift, String mdnOfferd, String type, String offerdTo) {
        this.gift = gift;
        this.mdnOfferd = mdnOfferd;
        this.type = type;
        this.offerdTo = offerdTo;
    }

    public BenefitFromGift() {
    }

    /**
     * Has no fallback; a gift never set reads as 0.
     */
    public long getGift() {
        return gift;
    }

    public String getMdnOfferd() {
        return mdnOfferd == null ? " " : mdnOfferd;
    }

    public String getOfferdTo() {
        return offerdTo == null ? " " : offerdTo;
    }

    public String getType() {
        return type == null ? " " : type;
    }

    public void setGift(long gift) {
        this.gift = gift;
    }

    public void setMdnOfferd(String mdnOfferd) {
        this.mdnOfferd = mdnOfferd;
    }

    public void setOfferdTo(String offerdTo) {
        this.offerdTo = offerdTo;
    }

    public void setType(String type) {
        this.type = type;
    }
}
