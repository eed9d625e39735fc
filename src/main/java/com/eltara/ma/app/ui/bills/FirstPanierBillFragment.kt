/*
 * Shows the cart of bills kept in AppState.getCachedPlans() with a running total, lets the user
 * remove bills, and on confirmation logs an analytics event and moves to the payment-choice
 * screen. The list is shared and changed in place: onBillsItemSelected removes from it, refreshes
 * the adapter and recomputes the total. computeTotal is the one place the total is built, and each
 * call also passes it to AppState.setScreenDensity. SecondPanierBillFragment formats
 * AppState.getScreenDensity() for its footer.
 */
package com.eltara.ma.app.ui.bills

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.data.models.bills.BillsItem
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import analytics.AnalyticsTracker
import app.image.capitalizeFirst
import app.image.appendAll
import app.databinding.EmptyListBinding
import app.localization.LocalizedMessages
import app.session.OfferManager

class FirstPanierBillFragment : Fragment(),
    BillsItemCallback {

    lateinit var binding: EmptyListBinding
    /**
     * Holds the last computed cart sum and is overwritten by each computeTotal call.
     */
    var total = 0f
    lateinit var panierBillsAdapter: BillsPanierDeleteAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_first_panier_bill, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shows the total with two decimals in the default locale, followed by the localized text
        // for app_id_383, or by nothing if that message is missing. For example, 120.5 becomes
        // "120.50" plus that text.
        binding.emptyText.text = String.format("%.2f", computeTotal(AppState.getCachedPlans()))
            .appendAll(*arrayOf(LocalizedMessages.findMessage("app_id_383") ?: ""))

        // The !! requires the cached list to exist here, unlike computeTotal, which treats null as
        // zero. The adapter gets the same list instance that removals change.
        panierBillsAdapter = BillsPanierDeleteAdapter(context,
            AppState.getCachedPlans()!!,
            this, false)
        val recyclerView = binding.listView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = panierBillsAdapter
        // Stops the parent from intercepting touches so the list keeps its own scrolling, then
        // consumes every event by returning true.
        recyclerView.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            v.onTouchEvent(event)
            true
        }
        binding.emptyLayout.setOnClickListener {
            val ctx = requireContext()
            // The analytics amount uses Float.toString rather than the two-decimal format, so
            // 120.5 is sent as "120.5".
            val factureTotal = computeTotal(AppState.getCachedPlans()).toString()
            val activeLine = OfferManager.getActiveLine()
            val offerType = activeLine?.offerType?.lowercase()
            val fournisseur = activeLine?.offerName?.lowercase()
            val segment = activeLine?.segment?.lowercase()?.capitalizeFirst()
            val subscriptionType = activeLine?.subscriptionType?.lowercase()?.capitalizeFirst()
            val planType = activeLine?.planType?.uppercase()

            val params = AnalyticsEvents.buildPaymentBundle(
                context = ctx,
                billsAmount = factureTotal,
                offerName = fournisseur, offerType = offerType,
                planType = planType, segment = segment,
                subscriptionType = subscriptionType
            )
            AnalyticsTracker.logEvent("M301_P_Validation_panier", params)
            findNavController().navigate(ViewIds.action_firstPanierFragment_to_secondPanierFragment)
        }
    }

    /**
     * The adapter calls this with the bill to delete. The bill is removed from the shared list by
     * equality, the whole list is redrawn and the label is recomputed. The bills screen is then
     * told by header title, a step that is skipped when that title is null.
     */
    override fun onBillsItemSelected(bill: BillsItem) {
        AppState.getCachedPlans()?.remove(bill)
        panierBillsAdapter.notifyDataSetChanged()
        binding.emptyText.text = String.format("%.2f", computeTotal(AppState.getCachedPlans()))
            .appendAll(*arrayOf(LocalizedMessages.findMessage("app_id_383") ?: ""))
        val deletedBill = bill.headerTitle
        if (deletedBill != null) {
            AppState.getBillsScreen()?.onDelete(deletedBill)
        }
    }
    private fun computeTotal(planList: ArrayList<BillsItem>?): Float {
        // Resetting first keeps repeated calls from adding onto the previous sum. Null prices
        // count as 0, and text that is not a number makes toFloat throw. Prices "100", null and
        // "20.5" give 120.5.
        total = 0f
        planList?.forEach { total += it.price?.toFloat() ?: 0.0f }
        AppState.setScreenDensity(total)
        return total
    }
}
