/*
 * Gives the address fragment its shared view model by writing the field directly, before the
 * fragment reads it.
 */
package com.eltara.ma.app.ui.profile.ui;

import com.eltara.ma.app.common.SharedViewModel;

public abstract class AddressFragmentInjector {

    public static void injectSharedViewModel(AddressFragment addressFragment, SharedViewModel sharedViewModel) {
        addressFragment.sharedViewModel = sharedViewModel;
    }
}
