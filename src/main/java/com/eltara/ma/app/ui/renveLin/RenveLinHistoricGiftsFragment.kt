/*
 * Shows the active line's past gift redemptions in a list, and a dropdown of cached lines above
 * it. onCreateView inflates the binding and calls setupViews, which wires the click handlers,
 * starts observing the view model's historicalGift data and requests the history for the active
 * line. Each result goes to handleLoyaltyState, which drives the loading bar and, on success,
 * rebuilds the transaction list through showHistoricGifts. A single expanded flag tracks whether
 * the dropdown overlay is open; the toggle, close and dismiss handlers all flip it.
 */
package com.eltara.ma.app.ui.renveLin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.GsonBuilder
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.renveLin.BurnTransaction
import com.eltara.ma.app.data.models.renveLin.LoyaltyTransaction
import com.eltara.ma.app.data.models.userProfile.Line
import com.eltara.ma.app.ui.home.LineClickListener
import com.eltara.ma.app.ui.home.LineSelectAdapter
import com.eltara.ma.app.util.AppState
import androidx.core.content.ContextCompat
import app.databinding.MainScreenBinding
import app.di.getAppComponent
import app.image.handleBackPress
import app.image.loadAvatar
import logging.Logger
import app.session.OfferManager

class RenveLinHistoricGiftsFragment : Fragment() , LineClickListener {

    /**
     * Ignores modelClass and always returns the app component's loyaltyProfileViewModel, so this
     * factory is only valid for LoyaltyProfileViewModel.
     */
    class LoyaltyProfileViewModelFactory(
        private val fragment: Fragment
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return fragment.getAppComponent().loyaltyProfileViewModel() as T
        }
    }

    private val viewModel: LoyaltyProfileViewModel by viewModels {
        LoyaltyProfileViewModelFactory(this)
    }

    private lateinit var binding: MainScreenBinding
    private lateinit var adapters: LineSelectAdapter

    /**
     * Reused across results: showHistoricGifts clears and refills it before handing it to a new
     * adapter.
     */
    private val transactions: MutableList<LoyaltyTransaction> = mutableListOf()
    private lateinit var renveLinHistoricPointsAdapter: LoyaltyTransactionAdapter


    var startExpanded: Boolean = false

    /**
     * Copied from startExpanded once, when the fragment is constructed; setting startExpanded
     * later does not change it.
     */
    private var expanded: Boolean = startExpanded

    /**
     * The overlay, divider and dismiss area are shown or hidden together, then the flag is
     * inverted so the next call does the opposite.
     */
    private fun toggleDetailsVisibility() {
        val sec = binding.sectionBinding

        if (expanded) {
            sec.linesDropdown.visibility = View.GONE
            binding.overlayDivider.visibility = View.GONE
            sec.dismissArea.visibility = View.GONE
        } else {
            sec.dismissArea.visibility = View.VISIBLE
            sec.linesDropdown.visibility = View.VISIBLE
            binding.overlayDivider.visibility = View.VISIBLE
        }
        expanded = !expanded
    }


    /**
     * The type is upper-cased before comparing, so "home" or "Home" gives the home icon; any other
     * value, or a null type, gives the prepaid icon.
     */
    private fun getSubscriptionIcon(list: List<Line>, position: Int): Int{
        return if("HOME" == list[position].subscriptionType?.uppercase()) {
            R.drawable.ic_subscription_home
        } else {
            R.drawable.ic_subscription_prepaid
        }
    }

    /**
     * Failure and Success both clear the view model's result after handling it; a null or
     * unmatched state falls into the empty else branch and changes nothing.
     */
    private fun handleLoyaltyState(state: UiResult<*>?) {
        val isFailure = state is UiResult.Failure
        if (isFailure) {

            viewModel.clearHistoricalGift()
            binding.loadingBar.visibility = View.GONE

        } else {

            when (state) {

                is UiResult.Success<*> -> {
                    binding.loadingBar.visibility = View.GONE
                    // Success data is cast without a check, so a result of another type would
                    // throw here.
                    val data = state.data as BurnTransaction
                    showHistoricGifts(data.loyaltyTransactions)
                    Logger.tag("").log("getHistoricalGift: %s", data.loyaltyTransactions?.firstOrNull()?.labelFr)
                    viewModel.clearHistoricalGift()
                }

                UiResult.Loading -> binding.loadingBar.visibility = View.VISIBLE

                else -> {}

            }
        }
    }


    private fun setupViews() {
        binding.headerContainer.setOnClickListener { iconsClicked ->
            onCloseDetailsClicked(iconsClicked)
        }
        binding.sectionBinding.spinnerChoice.setOnClickListener {
            onToggleDetailsClicked(it)
        }

        // The spinner starts disabled, so the dropdown cannot be opened through it unless
        // something re-enables it.
        binding.sectionBinding.spinnerChoice.isClickable = false
        binding.sectionBinding.spinnerChoice.isFocusable = false
        binding.sectionBinding.spinnerChoice.isEnabled = false

        binding.sectionBinding.dismissArea.setOnClickListener {
            onHideDetailsClicked(it)
        }

        observeLoyaltyState()
        setupSubscriptionViews()
        applyPrepaidRestrictions()

        binding.sectionBinding.spinnerChoice.background = context?.let {
            ContextCompat.getDrawable(it, R.drawable.bg_number_spinner_choice_forfait)
        }

        // Falls back to an empty list, so the adapter is built even when no lines are cached.
        adapters = LineSelectAdapter(AppState.cachedTransactions ?: emptyList(), this)

        binding.sectionBinding.itemsList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = adapters
            itemAnimator = DefaultItemAnimator()
            isNestedScrollingEnabled = true
        }

        binding.backButton.setOnClickListener {
            onBackClicked(it)
        }

        binding.logoImage.setOnClickListener {
            onProfileClicked(it)
        }
        binding.heroImage.setOnClickListener {
            onNotificationsClicked(it)
        }

        // A selectedPosition of -1 means no explicit choice, so the saved tab index is highlighted
        // instead.
        if (AppState.selectedPosition == -1) {
            adapters.updateSelectedIndex(AppState.selectedTabIndex)
        } else {
            adapters.updateSelectedIndex(AppState.selectedPosition)
        }


        AppState.cachedTransactions?.let { lines ->

            if(lines.isNotEmpty()){

                // This index is used straight into the cached list below and must be within its
                // bounds.
                val selectedTab = OfferManager.getActiveLineIndex()

                // The regex appends a space after every pair of characters: "061234" becomes "06
                // 12 34 ", and with an odd length the last character gets no space.
                AppState.cachedTransactions?.let { lines ->
                    binding.sectionBinding.mdnText.text = lines[selectedTab].mdn?.replace("..".toRegex(), "$0 ")
                    binding.sectionBinding.offerNameText.text = lines[selectedTab].offerName
                    binding.sectionBinding.subscriptionIcon.setImageResource(getSubscriptionIcon(lines, selectedTab))

                }

                binding.sectionBinding.spinnerArrow.visibility = View.GONE

                // Saves the active index so the line-select adapter and later screens agree on it.
                AppState.selectedTabIndex = selectedTab

                AppState.selectedOfferName = OfferManager.getLineAt(selectedTab)?.mdn ?: ""

                // Requests history for the active line's mdn with the access token parsed from the
                // stored "connectedUser" JSON; either value becomes an empty string when missing.
                viewModel.fetchHistoricalGift(
                    AppState.selectedOfferName ?:"",
                    PreferencesHolder.getPreferences().getString("connectedUser",null)?.let {
                        GsonBuilder().create().fromJson(it, ClientResponse::class.java)?.accessToken
                    } ?: ""
                )
            }
        }
    }

    /**
     * Acts only when the dropdown is open, so the flag stays in step with it; the dismiss area is
     * left untouched.
     */
    private fun onCloseDetailsClicked(view: View) {
        if (binding.sectionBinding.linesDropdown.visibility == View.VISIBLE) {

            binding.sectionBinding.linesDropdown.visibility = View.GONE
            binding.overlayDivider.visibility = View.GONE
            expanded = !expanded
        }

    }

    private fun onToggleDetailsClicked(view: View) {
        toggleDetailsVisibility()
    }

    /**
     * Unlike the header handler, this hides everything and flips the flag without checking the
     * current visibility.
     */
    private fun onHideDetailsClicked(view: View) {
        binding.sectionBinding.linesDropdown.visibility = View.GONE
        binding.overlayDivider.visibility = View.GONE

        binding.sectionBinding.dismissArea.visibility = View.GONE
        binding.overlayDivider.visibility = View.GONE
        expanded = !expanded
    }

    private fun onBackClicked(view: View) {
        findNavController().navigateUp()
    }

    private fun onProfileClicked(view: View) {
        navigateTo(R.id.profileFragment)
    }

    private fun onNotificationsClicked(view: View) {
        navigateTo(R.id.notificationfragment)
    }

    /**
     * When onboarding is done, or retryLimit is 1, the bottom sheet dialog is shown instead of
     * navigating to the destination.
     */
    private fun navigateTo(destinationId: Int) {
        if(AppState.onboardingDone == true || AppState.retryLimit == 1){
            (activity as MainActivity).showBottomSheetDialog()
        }else{
            findNavController().navigate(destinationId)
        }
    }

    private fun onBottomSheetClicked(view: View) {
        (activity as MainActivity).showBottomSheetDialog()
    }

    /**
     * Selecting a line in the dropdown has no effect on this screen.
     */
    override fun onLineClick(position: Int, myLine: Line) {

    }

    fun observeLoyaltyState(){
        viewModel.historicalGift.observe(viewLifecycleOwner) { state->
            handleLoyaltyState(state)
        }

    }

    /**
     * Each item is copied with its fifth constructor argument forced to -1, and a new adapter and
     * layout manager are attached on every call.
     */
    fun showHistoricGifts(items: List<LoyaltyTransaction>?) {
        transactions.clear()
        items?.forEach {
            transactions.add(LoyaltyTransaction(it.burnPoints,it.date,it.id,it.offer,-1,it.labelFr,it.labelAr))
        }
        renveLinHistoricPointsAdapter = LoyaltyTransactionAdapter(context, transactions)
        binding.itemsList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = renveLinHistoricPointsAdapter

        }
    }

    /**
     * requireParentFragment throws if this fragment is not hosted inside another fragment, so it
     * must be nested.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val parent = requireParentFragment()
        parent.handleBackPress()

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The binding must exist before setupViews runs, since every step there reads from it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_club_inwi_historic_gifts, container, false)

        loadAvatar(binding.logoImage, false, requireContext())

        setupViews()

        return binding.root
    }


    /**
     * Repeats the spinner lockdown from setupViews when retryLimit is 1.
     */
    fun applyPrepaidRestrictions() {
        if (AppState.retryLimit == 1) {
            binding.sectionBinding.spinnerChoice.isClickable = false
            binding.sectionBinding.spinnerChoice.isFocusable = false
            binding.sectionBinding.spinnerChoice.isEnabled = false
        }
    }
    /**
     * When onboarding is done, the bottom sheet opens right away through the static activity
     * instance, and the footer stays visible so tapping it reopens the sheet.
     */
    fun setupSubscriptionViews() {
        if (AppState.onboardingDone) {
            MainActivity.activityInstance.showBottomSheetDialog()
        }

        if (AppState.onboardingDone) {

            binding.footerContainer.visibility = View.VISIBLE
            binding.leftIcon.visibility = View.GONE
            binding.footerContainer.setOnClickListener {
                onBottomSheetClicked(it)
            }
        } else {
            binding.footerContainer.visibility = View.GONE
            binding.leftIcon.visibility = View.VISIBLE
        }
    }

}
