/*
 * Eight named int ids, consecutive from 2131296266 to 2131296273 in declaration order, held in
 * non-final static fields.
 */
package app.resources;

public abstract class FontResources {

    public static int bc_bold = 2131296266;

    public static int bc_bold_italic = 2131296267;

    public static int bc_medium = 2131296268;

    public static int bc_medium_italic = 2131296269;

    public static int bc_regular = 2131296270;

    public static int bc_regular_italic = 2131296271;

    public static int bc_semibold = 2131296272;

    public static int bc_semibold_italic = 2131296273;

}
