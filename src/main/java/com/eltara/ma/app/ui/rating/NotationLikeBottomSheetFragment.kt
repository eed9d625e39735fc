/*
 * Shows a frameless bottom sheet that opens fully expanded over a transparent container and closes
 * when its time view is tapped. onCreate stores the fragment in a companion field. Setting up the
 * listeners also calls stopHandler on MainActivity's static activity instance.
 */
package com.eltara.ma.app.ui.rating

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.StyleResources
import app.databinding.RelativeFooterBinding

class NotationLikeBottomSheetFragment : BottomSheetDialogFragment(){

    companion object {
        /**
         * Assigned in onCreate, so it holds the most recently created sheet, and reading it before
         * any sheet is created throws.
         */
        lateinit var instance: NotationLikeBottomSheetFragment
    }

    lateinit var binding: RelativeFooterBinding

    override fun getTheme() = StyleResources.CustomBottomSheetDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The state is set once the dialog is showing, so the sheet opens expanded rather than at
        // its peek height.
        dialog.setOnShowListener {
            val sheetDialog = this.dialog as BottomSheetDialog
            val bottomSheet = sheetDialog.behavior
            bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, 0)
        instance = this
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding= DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_notationlike, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The parent is the container the bottom sheet dialog wraps around this view; clearing its
        // tint and background colour leaves only the layout's own background visible.
        val parentView = view.parent as View
        parentView.backgroundTintMode = PorterDuff.Mode.CLEAR
        parentView.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        parentView.setBackgroundColor(Color.TRANSPARENT)

        setupListeners()
    }

    private fun setupListeners() {
        // Runs each time the view is created, before the tap listener is set.
        MainActivity.activityInstance.stopHandler()
        binding.time.setOnClickListener {
            // Tapping time is this sheet's only dismiss action.
            this.dismiss()
        }
    }
}
