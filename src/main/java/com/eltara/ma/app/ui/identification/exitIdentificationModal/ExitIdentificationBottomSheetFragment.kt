/*
 * Shows a frameless bottom sheet whose only action is to close itself. onCreateView inflates the
 * layout and then calls setupClickListeners. That method stops the main activity's handler and
 * sets three listeners that all dismiss the sheet.
 */
package com.eltara.ma.app.ui.identification.exitIdentificationModal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.StyleResources
import app.databinding.ListItemBinding

/**
 * A [BottomSheetDialogFragment] subclass
 */
class ExitIdentificationBottomSheetFragment : BottomSheetDialogFragment() {

    lateinit var binding: ListItemBinding

    override fun getTheme(): Int {
        return StyleResources.CustomBottomSheetDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing theme 0 leaves the style to the getTheme override.
        setStyle(
            STYLE_NO_FRAME,
            0
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.exit_identification_bottom_sheet,
            container,
            false
        )
        // Must run after inflation, because the listeners use the binding.
        setupClickListeners()
        return binding.root
    }

    private fun setupClickListeners() {
        // Runs at view creation, not on a click, so the handler stops as soon as the sheet
        // appears.
        MainActivity.activityInstance.stopHandler()
        // Each of the three views dismisses the sheet, so a tap on any of them closes it.
        binding.containerLayout.setOnClickListener {
            dismiss()
        }
        binding.rootLayout.setOnClickListener {
            dismiss()
        }
        binding.valueView.setOnClickListener {
            dismiss()
        }
    }
}
