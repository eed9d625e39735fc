/*
 * Shows a loyalty points screen for the active phone line: a header with that line's number, offer
 * and icon, the points balance and level, and a list of earned-points transactions. onCreateView
 * inflates the layout and calls setupViews. setupViews wires the clicks and registers the two
 * LiveData observers. If cached lines exist, it then picks the active line, records it in
 * AppState, binds any stored profile and asks the view model to fetch the profile and the history.
 * The observers render the Loading, Success and Failure states. Shared AppState flags
 * (onboardingDone, retryLimit) decide whether the footer and bottom sheet appear and whether
 * navigation is allowed.
 */
package com.eltara.ma.app.ui.renveLin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.GsonBuilder
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.renveLin.GetDisplayLoyaltyProfileResponse
import com.eltara.ma.app.data.models.renveLin.LoyaltyEarnTransactions
import com.eltara.ma.app.data.models.userProfile.Line
import com.eltara.ma.app.ui.home.LineClickListener
import com.eltara.ma.app.ui.home.LineSelectAdapter
import com.eltara.ma.app.util.AppState
import com.eltara.ma.app.util.viewModel
import androidx.core.content.ContextCompat
import app.databinding.RecyclerScreenBinding
import app.image.loadAvatar
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import app.session.OfferManager
import app.di.appComponent
import logging.Logger
import java.util.ArrayList

/**
 * Implements LineClickListener so it can be passed to LineSelectAdapter for the number dropdown
 * list.
 */
class RenveLinHistoricPointsFragment : Fragment(), LineClickListener {
    private var defaultExpanded: Boolean = false
    /**
     * True while the number dropdown is open; toggleDetailsSection, onCollapseClick and
     * onPointsCardClick each flip it, so it stays correct only if every open and close goes
     * through those methods.
     */
    private var expanded: Boolean = defaultExpanded
    private lateinit var binding: RecyclerScreenBinding
    /**
     * One sheet instance per fragment, reused by every call to showRappelBottomSheet.
     */
    val rappelBottomSheet = RenveLinRappelBottomSheetFragment()
    private val viewModel: LoyaltyProfileViewModel by viewModel { appComponent.loyaltyProfileViewModel() }
    /**
     * The same list object is handed to LoyaltyEarnAdapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private var historicTransactions = mutableListOf<LoyaltyEarnTransactions>()
    /**
     * Assigned only in populateHistoricList, so it is unset until the first successful history
     * result.
     */
    private lateinit var renveLinHistoricPointsAdapter: LoyaltyEarnAdapter

    /**
     * Must be assigned in setupViews before updateAdapterSelection runs, or the lateinit access
     * throws.
     */
    private lateinit var adapters: LineSelectAdapter


    /**
     * A selectedPosition of -1 falls back to the tab index: with selectedPosition -1 and
     * selectedTabIndex 2, row 2 is highlighted.
     */
    private fun updateAdapterSelection() {
        if (AppState.selectedPosition == -1) {
            adapters.updateSelectedIndex(AppState.selectedTabIndex)
        } else {
            adapters.updateSelectedIndex(AppState.selectedPosition)
        }
    }


    override fun onLineClick( position: Int, myLine: Line) {
    }


    /**
     * Reads the flag before flipping it: when expanded is false the three views are shown and
     * expanded becomes true; the next call hides them again.
     */
    private fun toggleDetailsSection() {
        if (expanded) {
            binding.numberSelector.linesDropdown.visibility = View.GONE
            binding.dropdownOverlay.visibility = View.GONE
            binding.numberSelector.dismissArea.visibility = View.GONE
        } else {
            binding.numberSelector.dismissArea.visibility = View.VISIBLE
            binding.numberSelector.linesDropdown.visibility = View.VISIBLE
            binding.dropdownOverlay.visibility = View.VISIBLE
        }
        expanded = !expanded
    }


    /**
     * The check ignores case, so "home" or "Home" gives the home icon; a null or any other type
     * gives the prepaid icon. index must be valid for lines.
     */
    private fun getSubscriptionIcon(lines: ArrayList<Line>, index: Int): Int {
        val subType = lines[index].subscriptionType?.uppercase()

        return if (subType == "HOME") {
            DrawableIds.ic_subscription_home
        } else {
            DrawableIds.ic_subscription_prepaid
        }
    }

    /**
     * Loading blanks the points, level and icon until a result arrives. Success and Failure both
     * end by asking the view model to clear its value. Any other state, including a cleared one,
     * falls to the empty else branch.
     */
    fun observeLoyaltyProfile() {
        viewModel.loyaltyDisplayProfile.observe(viewLifecycleOwner) { result ->
            when (result) {
                is UiResult.Success -> {

                    // Stored under the key that loadLoyaltyProfile reads first, so later visits
                    // show this copy while fetching again.
                    PreferencesHolder.saveObject(result.data, "loyaltyProfileResponse")

                    bindLoyaltyProfile(result.data)
                    viewModel.clearLoyaltyDisplayProfile()
                }

                is UiResult.Failure -> {
                    // On failure the stored copy, if one was bound, is kept for the level label,
                    // but the points label and icon are replaced with the generic club text and
                    // icon.
                    Logger.tag("tag").e("observeData: ${result.detail.messageServer}")
                    viewModel.clearLoyaltyDisplayProfile()
                    binding.pointsLabel.text = getString(StringResources.points_club_inwi)
                    binding.levelIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            DrawableIds.clubinwiicon_foreground
                        )
                    )
                }

                UiResult.Loading -> {
                    binding.pointsLabel.text = getString(StringResources.empty_string)
                    binding.levelLabel.text = getString(StringResources.empty_string)
                    binding.levelIcon.setImageDrawable(null)
                }
                else -> {}
            }
        }


    }


    /**
     * The loader is shown on Loading and hidden on both Success and Failure. A Success with a null
     * transaction list leaves the current list unchanged.
     */
    fun observeHistoricPoints() {
        viewModel.historicalEarn.observe(viewLifecycleOwner) { result ->
            when (result) {
                is UiResult.Success -> {
                    Logger.tag("data historique").d(result.data.loyaltyTransactions.toString())
                    binding.loader.visibility = View.GONE
                    result.data.loyaltyTransactions?.let { transactions ->
                        populateHistoricList(transactions)
                    }

                    viewModel.clearHistoricalEarn()
                }


                is UiResult.Failure -> {
                    binding.loader.visibility = View.GONE
                    viewModel.clearHistoricalEarn()
                }

                UiResult.Loading -> {
                    binding.loader.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
    }

    fun populateHistoricList(transactions: List<LoyaltyEarnTransactions>) {
        // Clearing first means a second result replaces the rows instead of appending to them; an
        // empty input leaves an empty list.
        historicTransactions.clear()

        // Each entry is copied field by field into a new LoyaltyEarnTransactions before it is
        // added.
        transactions.forEach { dto ->
            val historicTransaction = LoyaltyEarnTransactions(
                id = dto.id,
                earnPoints = dto.earnPoints,
                labelFr = dto.labelFr,
                labelAr = dto.labelAr,
                validFrom = dto.validFrom,
                validTo = dto.validTo,
                section = dto.section
            )
            historicTransactions.add(historicTransaction)
        }

        // A new adapter and layout manager are built on every call rather than notifying the old
        // adapter.
        renveLinHistoricPointsAdapter = LoyaltyEarnAdapter(context, historicTransactions)
        binding.historicRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = renveLinHistoricPointsAdapter
        }
    }


    /**
     * Binds the stored profile at once, then always requests a fresh one. The access token is read
     * from the stored "connectedUser" JSON; if that is missing, an empty string is sent.
     */
    private fun loadLoyaltyProfile(mdn: String) {
        val sharedPref = PreferencesHolder.getPreferences()
        val loyaltyProfileJson = sharedPref.getString("loyaltyProfileResponse", null)
        // Gson returns null for a null string, so a missing stored profile is not bound; the
        // network fetch always runs.
        val getDisplayLoyaltyProfileResponse = GsonBuilder().create().fromJson<GetDisplayLoyaltyProfileResponse>(
            loyaltyProfileJson,
            GetDisplayLoyaltyProfileResponse::class.java
        )
        if (getDisplayLoyaltyProfileResponse != null) {
            bindLoyaltyProfile(getDisplayLoyaltyProfileResponse)
        }
        run {
            viewModel.fetchLoyaltyDisplayProfile(
                mdn,
                GsonBuilder().create().fromJson<ClientResponse>(
                    PreferencesHolder.getPreferences().getString("connectedUser", null),
                    ClientResponse::class.java
                )?.accessToken
                    ?: "",
                "Bearer ${AppState.selectedNumberLabel}",
            )
        }

    }


    private fun bindLoyaltyProfile(profileData : GetDisplayLoyaltyProfileResponse) {
        // The level icon and label pick between two styles. The check is case-sensitive, so only a
        // level containing "Classic" gets the classic icon and label. A null level or anything
        // else, "classic" included, gets the premium style.
        binding.pointsLabel.text = "${profileData.points} ${"app_ci_002".getMessage()}"

        if (profileData.level?.contains("Classic") == true) {
            val color = profileData.level
            binding.levelIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    DrawableIds.ic_inwi_classique
                )
            )
            binding.levelLabel.text = "app_ci_009".getMessage()
        } else {

            binding.levelIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    DrawableIds.ic_level_premuim
                )
            )
            binding.levelLabel.text = "app_ci_010".getMessage()
        }

    }

    /**
     * Registers the observers before any fetch is started further down, so the fetch results are
     * delivered to them.
     */
    private fun setupViews() {
        binding.contentContainer.setOnClickListener { onPointsCardClick(it) }
        binding.numberSelector.dismissArea.setOnClickListener { onCollapseClick(it) }
        binding.numberSelector.spinnerChoice.setOnClickListener { onToggleClick(it) }
        binding.numberSelector.spinnerChoice.isClickable = false
        binding.numberSelector.spinnerChoice.isFocusable = false
        binding.numberSelector.spinnerChoice.isEnabled = false

        observeHistoricPoints()
        observeLoyaltyProfile()

        // With onboarding done, the bottom sheet opens as soon as the view is built; the footer
        // below can reopen it.
        if (AppState.onboardingDone) {
            MainActivity.activityInstance.showBottomSheetDialog()
        }

        if (AppState.onboardingDone) {
            binding.footerLayout.visibility = View.VISIBLE
            binding.cardView.visibility = View.GONE
            binding.footerLayout.setOnClickListener { onMainBottomSheetClick(it) }
        } else {
            binding.footerLayout.visibility = View.GONE
            binding.cardView.visibility = View.VISIBLE
        }

        applySubscriptionRestrictions()

        binding.numberSelector.spinnerChoice.background =
            context?.let { ContextCompat.getDrawable(it, DrawableIds.bg_number_spinner_choice_forfait) }

        // With no cached lines the dropdown is empty, and the block further down skips all header
        // setup and fetching.
        adapters = LineSelectAdapter(AppState.cachedTransactions ?: emptyList(), this)
        binding.numberSelector.itemsList.layoutManager = LinearLayoutManager(requireContext())
        binding.numberSelector.itemsList.adapter = adapters
        binding.numberSelector.itemsList.itemAnimator = DefaultItemAnimator()
        binding.numberSelector.itemsList.isNestedScrollingEnabled = true

        binding.backButton.setOnClickListener { onBackClick(it) }
        binding.imageProfile.setOnClickListener { onProfileClick(it) }
        binding.notificationButton.setOnClickListener { onNotificationClick(it) }

        // Runs only after adapters is assigned above.
        updateAdapterSelection()

        AppState.cachedTransactions?.let { cachedList ->
            if (cachedList.isNotEmpty()) {
                // getActiveLineIndex() must be within the bounds of cachedTransactions, or the
                // lookups below throw.
                val firstItem = OfferManager.getActiveLineIndex()

                // Header text for the active line. For example, an mdn of "12345678" becomes "12
                // 34 56 78 " with a trailing space, and "123" becomes "12 3".
                with(binding.numberSelector) {
                    AppState.cachedTransactions?.let {
                        // number shown in groups of two digits
                        mdnText.text = it[firstItem].mdn?.replace("..".toRegex(), "$0 ")
                        offerNameText.text = it[firstItem].offerName
                        subscriptionIcon.setImageResource(
                            getSubscriptionIcon(it, firstItem)
                        )
                    }

                }

                binding.numberSelector.spinnerArrow.visibility = View.GONE
                // Both AppState indices are set to the active line, so later screens and
                // updateAdapterSelection see the same choice; selectedOfferName receives that
                // line's mdn.
                AppState.selectedTabIndex = firstItem
                AppState.selectedIndex = firstItem
                AppState.selectedOfferName = OfferManager.getLineAt(firstItem)?.mdn.orEmpty()

                // The mdn is looked up again through OfferManager; if getLineAt returns no line or
                // no mdn, neither the profile nor the history is fetched.
                val item = AppState.selectedIndex.let { OfferManager.getLineAt(it)?.mdn }
                item?.let {
                    loadLoyaltyProfile(it)
                    viewModel.fetchHistoricalEarn(
                        it,
                        GsonBuilder().create().fromJson(
                            PreferencesHolder.getPreferences().getString("connectedUser", null),
                            ClientResponse::class.java
                        )?.accessToken ?: "",
                        "Bearer ${AppState.selectedNumberLabel}"
                    )
                }
            }
        }


        binding.rappelButton.setOnClickListener { onRappelClick(it) }

    }

    /**
     * Closes the dropdown only when it is open; the flag flip keeps the next toggle click opening
     * it again.
     */
    private fun onPointsCardClick(view: View) {
        if (binding.numberSelector.linesDropdown.visibility == View.VISIBLE) {
            binding.numberSelector.linesDropdown.visibility = View.GONE
            binding.dropdownOverlay.visibility = View.GONE
            expanded = !expanded
        }
    }

    private fun onRappelClick(view: View) {
        showRappelBottomSheet()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCollapseClick(view: View) {
        binding.numberSelector.linesDropdown.visibility = View.GONE
        binding.dropdownOverlay.visibility = View.GONE
        binding.numberSelector.dismissArea.visibility = View.GONE
        binding.dropdownOverlay.visibility = View.GONE
        expanded = !expanded
    }

    private fun onToggleClick(view: View) {
        toggleDetailsSection()
    }

    private fun onMainBottomSheetClick(view: View) {
        (activity as MainActivity).showBottomSheetDialog()
    }

    private fun onBackClick(view: View) {
        findNavController().navigateUp()
    }

    private fun onProfileClick(view: View) {
        navigateTo(ViewIds.profileFragment)
    }

    private fun onNotificationClick(view: View) {
        navigateTo(ViewIds.notificationfragment)
    }

    /**
     * Navigation happens only when onboarding is not done and retryLimit is not 1. For example,
     * onboardingDone false with retryLimit 0 navigates, while retryLimit 1 or onboardingDone true
     * shows the bottom sheet instead.
     */
    private fun navigateTo(destinationId: Int) {
        if (!AppState.onboardingDone && AppState.retryLimit != 1) {
            findNavController().navigate(destinationId)
        } else {
            (activity as MainActivity).showBottomSheetDialog()
        }
    }

    /**
     * With retryLimit 1 the number spinner cannot be clicked, focused or used.
     */
    private fun applySubscriptionRestrictions() {
        if (AppState.retryLimit == 1) {
            binding.numberSelector.spinnerChoice.apply {
                isClickable = false
                isFocusable = false
                isEnabled = false
            }
        }
    }

    /**
     * Queues a removal of the sheet, then shows it under the tag "ModalBottomSheet" only when it
     * is not already added.
     */
    fun showRappelBottomSheet() {
        val fragmentManager = requireActivity().supportFragmentManager
        fragmentManager.beginTransaction().remove(rappelBottomSheet).commit()

        activity?.run {
            if (!rappelBottomSheet.isAdded) {
                rappelBottomSheet.show(this.supportFragmentManager, "ModalBottomSheet")
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle, so system back navigates up only
        // while the fragment is active, the same as the back button.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigateUp()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be set before loadAvatar and setupViews, since both use its views.
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_club_inwi_historic_points,
            container,
            false
        )
        loadAvatar(binding.imageProfile, false, requireContext())
        setupViews()
        return binding.root
    }
}
