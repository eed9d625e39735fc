/*
 * Hands a bottom sheet fragment its shared view model by writing the field directly; call this
 * before the fragment reads it.
 */
package com.eltara.ma.app.ui.identification.identificationModal;

import com.eltara.ma.app.common.SharedViewModel;

public abstract class IdentificationBottomSheetInjector {

    public static void injectSharedViewModel(IdentificationBottomSheetFragment identificationBottomSheet, SharedViewModel sharedViewModel) {
        identificationBottomSheet.sharedViewModel = sharedViewModel;
    }
}
