/*
 * A bottom sheet that confirms cancelling a number change. It inflates its card layout with data
 * binding, then calls the activity's stopHandler and wires its taps. The header, back button and
 * subtitle each just dismiss the sheet. Tapping the title logs an analytics event, navigates up
 * and then dismisses.
 */
package com.eltara.ma.app.ui.myLine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import app.databinding.ItemCardBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.StyleResources
import analytics.AnalyticsBundles
import analytics.AnalyticsTracker

class ChangeNumberAnnulationBottomSheetFragment : BottomSheetDialogFragment() {

    private lateinit var binding: ItemCardBinding
    private val validationFragment: ValidationChangeNumberBottomSheetFragment = ValidationChangeNumberBottomSheetFragment()


    override fun getTheme(): Int {
        return  StyleResources.CustomBottomSheetDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog is built from getTheme(), which is overridden above, so passing 0 here keeps
        // the custom bottom-sheet theme.
        setStyle(DialogFragment.STYLE_NO_FRAME, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment returns binding.root itself and the dialog
        // attaches it.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.change_number_annulation_bottom_sheet, container, false)


        // Listeners are attached before the root is returned, so the view is fully wired when it
        // first shows.
        setupClickListeners()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    private fun setupClickListeners() {
        MainActivity.activityInstance.stopHandler()
        binding.headerLayout.setOnClickListener {
            dismiss()
        }
        binding.backButton.setOnClickListener {
            dismiss()
        }
        binding.subtitleText.setOnClickListener {
            dismiss()
        }
        binding.titleText.setOnClickListener {
            // The event is logged before navigating, so it is recorded even though the sheet
            // closes right after.
            val bundle = AnalyticsBundles.create(context, StringResources.P019_M1407)
            AnalyticsTracker.track("M1407_chang_num_annuler", bundle)
            // Navigating up leaves the screen behind the sheet; dismiss() then closes the sheet
            // itself.
            findNavController().navigateUp()
            dismiss()
        }
    }


}
