/*
 * Gives the list fragment its shared view model by writing the field directly; call this before
 * the fragment reads it.
 */
package com.eltara.ma.app.ui.myLine.avancerecharge;

import com.eltara.ma.app.common.SharedViewModel;

public abstract class AvanceRechargeListFragmentInjector {

    public static void injectSharedViewModel(AvanceRechargeListFragment avanceRechargeListFragment, SharedViewModel sharedViewModel) {
        avanceRechargeListFragment.sharedViewModel = sharedViewModel;
    }
}
