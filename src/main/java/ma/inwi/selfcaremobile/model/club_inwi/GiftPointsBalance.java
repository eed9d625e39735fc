/*
 * Holds one points entry, with acquired date, expiry date, section and point count, all kept as
 * strings, so no date or number parsing happens here. Each getter returns a single space in place
 * of null, so callers that want a numeric point count must parse it and handle the space
 * themselves.
 */
package ma.inwi.selfcaremobile.model.club_inwi;

public class GiftPointsBalance {

    public String acquiredDate;
    public String expiryDate;
    public String section;
    public String points;



    public GiftPointsBalance() {
    }

    public GiftPointsBalance(String acquiredDate, String expiryDate, String section, String points) {
        this.acquiredDate = acquiredDate;
        this.expiryDate = expiryDate;
        this.section = section;
        this.points = points;
    }

    public String getAcquiredDate() {
        return acquiredDate == null ? " " : acquiredDate;
    }

    public String getExpiryDate() {
        return expiryDate == null ? " " : expiryDate;
    }

    public String getPoints() {
        return points == null ? " " : points;
    }

    public String getSection() {
        return section == null ? " " : section;
    }

    public void setAcquiredDate(String acquiredDate) {
        this.acquiredDate = acquiredDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setSection(String section) {
        this.section = section;
    }
}
