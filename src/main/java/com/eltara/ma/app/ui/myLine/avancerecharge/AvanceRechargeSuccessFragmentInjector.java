/*
 * Gives the success fragment its shared view model by writing the field directly; a later call
 * overwrites the earlier value, so call it once, before use.
 */
package com.eltara.ma.app.ui.myLine.avancerecharge;

import com.eltara.ma.app.common.SharedViewModel;

public abstract class AvanceRechargeSuccessFragmentInjector {

    public static void injectSharedViewModel(AvanceRechargeSuccessFragment avanceRechargeSuccessFragment, SharedViewModel sharedViewModel) {
        avanceRechargeSuccessFragment.sharedViewModel = sharedViewModel;
    }
}
