/*
 * Shows one page of the gift pager: a list of reward categories for the current loyalty level, or
 * an empty or error view. The profile and KDO response are kept in the fragment arguments.
 * refreshKdoState reads them to decide whether to ask the view model for the campaign, and
 * handleUiState switches the content flipper between shimmer, list and empty view as results
 * arrive. A new profile reported through SpinnerListener clears this list and the history page's
 * list and marks them for refresh, so onResume fetches again.
 */
package com.eltara.ma.app.ui.clubinwirefonte

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.renvelin.adapters.CategoryAdapter
import app.renvelin.adapters.KdoPagerAdapter
import app.databinding.ClubListsBinding
import app.di.getAppComponent
import app.image.TextUtils
import app.localization.LocalizedMessages
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.renveLin.CampaignKdoResponse
import com.eltara.ma.app.data.models.renveLin.KdoResponse
import com.eltara.ma.app.data.models.renveLin.LoyaltyProfileResponse
import com.eltara.ma.app.ui.renveLin.LoyaltyProfileViewModel
import com.eltara.ma.app.ui.clubinwirefonte.listeners.KDOListener
import com.eltara.ma.app.ui.clubinwirefonte.listeners.SpinnerListener
import com.eltara.ma.app.util.viewModel
import app.session.OfferManager

class RenveLinKDOListFragment() : Fragment(), SpinnerListener {

    /**
     * Puts both values in the arguments bundle, which is the only place the properties below read
     * them from.
     */
    constructor(
        listener: KDOListener,
        currentProfile: LoyaltyProfileResponse?,
        currentKdoResponse: KdoResponse?
    ) : this() {
        arguments = bundleOf("currentProfile" to currentProfile, "currentKdoResponse" to currentKdoResponse)
    }

    private val viewModel by viewModel<LoyaltyProfileViewModel> {
        getAppComponent().provideLoyaltyProfileViewModel()
    }

    /**
     * Kept in the arguments, so a page the system re-creates (rotation, restored process) has them
     * too. The listener is the gift screen whose pager holds this page, taken back from it.
     */
    private val listener: KDOListener get() = requireParentFragment() as KDOListener
    /**
     * Each read deserializes from the arguments and each write puts the value back there, so a
     * re-created page sees the latest value. requireArguments throws if the page has no arguments.
     */
    private var currentProfile: LoyaltyProfileResponse?
        get() = requireArguments().getSerializable("currentProfile") as LoyaltyProfileResponse?
        set(value) = requireArguments().putSerializable("currentProfile", value)
    /**
     * JvmName keeps this setter's JVM name from clashing with the public
     * setCurrentKdoResponse(KdoResponse) method below.
     */
    private var currentKdoResponse: KdoResponse?
        get() = requireArguments().getSerializable("currentKdoResponse") as KdoResponse?
        @JvmName("putCurrentKdoResponse") set(value) = requireArguments().putSerializable("currentKdoResponse", value)

    lateinit var binding: ClubListsBinding

    /**
     * Set after an error or a profile change, and cleared only by a non-empty success; onResume
     * fetches again while it is true.
     */
    var refreshNeeded: Boolean = false
    /**
     * Lazy because the listener needs the parent fragment, which is available only once attached;
     * the list starts empty.
     */
    val adapter: CategoryAdapter by lazy {
        CategoryAdapter(ArrayList(), this.listener)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ClubListsBinding.inflate(LayoutInflater.from(requireContext()))
        TextUtils.handleBackPress(requireParentFragment())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.also { view ->
            view.adapter = adapter
            view.layoutManager = LinearLayoutManager(view.context)
        }
        // Fills the empty-state texts for the stored level ahead of time, so they are ready if
        // that view is shown.
        currentProfile?.let {
            setupEmptyStateView(it.level)
        }
        // Tied to the view lifecycle, so results stop arriving once the view is destroyed.
        viewModel.campaign.observe(viewLifecycleOwner, ::handleUiState)
        refreshKdoState()
    }

    /**
     * Handle view state
     *
     * @param uiResult
     */
    private fun handleUiState(uiResult: UiResult<CampaignKdoResponse>?) {
        if (uiResult is UiResult.Loading) {
            binding.contentFlipper.displayedChild =
                binding.contentFlipper.indexOfChild(binding.clubShimmer2)
        }

        if (uiResult is UiResult.Success) {
            // Null or empty categories go to showError with a blank message. For example, at level
            // 2 the empty view shows the level 1–2 texts, and at level null it shows "sorry" with
            // the parsed blank message.
            if (!uiResult.data.categories.isNullOrEmpty()) {
                refreshNeeded = false
                // Inside this branch the categories are non-empty, so the list child is the one
                // picked.
                val initialLayout = binding.contentFlipper.indexOfChild(
                    if (!uiResult.data.categories.isNullOrEmpty()) binding.list else binding.emptyList
                )
                binding.contentFlipper.displayedChild = initialLayout
                // The level is set before the items are replaced, so rows are bound with it.
                currentProfile?.level?.let { adapter.setLevel(it) }
                adapter.replaceItems(uiResult.data.categories!!)

            } else {
                showError(currentProfile?.level, "")
            }
            viewModel.clearCampaign()
        }
        if (uiResult is UiResult.Failure) {
            // A missing server message becomes an empty string.
            showError(currentProfile?.level, uiResult.detail.messageServer ?: "")
            viewModel.clearCampaign()
        }
    }

    fun showError(level: Int?, errorMessage: String) {
        refreshNeeded = true
        val viewIndex = binding.contentFlipper.indexOfChild(binding.emptyList)
        binding.contentFlipper.displayedChild = viewIndex
        setupEmptyStateView(level, errorMessage)
    }

    fun setupEmptyStateView(
        level: Int? = null,
        errorType: String = "",
    ) {

        // Levels 1 and 2 use keys 076/077, and level 3 uses 078/079; errorType is ignored for
        // these levels. A null level, 0 or 4 and above fall to the sorry text plus the parsed
        // error.
        if (level != null && level in 1..2) {
            binding.buyPremium.text =
                LocalizedMessages.findMessage("app_club_inwi_076")
            binding.button.text =
                LocalizedMessages.findMessage("app_club_inwi_077")
        } else if (level == 3) {
            binding.buyPremium.text =
                LocalizedMessages.findMessage("app_club_inwi_078")
            binding.button.text =
                LocalizedMessages.findMessage("app_club_inwi_079")
        } else {
            val errorInfo = LocalizedMessages.parseErrorMessage(errorType)
            binding.buyPremium.text = getString(StringResources.sorry)
            binding.button.text = errorInfo
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onNewProfileResponse(loyaltyProfileResponse: LoyaltyProfileResponse) {
        // Clears stale gifts from the previous profile; the new fetch is deferred until onResume,
        // through refreshNeeded.
        adapter.replaceItems(listOf())
        adapter.notifyDataSetChanged()
        currentProfile = loyaltyProfileResponse
        setupEmptyStateView(loyaltyProfileResponse.level)
        refreshNeeded = true
        // Finds the history page through the fragment manager; if it returns null, that page is
        // skipped.
        KdoPagerAdapter.kdoHistoryFragment(parentFragmentManager)?.let { kdoHistoryFragment ->
            kdoHistoryFragment.adapter.replaceItems(listOf())
            kdoHistoryFragment.adapter.notifyDataSetChanged()
            kdoHistoryFragment.refreshNeeded = true

        }
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume, so the pager's spinner listener is the page last resumed.
        KdoPagerAdapter.spinnerListener = this
        binding.root.requestLayout()
        if (refreshNeeded) {
            refreshKdoState()
        }
    }

    /**
     * Fetches the campaign when the KDO is open for levels 1 and 2, or for level 3
     * when it was not already taken; otherwise shows the empty state.
     */
    fun refreshKdoState() {
        val kdoResponse = currentKdoResponse
        // Example: with isOpened true and level 2, it fetches; with level 3 and alreadyTaken null
        // or false, it fetches; with level 3 and alreadyTaken true, it shows empty. A null level
        // matches neither test and shows the empty view.
        if ((kdoResponse?.isOpened == true && currentProfile?.level in 1..2)
            || (kdoResponse?.alreadyTaken != true && currentProfile?.level == 3)
        ) {
            viewModel.fetchCampaign(
                PreferencesHolder.accessToken,
                OfferManager.getActiveLine()?.mdnSegmentationToken ?: ""
            )
        } else {
            // The empty view keeps whatever texts setupEmptyStateView last set.
            val viewIndex = binding.contentFlipper.indexOfChild(binding.emptyList)
            binding.contentFlipper.displayedChild = viewIndex
        }
    }

    /**
     * Set the current [KdoResponse] value and refresh the KDO state
     *
     * @param kdo New kdo response value
     */
    fun setCurrentKdoResponse(kdo: KdoResponse) {
        // Stored in the arguments first, so refreshKdoState reads the new value.
        this.currentKdoResponse = kdo
        refreshKdoState()
    }
}
