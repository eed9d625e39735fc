/*
 * A frameless bottom sheet that shows the change-forfait layout under the custom bottom-sheet
 * theme; each time its view is built it stops the main activity's handler and makes the icon image
 * close the sheet.
 */
package com.eltara.ma.app.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.SimpleRowBinding3
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R

class BtnSheetChangeForfaitFragment : BottomSheetDialogFragment() {

    lateinit var binding: SimpleRowBinding3
    override fun getTheme(): Int = R.style.CustomBottomSheetDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because getTheme is overridden, the 0 passed here does not pick the theme; only the
        // no-frame style takes effect.
        setStyle(STYLE_NO_FRAME, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false since the dialog adds the returned root view itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.layout_btm_sheet_change_forfait, container, false
        )
        setupClickListeners()
        return binding.root
    }

    private fun setupClickListeners() {
        // Runs every time the view is created, not when the sheet closes, and needs
        // MainActivity.activityInstance to be set.
        MainActivity.activityInstance.stopHandler()

        binding.iconImage.setOnClickListener {
            dismiss()
        }
    }
}
