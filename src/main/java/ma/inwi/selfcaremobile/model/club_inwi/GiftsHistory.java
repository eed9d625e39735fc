/*
 * Records one gift-history entry: a point value held as a long, base and Ar-suffixed titles,
 * prefix titles and descriptions, the time it was added as a string, and its GiftsCategory. The
 * string getters return a single space in place of null, while getGiftCategory can return null and
 * getPoint returns 0 when nothing was set. Gift keeps its points as an int, so copying a Gift's
 * points here widens the value without loss.
 */
package ma.inwi.selfcaremobile.model.club_inwi;

public class GiftsHistory {

    public long point;
    public String title;
    public String titleAr;
    public String prefixTitle;
    public String prefixTitleAr;
    public String description;
    public String descriptionAr;
    public String addTime;
    public GiftsCategory giftCategory;

    public GiftsHistory() {
    }

    /**
     * giftCategory comes before addTime, the reverse of the field declarations, and all the text
     * arguments share the String type, so swapping any two of them compiles and silently misplaces
     * the values.
     */
    public GiftsHistory(long point, String title, String titleAr, String prefixTitle, String prefixTitleAr, String description, String descriptionAr, GiftsCategory giftCategory, String addTime) {
        this.point = point;
        this.title = title;
        this.titleAr = titleAr;
        this.prefixTitle = prefixTitle;
        this.prefixTitleAr = prefixTitleAr;
        this.description = description;
        this.descriptionAr = descriptionAr;
        this.giftCategory = giftCategory;
        this.addTime = addTime;
    }

    public String getAddTime() {
        // addTime is kept as raw text with no date parsing; an unset value reads as a single
        // space.
        return addTime == null ? " " : addTime;
    }

    public String getDescription() {
        return description == null ? " " : description;
    }

    public String getDescriptionAr() {
        return descriptionAr == null ? " " : descriptionAr;
    }

    public GiftsCategory getGiftCategory() {
        return giftCategory;
    }

    public long getPoint() {
        return point;
    }

    public String getPrefixTitle() {
        return prefixTitle == null ? " " : prefixTitle;
    }

    public String getPrefixTitleAr() {
        return prefixTitleAr == null ? " " : prefixTitleAr;
    }

    public String getTitle() {
        return title == null ? " " : title;
    }

    public String getTitleAr() {
        return titleAr == null ? " " : titleAr;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionAr(String descriptionAr) {
        this.descriptionAr = descriptionAr;
    }

    public void setGiftCategory(GiftsCategory giftCategory) {
        this.giftCategory = giftCategory;
    }

    public void setPoint(long point) {
        this.point = point;
    }

    public void setPrefixTitle(String prefixTitle) {
        this.prefixTitle = prefixTitle;
    }

    public void setPrefixTitleAr(String prefixTitleAr) {
        this.prefixTitleAr = prefixTitleAr;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleAr(String titleAr) {
        this.titleAr = titleAr;
    }
}
