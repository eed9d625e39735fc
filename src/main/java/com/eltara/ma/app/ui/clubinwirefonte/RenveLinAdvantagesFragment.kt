/*
 * Shows a two-tab pager of loyalty advantages, with offers on tab 0 and history on the other tab,
 * for one partner category, and routes item taps to a detail screen. onViewCreated reads the
 * navigation arguments into accountId and category, fills the info header for that category,
 * builds the pager adapter with this fragment as its listener, and wires up the tabs and
 * analytics. The adapter calls back through onItemClick and onNewProfileResponse, and the latter
 * pushes the current accountId and category back into the adapter. When an itemId argument is
 * given, a post on the pager selects that item once the pager is ready.
 */
package com.eltara.ma.app.ui.clubinwirefonte

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.TooltipCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.eltara.ma.app.R
import com.eltara.ma.app.data.models.renveLin.LoyaltyProfileResponse
import com.eltara.ma.app.data.models.renveLin.PartnerAdvantageItem
import com.eltara.ma.app.ui.clubinwirefonte.enums.AdvantagesState
import com.eltara.ma.app.ui.clubinwirefonte.enums.AdvantagesType
import com.eltara.ma.app.ui.clubinwirefonte.enums.PartnersType
import com.eltara.ma.app.ui.clubinwirefonte.listeners.AdvantagesListener
import com.eltara.ma.app.ui.clubinwirefonte.listeners.SpinnerListener
import com.eltara.ma.app.util.AnalyticsEvents
import app.renvelin.adapters.AdvantagesPagerAdapter
import app.databinding.RenveLinAdvantagesBinding
import app.image.handleBackPress
import app.localization.LocalizedMessages
import app.session.OfferManager

class RenveLinAdvantagesFragment : Fragment(), AdvantagesListener, SpinnerListener {

    val args: RenveLinAdvantagesFragmentArgs by navArgs()

    lateinit var binding: RenveLinAdvantagesBinding

    /**
     * Starts from args.accountId and is replaced by any non-null accountId in a later profile
     * response; voucher navigation passes it on.
     */
    private var accountId: String = ""

    private var category: PartnersType = PartnersType.STANDARD

    private var adapter: AdvantagesPagerAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RenveLinAdvantagesBinding.inflate(inflater)

        /* handle back press */
        handleBackPress(requireParentFragment())

        return binding.root
    }

    override fun onItemClick(item: PartnerAdvantageItem, type: AdvantagesState) {
        // Only taps in the OFFERS state are tracked, but navigation below happens for every state.
        if (type == AdvantagesState.OFFERS) // Advantages
            AnalyticsEvents.trackRenveLin(
                requireContext(),
                OfferManager.getActiveLine()?.segment,
                "MI912_profit_avantages",
                true
            )

        try {
            findNavController().navigate(
                when (item.type) {
                    // Voucher items also receive accountId and category; every other item type
                    // gets only the item and its state.
                    AdvantagesType.VOUCHER.type -> AdvantagesDirections.createVoucher(
                        item,
                        type,
                        accountId,
                        category
                    )
                    else -> AdvantagesDirections.create(
                        item,
                        type
                    )
                }
            )
        } catch (exception: Exception) {
            // Any exception while building or performing the navigation is printed, and the tap
            // then has no further effect.
            exception.printStackTrace()
        }
    }

    override fun onNewProfileResponse(loyaltyProfileResponse: LoyaltyProfileResponse) {
        // A null accountId keeps the previous value, but the adapter is still refreshed with it.
        loyaltyProfileResponse.accountId?.let { accountId = it }
        adapter?.setAccount(accountId, category)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (args.itemId.isNotEmpty())
            // The posted call runs after this method returns, so by then the adapter created below
            // has been set on the pager and selection can reach it.
            binding.viewPager.post { selectInitialPartner() }

        accountId = args.accountId
        // valueOf throws IllegalArgumentException if the category argument names no PartnersType
        // constant, so this argument must match a constant name exactly.
        category = PartnersType.valueOf(args.category)

        with(binding.infoLayout) {
            when (category) {
                PartnersType.STANDARD -> {
                    setIcon(R.drawable.ic_advantages_info)
                    setFirstTitlePartText(LocalizedMessages.findMessage("app_club_inwi_048") ?: "")
                    setSecondTitlePartText(LocalizedMessages.findMessage("app_club_inwi_049") ?: "")
                    setDescriptionText(LocalizedMessages.findMessage("app_club_inwi_050") ?: "")
                }
                PartnersType.CINEMA -> {
                    setIcon(R.drawable.ic_cine_pathe)
                    setFirstTitlePartText(LocalizedMessages.findMessage("app_club_inwi_087") ?: "")
                    setSecondTitlePartText(LocalizedMessages.findMessage("app_club_inwi_088") ?: "")
                    setDescriptionText(LocalizedMessages.findMessage("app_club_inwi_089") ?: "")
                }
            }
        }

        /*Hide bottom navigation view*/
        RenveLinFragment.findInstance()?.showBottomNavigationView(false)

        // Passing childFragmentManager and this fragment's lifecycle makes the pages child
        // fragments whose lifetime follows this screen.
        adapter = AdvantagesPagerAdapter(childFragmentManager, lifecycle, this)
        adapter?.setAccount(args.accountId, category)
        binding.viewPager.adapter = adapter

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = when (position) {
                0 -> LocalizedMessages.findMessage("app_club_inwi_051")
                else -> LocalizedMessages.findMessage("app_club_inwi_052")
            }
            // Setting a null tooltip removes the default long-press tooltip on each tab.
            TooltipCompat.setTooltipText(tab.view, null)
        }.attach()

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                AnalyticsEvents.trackRenveLin(
                    requireContext(),
                    OfferManager.getActiveLine()?.segment,
                    when (position) {
                        0 -> "MI910_init_avantages_offre"
                        else -> "MI911_init_avantages_historique"
                    }
                )
            }
        })

        // Swiping is turned off, so pages change only when a tab is tapped, and each change still
        // fires the analytics callback above.
        binding.viewPager.isUserInputEnabled = false
    }

    private companion object {
        /**
         * Method to select the advantage whose id was passed in the arguments
         */
        private fun RenveLinAdvantagesFragment.selectInitialPartner() {
            try {
                // itemId arrives as a string; if it is not numeric, toLong throws
                // NumberFormatException, which is caught and printed, and no item is selected.
                adapter?.clickItem(args.itemId.toLong())
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }
    }
}
