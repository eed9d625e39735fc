/*
 * A bottom sheet with a custom dialog theme and a frameless style. When its view is created, it
 * stops the main activity's handler and wires two views to close it. Both the subtitle text and
 * the back button simply dismiss the sheet.
 */
package com.eltara.ma.app.ui.myLine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.StyleResources
import app.databinding.RelativeHeaderBinding

class IndisponibleMigrationBottomSheetFragment: BottomSheetDialogFragment() {

    override fun getTheme(): Int {
        return StyleResources.CustomBottomSheetDialog
    }

    private lateinit var binding: RelativeHeaderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A theme of 0 falls back to getTheme, which this class overrides to return the custom
        // bottom sheet theme.
        setStyle(DialogFragment.STYLE_NO_FRAME, 0)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_indisponible_migration, container, false)
        binding.subtitleText.setOnClickListener { onCloseClick(it) }
        // Runs on every view creation, and nothing in this sheet restarts the handler on dismiss.
        MainActivity.activityInstance.stopHandler()
        binding.backButton.setOnClickListener { onSecondaryCloseClick(it) }
        return binding.root
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onSecondaryCloseClick(view: View) {
        dismiss()
    }
}
