/*
 * Shows the club home screen: the gift (KDO) countdown card, the partner, cinema and ticketing
 * entries, and the level icon. Most data comes from the parent RenveLinFragment through
 * findInstance(), and updates arrive through the SpinnerListener callbacks. Which sections appear,
 * and their icons, comes from OfferManager's service configuration: only visible entries count,
 * matched by action code. onViewCreated passes this fragment to the parent's loadProfile and wires
 * the clicks, and onResume redraws the countdown from the parent's cached KDO data.
 */
package com.eltara.ma.app.ui.clubinwirefonte

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.eltara.ma.app.R
import com.eltara.ma.app.common.baseenums.ViewPagerScreenKey
import com.eltara.ma.app.common.design.customViews.CountDownTextView
import com.eltara.ma.app.data.models.renveLin.KdoResponse
import com.eltara.ma.app.data.models.renveLin.LoyaltyProfileResponse
import com.eltara.ma.app.data.models.userProfile.Line
import com.eltara.ma.app.ui.clubinwirefonte.enums.PartnersType
import com.eltara.ma.app.ui.clubinwirefonte.listeners.SpinnerListener
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState.getServiceConfigKey

import com.eltara.ma.app.common.extensions.loadImage
import app.image.handleBackPress

import app.databinding.ShimmerCardsBinding

import app.localization.LocalizedMessages
import androidx.core.content.ContextCompat
import app.session.OfferManager

/**
 * Sections, deep links and navigation all read the parent's loyaltyProfileResponse at call time,
 * so they follow whatever the parent holds at that moment.
 */
class RenveLinHomeFragment : Fragment(), SpinnerListener {

    /**
     * Supplies renveLinProfile, read once in onViewCreated as the first value of currentProfile.
     */
    val args: RenveLinHomeFragmentArgs by navArgs()
    /**
     * Assigned in onCreateView; any callback that touches binding before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ShimmerCardsBinding

    /**
     * Set from args, onNewProfileResponse and onResume; the methods here that navigate or draw the
     * gift card read the parent's profile instead.
     */
    var currentProfile: LoyaltyProfileResponse? = null
    /**
     * Passed as-is to the KDO screen by openKdo, so after onKDOError that screen receives null.
     */
    var currentKdoResponse: KdoResponse? = null

    companion object {
        /**
         * Last instance whose view was created, or null once that view is destroyed.
         */
        var instance: RenveLinHomeFragment? = null
    }

    /**
     * Navigate to the Creation screen
     */
    fun navigateToHome() {
        // Leads to the club creation destination; both creation buttons wired in onViewCreated
        // call it.
        findNavController().navigate(
            RenveLinNavDirections.actionRenveLinHomeFragmentToClubCreationFragment()
        )
    }

    /**
     * Refresh service visibility and icons from the service configuration
     */
    fun refreshServiceVisibility() {
        // Each of the four sections follows the same pattern: the layout is shown only when its
        // action is visible. The icon is loaded whether or not the layout is shown, and the URL is
        // null when no visible entry matches.
        binding.giftLayout.visibility =
            if (hasVisibleAction("kdo")) View.VISIBLE else View.GONE
        binding.giftIcon.loadImage(getIconUrlForAction("kdo"))

        binding.advantagesLayout.visibility =
            if (hasVisibleAction("advantage_partners")) View.VISIBLE else View.GONE
        binding.advantagesIcon.loadImage(getIconUrlForAction("advantage_partners"))

        binding.ticketingLayout.visibility =
            if (hasVisibleAction("ticketing")) View.VISIBLE else View.GONE
        binding.ticketingIcon.loadImage(getIconUrlForAction("ticketing"))

        binding.cinemaLayout.visibility =
            if (hasVisibleAction("cinema")) View.VISIBLE else View.GONE
        binding.cinemaIcon.loadImage(getIconUrlForAction("cinema"))
    }

    /**
     * True only when the session's service configuration has an entry with visible == true whose
     * actionCode matches, ignoring case. A missing configuration, a missing renveLin list or an
     * unmatched code all give false, because "== true" turns the null result into false.
     */
    fun hasVisibleAction(actionCode: String): Boolean {
        // The configuration is looked up again on every call, keyed by getServiceConfigKey(), so
        // repeated calls follow the current session state.
        val maligneList = OfferManager.getServiceConfigurations2(getServiceConfigKey())
        val renveLin = maligneList?.renveLin

        val list = if (maligneList != null && renveLin != null) {
            renveLin.filter { it.visible == true }
        } else {
            null
        }

        return list?.any {
            it.actionCode.equals(actionCode, ignoreCase = true)
        } == true
    }

    /**
     * Main navigation to list of partners of the given type
     */
    fun openPartners(type: PartnersType) {
        val renveLinFragment = RenveLinFragment.findInstance()
        // The account id comes from the parent RenveLinFragment's profile, not this fragment's
        // currentProfile. Without it, nothing happens and no analytics event is logged.
        val accountId = renveLinFragment?.loyaltyProfileResponse?.accountId
        if (accountId != null) {
            // The event is logged before navigating, so it is recorded even when the navigate call
            // below fails.
            AnalyticsEvents.trackEvent(
                requireContext(),
                OfferManager.getActiveLine()?.segment,
                screenCode = "MI909_init_section_avantages"
            )
            // navigate throws when the current destination has no such action, for example after a
            // quick second tap has already left this screen; the exception is printed and ignored.
            try {
                findNavController().navigate(
                    RenveLinNavDirections.actionRenveLinHomeFragmentToPartnersListFragment(
                        accountId,
                        type
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Navigation to the KDO (Gift) screen
     */
    fun openKdo() {
        try {
            // Without the parent's profile nothing happens; the KDO response may be null and is
            // passed on unchanged.
            val profile = RenveLinFragment.findInstance()?.loyaltyProfileResponse
            if (profile != null) {
                findNavController().navigate(
                    RenveLinNavDirections.actionRenveLinHomeFragmentToKdoFragment(
                        profile,
                        currentKdoResponse
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Ticketing section navigation
     */
    fun openTicketing() {
        // Requires the parent's selectedLine; when it is null there is neither an analytics event
        // nor navigation.
        RenveLinFragment.findInstance()?.selectedLine?.let {
            AnalyticsEvents.trackEvent(requireContext(), OfferManager.getActiveLine()?.segment, screenCode = "MI913_init_ticketing")
            try {
                findNavController().navigate(
                    RenveLinNavDirections.actionRenveLinHomeFragmentToTicketingFragment(it)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // ── SpinnerListener implementation ──────────────────────────────────────────

    override fun onKDOResponse(kdoResponse: KdoResponse) {
        // Stored before drawing, so a later openKdo passes this latest response.
        currentKdoResponse = kdoResponse
        updateKdoUi(kdoResponse)
    }

    fun updateKdoUi(kdoResponse: KdoResponse) {
        // This local value shadows the field and is always the parent's current profile.
        val currentProfile = RenveLinFragment.findInstance()?.loyaltyProfileResponse

        // Level 3 shows fixed text instead of a countdown and hides the loader. The text itself is
        // hidden once the gift is already taken.
        if (currentProfile?.level == 3) {
            // Level 3: static text instead of a countdown
            binding.giftCountDown.setSwitchToTextView(true)
            binding.giftCountDown.stop()
            binding.giftCountDown.text = LocalizedMessages.findMessage("app_club_inwi_060")
            binding.giftLoader.visibility = View.GONE
            binding.giftCountDown.visibility =
                if (kdoResponse.alreadyTaken == true) View.GONE else View.VISIBLE
            binding.giftStatusText.text = LocalizedMessages.findMessage("app_club_inwi_059")

        } else if (currentProfile?.level in 1..2) {
            binding.giftCountDown.setSwitchToTextView(false)
            // An opened gift counts down endIn and an unopened one counts down startIn; a missing
            // value shows "0".
            binding.giftCountDown.text = if (kdoResponse.isOpened == true) {
                (kdoResponse.endIn ?: 0L).toString()
            } else {
                (kdoResponse.startIn ?: 0L).toString()
            }
            binding.giftCountDown.visibility =
                if (kdoResponse.showCounter == true) View.VISIBLE else View.GONE

            // For example, level 2 with an opened gift gives a max of 172,800,000, while level 1,
            // or level 2 not yet opened, gives 86,400,000.
            val maxProgress =
                if (RenveLinFragment.findInstance()?.loyaltyProfileResponse?.level == 2
                    && kdoResponse.isOpened == true
                ) {
                    172_800_000  // 48h
                } else {
                    86_400_000   // 24h
                }
            binding.giftLoader.max = maxProgress
            binding.giftLoader.setIndicatorColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (kdoResponse.isOpened == true) R.color.loader_indicator_pink
                    else R.color.loader_indicator_green
                )
            )
            binding.giftLoader.visibility =
                if (kdoResponse.showCounter == true) View.VISIBLE else View.GONE
            // The progress starts from the same remaining value as the text, converted with
            // toInt(), and each onTick below replaces it.
            binding.giftLoader.progress =
                ((if (kdoResponse.isOpened == true) kdoResponse.endIn else kdoResponse.startIn) ?: 0L).toInt()

            // The unit and format are set before start() is called below.
            binding.giftCountDown.countDownUnit = CountDownTextView.CountDownUnit.SECOND
            binding.giftCountDown.format = "HHh : MMmin : SSs"

            // Keeps the progress bar in sync with the countdown
            binding.giftCountDown.start(
                onTick = { binding.giftLoader.progress = it.toInt() }
            )

            // With the counter shown and the gift opened this gives message 002, with the counter
            // shown but the gift not opened 058, and with no counter 059.
            binding.giftStatusText.text = LocalizedMessages.findMessage(
                if (kdoResponse.showCounter == true && kdoResponse.isOpened == true)
                    "app_club_inwi_002"
                else if (kdoResponse.showCounter == true)
                    "app_club_inwi_058"
                else
                    "app_club_inwi_059"
            )
        }
    }

    override fun onKDOLoading(isLoading: Boolean, isResume: Boolean) {
        // Loading stops the countdown. When loading ends with isResume it resumes; when it ends
        // without isResume it stays stopped until updateKdoUi starts it again.
        if (isLoading) {
            binding.giftCountDown.stop()
        } else if (isResume) {
            binding.giftCountDown.resume()
        }
        // The flipper switches between the loader and the countdown layout by looking up each
        // child's index.
        binding.flipper.displayedChild = binding.flipper.indexOfChild(
            if (isLoading) binding.loader else binding.countdownLayout
        )
    }

    override fun onKDOError() {
        // Clearing the response means a later openKdo passes null for it.
        currentKdoResponse = null
        binding.giftLoader.visibility = View.GONE
        binding.giftCountDown.visibility = View.GONE
        binding.giftCountDown.stop()
        binding.giftStatusText.text = LocalizedMessages.findMessage("app_club_inwi_059")
    }

    override fun onNewProfileResponse(loyaltyProfileResponse: LoyaltyProfileResponse) {
        // Icons are keyed by the level as a string, so level 2 reads levelsIcon["2"]; a null level
        // loads nothing.
        loyaltyProfileResponse.level?.toString()?.let { levelKey ->
            binding.levelIcon.loadImage(loyaltyProfileResponse.levelsIcon?.get(levelKey))
        }
        currentProfile = loyaltyProfileResponse
    }

    override fun onLineSelected(selectedLine: Line) {
        // A change of line reloads the deals and reapplies section visibility from the
        // configuration.
        binding.viewPager.showDeals(
            ViewPagerScreenKey.CLUB_INWI
        )
        refreshServiceVisibility()
    }

    /**
     * Handles deep link navigation to the visible club services
     */
    override fun handleDeepLink(deeplink: String) {
        // Each link opens its screen only when the matching action is visible, and unknown strings
        // are ignored. Advantages and cinema check different action codes but both go through
        // openPartners.
        when (deeplink) {
            "club_inwi_kdo" -> {
                if (hasVisibleAction("kdo")) openKdo()
            }

            "club_inwi_advantages" -> {
                if (hasVisibleAction("advantage_partners")) {
                    openPartners(PartnersType.STANDARD)
                }
            }

            "club_inwi_cinema" -> {
                if (hasVisibleAction("cinema")) openPartners(PartnersType.CINEMA)
            }

            "club_inwi_ticketing" -> {
                if (hasVisibleAction("ticketing")) openTicketing()
            }
        }
    }

    /**
     * Retrieve iconUrl of the visible service with the given actionCode
     */
    fun getIconUrlForAction(actionCode: String): String? {
        // Uses the same lookup as hasVisibleAction but returns the iconUrl of the first visible
        // match, or null when there is none.
        val maligneList = OfferManager.getServiceConfigurations2(getServiceConfigKey())
        val renveLin = maligneList?.renveLin

        val list = if (maligneList != null && renveLin != null) {
            renveLin.filter { it.visible == true }
        } else {
            null
        }

        return list?.find {
            it.actionCode.equals(actionCode, ignoreCase = true)
        }?.iconUrl
    }

    // ── Lifecycle ────────────────────────────────────────────────────────────────

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ShimmerCardsBinding.inflate(inflater)

        handleBackPress(requireParentFragment())

        // Set here and cleared in onDestroyView, so instance follows the lifetime of the view
        // rather than of the fragment.
        instance = this

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Both values are re-read from the parent's cache, and the countdown is redrawn only when
        // the parent already holds a KDO response.
        currentProfile = RenveLinFragment.findInstance()?.loyaltyProfileResponse
        currentKdoResponse = RenveLinFragment.findInstance()?.kdoResponse
        currentKdoResponse?.let { kdoResponse -> updateKdoUi(kdoResponse) }
    }

    override fun onDestroyView() {
        // The identity check keeps a newer fragment that registered in the meantime from being
        // cleared.
        if (instance === this) {
            instance = null
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the starting value; onNewProfileResponse and onResume overwrite it later.
        currentProfile = args.renveLinProfile

        // A forced profile reload is followed by a data refresh; when no parent instance is found,
        // neither call happens.
        RenveLinFragment.findInstance()?.loadProfile(
            forceUpdate = true,
            renveLinHomeFragment = this
        )
        RenveLinFragment.findInstance()?.refreshData()

        binding.viewPager.showDeals(ViewPagerScreenKey.CLUB_INWI)

        // The level icon is drawn at once from the parent's cached profile, before the reload
        // answers.
        val currentLevel = RenveLinFragment.findInstance()?.loyaltyProfileResponse?.level
        currentLevel?.toString()?.let { levelKey ->
            binding.levelIcon.loadImage(
                RenveLinFragment.findInstance()?.loyaltyProfileResponse?.levelsIcon?.get(levelKey)
            )
        }

        refreshServiceVisibility()

        // ── Wire fixed UI click listeners ───────────────────────────────────────
        RenveLinFragment.findInstance()?.getClubBinding()?.creationButton?.setOnClickListener { navigateToHome() }
        binding.ticketingLayout.setOnClickListener { openTicketing() }
        binding.advantagesLayout.setOnClickListener { openPartners(PartnersType.STANDARD) }
        binding.cinemaLayout.setOnClickListener { openPartners(PartnersType.CINEMA) }
        // The event and navigation happen only when the parent holds a profile; unlike the other
        // navigations, this one is not wrapped in try.
        binding.levelLayout.setOnClickListener {
            val profile = RenveLinFragment.findInstance()?.loyaltyProfileResponse
            if (profile != null) {
                AnalyticsEvents.trackEvent(requireContext(), OfferManager.getActiveLine()?.segment, screenCode = "MI901_init_details_level")
                findNavController().navigate(
                    RenveLinNavDirections.actionRenveLinHomeFragmentToPointsNiveauxFragment(profile)
                )
            }
        }
        binding.helpButton.setOnClickListener {
            findNavController().navigate(
                RenveLinNavDirections.actionRenveLinHomeFragmentToClubHelpFragment()
            )
        }
        binding.clubCreationButton.setOnClickListener { navigateToHome() }
        // The gift card opens the KDO screen even while the countdown is still loading.
        binding.giftLayout.setOnClickListener { openKdo() }

    }

}
