/*
 * Hosts a two-tab ViewPager2 of gift pages built by KdoPagerAdapter, first filled from the
 * navigation args and then refreshed through the KDOListener and SpinnerListener callbacks after
 * asking RenveLinFragment to fetch again. These callbacks replace currentKdoResponse and
 * currentProfile, pass them on to the adapter, and redraw a countdown header whose layout depends
 * on the parent fragment's loyalty level. Selecting a gift navigates through RenveLinKdoDirections
 * with this fragment as the listener. The consumeKDO callback stores requestGift and starts the
 * view model request, whose consumeKdo LiveData then sends each state to handleConsumeState, which
 * navigates again with a SUCCESS or ERROR state.
 */
package com.eltara.ma.app.ui.clubinwirefonte

import app.renvelin.adapters.KdoPagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.TooltipCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.customViews.CountDownTextView
import com.eltara.ma.app.data.models.renveLin.GiftItem
import com.eltara.ma.app.data.models.renveLin.KDOConsumeResponse
import com.eltara.ma.app.data.models.renveLin.KdoResponse
import com.eltara.ma.app.data.models.renveLin.LoyaltyProfileResponse
import com.eltara.ma.app.data.models.userProfile.Line
import com.eltara.ma.app.ui.renveLin.LoyaltyProfileViewModel
import com.eltara.ma.app.ui.clubinwirefonte.enums.KDOConsumeState
import com.eltara.ma.app.ui.clubinwirefonte.listeners.KDOListener
import com.eltara.ma.app.ui.clubinwirefonte.listeners.SpinnerListener
import com.eltara.ma.app.util.AnalyticsEvents
import androidx.core.content.ContextCompat
import app.databinding.RenveLinKdoBinding
import app.di.getAppComponent
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import logging.Logger
import app.session.OfferManager
import org.json.JSONObject
import app.image.TextUtils

class RenveLinKDOFragment : Fragment(), SpinnerListener, KDOListener {
    /**
     * Set in onCreateView; any access before that throws because the property is lateinit.
     */
    lateinit var binding: RenveLinKdoBinding
    /**
     * The factory ignores modelClass and returns the app component's loyaltyProfileViewModel with
     * an unchecked cast, scoped to this fragment by viewModels.
     */
    private val viewModel: LoyaltyProfileViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return this@RenveLinKDOFragment.getAppComponent().loyaltyProfileViewModel() as T
            }
        }
    }
    val args: RenveLinKDOFragmentArgs by navArgs()
    /**
     * Starts as args.kdo, is replaced in onKDOResponse and becomes null in onKDOError.
     */
    private var currentKdoResponse: KdoResponse? = null
    private var currentProfile: LoyaltyProfileResponse? = null
    private var adapter: KdoPagerAdapter? = null
    /**
     * Set only in consumeKDO; until then handleConsumeState only toggles the progress view, and
     * both navigation branches dereference it with !!.
     */
    private var requestGift: GiftItem? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.binding = RenveLinKdoBinding.inflate(LayoutInflater.from(this.requireContext()))
        TextUtils.handleBackPress(this.requireParentFragment())
        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsEvents.trackRenveLin(this.requireContext(), OfferManager.getActiveLine()?.segment, "MI904_init_section_KDO")
        currentProfile = args.profile
        currentKdoResponse = args.kdo
        // With no RenveLinFragment instance, nothing is fetched and the screen keeps the values
        // from args.
        RenveLinFragment.findInstance()?.fetchKdo(
            isDataRefresh = false,
            kdoListener = this
        )
        // Null points show as "0" here, while onNewProfileResponse falls back to an empty string
        // instead.
        setKdoPointsText(kdoPoints = args.profile.kdoPoints?.toString() ?: "0")
        // The adapter only sees the args values at construction; later data reaches it through
        // setKdoResponse and setAccountId2.
        adapter = KdoPagerAdapter(
            fragmentManager = childFragmentManager,
            lifecycle = this.lifecycle,
            listener = this,
            loyaltyProfileResponse = currentProfile,
            kdoResponse = currentKdoResponse
        )
        this.binding.viewPager.adapter = adapter
        // Must run after the adapter is assigned, because TabLayoutMediator.attach throws when the
        // ViewPager2 has no adapter.
        TabLayoutMediator(this.binding.tabs, this.binding.viewPager) { tab, position ->
            configureTab(tab, position)
        }.attach()
        this.binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(plannedPosition: Int) {
                super.onPageSelected(plannedPosition)
                // Page 0 logs one key and every other page logs the second key.
                AnalyticsEvents.trackRenveLin(
                    context = this@RenveLinKDOFragment.requireContext(),
                    OfferManager.getActiveLine()?.segment,
                    cleBloc = if (plannedPosition == 0) {
                        "MI905_init_KDO_offre"
                    } else {
                        "MI906_init_KDO_historique"
                    }
                )
            }
        })
        // Update accountId2 immediately if profile is already set
        currentProfile?.accountId?.let { accountId ->
            adapter?.setAccountId2(accountId)
        }
        // Swiping is disabled, so pages change only when a tab is selected.
        this.binding.viewPager.isUserInputEnabled = false
        // Draws the countdown from the args data at once; the fetch result redraws it later
        // through onKDOResponse.
        if (currentKdoResponse != null) {
            updateCountdown(currentKdoResponse!!)
        }
        // LiveData hands its latest value to a new observer, so a stored result would be handled
        // again when the view is recreated; both terminal branches call clearConsumeKdo after
        // handling.
        viewModel.consumeKdo.observe(viewLifecycleOwner) {
            handleConsumeState(it)
        }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Position 0 gets the first localized key and every other position gets the second.
        tab.text = (if (position == 0) "app_club_inwi_067" else "app_club_inwi_068").getMessage()
        // Passing null removes the long-press tooltip from the tab view.
        TooltipCompat.setTooltipText(tab.view, null)
    }

    private fun handleConsumeState(y: UiResult<*>?) {
        // Runs before the requestGift check, so the spinner follows loading even when no gift was
        // requested.
        binding.progress.isVisible = y is UiResult.Loading
        requestGift ?: return
        when (y) {
            is UiResult.Loading -> {
                (activity as MainActivity).disableInteraction()
            }
            is UiResult.Success<*> -> {
                AnalyticsEvents.trackRenveLin(
                    requireContext(),
                    OfferManager.getActiveLine()?.segment,
                    "MI908_convert_pts_KDO"
                )
                val kdoHistoryFragment = KdoPagerAdapter.kdoHistoryFragment(childFragmentManager)
                val kdoListFragment = KdoPagerAdapter.kdoListFragment(childFragmentManager)
                // Both children are flagged only when both are found; if either is missing,
                // neither is marked for refresh.
                if (kdoHistoryFragment != null && kdoListFragment != null) {
                    kdoHistoryFragment.refreshNeeded = true
                    kdoListFragment.refreshNeeded = true
                }
                // Unchecked cast of the payload; a null expiryDate or exchangeCode is passed on as
                // an empty string.
                val res = y.data as KDOConsumeResponse
                val date = res.expiryDate ?: ""
                val code = res.exchangeCode ?: ""
                findNavController().navigate(
                    RenveLinKdoDirections.create(
                        requestGift!!,
                        listener = this,
                        state = KDOConsumeState.SUCCESS,
                        date = date,
                        errorMessage = "",
                        exchangeCode = code
                    )
                )
                viewModel.clearConsumeKdo()
                (activity as MainActivity).enableInteraction()
            }

            is UiResult.Failure -> {
                // Reads the "error" field of the server body as JSON, so {"error":"X"} gives "X".
                // A null body (through !!), text that is not JSON or a missing key all fall into
                // the catch block and give the fallback key.
                val errorText = try {
                    val errorBody = y.detail.messageServer
                    val jsonObj = JSONObject(errorBody!!)
                    jsonObj.getString("error")
                } catch (e: Exception) {
                    Logger.tag("RenveLinKDOFragment").error(e)
                    "generic_exception" // Provide a default error message if parsing fails
                }
                findNavController().navigate(
                    RenveLinKdoDirections.create(
                        requestGift!!,
                        listener = this,
                        state = KDOConsumeState.ERROR,
                        errorMessage = errorText
                    )
                )
                viewModel.clearConsumeKdo()
                (activity as MainActivity).enableInteraction()
            }

            else -> {}
        }
    }

    override fun onNewProfileResponse(loyaltyProfileResponse: LoyaltyProfileResponse) {
        currentProfile = loyaltyProfileResponse
        // Update accountId2 in the adapter when profile loads
        loyaltyProfileResponse.accountId?.let { accountId ->
            adapter?.setAccountId2(accountId)
        }
        // Null points become an empty string here, so the "XX" placeholder is replaced with
        // nothing.
        setKdoPointsText(kdoPoints = loyaltyProfileResponse.kdoPoints?.toString() ?: "")
        // Passes the profile on only when the adapter's static spinnerListener is set.
        KdoPagerAdapter.spinnerListener?.onNewProfileResponse(loyaltyProfileResponse)
    }

    override fun onKDOLoading(isLoading: Boolean, isDataRefresh: Boolean) {
        // Loading stops the countdown, and the end of loading restarts it only for a refresh. The
        // flipper shows the loader while loading and the timer layout otherwise.
        if (isLoading) this.binding.giftCountDown.stop() else if (isDataRefresh) this.binding.giftCountDown.restart()
        (if (isLoading) binding.loader else binding.timerLayout).let { child ->
            this.binding.countdownFlipper.displayedChild = this.binding.countdownFlipper.indexOfChild(child)
        }
    }

    override fun onKDOResponse(kdoResponse: KdoResponse) {
        currentKdoResponse = kdoResponse
        updateCountdown(kdoResponse)
        adapter?.setKdoResponse(kdoResponse)
    }

    /**
     * Hides the whole flipper; after this only the level 1 or 2 path of updateCountdown can show
     * it again, through showCountdown.
     */
    override fun onKDOError() {
        binding.giftCountDown.stop()
        currentKdoResponse = null
        this.binding.countdownFlipper.visibility = View.GONE
    }

    override fun onKDOSelected(item: GiftItem) {
        // A navigation failure, such as the action not existing from the current destination, is
        // logged and the tap has no effect.
        try {
            findNavController().navigate(
                RenveLinKdoDirections.create(
                    item,
                    this,
                    KDOConsumeState.CONSUME
                )
            )
        } catch (e: Exception) {
            Logger.tag("RenveLinKDOFragment").error(e)
        }
    }

    override fun onBackClicked() {
        findNavController().navigateUp()
    }

    override fun consumeKDO(item: GiftItem) {
        this.requestGift = item
        // Any missing segmentation token, gift id or account id is sent as an empty string.
        viewModel.consumeKdoPoints(
            authorization = PreferencesHolder.accessToken,
            mdnSegmentation = OfferManager.getActiveLine()?.mdnSegmentationToken ?: "",
            idLm = item.idLmCadeau ?: "",
            accountId = currentProfile?.accountId ?: ""
        )

    }

    /**
     * Both this override and onLineSelected only delegate to the default implementation.
     */
    override fun handleDeepLink(url: String) {
        super.handleDeepLink(url)
    }

    /**
     * Case-insensitively replaces "XX" in the localized template, so "XX pts" with "120" becomes
     * "120 pts"; a null template sets null text.
     */
    fun setKdoPointsText(kdoPoints: String) {
        this.binding.filterChip.text =
            "app_club_inwi_042".getMessage()?.replace("XX", kdoPoints, true)
    }

    /**
     * The level comes from RenveLinFragment's profile, not from currentProfile, so without that
     * instance neither branch below runs.
     */
    fun updateCountdown(response: KdoResponse) {
        val fragment = RenveLinFragment.findInstance()
        val level = fragment?.loyaltyProfileResponse?.level
        val showCountdown = response.showCounter == true

        // Level 3 shows fixed text in place of a running timer and hides that text when the gift
        // was already taken.
        if (fragment != null && level == 3) {
            this.binding.countdownFlipper.visibility = View.GONE
            this.binding.giftCountDown.setSwitchToTextView(true)
            this.binding.giftCountDown.text = "app_club_inwi_060".getMessage()
            this.binding.giftLoader.visibility = View.GONE
            this.binding.giftCountDown.visibility =
                if (response.alreadyTaken == true) View.GONE else View.VISIBLE
            return
        }

        // A null level or any level outside 1..2 returns here and leaves the views as they were.
        val levelAllowed = level in 1..2
        if (!levelAllowed) return

        this.binding.countdownFlipper.isVisible = showCountdown
        this.binding.giftCountDown.setSwitchToTextView(false)

        val isOpened = response.isOpened == true
        val colorRes = if (isOpened) ColorRes.loader_indicator_pink else ColorRes.loader_indicator_green

        this.binding.giftLoader.setIndicatorColor(ContextCompat.getColor(requireContext(), colorRes))

        // An opened gift counts down endIn and a closed one counts down startIn; null becomes 0.
        this.binding.giftCountDown.text = (if (isOpened) response.endIn else response.startIn).let { it ?: 0L }.toString()
        this.binding.giftCountDown.isVisible = showCountdown

        // Only level 2 with an open gift uses the 48h maximum; every other case uses 24h. The
        // fragment check always passes here, because levels 1..2 imply a non-null fragment.
        val progressMax = when {
            fragment!= null && level == 2 && isOpened -> 172_800_000 // 48h
            else -> 86_400_000 // 24h
        }

        this.binding.giftLoader.max = progressMax
        this.binding.giftLoader.isVisible = showCountdown
        // Uses the same remaining value as the text, truncated from Long to Int.
        this.binding.giftLoader.progress = (if (isOpened) response.endIn else response.startIn).let { it ?: 0L }.toInt()

        this.binding.giftCountDown.setCountDownUnit(CountDownTextView.CountDownUnit.SECOND)
        this.binding.giftCountDown.setFormat("HHh : MMmin : SSs")
        // Each tick writes its value into the progress bar, so the bar shrinks with the countdown.
        this.binding.giftCountDown.start(onTick = {
            updateGiftProgress(it.toLong())
        })

        // The title key depends on showCountdown and isOpened; when no countdown is shown, an
        // empty key is looked up.
        this.binding.titleText.text = LocalizedMessages.findMessage(
            when {
                showCountdown && isOpened -> "app_club_inwi_065"
                showCountdown -> "app_club_inwi_066"
                else -> ""
            }
        )
    }

    /**
     * toInt truncates values beyond the Int range.
     */
    private fun updateGiftProgress(value: Long) {
        this.binding.giftLoader.progress = value.toInt()
    }

    override fun onLineSelected(selectedLine: Line) {
        super.onLineSelected(selectedLine)
    }
}
