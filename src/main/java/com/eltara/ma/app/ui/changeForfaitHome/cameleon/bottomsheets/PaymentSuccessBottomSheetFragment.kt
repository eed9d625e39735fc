/*
 * Shows the confirmation sheet after an offer change, filling its texts from navArgs.data and from
 * the active line in OfferManager. It logs an analytics event once the view exists. Message keys
 * are chosen by whether totalFees is above zero, and dates go through DateFormatter before being
 * placed into the localized messages. The close button, the header layout and a cancel of the
 * dialog each end in navArgs.handler.backToDashboard, with shouldPopBack keeping navigateUp from
 * running twice.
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

import analytics.AnalyticsTracker
import app.databinding.ServiceDetailBinding3

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.util.AnalyticsEvents
import util.DateFormatter
import app.image.TextUtils
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import app.session.OfferManager

import java.util.Locale

class PaymentSuccessBottomSheetFragment : BottomSheetDialogFragment() {
    lateinit var binding: ServiceDetailBinding3
    val navArgs: PaymentSuccessBottomSheetArgs by navArgs()
    /**
     * Cleared by both button handlers; there is no confirmed flag because every exit returns to
     * the dashboard.
     */
    var shouldPopBack: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding =
            DataBindingUtil.inflate(
                layoutInflater,
                LayoutIds.change_offer_success_bottom_sheet,
                container,
                false
            )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        populateViews()
        // Each active-line field goes through a null-safe chain, so a missing line yields nulls.
        // offerType is lowercased and planType uppercased with Locale.ROOT, while segment and
        // subscriptionType are lowercased and then capitalized by TextUtils.
        val bundle = AnalyticsEvents.buildChangeOfferBundle(
            requireContext(), navArgs.forfaitItem.offerName,
            OfferManager.getActiveLine()?.offerType?.lowercase(Locale.ROOT),
            OfferManager.getActiveLine()?.planType?.uppercase(Locale.ROOT),
            OfferManager.getActiveLine()?.segment?.lowercase()?.let { TextUtils.capitalize(it) },
            OfferManager.getActiveLine()?.subscriptionType?.lowercase()?.let { TextUtils.capitalize(it) }
        )
        AnalyticsTracker.logEvent("M1507_changement_validé", bundle)
    }

    fun populateViews() {
        val nextBill = OfferManager.getActiveLine()?.renewalDate
        // Both branches choose the same key; only the placeholder replaced by the renewal date
        // differs, and an absent renewal date is passed as an empty string.
        if (TextBindings.isFrench) {
            // A null totalFees counts as 0.0, so 0 or null picks app_cam_016 and 15 picks
            // app_id_283.
            val text = if ((navArgs.data.totalFees?.toDouble() ?: 0.0) > 0.0) "app_id_283" else "app_cam_016"
            binding.valueText.text = text.getMessage()
                ?.replace(
                    "JJ/MM/AAAA",
                    DateFormatter.formatDate(
                        "dd-MM-yyyy", nextBill ?: "",
                        "dd/MM/yyyy"
                    )
                )
        } else {
            val text = if ((navArgs.data.totalFees?.toDouble() ?: 0.0) > 0.0) "app_id_283" else "app_cam_016"
            binding.valueText.text = text.getMessage()
                ?.replace(
                    "...",
                    DateFormatter.formatDate(
                        "dd-MM-yyyy", nextBill ?: "",
                        "dd/MM/yyyy"
                    )
                )
        }

        //message
       val message = (if ((navArgs.data.totalFees?.toDouble() ?: 0.0) > 0.0) "app_id_256" else  "app_cam_015").getMessage()

        // Same fee test as above, choosing between app_id_256 and app_cam_015.
        binding.labelTwo.text = message

        binding.closeButton.setOnClickListener { this.onBackClicked(it) }
        binding.headerLayout.setOnClickListener { this.onDoneClicked(it) }
        binding.subtitleText.text =
            "${TextUtils.formatAmount(navArgs.data.fees.toString())} ${"app_id_276".getMessage()}"
        // Only the first bill is shown; the !! below relies on this null-or-empty check, and with
        // no bills leftLayout is hidden.
        if (navArgs.data.customerbill.isNullOrEmpty()) {
            binding.leftLayout.visibility = View.GONE
        } else {
            binding.leftLayout.visibility = View.VISIBLE
            // replaceFirst with ignoreCase true swaps the first MM AAAA placeholder, in any case,
            // for the bill date formatted as month and year; a missing message falls back to an
            // empty string.
            binding.labelThree.text = ("app_cam_006".getMessage() ?: "").replaceFirst(
                "MM AAAA",
                DateFormatter.formatDate(
                    "yyyy-MM-dd'T'HH:mm:ss'Z[UTC]'",
                    navArgs.data.customerbill!![0].billDate,
                    "MMMM yyyy"
                ),
                true
            )
            binding.titleText.text = "${
                TextUtils.formatAmount(
                    navArgs.data.customerbill!![0].amountDue.toString()
                )
            } ${"app_id_276".getMessage()}"
        }
        binding.extraTextTwo.text =
            "${TextUtils.formatAmount(navArgs.data.totalFees)} ${"app_id_277".getMessage()}"

    }

    /**
     * backToDashboard runs on every cancel; navigateUp is skipped when a button already called it.
     */
    override fun onCancel(dialog: DialogInterface) {

        // Here navigateUp and backToDashboard run before super.onCancel, the reverse of the order
        // in the other two sheets.
        if (shouldPopBack)
            findNavController().navigateUp()
        navArgs.handler.backToDashboard()
        super.onCancel(dialog)
    }

    private fun onBackClicked(view: View) {
        shouldPopBack = false
        findNavController().navigateUp()
        navArgs.handler.backToDashboard()
    }

    /**
     * Same steps as onBackClicked; tapping headerLayout and tapping closeButton end the same way.
     */
    private fun onDoneClicked(view: View) {
        shouldPopBack = false
        findNavController().navigateUp()
        navArgs.handler.backToDashboard()
    }
}
