/*
 * Extends Message with a screen name, built either from the screen name alone or from every
 * Message field followed by the screen name.
 */
package ma.inwi.selfcaremobile.model.message;

public class MessageInfo extends Message {

    public String screenName;

    public String getScreenName() {
        // Unlike the inherited String getters, this returns null when the screen name is unset.
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /**
     * Message's no-argument constructor runs first, so inherited Strings stay null and read as ""
     * through their getters, except getIcon.
     */
    public MessageInfo(String screenName) {
        this.screenName = screenName;
    }


    public MessageInfo(long id, String type, String title, String titleAr, String message, String messageAr, String labelButton, String labelButtonAr, boolean redirection, String link, String linkAr, String startTime, String endTime, String icon, String screenName) {
        super(id, type, title, titleAr, message, messageAr, labelButton, labelButtonAr, redirection, link, linkAr, startTime, endTime, icon);
        this.screenName = screenName;
    }
}
