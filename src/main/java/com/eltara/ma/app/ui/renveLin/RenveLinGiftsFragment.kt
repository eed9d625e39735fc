/*
 * Shows a gift-campaign screen for the active line. It loads the next campaign either from a
 * preference cache or through the view model, lists its gift categories, and runs a countdown.
 * setupUi wires the listeners and the line footer, then calls loadNextCampaign for the active
 * line's mdn. observeViewModel stores each successful result with a fetch timestamp and hands it
 * to showCampaign, which parses the server dates. scheduleTimers then picks either a countdown to
 * the start or a progress ring running to the end. When a CampaignCountdownTimer finishes,
 * resetProgress flips timerFinished, which enables or disables category selection, while the
 * companion flag alreadyTaken, set from each successful fetch, blocks category clicks with a
 * dialog.
 */
package com.eltara.ma.app.ui.renveLin

import app.analytics.AnalyticsLogger
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.GsonBuilder
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.StyleResources
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.renveLin.Category
import com.eltara.ma.app.data.models.renveLin.Loyalty
import com.eltara.ma.app.data.models.renveLin.NextCompagne
import com.eltara.ma.app.data.models.configuration.AppConfiguration
import com.eltara.ma.app.data.models.userProfile.Line
import com.eltara.ma.app.ui.home.LineClickListener
import com.eltara.ma.app.ui.home.LineSelectAdapter
import com.eltara.ma.app.util.AppState
import androidx.core.content.ContextCompat
import app.databinding.HeaderListBinding
import app.di.getAppComponent
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import logging.Logger
import app.session.OfferManager
import app.image.loadAvatar
import app.image.TextUtils
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Serves as the listener for footer line clicks and for the category and loyalty callbacks of
 * RenveLinCategoryAdapter. onCreate stores each new instance in the companion.
 */
class RenveLinGiftsFragment : Fragment(), LineClickListener, RenveLinListener {

    private val startExpanded = false

    private lateinit var adapters: LineSelectAdapter
    /**
     * Tracks whether the footer line dropdown is open. toggleDetails, collapseContent and
     * toggleSpinner each invert it.
     */
    private var expanded = startExpanded
    /**
     * Read from the "timerFinished" argument. True means progress mode with categories enabled.
     * False means a countdown to the campaign start with categories disabled.
     */
    private var timerFinished = false
    /**
     * Set by startTimer. cancelTimer checks it so the lateinit timer is only touched after it has
     * been assigned.
     */
    private var timerRunning = false

    /**
     * Holds the millis until the start or end, as computed by showCountdown or startProgressTimer.
     * toggleProgress resets it to defaultDuration.
     */
    private var remainingMillis: Long = 0
    private var totalDuration: Long = 0
    /**
     * Age of a cached campaign at the moment it is shown. showCampaign adds it to the cached
     * server "now". A fresh fetch sets it to 0.
     */
    private var cacheAgeMillis: Long = 0
    /**
     * Public because the nested timer increments it on every tick. Only the countdown mode
     * displays it.
     */
    var progressTick: Int = 0

    private lateinit var timer: CountDownTimer

    /**
     * The instance comes from the app component through the factory below, not from the default
     * constructor lookup.
     */
    private val viewModel: LoyaltyProfileViewModel by viewModels { LoyaltyProfileViewModelFactory(this) }

    private fun cancelTimer() {
        if (timerRunning) timer.cancel()
    }

    /**
     * Ignores modelClass and casts whatever the component returns. Only a LoyaltyProfileViewModel
     * request gets the right type.
     */
    private class LoyaltyProfileViewModelFactory(private val fragment: RenveLinGiftsFragment) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return getAppComponent(fragment).loyaltyProfileViewModel() as T
        }
    }

    /**
     * Ticks every 1000 ms. progressMax is 0 for the countdown to the start. In progress mode it is
     * the millis already elapsed since the campaign start. Every tick writes into the fragment's
     * binding, so the timer must be cancelled before the view goes away.
     */
    private class CampaignCountdownTimer(
        private val totalMillis: Long,
        private val fragment: RenveLinGiftsFragment,
        private val progressMax: Long
    ) : CountDownTimer(totalMillis, 1000) {
        /**
         * Delegates to resetProgress, which switches the screen to the other mode.
         */
        override fun onFinish() {
            fragment.resetProgress()
        }

        override fun onTick(millisUntilFinished: Long) {

            // Advances 2 per second. In countdown mode, after 50 ticks it reaches 100 and the ring
            // drops back to 0.
            fragment.progressTick = fragment.progressTick + 2

            if (progressMax > 0) {
                // In progress mode the value added is the millis since campaign start that
                // startProgressTimer passes in. The millis since this timer began are added to
                // it, e.g. totalMillis 10000 and millisUntilFinished 7000 add 3000.
                val elapsedTime = (totalMillis - millisUntilFinished).toFloat() + progressMax
                fragment.binding.circularProgress.progress = elapsedTime
            } else {
                if (fragment.progressTick == 100) {
                    fragment.progressTick = 0
                }
                fragment.binding.circularProgress.progress = fragment.progressTick.toFloat()
            }
            // Splits the remaining time into parts. For example, 90061000 ms gives 1 day, 1 h, 1
            // min and 1 s, shown as "01 j 01 h 01 min 01 s ".
            val days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
            val hours =
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 24
            val minutes =
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60
            val seconds =
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
            fragment.binding.textSecond.text = String.format(
                "%02d j %02d h %02d min %02d s ",
                days, hours, minutes, seconds
            )
        }
    }

    private lateinit var binding: HeaderListBinding
    /**
     * toggleProgress writes this into remainingMillis and totalDuration.
     */
    private val defaultDuration: Long = 60

    /**
     * Backing list handed to the category adapter. Click positions index into it. updateCategories
     * rebuilds it from each campaign.
     */
    private val categories = ArrayList<Category>()
    private val loyalties = ArrayList<Loyalty>()

    /**
     * A single sheet instance is kept, and showBottomSheet reuses it for every loyalty click.
     */
    val bottomSheet: RenveLinBottomSheetFragment = RenveLinBottomSheetFragment()
    /**
     * Created on first access, by which point the fragment has a context. It starts with an empty
     * list and uses this fragment as its listener.
     */
    private val adapterLazy = lazy { RenveLinCategoryAdapter(context, emptyList(), false, this) }
    val adapter: RenveLinCategoryAdapter get() = adapterLazy.value

    override fun onCategoryClick(position: Int, renveLinItem: Category) {
        // The dialog stops the click: the category does not toggle and no event is logged.
        if (alreadyTaken == true) {
            showOccupiedDialog()
            return
        }
        // Toggles the row's isOpened flag in place and redraws only that row. isOpened must be
        // non-null here, and updateCategories sets it to false on every copy.
        val category = categories[position]
        val opened = categories[position].isOpened!!
        category.isOpened = !opened
        adapter.notifyItemChanged(position)
        // The stored label is sent with this event and again with the later loyalty event. labelFr
        // must be non-null.
        AppState.setSelectedLabel(renveLinItem.labelFr!!)
        AnalyticsLogger.logGiftEvent("M1005_Club_choix_categorie_cadeau", requireContext(), false, AppState.selectedLabel ?: "")
    }

    /**
     * AppState.cachedBills must be non-null. It is emptied and refilled with one copy of the
     * clicked loyalty, so exactly one selection is in place before the sheet opens.
     */
    override fun onLoyaltyClick(position: Int, categoryPosition: Int, clubListInwiItem: Loyalty) {
        val list = AppState.cachedBills!!
        list.clear()
        val list2 = AppState.cachedBills!!
        list2.add(
            Loyalty(
                clubListInwiItem.descriptionAr, clubListInwiItem.descriptionFr,
                clubListInwiItem.id, clubListInwiItem.idLmCadeau, clubListInwiItem.loyaltyPoints,
                clubListInwiItem.loyaltyValidity, clubListInwiItem.prefixTitleAr,
                clubListInwiItem.prefixTitleFr, clubListInwiItem.titleAr, clubListInwiItem.titleFr,
                clubListInwiItem.isSelected, clubListInwiItem.icon
            )
        )
        AnalyticsLogger.logGiftEvent("M1006_Club_add_cadeau", requireContext(), true, AppState.selectedLabel ?: "")
        showBottomSheet()
    }

    /**
     * Clicks on a footer line are ignored on this screen.
     */
    override fun onLineClick(position: Int, myLine: Line) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The companion reference always points to the most recently created instance.
        RenveLinGiftsFragment.instance = this
        // requireParentFragment throws if this fragment is not hosted inside another fragment.
        TextUtils.setupParent(requireParentFragment())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding must be assigned before setupUi, which reads it throughout.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_club_inwi_gifts, container, false)
        loadAvatar(binding.imageProfile, false, requireContext())
        setupUi()
        return binding.root
    }

    override fun onDestroyView() {
        // Stops the ticks so they no longer write to a binding whose view is destroyed.
        cancelTimer()
        super.onDestroyView()
    }

    private fun setupUi() {
        // A disabled view does not deliver clicks, so the spinner listener set below stays inert
        // while the spinner is disabled.
        binding.rootLayout.setOnClickListener { toggleSpinner() }
        binding.footer.dismissArea.setOnClickListener { collapseContent() }
        binding.footer.spinnerChoice.setOnClickListener { toggleDetails() }
        binding.footer.spinnerChoice.isClickable = false
        binding.footer.spinnerChoice.isFocusable = false
        binding.footer.spinnerChoice.isEnabled = false
        // Registers the observer before the end of setupUi, where loadNextCampaign may trigger a
        // fetch.
        observeViewModel()
        updateBottomBanner()
        lockSpinnerIfPrepaid()
        binding.footer.spinnerChoice.background =
            context?.let { ContextCompat.getDrawable(it, DrawableIds.bg_number_spinner_choice_forfait) }
        // adapters must exist before updateSelectedLine, which writes its selectedIndex.
        adapters = LineSelectAdapter(AppState.getLines() ?: emptyList(), this)
        binding.footer.itemsList.layoutManager = LinearLayoutManager(requireContext())
        binding.footer.itemsList.adapter = adapters
        binding.footer.itemsList.itemAnimator = DefaultItemAnimator()
        binding.footer.itemsList.isNestedScrollingEnabled = true
        binding.backButton.setOnClickListener { onBackClick() }
        binding.imageProfile.setOnClickListener { navigateOrShowSheet(ViewIds.profileFragment) }
        binding.imageFirst.setOnClickListener { navigateOrShowSheet(ViewIds.notificationfragment) }
        updateSelectedLine()
        // A missing key reads as false, but a null arguments bundle throws at this point.
        timerFinished = arguments?.getBoolean("timerFinished")!!
        // Colours the ring for the current mode and clears the countdown labels before any timer
        // starts.
        toggleProgress()

        // This index is used directly on AppState.getLines(), so it must lie inside that list.
        val lineIndex = OfferManager.getActiveLineIndex()
        if (!AppState.getLines().isNullOrEmpty()) {
            AppState.getLines()?.let { lines ->
                binding.footer.mdnText.text = lines[lineIndex].mdn?.let { Regex("..").replace(it, "$0 ") }
                binding.footer.offerNameText.text = lines[lineIndex].offerName
                binding.footer.subscriptionIcon.setImageResource(getSubscriptionIcon(lines, lineIndex))
            }
            binding.footer.spinnerArrow.visibility = View.GONE
            AppState.setSelectedPosition(lineIndex)
            AppState.setSelectedLineIndex(lineIndex)
            AppState.setPendingNumber(OfferManager.getLineAt(lineIndex)?.mdn ?: "")
            AppState.setSelectedTag(OfferManager.getLineAt(lineIndex)?.mdnSegmentationToken ?: "")
            // The campaign loads only when the active line has an mdn.
            OfferManager.getLineAt(lineIndex)?.mdn?.let { loadNextCampaign(it) }
        }
        binding.icon.setOnClickListener { onHistoryMenuClick() }
    }

    private fun observeViewModel() {
        // Tied to the view lifecycle, so results arrive only while the view exists.
        viewModel.nextCompagne.observe(viewLifecycleOwner) { result ->
            when (result) {
                is UiResult.Failure -> showNoCampaign()
                is UiResult.Success -> {
                    // The key is a prefix plus the active line's mdn, matching the keys
                    // loadNextCampaign reads. A null mdn adds the text "null".
                    PreferencesHolder.saveObject(
                        result.data,
                        "nextCampaignResult" + OfferManager.getActiveLine()?.mdn
                    )
                    // The server timezone comes from the stored app configuration. It falls back
                    // to "GMT+1" when the configuration, its params or the field is missing.
                    val serverTimezone = GsonBuilder().create().fromJson(
                        PreferencesHolder.getPreferences().getString("APP-Configuration3.26.1", null),
                        AppConfiguration::class.java
                    )?.appParams?.serverTimezone ?: "GMT+1"
                    // An epoch-millis value does not depend on the zone. The zone only matters
                    // later, when loadNextCampaign compares calendar days.
                    PreferencesHolder.saveObject(
                        ZonedDateTime.now(ZoneId.of(serverTimezone)).toInstant().toEpochMilli(),
                        "nextCampaignLastCall" + OfferManager.getActiveLine()?.mdn
                    )
                    binding.progressBar.visibility = View.GONE
                    alreadyTaken = result.data.alreadyTaken
                    // Fresh data is shown with no age shift.
                    cacheAgeMillis = 0
                    showCampaign(result.data)
                    viewModel.clearNextCompagne()
                }
                UiResult.Loading -> binding.progressBar.visibility = View.VISIBLE
                else -> {}
            }
        }
    }

    /**
     * The cache keys use the active line's mdn, while the fetch uses the mdn argument.
     * resetProgress passes AppState.getCachedLoyalty() as that argument.
     */
    private fun loadNextCampaign(mdn: String) {
        try {
            val cached = PreferencesHolder.getPreferences()
                .getString("nextCampaignResult" + OfferManager.getActiveLine()?.mdn, null)
            // Gson returns null for a null string, so a missing cache entry leaves model null and
            // forces a fetch.
            val model = GsonBuilder().create().fromJson(cached, NextCompagne::class.java)

            val lastCall = PreferencesHolder.getPreferences()
                .getString("nextCampaignLastCall" + OfferManager.getActiveLine()?.mdn, null)
            // A missing timestamp becomes 0, which is treated as never fetched.
            val lastCallMillis: Long = GsonBuilder().create().fromJson(lastCall, Long::class.javaObjectType) ?: 0L

            val serverTimezone = GsonBuilder().create().fromJson(
                PreferencesHolder.getPreferences().getString("APP-Configuration3.26.1", null),
                AppConfiguration::class.java
            )?.appParams?.serverTimezone ?: "GMT+1"

            val lastCallZonedTime: ZonedDateTime? = if (lastCallMillis > 0) {
                ZonedDateTime.ofInstant(Instant.ofEpochMilli(lastCallMillis), ZoneId.of(serverTimezone))
            } else null

            val nowZoned: ZonedDateTime = ZonedDateTime.now(ZoneId.of(serverTimezone))

            // The cached campaign is reused when it was fetched less than 15 minutes ago on the same day
            val allowedIntervalMinutes = 15L
            // Example: last call at 10:05, now 10:19, so 14 min on the same day and the cache is
            // used. At 10:20 the gap is 15 and a fetch runs. From 23:55 to 00:05 the gap is only
            // 10 min, but the day differs, so a fetch runs. Integer division makes 14 min 59 s
            // count as 14.
            val isSameDay = lastCallZonedTime?.let {
                val diffMin = (nowZoned.toInstant().toEpochMilli() - it.toInstant().toEpochMilli()) / 60000
                diffMin < allowedIntervalMinutes
                        && nowZoned.dayOfYear == it.dayOfYear
                        && nowZoned.year == it.year
            } ?: false

            if (isSameDay && model != null) {
                // This age later shifts the cached server "now" forward in showCampaign.
                cacheAgeMillis = nowZoned.toInstant().toEpochMilli() - lastCallMillis
                showCampaign(model)
            } else {
                // The access token comes from the stored connected user. An empty string is sent
                // when it is absent.
                viewModel.fetchNextCompagne(
                    mdn, GsonBuilder().create()
                        .fromJson(
                            PreferencesHolder.getPreferences()
                                .getString("connectedUser", null),
                            ClientResponse::class.java
                        )?.accessToken ?: ""
                )
            }
        } catch (e: Exception) {
            // Any failure, such as unreadable cached JSON or an invalid zone id, drops both cache
            // entries and falls back to a fetch.
            Logger.tag("RenveLin").error(e)
            PreferencesHolder.remove2("nextCampaignResult" + OfferManager.getActiveLine()?.mdn)
            PreferencesHolder.remove2("nextCampaignLastCall" + OfferManager.getActiveLine()?.mdn)
            viewModel.fetchNextCompagne(
                mdn, GsonBuilder().create()
                    .fromJson(
                        PreferencesHolder.getPreferences().getString("connectedUser", null),
                        ClientResponse::class.java
                    )?.accessToken ?: ""
            )
        }
    }

    /**
     * Produces the same view state as showCampaign's empty-categories branch: only the title stays
     * visible, and it leads to the history screen.
     */
    fun showNoCampaign() {
        binding.progressBar.visibility = View.GONE
        viewModel.clearNextCompagne()

        binding.header.titleText.visibility = View.VISIBLE
        binding.footerLayout.visibility = View.GONE
        binding.itemsList.visibility = View.GONE
        binding.icon.visibility = View.GONE
        binding.actionLayout.visibility = View.GONE
        binding.header.footerContainer.setOnClickListener { onHistoryClick() }
    }

    /**
     * Once onboarding is done, every call opens the activity's bottom sheet straight away, and the
     * bottom layout can reopen it. Otherwise only the overlay is shown.
     */
    fun updateBottomBanner() {
        val isReady = AppState.getOnboardingDone()

        if (isReady) {
            MainActivity.activityInstance.showBottomSheetDialog()
            binding.bottomLayout.visibility = View.VISIBLE
            binding.overlayLayout.visibility = View.GONE

            binding.bottomLayout.setOnClickListener {
                (activity as MainActivity).showBottomSheetDialog()
            }

        } else {
            binding.bottomLayout.visibility = View.GONE
            binding.overlayLayout.visibility = View.VISIBLE
        }
    }

    private fun onRulesClick(compagne: NextCompagne, view: View) {
        AnalyticsLogger.logGiftEvent("M1001_Club_consult_reglement", requireContext(), false, "")
        val pdfUrl = compagne.pdfFile.orEmpty()
        // A URL containing "https" also contains "http", so this passes whenever "http" appears
        // anywhere in the string.
        if (pdfUrl.contains("http") or pdfUrl.contains("https")) {
            openUrl(pdfUrl)
        }
    }

    /**
     * Empties the shared selection before rebuilding, so a previously chosen loyalty does not
     * survive a campaign reload. Each category copy gets the fixed drawable DrawableIds.ic_reseaux
     * and false for its last field.
     */
    fun updateCategories(list: List<Category>?) {
        AppState.cachedBills!!.clear()
        loyalties.clear()
        categories.clear()
        list?.forEach { category ->
            categories.add(
                Category(
                    category.codeColor, category.descriptionAr, category.descriptionFr,
                    category.disabled, category.icon, category.id, category.labelAr,
                    category.labelFr, category.loyalties, category.image, DrawableIds.ic_reseaux, false
                )
            )
        }

        adapter.setCategories(categories)
        // Categories can be selected only in progress mode, meaning after the campaign start.
        adapter.setEnabled(timerFinished)
        // The layout manager and adapter are set again on every reload.
        binding.itemsList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@RenveLinGiftsFragment.adapter
        }
    }

    /**
     * Replaces timer without stopping the old one, so callers cancel first, as showCountdown and
     * startProgressTimer do.
     */
    fun startTimer(millis: Long, progressMax: Long) {
        timerRunning = true
        timer = CampaignCountdownTimer(millis, this@RenveLinGiftsFragment, progressMax).start()
    }

    /**
     * start and end are the millis from now until the start and until the end. Example: start 5000
     * with timerFinished false runs a 5 s countdown. Start -1000 and end 86400000 with
     * timerFinished true runs the progress ring. When neither case matches, no timer starts.
     */
    fun scheduleTimers(start: Long, end: Long, now: Date, endDate: Date, startDate: Date) {
        if (start >= 0 && !timerFinished) {
            showCountdown(now, startDate)
        } else if (end > 0 && timerFinished) {
            startProgressTimer(now, endDate, startDate)
        }
    }

    /**
     * Passes 0 as progressMax, so the ticks use the looping progressTick display.
     */
    private fun showCountdown(now: Date, startDate: Date) {
        remainingMillis = startDate.time - now.time
        cancelTimer()
        startTimer(remainingMillis, 0)
        binding.textFourth.visibility = View.VISIBLE
        binding.textFifth.visibility = View.VISIBLE
        binding.textFourth.text = "app_ci_013".getMessage()
    }

    /**
     * Example: start at 0, end at 100000, now at 40000. The ring max is 100000 and the timer runs
     * 60000 ms with a 40000 offset. After 10 s it shows 50000, which is half.
     */
    fun startProgressTimer(now: Date, endDate: Date, startDate: Date) {
        remainingMillis = endDate.time - now.time
        val progressMax = endDate.time - startDate.time
        val elapsed = now.time - startDate.time
        binding.circularProgress.progressMax = progressMax.toFloat()
        cancelTimer()
        startTimer(remainingMillis, elapsed)
        binding.textFourth.visibility = View.VISIBLE
        binding.textFifth.visibility = View.VISIBLE
    }

    fun showCampaign(compagne: NextCompagne) {
        // With no categories, the screen shows only the title, which links to the history screen.
        if (compagne.categories.isNullOrEmpty()) {
            binding.header.titleText.visibility = View.VISIBLE
            binding.footerLayout.visibility = View.GONE
            binding.itemsList.visibility = View.GONE
            binding.icon.visibility = View.GONE
            binding.actionLayout.visibility = View.GONE
            binding.header.footerContainer.setOnClickListener { onHistoryClick() }
            return
        }

        binding.contentContainer.visibility = View.VISIBLE
        Logger.tag("ààààà").debug("getNextcompagne: %s", compagne.pdfFile)

        if (compagne.pdfFile.isNullOrEmpty()) {
            binding.actionLayout.visibility = View.GONE
        } else {
            binding.actionLayout.visibility = View.VISIBLE
            binding.textThird.text = compagne.titleFr
            binding.emptyText.text = compagne.descriptionFr
            binding.sideLayout.setOnClickListener { onRulesClick(compagne, it) }
        }

        binding.header.titleText.visibility = View.GONE
        binding.footerLayout.visibility = View.VISIBLE
        binding.itemsList.visibility = View.VISIBLE
        binding.icon.visibility = View.VISIBLE
        // Stores the campaign id as text.
        AppState.setSelectedOfferName(compagne.id.toString())

        try {
            val nowDate = compagne.nowDate
            // All three dates are parsed with the same format and zone, so their differences stay
            // consistent.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            // The server date carries a fractional part after "." that the format does not parse
            // A cached campaign's server time is moved forward by the age of the cache.
            val now = simpleDateFormat.parse(nowDate?.subSequence(0, nowDate.indexOf(".")).toString())
                ?.let { Date(it.time + cacheAgeMillis) }
            // An empty date fails to parse and throws. The catch below then skips both the timers
            // and the categories.
            val startDate = simpleDateFormat.parse(compagne.startDate ?: "")
            val endDate = simpleDateFormat.parse(compagne.endDate ?: "")

            // A null date throws here as well and is caught below.
            scheduleTimers(startDate!!.time - now!!.time, endDate!!.time - now.time, now, endDate, startDate)
            updateCategories(compagne.categories)

            Logger.tag("tesss").info(compagne.toString())
        } catch (e: Exception) {
            Logger.tag("Date Format").error(e)
        }
    }

    /**
     * Opens or closes the dropdown, its dismiss area and imageFirst together, based on expanded.
     */
    fun toggleDetails() {
        if (expanded) {
            binding.footer.linesDropdown.visibility = View.GONE
            binding.imageFirst.visibility = View.GONE
            binding.footer.dismissArea.visibility = View.GONE
        } else {
            binding.footer.dismissArea.visibility = View.VISIBLE
            binding.footer.linesDropdown.visibility = View.VISIBLE
            binding.imageFirst.visibility = View.VISIBLE
        }
        expanded = !expanded
    }

    /**
     * Used by the dismiss area. It hides the dropdown views whatever their current state.
     */
    private fun collapseContent() {
        binding.footer.linesDropdown.visibility = View.GONE
        binding.imageFirst.visibility = View.GONE
        binding.footer.dismissArea.visibility = View.GONE
        binding.imageFirst.visibility = View.GONE
        expanded = !expanded
    }

    /**
     * A root click only closes the dropdown, and does so only when it is showing.
     */
    private fun toggleSpinner() {
        if (binding.footer.linesDropdown.visibility == View.VISIBLE) {
            binding.footer.linesDropdown.visibility = View.GONE
            binding.imageFirst.visibility = View.GONE
            expanded = !expanded
        }
    }

    /**
     * Uses the system handler for the URL. startActivity throws ActivityNotFoundException when
     * nothing can open it.
     */
    fun openUrl(urlString: String) {
        val link = Uri.parse(urlString)
        val intent = Intent(Intent.ACTION_VIEW, link)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * Progress mode uses the lite green colours, while the countdown uses the enable and disable
     * colours. The time labels are cleared until a timer refills them.
     */
    private fun toggleProgress() {
        if (timerFinished) {
            binding.circularProgress.progressBarColor =
                context?.let { ContextCompat.getColor(it, ColorRes.lite_green) }!!
            binding.circularProgress.backgroundProgressBarColor =
                ContextCompat.getColor(requireContext(), ColorRes.balance_divider_color)
        } else {
            binding.circularProgress.progressBarColor =
                context?.let { ContextCompat.getColor(it, ColorRes.progress_enable) }!!
            binding.circularProgress.backgroundProgressBarColor =
                ContextCompat.getColor(requireContext(), ColorRes.progress_disable)
        }
        remainingMillis = defaultDuration
        totalDuration = remainingMillis
        binding.textSecond.text = ""
        binding.textFourth.visibility = View.GONE
        binding.textFifth.visibility = View.GONE
    }

    /**
     * Runs when a timer finishes. After the countdown, the campaign has begun: categories are
     * enabled and the campaign is reloaded. After the progress run, categories are disabled
     * without a reload.
     */
    private fun resetProgress() {
        if (timerFinished) {
            timerFinished = false
            adapter.setEnabled(false)
            adapter.notifyDataSetChanged()
        } else {
            timerFinished = true
            adapter.setEnabled(true)
            adapter.notifyDataSetChanged()
            // The reload passes through loadNextCampaign and showCampaign again, and with
            // timerFinished now true, scheduleTimers starts the progress ring.
            AppState.getCachedLoyalty()?.let { loadNextCampaign(it) }
            toggleProgress()
        }
    }

    fun showBottomSheet() {
        // Submits the shared sheet's removal in a transaction first, then shows it under a fixed
        // tag when it is not added.
        val fm = requireActivity().supportFragmentManager
        fm.beginTransaction().remove(bottomSheet).commit()
        activity?.let {
            if (!bottomSheet.isAdded) bottomSheet.show(it.supportFragmentManager, "ModalBottomSheet")
        }
    }

    fun lockSpinnerIfPrepaid() {
        // A retry limit of 1 keeps the line spinner disabled.
        if (AppState.getRetryLimit() == 1) {
            binding.footer.spinnerChoice.isClickable = false
            binding.footer.spinnerChoice.isFocusable = false
            binding.footer.spinnerChoice.isEnabled = false
        }
    }

    /**
     * Builds a non-cancellable dialog whose texts come from localized keys. Both the close image
     * and the confirm layout dismiss it.
     */
    fun showOccupiedDialog() {
        val dialog = context?.let { Dialog(it, StyleResources.CustomDialogTheme) }
        dialog?.setContentView(LayoutIds.occupe_popup_dialog_inwi)
        dialog?.setCancelable(false)
        val imageViewDoneOrWarning = dialog?.findViewById<View>(ViewIds.img_close) as ImageButton
        val linearLayoutContent = dialog!!.findViewById<View>(ViewIds.confirm_Btn) as RelativeLayout
        val textViewConfirmMessage = dialog.findViewById<View>(ViewIds.recu_txt) as TextView
        val textViewActionMessage = dialog.findViewById<View>(ViewIds.detail_third) as TextView
        textViewActionMessage.setText("app_loy_055".getMessage())
        textViewConfirmMessage.setText("app_loy_054".getMessage())
        (dialog.findViewById<View>(ViewIds.btn_share) as TextView).setText("app_stg_008".getMessage())
        imageViewDoneOrWarning.setOnClickListener { dialog.dismiss() }
        linearLayoutContent.setOnClickListener { dialog.dismiss() }
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
        dialog.setCanceledOnTouchOutside(false)
    }

    private fun onBackClick() {
        cancelTimer()
        findNavController().popBackStack()
    }

    private fun onHistoryClick() {
        // Checks initialization rather than timerRunning, so the timer is cancelled only if one
        // was ever created.
        if (::timer.isInitialized) timer.cancel()
        findNavController().navigate(ViewIds.renveLinHistoricGiftsFragment)
    }

    private fun navigateOrShowSheet(destId: Int) {
        // Navigation happens only before onboarding is done and when the retry limit is not 1.
        // Otherwise the activity's sheet is shown.
        if (!AppState.getOnboardingDone() && AppState.getRetryLimit() != 1) {
            findNavController().navigate(destId)
        } else {
            (activity as MainActivity).showBottomSheetDialog()
        }
    }

    private fun updateSelectedLine() {
        val selectedIndex = AppState.getSelectedIndex()
        // -1 means nothing is selected yet, so the default index is used.
        if (selectedIndex == -1) {
            adapters.selectedIndex = AppState.getDefaultIndex()
        } else {
            adapters.selectedIndex = AppState.getSelectedIndex()
        }
    }

    private fun getSubscriptionIcon(lines: ArrayList<Line>, position: Int): Int {
        // The comparison ignores case. Any other type, including null, gets the prepaid icon.
        return if ("HOME" == lines[position].subscriptionType?.uppercase(Locale.ROOT))
            DrawableIds.ic_subscription_home else DrawableIds.ic_subscription_prepaid
    }

    private fun onHistoryMenuClick() {
        // Stops the timer before leaving for history so its ticks no longer reach this view.
        if (::timer.isInitialized) timer.cancel()
        AnalyticsLogger.logGiftEvent("M1004_Club_consult_historique_cadeau", requireContext(), false, "")
        findNavController().navigate(ViewIds.renveLinHistoricGiftsFragment)
    }

    companion object {

        /**
         * Kept in the companion, so it is shared by every instance and outlives view recreation.
         * Only a successful fetch sets it, and only true blocks category clicks.
         */
        private var alreadyTaken: Boolean? = false
        /**
         * Set in onCreate. It holds the last created instance.
         */
        lateinit var instance: RenveLinGiftsFragment
    }

}
