/*
 * Holds one displayable message: an id, a type, title, message, button-label and link text each
 * paired with an Ar field, a redirection flag, start and end times as strings, and an icon. Fields
 * are public and can be set directly, by setters or by the full constructor; every String getter
 * except getIcon turns null into an empty string, while direct field reads still see null.
 */
package ma.inwi.selfcaremobile.model.message;

public class Message {


    public long id;
    public String type;
    public String title;
    public String titleAr;
    public String message;
    public String messageAr;
    public String labelButton;
    public String labelButtonAr;
    /**
     * Nothing here ties this flag to link or linkAr, so a message can carry a link while
     * redirection is false.
     */
    public boolean redirection;
    public String link;
    public String linkAr;
    /**
     * Kept as raw strings; this class never parses them or checks the start time against the end
     * time.
     */
    public String startTime;
    public String endTime;
    public String icon;

    /**
     * Example: after the no-argument constructor this returns "" while the endTime field itself is
     * still null.
     */
    public String getEndTime() {
        return endTime == null?"":endTime;
    }

    /**
     * Returns the raw field, so a missing icon comes back as null rather than "".
     */
    public String getIcon() {
        return icon;
    }

    public long getId() {
        return id;
    }

    public String getLabelButton() {
        return labelButton==null?"":labelButton;
    }

    public String getLabelButtonAr() {
        return labelButtonAr == null?"":labelButtonAr;
    }

    public String getLink() {
        return link == null?"":link;
    }

    public String getLinkAr() {
        return linkAr == null?"":linkAr;
    }

    public String getMessage() {
        return message==null?"":message;
    }

    public String getMessageAr() {
        return messageAr==null?"":messageAr;
    }

    public String getStartTime() {
        return startTime==null?"":startTime;
    }

    public String getTitle() {
        return title == null?"":title;
    }

    public String getTitleAr() {
        return titleAr == null?"":titleAr;
    }

    public String getType() {
        return type== null?"":type;
    }

    public boolean isRedirection() {
        return redirection;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLabelButton(String labelButton) {
        this.labelButton = labelButton;
    }

    public void setLabelButtonAr(String labelButtonAr) {
        this.labelButtonAr = labelButtonAr;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLinkAr(String linkAr) {
        this.linkAr = linkAr;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageAr(String messageAr) {
        this.messageAr = messageAr;
    }

    public void setRedirection(boolean redirection) {
        this.redirection = redirection;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleAr(String titleAr) {
        this.titleAr = titleAr;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Stores each argument with no null checks; nulls passed here become "" only when read through
     * the getters.
     */
    public Message(long id, String type, String title, String titleAr, String message, String messageAr, String labelButton, String labelButtonAr, boolean redirection, String link, String linkAr, String startTime, String endTime, String icon) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.titleAr = titleAr;
        this.message = message;
        this.messageAr = messageAr;
        this.labelButton = labelButton;
        this.labelButtonAr = labelButtonAr;
        this.redirection = redirection;
        this.link = link;
        this.linkAr = linkAr;
        this.startTime = startTime;
        this.endTime = endTime;
        this.icon = icon;
    }

    /**
     * Leaves null Strings, id 0 and redirection false; MessageInfo's single-argument constructor
     * chains here implicitly.
     */
    public Message() {

    }
}
