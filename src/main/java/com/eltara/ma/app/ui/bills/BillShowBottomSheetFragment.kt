/*
 * Shows a bottom sheet dialog, themed by getTheme, that opens fully expanded. When the dialog is
 * shown, the show listener finds the Material design_bottom_sheet container, passes it through
 * adjustLayoutToScreen, expands it and tells the behavior to skip the collapsed state. The content
 * comes from a data-binding layout inflated in onCreateView and kept in binding, which cannot be
 * read before that call.
 */
package com.eltara.ma.app.ui.bills

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.PdfViewerBinding4
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.StyleResources

class BillShowBottomSheetFragment : BottomSheetDialogFragment() {
    lateinit var binding: PdfViewerBinding4

    override fun getTheme(): Int = StyleResources.CustomBottomSheetDialogPayment

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme).apply {
            // Expansion is done in the show listener, so it runs each time the dialog appears
            // rather than once at creation.
            setOnShowListener { expandBottomSheet(this) }
        }
        return dialog
    }

    private fun expandBottomSheet(di: DialogInterface) {
        val bottomSheetDialog = di as BottomSheetDialog
        // R here is the Material library's R, so this finds the container the dialog wraps the
        // content in; if it is absent, nothing is expanded.
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            adjustLayoutToScreen(bottomSheet)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            // With collapsed skipped, dragging the sheet down hides it instead of stopping at the
            // peek height.
            bottomSheetDialog.behavior.setSkipCollapsed(true)
        }
    }

    fun adjustLayoutToScreen(view: View) {
        val params = view.layoutParams
        val displayMetrics = DisplayMetrics()

        // The metrics are read but not applied; the original params are set back unchanged
        requireActivity().windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        view.layoutParams = params
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing 0 as the theme leaves the one returned by getTheme in effect.
        setStyle(STYLE_NO_FRAME, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, LayoutIds.bills_show_bottom_sheet, container, false)

        return binding.root
    }
}
