/*
 * Shows a frameless roaming bottom sheet, stops the main activity's handler when its view is
 * built, and closes when the action layout is tapped.
 */
package com.eltara.ma.app.ui.myLine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.StyleResources
import app.databinding.LayoutBaseBinding

class RoamingBottomSheetFragment : BottomSheetDialogFragment () {

    lateinit var binding: LayoutBaseBinding

    override fun onCreate (savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Theme 0 here leaves the theme to getTheme, which returns the custom bottom-sheet style.
        setStyle(STYLE_NO_FRAME, 0);
    }

    override fun getTheme(): Int = StyleResources.CustomBottomSheetDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.roaming_bottom_sheet, container, false)

        setupViews()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun setupViews() {

        MainActivity.activityInstance.stopHandler()

        // The sheet keeps the default cancelable setting, so back press and outside touch also
        // close it besides this tap.
        binding.actionLayout.setOnClickListener(::onCloseClick)
    }

    fun onCloseClick(view: View) {
        dismiss()
    }

}
