package com.eltara.ma.app.ui.profile;

import com.eltara.ma.app.common.SharedViewModel;

public abstract class ProfileFragmentInjector {

    /**
     * Writes through the property's setter. Call this before the fragment reads it.
     */
    public static void injectSharedViewModel(ProfileFragment profileFragment, SharedViewModel sharedViewModel) {
        profileFragment.setSharedViewModel(sharedViewModel);
    }
}
