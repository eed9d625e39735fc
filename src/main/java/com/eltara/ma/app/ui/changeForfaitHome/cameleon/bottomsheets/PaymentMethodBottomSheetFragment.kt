/*
 * Shows a bottom sheet where tapping the payment method card toggles its selection and enables
 * startLayout, which confirms the choice and asks navArgs.handler to open the email sheet. The
 * close and cancel buttons only close the sheet, clearing both flags. onCancel resets the offer
 * step to 2 whenever nothing was confirmed, and navigates up unless a button already did.
 */
package com.eltara.ma.app.ui.changeForfaitHome.cameleon.bottomsheets

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.databinding.CardItemBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ui.changeForfaitHome.ChangeOfferStepsFragment

class PaymentMethodBottomSheetFragment : BottomSheetDialogFragment() {
    lateinit var binding: CardItemBinding
    val navArgs: PaymentMethodBottomSheetFragmentArgs by navArgs()
    var confirmed: Boolean = false
    var shouldPopBack: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding =
            DataBindingUtil.inflate(layoutInflater, LayoutIds.change_offer_payment_bottom_sheet, container, false)
        setupViews()
        return binding.root
    }

    fun setupViews() {
        binding.closeButton.setOnClickListener {this.onCloseClicked(it) }
        binding.startLayout.setOnClickListener { this.onConfirmClicked(it) }
        binding.paymentMethodCard.setOnClickListener { this.onSelectionToggled(it) }
        binding.cancelButton.setOnClickListener { this.onDismissClicked(it) }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Unlike in the email sheet, the step reset depends on confirmed alone, not on
        // shouldPopBack.
        if (!confirmed)
            ChangeOfferStepsFragment.instance?.updateStep(2,"offerStep")

        if (shouldPopBack)
            findNavController().navigateUp()
    }

    /**
     * Clears the flags and calls navigateUp, closing the sheet.
     */
    private fun onDismissClicked(view: View) {
        confirmed = false
        shouldPopBack = false
        findNavController().navigateUp()
    }

    /**
     * Same effect as onDismissClicked; closeButton and cancelButton share this behaviour.
     */
    private fun onCloseClicked(view: View) {
        confirmed = false
        shouldPopBack = false
        findNavController().navigateUp()
    }

    private fun onConfirmClicked(view: View) {
        confirmed = true
        shouldPopBack = false
        findNavController().navigateUp()
        // The email sheet is requested only after this sheet's own navigateUp call.
        navArgs.handler.showPaymentEmailBottomSheet()
    }

    /**
     * Each tap flips the card state: from unselected it becomes selected with elevation 0, the
     * check view selected and startLayout enabled; a second tap restores elevation 6 and disables
     * startLayout.
     */
    private fun onSelectionToggled(view: View) {
        view.isSelected = !view.isSelected
        view.elevation  =  if (view.isSelected) 0f else 6f
        binding.checkView.isSelected = view.isSelected
        binding.startLayout.isEnabled = view.isSelected
    }
}
