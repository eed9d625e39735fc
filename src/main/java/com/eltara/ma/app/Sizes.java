/*
 * Holds two int constants, 70 apart, read as shared static fields.
 */
package com.eltara.ma.app;

public abstract class Sizes {
    public static int big_height = 2131427331;
    public static int small_height = 2131427401;
}
