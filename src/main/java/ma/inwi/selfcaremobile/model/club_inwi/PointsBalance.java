/*
 * Pairs a date string with one GiftPointsBalance entry; getDate returns a single space for a null
 * date, while the nested balance is returned as stored and may be null.
 */
package ma.inwi.selfcaremobile.model.club_inwi;

public class PointsBalance {

    public String date;
    public GiftPointsBalance giftPointsBalance;


    public PointsBalance() {
    }

    public PointsBalance(String date, GiftPointsBalance giftPointsBalance) {
        this.date = date;
        this.giftPointsBalance = giftPointsBalance;
    }

    public String getDate() {
        return date == null ? " " : date;
    }

    public GiftPointsBalance getGiftPointsBalance() {
        return giftPointsBalance;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setGiftPointsBalance(GiftPointsBalance giftPointsBalance) {
        this.giftPointsBalance = giftPointsBalance;
    }

    @Override
    public String toString() {
        // Needs giftPointsBalance to be non-null, since every field after date is read through it.
        // section is read from the field directly, so an unset section prints null while the other
        // unset values print a single space.
        return "{" +
                "date='" + date + '\'' +
                ", acquiredDate='" + giftPointsBalance.getAcquiredDate() + '\'' +
                ", expiryDate=" + giftPointsBalance.getExpiryDate() +
                ", section=" + giftPointsBalance.section +
                ", point=" + giftPointsBalance.getPoints() +
                '}';
    }
}
