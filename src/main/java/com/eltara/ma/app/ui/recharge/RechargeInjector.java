/*
 * Stores a supplied SharedViewModel in a RechargeFragment's sharedViewModel field through one
 * static method.
 */
package com.eltara.ma.app.ui.recharge;

import com.eltara.ma.app.common.SharedViewModel;

public abstract class RechargeInjector {

    public static void injectSharedViewModel(RechargeFragment fragment, SharedViewModel sharedViewModel) {
        fragment.sharedViewModel = sharedViewModel;
    }
}
