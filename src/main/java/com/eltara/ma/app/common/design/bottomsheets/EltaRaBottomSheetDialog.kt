/*
 * A base bottom sheet dialog with a shared theme and no frame. When it is cancelled, it pops the
 * navigation back stack unless popOnCancel is false.
 */
package com.eltara.ma.app.common.design.bottomsheets

import android.content.DialogInterface
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.StyleResources

open class EltaRaBottomSheetDialog : BottomSheetDialogFragment() {
    /**
     * Set this to false to keep onCancel from popping the back stack.
     */
    var popOnCancel = true

    override fun getTheme(): Int {
        return StyleResources.CustomBottomSheetDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, 0)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (popOnCancel) {
            findNavController().popBackStack()
        }
    }
}
