/*
 * Gives the photo fragment its shared view model by writing the field directly; call this before
 * the fragment reads it.
 */
package com.eltara.ma.app.ui.profile.ui;

import com.eltara.ma.app.common.SharedViewModel;

public abstract class UpdatePhotoFragmentInjector {

    public static void injectSharedViewModel(UpdatePhotoFragment updatePhotoFragment, SharedViewModel sharedViewModel) {
        updatePhotoFragment.sharedViewModel = sharedViewModel;
    }
}
