/*
 * Reports a click on a ShortcutsItem, together with its position.
 */
package com.eltara.ma.app.ui.dashboard;

import com.eltara.ma.app.data.models.shortcut.ShortcutsItem;

public interface ShortcutsItemListener {
    public void onShortcutsClick(int position, ShortcutsItem shortcutsItem);
}
