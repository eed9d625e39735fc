/*
 * Writes a SharedViewModel straight into a FirstCodePukFragment field, so that field must stay
 * visible within this package.
 */
package com.eltara.ma.app.ui.assistance.codePukModal;

import com.eltara.ma.app.common.SharedViewModel;

public abstract class FirstCodePukFragmentMembersInjector {

    public static void injectSharedViewModel(FirstCodePukFragment instance, SharedViewModel sharedViewModel) {
        instance.sharedViewModel = sharedViewModel;
    }
}
