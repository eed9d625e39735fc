/*
 * Presents the advance-recharge screens inside a bottom sheet dialog that opens fully expanded.
 * onCreateView registers a show listener that expands the sheet and skips its collapsed state. It
 * then inflates the host layout and wires the footer to close the dialog. Afterwards,
 * onViewCreated clears the background of the sheet's container. Building the views also calls
 * stopHandler on the MainActivity instance held in a static field.
 */
package com.eltara.ma.app.ui.myLine.avancerecharge

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.StyleResources
import app.databinding.FooterLayoutBindingBase

class NavHostAvanceRechargeFragment : BottomSheetDialogFragment() {

    lateinit var binding: FooterLayoutBindingBase

    private fun setupViews() {
        // Runs each time the view is built and reaches the activity through its static reference,
        // so that instance must already exist.
        MainActivity.activityInstance.stopHandler()
        binding.footerLayout.setOnClickListener(::onCloseClick)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    // Opens the sheet fully expanded and skips the collapsed state
    private fun expandBottomSheet(di: DialogInterface) {
        (di as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let { bottomSheet ->
            BottomSheetBehavior.from(bottomSheet).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                // With skipCollapsed set, dragging the sheet down hides it instead of stopping at
                // the peek height.
                skipCollapsed = true
            }
        }
    }

    /**
     * The sheet's look comes from this theme override.
     */
    override fun getTheme() = StyleResources.CustomBottomSheetDialogPayment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The dialog already exists when onCreateView runs, so the listener is in place before the
        // sheet first shows. The R used for design_bottom_sheet is the Material library's, which
        // names the sheet container.
        dialog?.setOnShowListener(::expandBottomSheet)
        binding =
            DataBindingUtil.inflate(
                inflater,
                LayoutIds.navhost_avance_recharge,
                container,
                false
            )
        setupViews()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Make the sheet container transparent so the layout's own background shows
        (view.parent as View).apply {
            setBackgroundTintMode(PorterDuff.Mode.CLEAR)
            backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
            setBackgroundColor(Color.TRANSPARENT)
        }
    }

}
