/*
 * Reports either a move of a ShortcutsItem from one position to another or a click on a single
 * ShortcutItem at a position.
 */
package com.eltara.ma.app.ui.dashboard;

import com.eltara.ma.app.data.models.shortcut.ShortcutItem;
import com.eltara.ma.app.data.models.shortcut.ShortcutsItem;

public interface ShortcutListener {
    public void onShortcutsMoved(int fromPosition, int toPosition, ShortcutsItem shortcutsItems);
    public void onShortcutClick(int position, ShortcutItem shortcutsItem);
}
