/*
 * Empty abstract class with no members, so it cannot be instantiated.
 */
package com.eltara.ma.app.common.design.bottomsheets;

public abstract class BottomSheetConstants {
}
