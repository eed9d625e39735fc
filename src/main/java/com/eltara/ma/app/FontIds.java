/*
 * Maps font names to int constants in one shared table read through static fields. Every field is
 * public, static and not final, and the abstract class is never instantiated. Values rise with the
 * name order but have gaps.
 */
package com.eltara.ma.app;

public abstract class FontIds {
    public static int basier_circle_bold = 2131296256;
    public static int basier_circle_bold_italic = 2131296257;
    public static int basier_circle_medium = 2131296258;
    public static int basier_circle_medium_italic = 2131296259;
    public static int basier_circle_regular = 2131296260;
    public static int basier_circle_regular_italic = 2131296261;
    public static int basier_circle_semi_bold = 2131296262;
    public static int basier_circle_semi_bold_italic = 2131296263;
    public static int basier_roulette = 2131296264;
    public static int basiers_quare_regular = 2131296265;
    /**
     * The value jumps from 2131296265 to 2131296274 here, and somar_bold later skips 2131296275.
     * The order holds, but the numbers are not consecutive.
     */
    public static int bebas_neue_regular = 2131296274;
    public static int somar_bold = 2131296276;
    public static int somar_bold_italic = 2131296277;
    public static int somar_medium = 2131296278;
    public static int somar_medium_italic = 2131296279;
    public static int somar_regular = 2131296280;
    public static int somar_regular_italic = 2131296281;
    public static int somar_semi_bold = 2131296282;
    public static int somar_semi_bold_italic = 2131296283;
}
