/*
 * An abstract base with no members beyond an empty public constructor.
 */
package com.eltara.ma.app.ui.myLine;

public abstract class MyLineViewHolderHelper {
    public MyLineViewHolderHelper() {
    }
}
