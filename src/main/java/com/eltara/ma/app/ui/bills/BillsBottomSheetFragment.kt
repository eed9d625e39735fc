/*
 * Shows a bills bottom sheet that closes when its content area is tapped. If the sheet is
 * cancelled while AppState's pending order flag is set, it records an analytics event describing
 * the payment. The layout is inflated through data binding in onCreateView, which also wires the
 * tap handler and stops a handler on the main activity's shared instance. Event fields come from
 * AppState's cached plans and from OfferManager's active line, read at cancel time.
 */
package com.eltara.ma.app.ui.bills

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.BasicLayoutBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.StyleResources
import com.eltara.ma.app.util.AppState
import com.eltara.ma.app.util.AnalyticsEvents
import analytics.AnalyticsTracker
import app.image.capitalizeFirst
import app.session.OfferManager

class BillsBottomSheetFragment : BottomSheetDialogFragment() {

    lateinit var binding: BasicLayoutBinding

    override fun getTheme(): Int = StyleResources.CustomBottomSheetDialogPayment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.bills_bottom_sheet, container, false)
        setupClickListener()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun setupClickListener() {
        // This is called from onCreateView, so the main activity's handler is stopped each time
        // this sheet's view is created.
        MainActivity.activityInstance.stopHandler()
        binding.contentLayout.setOnClickListener {
            dismiss()
        }
    }

    /**
     * isAdded keeps this from acting on a fragment that is not attached. The state-loss variant
     * lets it run even after state has been saved.
     */
    fun resetCart() {
        if (isAdded) dismissAllowingStateLoss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // onCancel fires for back press or an outside touch, not for the dismiss() from the
        // content tap, so only those exits are tracked.
        if (AppState.pendingOrderFlag) {
            // Each offer field becomes null when OfferManager has no active line.
            val bundle = AnalyticsEvents.buildPaymentBundle(
                context = requireContext(),
                billsAmount = AppState.cachedPlans?.sumOf { it.price?.toDouble() ?: 0.0 }.toString(),
                offerName = OfferManager.getActiveLine()?.offerName?.lowercase(),
                offerType = OfferManager.getActiveLine()?.offerType?.lowercase(),
                planType = OfferManager.getActiveLine()?.planType?.uppercase(),
                segment = OfferManager.getActiveLine()?.segment?.lowercase()?.capitalizeFirst(),
                subscriptionType = OfferManager.getActiveLine()?.subscriptionType?.lowercase()?.capitalizeFirst()
            )
            AnalyticsTracker.track("M322_P_abondonn\u00e9", bundle)
        }
    }
}
