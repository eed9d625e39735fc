/*
 * Holds two consecutive int constants, 2131689474 and 2131689475, read as static fields.
 */
package com.eltara.ma.app;

public abstract class MenuIds {
    public static int menu_main = 2131689474;
    public static int navigation = 2131689475;
}
