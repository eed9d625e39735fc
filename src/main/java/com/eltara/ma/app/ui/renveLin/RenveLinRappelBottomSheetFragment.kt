/*
 * Shows a frameless bottom sheet with a custom theme and a reminder layout, and both of its
 * buttons only dismiss it. Building its view calls stopHandler on the main activity through the
 * static activityInstance.
 */
package com.eltara.ma.app.ui.renveLin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.StyleResources
import app.databinding.ActionSheetBinding

class RenveLinRappelBottomSheetFragment : BottomSheetDialogFragment() {

    lateinit var binding: ActionSheetBinding

    private fun setupListeners() {
        // Runs from onCreateView, so the handler is stopped each time the view is built, before
        // any button is pressed.
        MainActivity.activityInstance.stopHandler()
        binding.backButton.setOnClickListener { view -> onFirstButtonClick(view) }
        binding.primaryButton.setOnClickListener { view -> onSecondButtonClick(view) }
    }

    private fun onFirstButtonClick(view: View) {
        dismiss()
    }

    private fun onSecondButtonClick(view: View) {
        dismiss()
    }

    override fun getTheme(): Int = StyleResources.CustomBottomSheetDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing 0 as the theme leaves the theme to the getTheme override.
        setStyle(STYLE_NO_FRAME, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, LayoutIds.bottom_sheet_historic_rappel, container, false)
        setupListeners()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
