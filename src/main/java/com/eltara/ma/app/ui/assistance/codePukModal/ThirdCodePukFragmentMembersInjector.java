/*
 * Writes a SharedViewModel straight into a ThirdCodePukFragment field, so that field must stay
 * visible within this package.
 */
package com.eltara.ma.app.ui.assistance.codePukModal;

import com.eltara.ma.app.common.SharedViewModel;

public abstract class ThirdCodePukFragmentMembersInjector {

    public static void injectSharedViewModel(ThirdCodePukFragment instance, SharedViewModel sharedViewModel) {
        instance.sharedViewModel = sharedViewModel;
    }
}
