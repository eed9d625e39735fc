/*
 * Shows, for the active line, a loyalty profile (points and level) and a countdown to the next
 * campaign, with a drop-down of cached lines. onCreate loads the cached lines and selected index
 * and registers back handling; onCreateView inflates the binding, and bindViews fills the line
 * header and starts both loads. Its two observers then render the view model's results. Campaign
 * results are kept in preferences per active line with a fetch timestamp, and a recent copy is
 * reused with cacheAgeMillis moving the stored server time forward. The lateinit timer and its
 * timerRunning flag are shared by back handling, failure handling, navigation and onDestroyView.
 */
package com.eltara.ma.app.ui.renveLin

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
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
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.renveLin.GetDisplayLoyaltyProfileResponse
import com.eltara.ma.app.data.models.renveLin.NextCompagne
import com.eltara.ma.app.data.models.configuration.AppConfiguration
import com.eltara.ma.app.data.models.userProfile.Line
import com.eltara.ma.app.ui.home.LineClickListener
import com.eltara.ma.app.ui.home.LineSelectAdapter
import com.eltara.ma.app.util.AppState
import com.eltara.ma.app.util.viewModel
import app.analytics.AnalyticsLogger
import app.databinding.DetailBinding
import app.di.getAppComponent
import app.image.loadAvatar
import app.localization.LocalizedMessages
import app.session.OfferManager
import androidx.core.content.ContextCompat
import logging.Logger
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Passed as the click listener to the LineSelectAdapter built in bindViews.
 */
class RenveLinFragment : Fragment(), LineClickListener {


    override fun onLineClick(
        position: Int,
        myLine: Line
    ) {

    }
    /**
     * Assigned in onCreateView; every UI method reads it, so none may run before the view is
     * inflated.
     */
    private lateinit var binding: DetailBinding
    /**
     * Created lazily from the app component; provides the loyaltyDisplayProfile and nextCompagne
     * results and the fetch and clear calls used below.
     */
    private val loyaltyViewModel: LoyaltyProfileViewModel by viewModel {
        getAppComponent().loyaltyProfileViewModel()
    }
    /**
     * Only assigned in startTimer; each cancel is guarded by timerRunning because reading an
     * unassigned lateinit property throws.
     */
    private lateinit var timer: CountDownTimer
    private lateinit var adapters: LineSelectAdapter
    /**
     * Set in onAttach and cleared in onDetach; the colour lookups force-unwrap it, so they must
     * run while the fragment is attached.
     */
    private var attachedContext: Context? = null
    private var defaultPanelExpanded = false

    /**
     * Advances by 2 on each one-second tick and wraps from 100 to 0, so the ring restarts every 50
     * ticks.
     */
    private var progress = 0
    private var selectedLineIndex = 0
    private var timerRunning = false
    private var timeRemainingMillis: Long = 0
    /**
     * Age of a reused campaign result in milliseconds, added to the server's nowDate so the
     * countdown accounts for time passed since the fetch; 0 after a fresh fetch.
     */
    private var cacheAgeMillis: Long = 0
    var lines: MutableList<Line> = arrayListOf()
    /**
     * Starts from defaultPanelExpanded, which is false, and is flipped by togglePanel and the two
     * collapse clicks.
     */
    private var panelExpanded: Boolean = defaultPanelExpanded


    /**
     * Sent to the gifts screen as the "timerFinished" argument; set by onCountdownFinished and
     * cleared by resetCountdownUi.
     */
    private var timerFinished = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated before anything else because bindViews and both observers read the binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_club_inwi, container, false)
        loadAvatar(binding.arrowIcon, false, requireContext())
        bindViews()
        // The observers are attached after bindViews, which may already have asked the view model
        // for both results.
        observeLoyaltyProfile()
        observeNextCampaign()
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Uses an empty list when nothing is cached.
        lines = AppState.getCachedTransactions() ?: arrayListOf()
        selectedLineIndex = OfferManager.getLineIndexOrZero()
        // The callback is tied to this fragment's lifecycle, so it only handles back presses while
        // the fragment is active.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController()
                        .popBackStack()
                    // Cancels only a timer that was started; otherwise timer is still unassigned.
                    if (timerRunning) timer.cancel()
                }
            }
        )
    }

    private fun bindViews() = with(binding) {

        // Collapses the drop-down only when it is showing; taps on a closed panel do nothing.
        bodyLayout.setOnClickListener {
            if (detailView.linesDropdown.visibility == View.VISIBLE) {
                detailView.linesDropdown.visibility = View.GONE
                binding.divider.visibility = View.GONE
                panelExpanded = !panelExpanded
            }

        }
        // The dismiss area is the overlay togglePanel shows with the drop-down; tapping it closes
        // the panel.
        detailView.dismissArea.setOnClickListener {
            detailView.linesDropdown.visibility = View.GONE
            binding.divider.visibility = View.GONE
            detailView.dismissArea.visibility = View.GONE
            binding.divider.visibility = View.GONE
            panelExpanded = !panelExpanded
        }
        detailView.spinnerChoice.setOnClickListener { togglePanel() }
        detailView.spinnerChoice.isClickable = false    // blocks touch input
        detailView.spinnerChoice.isFocusable = false    // blocks keyboard focus
        detailView.spinnerChoice.isEnabled = false
        // Repeats the disabled state under the onboarding or retry-limit conditions.
        updateSpinnerState()
        detailView.spinnerChoice.background = context?.let { ContextCompat.getDrawable(it, R.drawable.bg_number_spinner_choice_forfait) }
        // The adapter gets the cached lines, or an empty list when there are none.
        adapters = LineSelectAdapter(AppState.getCachedTransactions() ?: emptyList(), this@RenveLinFragment)
        detailView.itemsList.apply {
            layoutManager =
                LinearLayoutManager(this@RenveLinFragment.requireContext())
            adapter = adapters
            itemAnimator = DefaultItemAnimator()
            isNestedScrollingEnabled = true

        }
        val transactions = AppState.getCachedTransactions()
        // With no cached lines the header stays empty and neither the profile nor the campaign is
        // requested.
        if (!transactions.isNullOrEmpty()) {
            selectCurrentLineIndex()
            // This index addresses the cached list directly, so it must be within its bounds.
            val index = OfferManager.getActiveLineIndex()
            val cached = AppState.getCachedTransactions()
            cached?.let { list ->
                detailView.mdnText.text =
                    list[index].mdn?.replace("..".toRegex(), "$0 ")
                showOfferName(list, index)
                binding.detailView.subscriptionIcon.setImageResource(
                    subscriptionIconRes(list, index)
                )
            }
            binding.detailView.spinnerArrow.visibility = View.GONE
            // The index is stored in AppState before the fetches; the number label set next is
            // read by loadLoyaltyProfile for its request.
            selectedLineIndex = index
            AppState.setSelectedPosition(index)
            AppState.setSelectedIndex(index)
            AppState.setSelectedNumberLabel(OfferManager.getLineAt(index)?.mdnSegmentationToken)
            // Both loads run only when the line at this index has a non-null mdn.
            OfferManager.getLineAt(index)?.mdn?.let { mdn ->
                loadLoyaltyProfile(mdn)
                loadNextCampaign(mdn)
            }
        }
        // The share button is hidden once onboarding is done.
        if (AppState.getOnboardingDone()) binding.shareButton.visibility = View.GONE
        setupNavigationClicks()

    }

    /**
     * A stored position of -1 means none was chosen, so the selected tab index is highlighted
     * instead.
     */
    fun selectCurrentLineIndex() {
        val index = AppState.getSelectedPosition()
        if (index == -1) {
            adapters.updateSelectedIndex(AppState.getSelectedTabIndex())
        } else {
            adapters.updateSelectedIndex(AppState.getSelectedPosition())
        }
    }

    /**
     * Only ever disables the spinner; nothing here enables it again.
     */
    fun updateSpinnerState() {
        if (AppState.getOnboardingDone() || AppState.getRetryLimit() == 1) {
            binding.detailView.spinnerChoice.apply {
                isClickable = false
                isFocusable = false
                isEnabled = false
            }
        }
    }

    fun showOfferName(
        list: ArrayList<Line>,
        index: Int
    ) {
        // Uses offernameFr when TextBindings.isFrench is set and offernameAr in every other case.
        val isFrench = TextBindings.isFrench
        if (isFrench) {
            binding.detailView.offerNameText.text =
                list[index].offernameFr
        } else {
            binding.detailView.offerNameText.text =
                list[index].offernameAr
        }
    }

    /**
     * Shows or hides the drop-down, divider and dismiss area together, then flips panelExpanded to
     * match.
     */
    fun togglePanel() {
        if (panelExpanded) {
            binding.detailView.linesDropdown.visibility = View.GONE
            binding.divider.visibility = View.GONE
            binding.detailView.dismissArea.visibility = View.GONE
        } else {
            binding.detailView.dismissArea.visibility = View.VISIBLE
            binding.detailView.linesDropdown.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
        }
        panelExpanded = !panelExpanded
    }

    /**
     * The subscription type is upper-cased before comparing, so "home" also matches; a null type
     * gives the prepaid icon.
     */
    fun subscriptionIconRes(list: ArrayList<Line>, index: Int): Int =
        if ("HOME" == list[index].subscriptionType?.uppercase()) {
            R.drawable.ic_subscription_home
        } else {
            R.drawable.ic_subscription_prepaid
        }


    // ---------------- LOYALTY PROFILE ----------------

    fun loadLoyaltyProfile(mdn: String) {
        // Reads the profile JSON stored under "loyaltyProfileResponse".
        val raw = PreferencesHolder.getPreferences()
            .getString("loyaltyProfileResponse", null)

        val cachedLoyalty =
            GsonBuilder().create().fromJson(raw, GetDisplayLoyaltyProfileResponse::class.java)

        // A stored profile is shown first, and the profile is always fetched again. Gson returns
        // null for a null string, so a missing entry is not shown.
        if (cachedLoyalty != null) showLoyaltyProfile(cachedLoyalty)
        // A missing connectedUser entry or token gives an empty string, and the request is still
        // sent.
        run {
            val accessToken = GsonBuilder().create().fromJson(
                PreferencesHolder.getPreferences()
                    .getString("connectedUser", null),
                ClientResponse::class.java
            )?.accessToken.orEmpty()

            // The segmentation value is the number label stored in bindViews, prefixed with
            // "Bearer ".
            loyaltyViewModel.fetchLoyaltyDisplayProfile(
                mdn = mdn,
                token = accessToken,
                mdnsegmentation = "Bearer ${AppState.getSelectedNumberLabel()}"
            )
        }
    }

    // ---------------- NEXT CAMPAIGN ----------------

    fun loadNextCampaign(mdn: String) {
        // Any exception while reading the cache, including an invalid zone id in ZoneId.of, lands
        // in the catch below, which clears both entries and fetches again.
        try {
            val rawResult = PreferencesHolder.getPreferences()
                .getString("nextCampaignResult${OfferManager.getActiveLine()?.mdn}", null)
            val cachedResult = GsonBuilder().create().fromJson(rawResult, NextCompagne::class.java)

            val rawLastCall = PreferencesHolder.getPreferences()
                .getString("nextCampaignLastCall${OfferManager.getActiveLine()?.mdn}", null)
            // The last fetch time is stored as a JSON number; when it is missing the value is 0,
            // lastCallTime stays null and a fetch is forced.
            val lastCallMillis = GsonBuilder().create().fromJson(rawLastCall, Long::class.javaObjectType) ?: 0L

            val rawConfig = PreferencesHolder.getPreferences()
                .getString("APP-Configuration3.26.1", null)
            val appConfig = GsonBuilder().create().fromJson(rawConfig, AppConfiguration::class.java)
            // Both times are taken in the server timezone from the stored app configuration,
            // falling back to "GMT+1".
            val timezone = appConfig?.appParams?.serverTimezone ?: "GMT+1"

            val lastCallTime =
                if (lastCallMillis > 0) {
                    ZonedDateTime.ofInstant(
                        Instant.ofEpochMilli(lastCallMillis),
                        ZoneId.of(timezone)
                    )
                } else null

            val currentTime = ZonedDateTime.now(ZoneId.of(timezone))

            // Reuse the cached campaign if it was fetched less than 15 minutes ago on the same day
            val shouldUseCache =
                cachedResult != null &&
                        lastCallTime != null &&
                        (currentTime.toInstant().toEpochMilli() -
                                lastCallTime.toInstant().toEpochMilli()) / 60000 < 15 &&
                        lastCallTime.dayOfYear == currentTime.dayOfYear &&
                        lastCallTime.year == currentTime.year

            // Minutes use integer division: a fetch at 10:00:00 is reused at 10:14:59 (899000 /
            // 60000 = 14) but not at 10:15:00 (15); a fetch at 23:55 is not reused at 00:05 the
            // next day.
            if (shouldUseCache) {
                // For a result fetched five minutes ago this is 300000, which showNextCampaign
                // adds to the stored nowDate.
                cacheAgeMillis = currentTime.toInstant().toEpochMilli() - lastCallMillis
                showNextCampaign(cachedResult)
            } else {
                val accessToken = GsonBuilder().create().fromJson(
                    PreferencesHolder.getPreferences()
                        .getString("connectedUser", null),
                    ClientResponse::class.java
                )?.accessToken.orEmpty()

                loyaltyViewModel.fetchNextCompagne(
                    mdn = mdn,
                    token = accessToken
                )
            }
        } catch (e: Exception) {
            // The exception is logged, and the stale entries are removed so the next load does not
            // fail on them again.
            Logger.tag("RenveLin").error(e)

            // Clear cached data
            PreferencesHolder.remove("nextCampaignResult${OfferManager.getActiveLine()?.mdn}")
            PreferencesHolder.remove("nextCampaignLastCall${OfferManager.getActiveLine()?.mdn}")

            // Retry API
            val accessToken = GsonBuilder().create().fromJson(
                PreferencesHolder.getPreferences()
                    .getString("connectedUser", null),
                ClientResponse::class.java
            )?.accessToken.orEmpty()

            loyaltyViewModel.fetchNextCompagne(
                mdn = mdn,
                token = accessToken
            )
        }
    }

    fun observeNextCampaign() {
        // Failure resets the campaign area to its content view without a countdown; Success stores
        // the result and shows it; Loading shows the overlay and clears the countdown.
        loyaltyViewModel.nextCompagne.observe(viewLifecycleOwner) { result ->
            when (result) {

                is UiResult.Failure -> {
                    // The failure is cleared in the view model, the overlay is hidden, activity
                    // interaction is restored and any running timer is cancelled.
                    loyaltyViewModel.clearNextCompagne()
                    binding.overlay.visibility = View.GONE
                    MainActivity.activityInstance.enableInteraction()
                    if (timerRunning) timer.cancel()
                    binding.priceText.text = ""

                    binding.subtitleText.visibility = View.GONE
                    binding.captionText.visibility = View.GONE

                    binding.infoLayout.visibility = View.GONE
                    binding.contentLayout.visibility = View.VISIBLE
                    binding.sectionView.contentContainer.visibility = View.VISIBLE
                    binding.sectionView.footerContainer.visibility = View.GONE
                }

                is UiResult.Success<*> -> {
                    // The result and its fetch time are saved under the same per-line keys that
                    // loadNextCampaign reads, so the next load within 15 minutes can reuse them.
                    PreferencesHolder.saveObject(
                        result.data,
                        "nextCampaignResult${OfferManager.getActiveLine()?.mdn}"
                    )

                    val rawConfig = PreferencesHolder.getPreferences()
                        .getString("APP-Configuration3.26.1", null)
                    val appConfig = GsonBuilder().create().fromJson(rawConfig, AppConfiguration::class.java)
                    val timezone = appConfig?.appParams?.serverTimezone ?: "GMT+1"

                    PreferencesHolder.saveObject(
                        ZonedDateTime.now(ZoneId.of(timezone))
                            .toInstant()
                            .toEpochMilli(),
                        "nextCampaignLastCall${OfferManager.getActiveLine()?.mdn}"
                    )

                    // Set to zero because the result's nowDate is current.
                    cacheAgeMillis = 0
                    showNextCampaign(result.data as NextCompagne)
                    loyaltyViewModel.clearNextCompagne()
                }

                UiResult.Loading -> {
                    binding.overlay.visibility = View.VISIBLE
                    // Puts the countdown views back to their not-finished state before the result
                    // arrives.
                    resetCountdownUi()
                }
                else -> {}
            }
        }
    }

    // ---------------- UI UPDATES ----------------

    fun showLoyaltyProfile(data: GetDisplayLoyaltyProfileResponse) = with(binding) {

        bottomDivider.visibility = View.GONE
        priceLayout.visibility = View.VISIBLE
        // The points are followed by the localized "app_ci_002" text.
        percentText.text =
            "${data.points} ${LocalizedMessages.findMessage("app_ci_002")}"

        // A null level is stored as the string "null".
        AppState.setSelectedBundle(data.level.toString())

        // Only the exact, case-sensitive "Classic" gets the classic badge; any other level, null
        // included, gets the premium badge.
        if (data.level.equals("Classic")) {
            badgeImage.setImageResource(R.drawable.ic_inwi_classique)
            oldPriceText.text =
                LocalizedMessages.findMessage("app_ci_009")
        } else {
            badgeImage.setImageResource(R.drawable.ic_level_premuim)
            oldPriceText.text =
                LocalizedMessages.findMessage("app_ci_010")
        }
    }

    fun showNextCampaign(response: NextCompagne) = with(binding) {
        try {

            // The overlay and progress bar are hidden and interaction is restored before parsing,
            // so they stay hidden even when parsing fails.
            infoLayout.visibility = View.VISIBLE
            overlay.visibility = View.GONE
            mainLayout.isEnabled = true
            MainActivity.activityInstance.enableInteraction()
            progressBar.visibility = View.GONE

            val nowDate = response.nowDate
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)

            // nowDate is cut at its first "." to drop fractional seconds; a null nowDate parses
            // "null" and a value without "." makes subSequence throw, and either case ends in the
            // catch.
            val currentDate =
                sdf.parse(nowDate?.subSequence(0, nowDate.indexOf("."))
                    .toString())?.let { Date(it.time + cacheAgeMillis) }

            // A missing start or end date parses an empty string, which throws and is logged by
            // the catch.
            val startDate =
                sdf.parse(response.startDate ?: "")

            val endDate =
                sdf.parse(response.endDate ?: "")

            Logger
                .tag("start date").debug(startDate.toString())
            Logger
                .tag("curent date").debug(currentDate.toString())
            Logger
                .tag("end date").debug(endDate?.toString() ?: "")

            // A start still ahead (or equal to now) starts the countdown, e.g. now 10:00 and start
            // 12:00 gives 7200000 ms; a past start shows the finished state only while the end
            // date is still ahead.
            if ((startDate!!.time - currentDate!!.time) >= 0) {
                startCountdown(currentDate, startDate)
            } else {
                checkEndDate(currentDate, endDate!!)
            }

        } catch (e: Exception) {
            Logger.tag("Date Formatting Error").error(e)
        }
    }

    fun startCountdown(
        cutentdata: Date,
        startdate: Date
    ) {
        // The remaining time is the start date minus the adjusted current date, in milliseconds.
        timeRemainingMillis = startdate.time - cutentdata.time
        binding.subtitleText.visibility = View.VISIBLE
        binding.captionText.visibility = View.VISIBLE
        // A previous timer is cancelled before a new one replaces it, so two timers never write to
        // the same views.
        if (timerRunning) timer.cancel()
        startTimer(timeRemainingMillis)
    }

    fun checkEndDate(
        cutentdata: Date,
        enddate: Date
    ) {
        // The end date must be strictly after now; otherwise the view is left unchanged.
        if ((enddate.time - cutentdata.time) > 0) onCountdownFinished()
    }

    // ---------------- TIMER LOGIC ----------------

    fun startTimer(duration: Long) {
        timerRunning = true

        // Ticks every 1000 ms until the duration runs out, then switches to the finished state.
        timer = object : CountDownTimer(duration, 1000) {
            override fun onTick(millis: Long) {
                progress += 2
                if (progress == 100) progress = 0

                binding.circularProgress.progress = progress.toFloat()

                // For 90061000 ms this gives 1 day, 1 hour, 1 minute and 1 second, shown as "01 j
                // 01 h 01 min 01 s ".
                val days = TimeUnit.MILLISECONDS.toDays(millis)
                val hours = TimeUnit.MILLISECONDS.toHours(millis) % 24
                val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
                val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60

                binding.priceText.text =
                    String.format("%02d j %02d h %02d min %02d s ", days, hours, minutes, seconds)
            }

            override fun onFinish() {
                onCountdownFinished()
            }
        }.start()
    }

    fun stopTimer() {
        if (timerRunning) timer.cancel()
    }

    // ---------------- UI STATE HANDLERS ----------------

    fun resetCountdownUi() = with(binding) {

        // Shows the thumbnail and right layout, hides the logo, image and left layout, and marks
        // the countdown as not finished.
        thumbnailImage.visibility = View.VISIBLE
        logoImage.visibility = View.GONE
        imageView.visibility = View.GONE
        rightLayout.visibility = View.VISIBLE
        leftLayout.visibility = View.GONE

        priceText.text = ""
        timeRemainingMillis = 0
        timerFinished = false

        binding.priceText.text = ""

        binding.subtitleText.visibility = View.GONE
        binding.captionText.visibility = View.GONE

        // Both colour lookups need an attached context; after detach the force-unwraps throw.
        binding.circularProgress.progressBarColor =
            context?.let { ContextCompat.getColor(it, R.color.progress_enable) }!!
        binding.circularProgress.backgroundProgressBarColor =
            ContextCompat.getColor(attachedContext!!, R.color.progress_disable)
    }

    fun onCountdownFinished() = with(binding) {
        // Marks the countdown finished, empties the ring, paints both of its colours lite_green
        // and swaps to the logo, image and left layout.
        timerFinished = true
        circularProgress.progress = 0f

        thumbnailImage.visibility = View.GONE
        logoImage.visibility = View.VISIBLE

        binding.circularProgress.progressBarColor =
            context?.let { ContextCompat.getColor(it, R.color.lite_green) }!!
        binding.circularProgress.backgroundProgressBarColor =
            ContextCompat.getColor(attachedContext!!, R.color.lite_green)

        imageView.visibility = View.VISIBLE
        rightLayout.visibility = View.GONE
        leftLayout.visibility = View.VISIBLE
    }

    private fun setupNavigationClicks() = with(binding) {

        // Profile and notifications go through navigateTo, which may show a bottom sheet instead.
        arrowIcon.setOnClickListener { navigateTo(R.id.profileFragment) }
        statusIcon.setOnClickListener { navigateTo(R.id.notificationfragment) }

        footerLayout.setOnClickListener {
            // The history tap is logged to analytics before navigating.
            AnalyticsLogger.logGiftEvent(
                "M1002_Club_consult_historique_points",
                requireContext(),
                false,
                ""
            )
            findNavController()
                .navigate(R.id.action_renveLinFragment_to_renveLinHistoricFragment)
        }


        // The gifts screen receives whether the countdown has finished.
        mainLayout.setOnClickListener {
            AnalyticsLogger.logGiftEvent(
                "M1003_Club_init_catalogue_cadeau",
                requireContext(),
                false,
                ""
            )

            findNavController()
                .navigate(
                    R.id.renveLinGiftsFragment,
                    Bundle().apply { putBoolean("timerFinished", timerFinished) }
                )
        }

        button.setOnClickListener {
            // The timer is stopped before leaving so it does not keep ticking after the screen
            // closes.
            stopTimer()
            findNavController()
                .popBackStack()
        }
    }

    // ---------------- LIFECYCLE ----------------

    override fun onDestroyView() {
        // Cancels the timer before the view goes away, since onTick and onFinish write to the
        // binding.
        stopTimer()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        attachedContext = null
    }

    private fun navigateTo(destination: Int) {
        // Navigates only while onboarding is not done and the retry limit is not 1; otherwise the
        // host, which must be a MainActivity, shows its bottom sheet.
        if (!AppState.getOnboardingDone() && AppState.getRetryLimit() != 1) {

            findNavController()
                .navigate(destination)
        } else {
            (activity as MainActivity).showBottomSheetDialog()
        }
    }

    private fun observeLoyaltyProfile() {
        // Loading clears the points, level text and badge; Success shows the profile and clears
        // the result; Failure shows a fallback badge and hides the footer link to the points
        // history.
        loyaltyViewModel.loyaltyDisplayProfile.observe(viewLifecycleOwner) { result ->

            when (result) {

                UiResult.Loading -> {
                    binding.bottomDivider.visibility = View.VISIBLE
                    binding.priceLayout.visibility = View.INVISIBLE
                    binding.percentText.text = getString(R.string.empty_string)
                    binding.oldPriceText.text = getString(R.string.empty_string)
                    binding.badgeImage.setImageDrawable(null)
                }

                is UiResult.Success<*> -> {
                    showLoyaltyProfile(result.data as GetDisplayLoyaltyProfileResponse)
                    // The result is cleared in the view model after it has been shown.
                    loyaltyViewModel.clearLoyaltyDisplayProfile()
                }

                is UiResult.Failure -> {
                    loyaltyViewModel.clearLoyaltyDisplayProfile()
                    binding.bottomDivider.visibility = View.GONE
                    binding.priceLayout.visibility = View.VISIBLE
                    binding.percentText.text = ""
                    // The footer and its divider become invisible, which also makes the history
                    // tap unreachable.
                    binding.footerLayout.visibility = View.INVISIBLE
                    binding.footerDivider.visibility = View.INVISIBLE
                    binding.badgeImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.clubinwiicon_foreground
                        )
                    )
                }
                else -> {}
            }
        }
    }
}
