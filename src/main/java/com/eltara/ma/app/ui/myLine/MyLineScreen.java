/*
 * A single callback asking the screen to delete the given number.
 */
package com.eltara.ma.app.ui.myLine;

public interface MyLineScreen {
    void onDelete(String numero);
}
