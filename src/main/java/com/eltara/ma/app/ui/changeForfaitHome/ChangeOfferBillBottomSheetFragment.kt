/*
 * Bottom sheet shown before an offer change that states a date. The date arrives in the fragment
 * arguments under "PARAM_DATE" and replaces the placeholder in message app_cho_002. The proceed
 * row sets SIM slot 1 in AppState, navigates to the change-offer steps screen and closes the
 * sheet; the caption row and the action button only close it. Opening the view also calls
 * stopHandler on MainActivity.
 */
package com.eltara.ma.app.ui.changeForfaitHome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.StyleResources
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.util.AppState
import app.databinding.TitledRowBinding
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage

class ChangeOfferBillBottomSheetFragment : BottomSheetDialogFragment() {
    lateinit var binding: TitledRowBinding

    override fun getTheme() = StyleResources.CustomBottomSheetDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NO_FRAME, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, LayoutIds.fragment_change_offer_with_bill, container, false
        )
        // With no arguments the title is set to null; if the arguments lack PARAM_DATE, the
        // placeholder is replaced by an empty string.
        binding.rowTitle.text = arguments?.let {
            "app_cho_002".getMessage()?.replace(
                "JJ/MM/AAAA", it.getString("PARAM_DATE", "")
            )
        }
        binding.rowValue.setOnClickListener { onProceedClick() }
        binding.rowCaption.setOnClickListener { onDismissClick() }

        MainActivity.activityInstance.stopHandler()
        binding.actionButton.setOnClickListener {
            onCloseClick()
        }
        return binding.root
    }

    private fun onProceedClick() {
        AppState.setSelectedSimSlot(1)
        // Navigation runs before dismiss, while the sheet is still attached to its nav controller.
        NavHostFragment.findNavController(this).navigate(ViewIds.changeOfferStepsFragment)
        this.dismiss()
    }


    private fun onDismissClick() {
        this.dismiss()
    }
    /**
     * Same effect as onDismissClick: both buttons only call dismiss.
     */
    private fun onCloseClick() {
        this.dismiss()
    }
}
