package com.eltara.ma.app.ui.profile;

import com.eltara.ma.app.common.SharedViewModel;

public abstract class ProfileFragmentInjector {

    /**
     * Direct field write, so the field must stay non-private. Call this before the fragment reads
     * it.
     */
    public static void injectSharedViewModel(ProfileFragment profileFragment, SharedViewModel sharedViewModel) {
        profileFragment.setSharedViewModel(sharedViewModel);
    }
}
