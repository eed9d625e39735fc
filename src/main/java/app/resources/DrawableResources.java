/*
 * Named int ids in public static fields that are not final, so any code can reassign them. Values
 * are distinct and rise in declaration order, which is alphabetical by name, with gaps such as
 * icon_caret_circle_up 2131232088 to icon_internet 2131232091.
 */
package app.resources;

public abstract class DrawableResources {

    public static int ai_banner = 2131231309;
    public static int ai_icon = 2131231310;
    public static int ai_icon_background = 2131231311;
    public static int icon_agent = 2131232084;
    public static int icon_bot = 2131232085;
    public static int icon_call = 2131232086;
    public static int icon_call_inwi = 2131232087;
    public static int icon_caret_circle_up = 2131232088;
    public static int icon_internet = 2131232091;
    public static int icon_inwi_logo = 2131232092;
    public static int icon_question = 2131232093;
    public static int icon_satisfaction = 2131232095;
    public static int icon_send = 2131232096;
    public static int icon_social_media = 2131232097;
    public static int icon_speaker = 2131232098;
    public static int icon_stars = 2131232099;
    public static int icon_ticket = 2131232100;
    public static int icon_wifi = 2131232101;

}
