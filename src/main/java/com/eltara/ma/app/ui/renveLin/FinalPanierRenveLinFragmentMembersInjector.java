/*
 * Writes a SharedViewModel straight into a FinalPanierRenveLinFragment field, so that field must
 * stay visible within this package.
 */
package com.eltara.ma.app.ui.renveLin;

import com.eltara.ma.app.common.SharedViewModel;

public abstract class FinalPanierRenveLinFragmentMembersInjector {

    public static void injectSharedViewModel(FinalPanierRenveLinFragment instance, SharedViewModel sharedViewModel) {
        instance.sharedViewModel = sharedViewModel;
    }
}
