/*
 * Shows a frameless bottom sheet dialog whose layout is inflated through data binding, with a
 * close button that dismisses it. Building the view also calls stopHandler on the main activity's
 * static instance, so each time this sheet's view is created that handler is stopped. The dialog
 * theme comes from getTheme, since setStyle passes 0 for its theme argument.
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

import app.databinding.RenveLinBottomSheetBinding

class RenveLinBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: RenveLinBottomSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.club_inwi_bottom_sheet,
            container,
            false
        )

        initViews()

        return binding.root
    }

    private fun initViews() {
        // Runs on every view creation, including after recreation, not just the first show.
        MainActivity.activityInstance.stopHandler()
        binding.closeButton.setOnClickListener {
            onCloseClicked(it)
        }

    }



    private fun onCloseClicked(view: View) {
        dismiss()
    }

    /**
     * Supplies the theme the dialog is built with, because setStyle above leaves the theme unset.
     */
    override fun getTheme(): Int {
        return StyleResources.CustomBottomSheetDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }
}
