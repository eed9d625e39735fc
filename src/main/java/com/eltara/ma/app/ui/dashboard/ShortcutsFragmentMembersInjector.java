/*
 * Writes a SharedViewModel straight into a ShortcutsFragment field, so that field must stay
 * visible within this package.
 */
package com.eltara.ma.app.ui.dashboard;

import com.eltara.ma.app.common.SharedViewModel;

public abstract class ShortcutsFragmentMembersInjector {

    public static void injectSharedViewModel(ShortcutsFragment instance, SharedViewModel sharedViewModel) {
        instance.sharedViewModel = sharedViewModel;
    }
}
