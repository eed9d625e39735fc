/*
 * Callbacks for selecting a line, or acting on it, by list index and number.
 */
package com.eltara.ma.app.ui.lineManagement;

public interface LineActionListener {
    void onItemSelected(int index, String numero);

    void onItemAction(int index, String numero);
}
