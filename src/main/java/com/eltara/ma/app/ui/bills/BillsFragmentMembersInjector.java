/*
 * Writes a SharedViewModel straight into a BillsFragment field, so that field must stay visible
 * within this package.
 */
package com.eltara.ma.app.ui.bills;

import com.eltara.ma.app.common.SharedViewModel;

public abstract class BillsFragmentMembersInjector {

    public static void injectSharedViewModel(BillsFragment instance, SharedViewModel sharedViewModel) {
        instance.sharedViewModel = sharedViewModel;
    }
}
