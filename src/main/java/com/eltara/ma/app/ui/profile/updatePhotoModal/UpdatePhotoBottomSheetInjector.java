/*
 * Assigns a caller-supplied SharedViewModel to an update-photo bottom sheet's sharedViewModel
 * field through one static method.
 */
package com.eltara.ma.app.ui.profile.updatePhotoModal;

import com.eltara.ma.app.common.SharedViewModel;

public abstract class UpdatePhotoBottomSheetInjector {

    public static void injectSharedViewModel(UpdatePhotoBottomSheetFragment fragment, SharedViewModel sharedViewModel) {
        fragment.sharedViewModel = sharedViewModel;
    }
}
