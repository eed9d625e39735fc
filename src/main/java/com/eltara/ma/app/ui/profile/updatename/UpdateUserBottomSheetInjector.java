/*
 * Sets an UpdateUserBottomSheet's sharedViewModel field from a caller-supplied instance, through a
 * static method.
 */
package com.eltara.ma.app.ui.profile.updatename;

import com.eltara.ma.app.common.SharedViewModel;

public abstract class UpdateUserBottomSheetInjector {

    public static void injectSharedViewModel(UpdateUserBottomSheet sheet, SharedViewModel sharedViewModel) {
        sheet.sharedViewModel = sharedViewModel;
    }
}
