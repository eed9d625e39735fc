/*
 * Shows a frameless bottom sheet whose main action records an analytics event and opens the bills
 * screen. onCreateView inflates the layout, calls stopHandler on the main activity instance and
 * wires three click listeners. The firstText listener uses the "fromMigration" argument to choose
 * one of two analytics events, each built from the active line's offer fields, then navigates to
 * billsFragment and dismisses. The other two listeners only dismiss.
 */
package com.eltara.ma.app.ui.identification.confirmationModal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.StyleResources
import com.eltara.ma.app.util.AnalyticsEvents
import app.image.TextUtils
import app.databinding.ToolbarItemBinding
import app.session.OfferManager
import analytics.AnalyticsTracker

import java.util.Locale

class IndisponibleWithBillBottomSheetFragment : BottomSheetDialogFragment() {
    lateinit var binding: ToolbarItemBinding

    override fun getTheme(): Int = StyleResources.CustomBottomSheetDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With theme 0, the overridden getTheme still supplies the custom bottom sheet style.
        setStyle(STYLE_NO_FRAME, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog attaches the returned view itself.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_indisponible_with_bill, container, false)

        binding.firstText.setOnClickListener {
            // A missing argument or a null arguments bundle counts as false, so the change-offer
            // event is the default.
            val fromMigration = arguments?.getBoolean("fromMigration") == true
            if (fromMigration) {
                // Offer type and segment are lowercased and plan type uppercased with Locale.ROOT,
                // so the values do not depend on the device language. If there is no active line,
                // every field passed is null.
                AnalyticsTracker.track("M1704_Migration_init_paiment_facture", AnalyticsEvents.buildMigrationBundle(
                    requireContext(),
                    OfferManager.getActiveLine()?.offerName,
                    OfferManager.getActiveLine()?.offerType?.lowercase(Locale.ROOT),
                    OfferManager.getActiveLine()?.planType?.uppercase(Locale.ROOT),
                    OfferManager.getActiveLine()?.segment?.lowercase(Locale.ROOT)?.let { TextUtils.capitalizeFirst(it) },
                    OfferManager.getActiveLine()?.subscriptionType?.lowercase(Locale.ROOT)?.let { TextUtils.capitalizeFirst(it) }
                ))
            } else {
                // Takes the same normalised fields as the migration branch, but sends them under a
                // different event name and bundle builder.
                AnalyticsTracker.track("M1506_chang_forf_init_paiement", AnalyticsEvents.buildChangeOfferBundle(
                    requireContext(),
                    OfferManager.getActiveLine()?.offerName,
                    OfferManager.getActiveLine()?.offerType?.lowercase(Locale.ROOT),
                    OfferManager.getActiveLine()?.planType?.uppercase(Locale.ROOT),
                    OfferManager.getActiveLine()?.segment?.lowercase(Locale.ROOT)?.let { TextUtils.capitalizeFirst(it) },
                    OfferManager.getActiveLine()?.subscriptionType?.lowercase(Locale.ROOT)?.let { TextUtils.capitalizeFirst(it) }
                ))
            }
            // Navigation runs before dismiss, while this fragment is still attached and can reach
            // its NavController.
            findNavController().navigate(ViewIds.billsFragment)
            dismiss()
        }

        // Tapping the toolbar layout closes the sheet without any tracking or navigation.
        binding.toolbarLayout.setOnClickListener {
            dismiss()
        }

        // Runs each time the view is created, before any click, not when the sheet is closed.
        MainActivity.activityInstance.stopHandler()

        binding.backButton.setOnClickListener {
            dismiss()
        }

        return binding.root
    }



}
