/*
 * Shows a loyalty profile's level progress: three level icons that are lit or dimmed, a
 * status-points chip, a localized level title and two chained progress bars, with a two-tab pager
 * below. onViewCreated takes the profile from the navigation arguments, draws it through
 * updateLevelsUi, then wires up the pager adapter, the tab titles and the page-change analytics.
 * The fragment passes itself to RenveLinFragment as its spinner listener, and onNewProfileResponse
 * redraws from any newer profile and hands it on. currentProfile holds the latest profile that was
 * drawn.
 */
package com.eltara.ma.app.ui.clubinwirefonte

import app.renvelin.adapters.RenveLinPointsPagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.TooltipCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.eltara.ma.app.data.models.renveLin.LoyaltyProfileResponse
import com.eltara.ma.app.ui.clubinwirefonte.listeners.SpinnerListener
import com.eltara.ma.app.util.AnalyticsEvents
import app.databinding.ClubLevelsBinding
import com.eltara.ma.app.common.extensions.loadImage
import app.image.TextUtils
import app.localization.LocalizedMessages
import math.MathUtils
import app.session.OfferManager

class RenveLinLevelsFragment : Fragment(), SpinnerListener {

    private val args: RenveLinLevelsFragmentArgs by navArgs()
    lateinit var binding: ClubLevelsBinding
    private var adapter: RenveLinPointsPagerAdapter? = null
    private var currentProfile : LoyaltyProfileResponse? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ClubLevelsBinding.inflate(LayoutInflater.from(requireContext()))
        TextUtils.handleBackPress(requireParentFragment())
        return binding.root
    }
    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The profile may be null, and every read below uses safe calls, so a missing profile
        // shows level 0 with "0" points.
        currentProfile=args.profile

        // The icon map is keyed by the strings "1" to "3", one per level; a missing key passes
        // null to loadImage.
        binding.logoImage.loadImage(currentProfile?.levelsIcon?.get("1"))
        binding.badgeIcon.loadImage(currentProfile?.levelsIcon?.get("2"))
        binding.starIcon.loadImage(currentProfile?.levelsIcon?.get("3"))

        updateLevelsUi(currentProfile?.level, currentProfile?.percentageToGetNextLevel,currentProfile?.statusPoints?.toString() ?: "0")
        RenveLinFragment.findInstance()?.setLayoutState(false, spinnerListener = this)
        adapter = RenveLinPointsPagerAdapter(childFragmentManager, lifecycle)
        // The account id reaches the adapter only when the profile has one.
        currentProfile?.accountId?.let { adapter?.setAccountId(it) }

        binding.viewPager.adapter = adapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            setTabText(tab, position)
        }.attach()
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Page 0 sends the earned-points key, and any other page sends the expired-points
                // key; includeBloc is true only on page 1.
                AnalyticsEvents.trackRenveLin(
                    requireContext(),
                    modeNavigation = OfferManager.getActiveLine()?.segment,
                    cleBloc = if (position == 0) "MI902_init_point_gagnes" else "MI903_init_point_expires",
                    includeBloc = position == 1
                )
            }
        })
        // Swiping is turned off, so pages change only through the tabs.
        binding.viewPager.isUserInputEnabled = false
    }

    private fun setTabText(
        tab: TabLayout.Tab,
        position: Int,
    ) {
        tab.text = LocalizedMessages.findMessage(if (position == 0) "app_club_inwi_044" else "app_club_inwi_045")
        // Clearing the tooltip stops the tab from showing a long-press tooltip.
        TooltipCompat.setTooltipText(tab.view, null)
    }

    private fun updateLevelsUi(
        level: Int?,
        percentage: Double?,
        statusPoints: String
    ) {

        binding.statusChip.text = LocalizedMessages.findMessage("app_club_inwi_042")?.replace("XX", statusPoints, true)

        // Out-of-range values fall back to zero rather than to the nearest bound: level 5 becomes
        // 0 and 120.0 percent becomes 0.0.
        val safeLevel = level?.takeIf { it in 0..3 } ?: 0
        val safePercent = percentage?.takeIf { it in 0.0..100.0 } ?: 0.0

        // This uses the raw level, not safeLevel, so level 0, null or out of range gives an empty
        // name in the title.
        val levelName =  when (level) {
            1 -> LocalizedMessages.findMessage("app_club_inwi_083")
            2 -> LocalizedMessages.findMessage("app_club_inwi_084")
            3 -> LocalizedMessages.findMessage("app_club_inwi_085")
            else ->
            {
                print("level not exist")
                ""
            }

        }
        binding.titleText.text = LocalizedMessages.findMessage("app_club_inwi_043")?.replace("XX", levelName?:"", true)
        // Icon opacity
        binding.logoImage.alpha = if (safeLevel >= 1) 1f else 0.2f
        binding.badgeIcon.alpha = if (safeLevel >= 2) 1f else 0.2f
        binding.starIcon.alpha  = if (safeLevel >= 3) 1f else 0.2f

        // Icon selection
        binding.leadingIcon.isSelected = safeLevel >= 1
        binding.trophyIcon.isSelected  = safeLevel >= 2
        binding.arrowIcon.isSelected   = safeLevel >= 3

        // The bars chain: level 1 fills only the first bar by percentage, and level 2 fills the
        // first bar fully and the second by percentage. For example, level 2 at 40.0 gives a full
        // first bar and a second bar of MathUtils.toPercentInt(40.0).
        when (safeLevel) {
            1 -> {
                binding.primaryProgress.progress =
                    MathUtils.toPercentInt(safePercent)
                binding.secondaryProgress.progress = 0
            }

            2 -> {
                binding.primaryProgress.progress = 100
                binding.secondaryProgress.progress =
                    MathUtils.toPercentInt(safePercent)
            }

            3 -> {
                binding.primaryProgress.progress = 100
                binding.secondaryProgress.progress = 100
            }

            else -> {
                binding.primaryProgress.progress = 0
                binding.secondaryProgress.progress = 0
            }
        }
    }

    override fun onNewProfileResponse(loyaltyProfileResponse: LoyaltyProfileResponse) {
        currentProfile=loyaltyProfileResponse
        // The adapter is null until onViewCreated runs, so an earlier call skips this step, while
        // updateLevelsUi still uses binding.
        loyaltyProfileResponse.accountId?.let { adapter?.setAccountId(it) }
       updateLevelsUi(loyaltyProfileResponse.level, loyaltyProfileResponse.percentageToGetNextLevel,loyaltyProfileResponse.statusPoints?.toString() ?: "0")
        // The profile is handed on to the listener held statically on the adapter class, if one is
        // set.
        RenveLinPointsPagerAdapter.spinnerListener?.onNewProfileResponse(loyaltyProfileResponse)
    }

}
