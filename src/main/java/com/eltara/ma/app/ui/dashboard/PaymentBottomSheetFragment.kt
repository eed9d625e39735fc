/*
 * Shows a payment bottom sheet with a rounded background that opens fully expanded; tapping its
 * progress layout closes it. The show listener is registered in onCreateView, and setUpBottomSheet
 * styles the sheet when the dialog appears. If the user cancels the sheet while AppState marks an
 * order as pending, onCancel sends an analytics event with the cart total and the active line's
 * offer details.
 */
package com.eltara.ma.app.ui.dashboard

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.StyleResources
import com.eltara.ma.app.ui.recharge.RechargeFragment
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import app.databinding.ToolbarContainerBinding
import app.image.capitalizeFirst
import app.session.OfferManager
import analytics.AnalyticsTracker
import com.google.android.material.R.id as MaterialIds

@StabilityInferred(parameters = 0)
class PaymentBottomSheetFragment : BottomSheetDialogFragment() {

    private lateinit var binding: ToolbarContainerBinding

    override fun getTheme(): Int {
        return StyleResources.CustomBottomSheetDialogPayment
    }

    /**
     * Runs only when the sheet is cancelled (back press or tap outside), not on a dismiss() call,
     * so closing through handlePayClick sends no event.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (AppState.pendingOrderFlag) {
            // Each offer field is null when OfferManager has no active line. rechargeType is null
            // for a null or empty cachedLines list; otherwise it joins product names with ';', so
            // lines "A" and "B" give "A;B".
            val bundle = AnalyticsEvents.buildPaymentBundle(
                requireContext(),
                rechargesAmount = RechargeFragment.calculateCartTotal(AppState.cachedLines).toString(),
                offerName = OfferManager.getActiveLine()?.offerName?.lowercase(),
                offerType = OfferManager.getActiveLine()?.offerType?.lowercase(),
                planType = OfferManager.getActiveLine()?.planType?.uppercase(),
                segment = OfferManager.getActiveLine()?.segment?.lowercase()?.capitalizeFirst(),
                subscriptionType = OfferManager.getActiveLine()?.subscriptionType?.lowercase()?.capitalizeFirst(),
                rechargeType = AppState.cachedLines?.map { l -> l.productName.orEmpty() }?.takeIf { it.isNotEmpty() }
                    ?.joinToString(";")
            )
            AnalyticsTracker.instance.track("M322_P_abondonn\u00e9", bundle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sheet's look then comes only from the style returned by getTheme.
        setStyle(STYLE_NO_FRAME, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The dialog already exists at this point, so the listener is registered before the sheet
        // first appears.
        dialog?.apply {
            setOnShowListener { dialog ->
                setUpBottomSheet(dialog)
            }
        }

        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.payment_bottom_sheet,
            container,
            false
        )

        // This must follow the inflation because it reads binding.
        setUpClickListeners()

        return binding.root
    }

    private fun setUpClickListeners() {
        MainActivity.activityInstance.stopHandler()

        binding.progressLayout.setOnClickListener { view -> handlePayClick(this, view) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    companion object {
        private fun setUpBottomSheet(di: DialogInterface) {
            // The cast assumes the dialog is a BottomSheetDialog, which BottomSheetDialogFragment
            // creates.
            val sheetDialog = di as BottomSheetDialog
            val bottomSheet = sheetDialog.findViewById<FrameLayout>(MaterialIds.design_bottom_sheet)
            if (bottomSheet != null) {
                bottomSheet.setBackgroundResource(DrawableIds.payment_round_bg)

                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // Dragging down then hides the sheet instead of stopping at a collapsed height.
                behavior.skipCollapsed = true
            }
        }

        private fun handlePayClick(fragment: PaymentBottomSheetFragment, view: View) {
            fragment.dismiss()
        }
    }
}
