/*
 * A non-cancellable bottom sheet that shows the change-number layout. Its view is inflated with
 * data binding, the activity's stopHandler is called, and the only close action is a tap on the
 * toolbar layout.
 */
package com.eltara.ma.app.ui.myLine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.FragmentHostBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.StyleResources

class ChangeNumberBottomSheetFragment : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentHostBinding

    override fun getTheme(): Int = StyleResources.CustomBottomSheetDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The overridden getTheme() still supplies the custom theme, because the theme argument 0
        // does not replace it.
        setStyle(DialogFragment.STYLE_NO_FRAME, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.change_number_bottom_sheet,
            container,
            false
        )

        setupClickListeners()
        // With cancelable false, back presses and touches outside do not close the sheet, so the
        // toolbar tap is the only way out.
        this.setCancelable(false)
        return binding.root
    }

    private fun setupClickListeners() {
        MainActivity.activityInstance.stopHandler()
        binding.toolbarLayout.setOnClickListener {
            dismiss()
        }
    }
}
