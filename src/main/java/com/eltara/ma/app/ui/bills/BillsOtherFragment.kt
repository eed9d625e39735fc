/*
 * Shows the bills of another phone number passed in the navigation arguments and lets the user
 * gather some of them into a cart held in AppState.cachedPlans. Once the view exists,
 * initOtherNumber turns the argument into a request key, asks BillsViewModel for bills and sends
 * each LiveData result to renderState, which rebuilds the list through populateBills. Row taps
 * come in through onBillPay, removals from the bottom sheet through onDelete, and the select-all
 * box toggles every row; each path updates the cart, the badge count and the displayed total, and
 * some of them log analytics events. The running sum lives in the total field, so every caller
 * sets it to zero before calling computeTotal.
 */
package com.eltara.ma.app.ui.bills

import analytics.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.common.SharedViewModel
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.bills.BillsItem
import com.eltara.ma.app.data.models.bills.BillsResponse
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import app.databinding.BillsListBinding
import app.di.getAppComponent
import app.image.capitalizeFirst
import app.image.handleBackPress
import app.image.loadAvatar
import kotlinx.coroutines.launch
import app.localization.LocalizedMessages
import app.session.OfferManager
import java.util.Locale

class BillsOtherFragment : Fragment(), BillsItemListener,
    BillsDeleteListener {

    private lateinit var binding: BillsListBinding

    lateinit var sharedViewModel: SharedViewModel
    /**
     * Mirrors the select-all check box; onBillPay and onDelete clear it, and onBillPay sets it
     * again when the cart ends up holding as many items as the list.
     */
    private var allSelected = false
    private var bills = mutableListOf<BillsItem>()
    /**
     * Accumulator that computeTotal adds into rather than a fresh sum, so it must be reset to 0
     * before each computation or earlier totals get added twice.
     */
    private var total: Float? = 0F
    val args: BillsOtherFragmentArgs by navArgs()

    /**
     * One sheet instance for the fragment's lifetime, so showBottomSheet and the dismiss calls in
     * onDelete and resetBillsView all act on the same dialog.
     */
    private val bottomSheet = BillsBottomSheetFragment()

    /**
     * Replaced by populateBills on every successful load; the instance created in onCreateView
     * only covers the time before data arrive.
     */
    private lateinit var panierBillsAdapter: BillsPanierAdapter

    private val billsViewModel: BillsViewModel by viewModels {
        BillsViewModelFactory(this)
    }

    private fun initOtherNumber() {

        // Spaces are removed first, so a missing or blank argument stops here before any request
        // is made.
        val otherNumber = arguments?.getString("other_number")?.replace(" ".toRegex(), "") ?: return;
        if (otherNumber.isEmpty()) return;

        // Drop the leading digit and prefix the number with "212"
        AppState.selectedDateLabel = "212" + otherNumber.removeRange(0, 1).replace("\\s".toRegex(), "")

        // Example: "06 12 34 56 78" becomes "0612345678", then loses its first digit and gains the
        // prefix to give "212612345678", which is the key sent to fetchBills.
        billsViewModel.fetchBills(AppState.selectedDateLabel ?: "")
        // The observer is bound to the view lifecycle, so it stops delivering once the view is
        // destroyed and is registered again by the next onViewCreated.
        billsViewModel.billsLiveData.observe(viewLifecycleOwner) {
            renderState(it)
        }
    }

    /**
     * Adds each item's price to the existing value of total and returns it; the list must be
     * non-null and every price non-null and parsable as a float. Example: with total at 0 and
     * prices "100" and "50.5", the result is 150.5.
     */
    private fun computeTotal(bills: ArrayList<BillsItem>?): Float? {

        bills!!.forEach {
            total = total?.plus(it.price!!.toFloat())
        }
        return total
    }

    /**
     * Every successful load clears both the local list and the shared cart, so a reload drops any
     * earlier selection.
     */
    private fun populateBills(list: List<BillsResponse>) {
        AppState.cachedPlans!!.clear()
        bills.clear()
        for (item in list) {
            // Both dates keep only their first ten characters, so each date string must be at
            // least that long; every row starts out unselected.
            bills.add(
                BillsItem(
                    item.id,
                    item.billNo,
                    item.billDate.subSequence(0, 10).toString(),
                    item.paymentDueDate.subSequence(0, 10).toString(),
                    item.amountDue.toString(),
                    false
                )
            )
        }

        // A new adapter and layout manager are attached on every load, rather than notifying the
        // old adapter.
        panierBillsAdapter = BillsPanierAdapter(context, bills, this)
        binding.billsList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = panierBillsAdapter
        }
    }

    // showing the bottom sheet
    private fun showBottomSheet() {

        activity?.let {
            bottomSheet.show(
                it.supportFragmentManager,
                "ModalBottomSheet"
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        getAppComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Publishes this fragment through the companion so other code can reach it, for example to
        // call resetBillsView.
        instance = this
        AppState.currentFragment = this
        // Requires a parent fragment; requireParentFragment throws when there is none.
        requireParentFragment().handleBackPress()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bills_other, container, false)
        // Created here so the click handlers set up in onViewCreated can call notify methods on
        // the lateinit adapter before the first load finishes.
        panierBillsAdapter = BillsPanierAdapter(context, bills, this)

        // selectedId is static and outlives this view, so getSelectedIdOrEmpty keeps returning the
        // last number opened.
        selectedId = args.otherNumber
        AppState.selectedDiscount = args.otherNumber
        AppState.selectedRoute = "otherBills"
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.labelOne.text = LocalizedMessages.findMessage("app_w_703")
        // Removes the placeholder number pattern from the localized text, leaving the rest of the
        // message.
        binding.labelOne.text = binding.labelOne.text.toString().replace("06 XX XX XX XX", "")
        if (AppState.onboardingDone) {
            binding.imageProfile.setImageResource(R.drawable.ic_visitor_profile)
        } else {
            loadAvatar(binding.imageProfile, false, requireContext())
        }
        binding.imageProfile.setOnClickListener {
            // The profile screen opens only when onboarding is not done and retryLimit is anything
            // but 1; otherwise the activity's bottom sheet is shown.
            if (!AppState.onboardingDone && AppState.retryLimit != 1) {
                findNavController().navigate(R.id.profileFragment)
            } else {
                (activity as MainActivity).showBottomSheetDialog()
            }
        }
        // The cart is emptied on each view creation, before the fetch starts.
        AppState.cachedPlans!!.clear()
        bills.clear()
        binding.labelThree.text = arguments?.getString("other_number")?.replace(" ".toRegex(), "")
        binding.backButton.setOnClickListener {
            findNavController().popBackStack()
        }

        initOtherNumber()

        // Keep the list's touch events from being intercepted by the parent
        binding.billsList.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            // Passes the event to the list itself, then returns true to mark it consumed.
            v.onTouchEvent(event)
            true
        }

        // Keeps the cart badge drawn above the list.
        binding.relativeContainer.bringToFront()

        binding.badgeView.setOnClickListener {
            // Reset so computeTotal yields only the current cart sum for the analytics amount.
            total = 0F
            AnalyticsTracker.logEvent(
                "M300_P_Ouvrir_panier",
                AnalyticsEvents.buildPaymentBundle(
                    requireContext(),
                    billsAmount = computeTotal(AppState.cachedPlans).toString(),
                    offerName = OfferManager.getActiveLine()?.offerName?.lowercase(Locale.ROOT),
                    offerType = OfferManager.getActiveLine()?.offerType?.lowercase(Locale.ROOT),
                    planType = OfferManager.getActiveLine()?.planType?.uppercase(Locale.ROOT),
                    segment = OfferManager.getActiveLine()?.segment?.lowercase(Locale.ROOT)
                        ?.capitalizeFirst(),
                    subscriptionType = OfferManager.getActiveLine()?.subscriptionType?.lowercase(Locale.ROOT)
                        ?.capitalizeFirst()
                )
            )
            showBottomSheet()
        }
        binding.divider.setOnClickListener { showBottomSheet() }
        // Toggling fills the cart with every listed bill or empties it completely; the visible
        // rows then copy the flag so the adapter shows the same state.
        binding.checkBox.setOnClickListener {
            total = 0f
            allSelected = !allSelected

            if (allSelected) {
                AppState.cachedPlans?.clear()
                AppState.cachedPlans?.addAll(bills)
            } else {
                AppState.cachedPlans?.clear()
            }
            // An empty cart hides the badge and count; otherwise the count shows the number of
            // cart items.
            if (AppState.cachedPlans?.size == 0) {
                binding.relativeContainer.visibility = View.GONE
                binding.titleView.visibility = View.GONE
            } else {
                binding.relativeContainer.visibility = View.VISIBLE
                binding.titleView.visibility = View.VISIBLE
                binding.titleView.text = AppState.cachedPlans?.size.toString()

            }
            // Formats to two decimals with the default locale, for example 150.5 becomes "150.50
            // Dh".
            binding.labelTwo.text = String.format("%.2f", computeTotal(AppState.cachedPlans))+" Dh"

            bills.forEach {
                it.isSelected = allSelected
            }
            panierBillsAdapter.notifyDataSetChanged()
        }
    }

    // The check box gets back the state it had when the view was left; allSelected may have been
    // reset since (resetBillsView), so the box follows the flag.
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        binding.checkBox.isChecked = allSelected
    }

    override fun onBillPay(position: Int, bill: BillsItem) {

        // Cleared up front; computeTotal further down depends on it.
        total = 0F

        if (allSelected) {
            allSelected = false
            binding.checkBox.isChecked = allSelected
        }
        
        // Reads the row's selection before it is flipped at the end of the method, so a selected
        // row leaves the cart and an unselected one joins it.
        if (bills[position].isSelected!!) {
            AppState.cachedPlans?.remove(bill)
        } else {
            AppState.cachedPlans?.add(bill)
        }

        if (AppState.cachedPlans != null && AppState.cachedPlans!!.size == 0) {
            // The amount is summed over the now-empty cart, so it comes out as "0.0"; a null price
            // counts as 0.0 here.
            val payBundle = AnalyticsEvents.buildPaymentBundle(
                requireContext(),
                billsAmount = AppState.cachedPlans?.sumOf { (it.price ?: "0.0").toDouble() }
                    .toString(),
                offerName = OfferManager.getActiveLine()?.offerName?.lowercase(Locale.ROOT),
                offerType = OfferManager.getActiveLine()?.offerType?.lowercase(Locale.ROOT),
                planType = OfferManager.getActiveLine()?.planType?.uppercase(Locale.ROOT),
                segment = OfferManager.getActiveLine()?.segment?.lowercase(Locale.ROOT)
                    ?.capitalizeFirst(),
                subscriptionType = OfferManager.getActiveLine()?.subscriptionType?.lowercase(Locale.ROOT)
                    ?.capitalizeFirst()
            )
            AnalyticsTracker.logEvent(
                "M303_P_Suppression_panier",
                payBundle
            )
            binding.relativeContainer.visibility = View.GONE
            binding.titleView.visibility = View.GONE
            total = 0F
        } else {
            binding.relativeContainer.visibility = View.VISIBLE
            binding.titleView.visibility = View.VISIBLE
            binding.titleView.text = AppState.cachedPlans?.size.toString()
        }

        // Example: with three bills listed and two already in the cart, selecting the third makes
        // the sizes equal and ticks the select-all box.
        if (AppState.cachedPlans != null && AppState.cachedPlans!!.size == bills.size) {
            allSelected = true
            binding.checkBox.isChecked = allSelected
        }

        binding.labelTwo.text = String.format(
            "%.2f",
            computeTotal(AppState.cachedPlans)) + " Dh"

        // Flipped last, after the cart and the labels have been updated from the old value.
        bills[position].isSelected = !(bills[position].isSelected!!)
        panierBillsAdapter.notifyItemChanged(position)
    }

    override fun onDelete(idBill: String) {

        total = 0F
        // Shown without the two-decimal formatting used elsewhere, so 150.5 appears as "150.5 Dh".
        binding.labelTwo.text = computeTotal(AppState.cachedPlans).toString()+" Dh"
        val payBundle = AnalyticsEvents.buildPaymentBundle(
            requireContext(),
            billsAmount = AppState.cachedPlans?.sumOf { (it.price ?: "0.0").toDouble() }
                .toString(),
            offerName = OfferManager.getActiveLine()?.offerName?.lowercase(Locale.ROOT),
            offerType = OfferManager.getActiveLine()?.offerType?.lowercase(Locale.ROOT),
            planType = OfferManager.getActiveLine()?.planType?.uppercase(Locale.ROOT),
            segment = OfferManager.getActiveLine()?.segment?.lowercase(Locale.ROOT)
                ?.capitalizeFirst(),
            subscriptionType = OfferManager.getActiveLine()?.subscriptionType?.lowercase(Locale.ROOT)
                ?.capitalizeFirst()
        )
        // An empty cart closes the bottom sheet and logs a removal event; otherwise a modification
        // event is logged and the count updated.
        if (AppState.cachedPlans != null && AppState.cachedPlans!!.size == 0) {
            binding.titleView.visibility = View.GONE
            binding.relativeContainer.visibility = View.GONE
            AnalyticsTracker.logEvent(
                "M303_P_Suppression_panier",
                payBundle
            )
            bottomSheet.dismiss()
        } else {
            AnalyticsTracker.logEvent(
                "M302_P_Modification_panier",
                payBundle
            )
            binding.titleView.visibility = View.VISIBLE
            binding.titleView.text = AppState.cachedPlans?.size.toString()
            binding.relativeContainer.visibility = View.VISIBLE
        }

        allSelected = false
        binding.checkBox.isChecked = allSelected
        // Rows are matched by headerTitle against idBill, and every match has its selection
        // flipped rather than forced off.
        for (item in bills) {
            if (item.headerTitle == idBill) {
                item.isSelected = !item.isSelected!!
            }
        }

        panierBillsAdapter.notifyDataSetChanged()
    }

    /**
     * Public entry that clears every selection and the shared cart, closes the sheet and then asks
     * SharedViewModel to emit a refresh; sharedViewModel is lateinit and must already be set.
     */
    fun resetBillsView() {

        for (item in bills) {
            item.isSelected = false
        }
        total = 0F
        AppState.cachedPlans!!.clear()
        allSelected = false
        binding.checkBox.isChecked = allSelected
        panierBillsAdapter.notifyDataSetChanged()
        binding.titleView.visibility = View.GONE
        binding.relativeContainer.visibility = View.GONE
        bottomSheet.dismiss()
        // The emit runs in a coroutine bound to the fragment's lifecycle, so it is cancelled if
        // the fragment is destroyed first.
        lifecycleScope.launch {
            sharedViewModel.emitRefreshTrigger()
        }
    }

    /**
     * A null result or any other state matches no branch and leaves the views unchanged.
     */
    private fun renderState(result: UiResult<List<BillsResponse>>?) {
        if (result is UiResult.Failure) {
            binding.progressBar.visibility = View.GONE
            binding.emptyContainer.visibility = View.GONE
            binding.selectAllContainer.visibility = View.GONE
            binding.billsList.visibility = View.GONE

            binding.valueView.text = LocalizedMessages.findMessage("app_bill_004")
            binding.descriptionView.text = LocalizedMessages.findMessage("app_bill_005")
        } else if (result is UiResult.Success) {

            // On success the list is rebuilt, and an empty result shows the empty container in
            // place of the list and the select-all row.
            binding.progressBar.visibility = View.GONE
            populateBills(result.data)
            binding.emptyContainer.visibility = if (result.data.isEmpty()) View.VISIBLE else View.GONE
            binding.selectAllContainer.visibility = if (result.data.isEmpty()) View.GONE else View.VISIBLE
            binding.billsList.visibility = if (result.data.isEmpty()) View.GONE else View.VISIBLE
            binding.valueView.text = LocalizedMessages.findMessage("app_bill_004")
            binding.descriptionView.text = LocalizedMessages.findMessage("app_bill_005")
        } else if (result == UiResult.Loading) {

            // Only the progress bar stays visible while loading.
            binding.progressBar.visibility = View.VISIBLE
            binding.emptyContainer.visibility = View.GONE
            binding.selectAllContainer.visibility = View.GONE
            binding.billsList.visibility = View.GONE
        }
    }

    /**
     * Details taps are accepted and ignored on this screen.
     */
    override fun onBillDetails(position: Int, bill: BillsItem) {}

    companion object Factory {
        /**
         * Set in onCreate; reading it before any instance has been created throws.
         */
        lateinit var instance: BillsOtherFragment
        /**
         * Written in onCreateView from the navigation argument and kept across fragment instances.
         */
        private var selectedId = ""

        fun getSelectedIdOrEmpty(): String {
            return selectedId
        }
    }
}
