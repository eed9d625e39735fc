/*
 * Shows a two-column grid of help actions and sends each tap to a chat screen, contact form,
 * social-media sheet, FAQ, phone dialer or agency map. When the view is built, argument-driven
 * navigation runs first. The adapter is then created over assistanceList, and refreshContent fills
 * it from either a cached visitor configuration or the active line's services. In both cases the
 * items are narrowed to visible level-2 entries under parent 10 and sorted by one of two order
 * fields. The onboarding flag and retry limit from AppState decide, at each entry point, whether
 * the user gets the full flow or MainActivity's bottom-sheet dialog.
 */
package com.eltara.ma.app.ui.assistance.help

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import analytics.AnalyticsBundles
import analytics.AnalyticsTracker
import com.google.gson.GsonBuilder
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.data.models.configuration.AppConfiguration
import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Assistance
import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Service
import com.eltara.ma.app.ui.assistance.formContactModal.FormContactBottomSheetFragment
import com.eltara.ma.app.ui.assistance.socialMediaModal.SocialMediaBottomSheetFragment
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import app.databinding.CardDetailsBinding
import app.image.TextUtils
import app.image.loadAvatar
import app.session.OfferManager
import java.util.Locale

/**
 * Acts as its own HelpAssistanceClickListener, so the adapter calls back into onAssistanceClick
 * for every tapped card.
 */
class HelpFragment : Fragment(), HelpAssistanceClickListener {

    private lateinit var binding: CardDetailsBinding
    private lateinit var adapterHelp: HelpAdapter
    /**
     * Supplies fromRatingBottomSheet and tochat, which are read only in handlePendingNavigation.
     */
    val args: HelpFragmentArgs by navArgs()

    /**
     * Passed to HelpAdapter at construction, but both refresh paths reassign this field and push a
     * sorted copy through adapterHelp.list, so after a refresh the adapter no longer holds this
     * same list object.
     */
    private var assistanceList: MutableList<Assistance> = mutableListOf()
    /**
     * Stays empty until refreshContent fills it; an empty list makes refreshAssistanceItems clear
     * the grid.
     */
    private var serviceList: ArrayList<Service> = ArrayList()

    /**
     * Set once either navigation argument has been acted on, so later calls on this instance, such
     * as when the view is rebuilt, skip the argument checks.
     */
    private var navigationHandled = false


    companion object {
        /**
         * Points at the most recently created HelpFragment; reading it before any onCreate throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: HelpFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this
        // requireParentFragment throws if this fragment is not hosted inside another fragment.
        TextUtils.handleBackPress(requireParentFragment())

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding must be assigned before setupViews, which reads its views.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_help, container, false)
        setupViews()
        return binding.root
    }

    private fun setupViews() {

        // Runs before adapterHelp exists, which works because it only navigates or shows sheets.
        handlePendingNavigation()

        // Must precede refreshContent, because both refresh paths write adapterHelp.list.
        adapterHelp = HelpAdapter(context, assistanceList, this)
        binding.list.apply {
            layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
            adapter = adapterHelp
        }
        refreshContent()
        binding.backButton.setOnClickListener {
            // Clears MainActivity.topic before leaving the screen.
            MainActivity.topic = ""
            findNavController().navigateUp()
        }

        binding.imageProfile.setOnClickListener {
            // Full flow only when onboarding is not done and the retry limit is not 1; every other
            // combination shows the bottom-sheet dialog. The same gate appears throughout the
            // file.
            if (!AppState.getOnboardingDone() && AppState.getRetryLimit() != 1)
                findNavController().navigate(ViewIds.profileFragment)
            else (activity as MainActivity).showBottomSheetDialog()
        }
        setupProfileImage()

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshContent() {
        // Picks the data source: onboarding done uses the cached visitor configuration, otherwise
        // the active line's services.
        if (AppState.getOnboardingDone())   {
            loadVisitorConfiguration()
        } else {
            // Services load only when cached transactions exist; otherwise serviceList keeps its
            // previous value, which is empty on first run, so the grid is cleared.
            if (AppState.getCachedTransactions()?.isNotEmpty() == true) {
                serviceList = OfferManager.getLineServices()
            }

            refreshAssistanceItems()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshAssistanceItems() {
        if (serviceList.isEmpty()) {
            assistanceList.clear()
            adapterHelp.notifyDataSetChanged()
            return
        }

        // Keeps only items whose visible flag is exactly true, whose parentId is 10 and whose
        // level is 2; an item with visible null is dropped.
        assistanceList = serviceList.first().serviceConfigurations?.assistance?.filter { visibility -> visibility.visible == true && visibility.parentId == 10 && visibility.level == 2 } as MutableList<Assistance>

        // Reached only when onboarding is not done, so this check and the next one agree. A retry
        // limit of 1 sorts both lists by orderNonConnected, and any other value sorts both by
        // orderConnected.
        if (AppState.getRetryLimit() != 1 && !AppState.getOnboardingDone()) {
            assistanceList.sortWith(ConnectedOrderComparator())
        } else {
            assistanceList.sortWith(NonConnectedOrderComparator())
        }

        if (AppState.getRetryLimit() == 1) {
            // The adapter gets a new sorted list, while the in-place sort above reorders the field
            // itself.
            adapterHelp.list = assistanceList.sortedWith(NonConnectedOrderComparator2())
        } else {
            adapterHelp.list = assistanceList.sortedWith(ConnectedOrderComparator2())
        }

        adapterHelp.notifyDataSetChanged()
    }

        @SuppressLint("NotifyDataSetChanged")
        private fun loadVisitorConfiguration() {

            val sharedPref = PreferencesHolder.getPreferences()
            // Reads the configuration JSON cached under a fixed preferences key and parses it with
            // Gson.
            val stringResponse = sharedPref.getString("APP-Configuration3.26.1", null)
            val response: AppConfiguration? = GsonBuilder().create().fromJson(stringResponse, AppConfiguration::class.java)

            // Keep only the visitor plan services and their visible level 2 assistance items
            serviceList = (response?.services as ArrayList<Service>).filter {
                // Uppercasing with Locale.ROOT keeps the match independent of the device locale,
                // so a stored "visiteur" also matches.
                it.planProfile?.uppercase(Locale.ROOT) == "VISITEUR"
            } as ArrayList<Service>

            // Only the first visitor service's assistance items are shown, filtered by the same
            // visible, parent 10 and level 2 rule as the line path.
            assistanceList = serviceList.first().serviceConfigurations?.assistance?.filter {visibility ->   visibility.visible == true && visibility.parentId == 10 &&  visibility.level == 2} as MutableList<Assistance>



            // The visitor path always orders by orderNonConnected.
            adapterHelp.list = assistanceList.sortedWith(NonConnectedOrderComparator3())

            adapterHelp.notifyDataSetChanged()
        }

    private fun onNotificationClicked(view: View) {
        if (!AppState.getOnboardingDone() && AppState.getRetryLimit() != 1)
            findNavController().navigate(ViewIds.notificationfragment)
        else (activity as MainActivity).showBottomSheetDialog()
    }

    private fun showContactForm() {
        val modalBottomSheet = FormContactBottomSheetFragment()
        modalBottomSheet.tag
        activity?.let {
            // The sheet is shown only while the fragment is attached to an activity.
            modalBottomSheet.show(it.supportFragmentManager, "ModalBottomSheet")
        }
    }

    fun handlePendingNavigation() {
        // The flag is consumed: the form shows once, and the flag is reset. This check comes
        // before the navigationHandled guard, so it runs on every call.
        if (AppState.getSimChangeAllowed()) {
            showContactForm()
            AppState.setSimChangeAllowed(false)
        }

        if (navigationHandled) return

        // A B2B plan type, matched ignoring case, opens the info chat screen, and anything else
        // opens the chatbot. A null active line gives false from the nullable equals, so it goes
        // to the chatbot.
        if (args.fromRatingBottomSheet) {
            navigationHandled = true
            if (!AppState.getOnboardingDone() && AppState.getRetryLimit() != 1) {

                if (OfferManager.getActiveLine()?.planType.equals("B2B",true))
                    findNavController().navigate(ViewIds.infoTchatFragment)
                else {
                        findNavController().navigate(
                            HelpFragmentDirections.actionHelpFragmentToChatBotFragment()
                        )
                    }

            } else (activity as MainActivity).showBottomSheetDialog()

        }

        // No return follows the rating branch, so both arguments can act in one call and the
        // contact form can open on top of the navigation.
        if (args.tochat) {
            navigationHandled = true
            showContactForm()
        }
    }

    fun setupProfileImage() {


        // Under the full-flow gate the user's avatar is loaded; otherwise a fixed visitor image is
        // shown and the notification badge is hidden.
        if (!AppState.getOnboardingDone() && AppState.getRetryLimit() != 1)
            loadAvatar(binding.imageProfile, false, requireContext())
        else {
            binding.imageProfile.setImageResource(DrawableIds.ic_visitor_profile)
            binding.textNotification.visibility = View.GONE
        }

        // Tapping this image follows the same gate, opening notifications or the bottom-sheet
        // dialog.
        binding.imageFirst.setOnClickListener {
            onNotificationClicked(it)
        }
    }

    // Orders assistance items by their position for signed-in users
    private class ConnectedOrderComparator : Comparator<Assistance> {
        override fun compare(a: Assistance, b: Assistance): Int {
            // compareValues ranks null before any value, so items without an orderConnected come
            // first.
            return compareValues(a.orderConnected, b.orderConnected)
        }
    }


    /**
     * Same ordering as ConnectedOrderComparator; it sorts the copy handed to the adapter.
     */
    private class ConnectedOrderComparator2 : Comparator<Assistance> {
        override fun compare(a: Assistance, b: Assistance): Int {
            return compareValues(a.orderConnected, b.orderConnected)
        }
    }


    // Orders assistance items by their position for visitors
    private class NonConnectedOrderComparator2 : Comparator<Assistance> {
        override fun compare(a: Assistance, b: Assistance): Int {
            // Nulls in orderNonConnected sort first, as with compareValues elsewhere.
            return compareValues(a.orderNonConnected, b.orderNonConnected)
        }
    }


    /**
     * Same ordering as NonConnectedOrderComparator2; it sorts the field in place on the line path.
     */
    private class NonConnectedOrderComparator : Comparator<Assistance> {
        override fun compare(a: Assistance, b: Assistance): Int {
            return compareValues(a.orderNonConnected, b.orderNonConnected)
        }
    }

    /**
     * Same ordering again; the visitor configuration path uses it.
     */
    private class NonConnectedOrderComparator3 : Comparator<Assistance> {
        override fun compare(a: Assistance, b: Assistance): Int {
            return compareValues(a.orderNonConnected, b.orderNonConnected)
        }
    }

    /**
     * Dispatches on actionCode with case-sensitive matches; a code not listed here does nothing.
     */
    override fun onAssistanceClick(position: Int, item: Assistance) {

        when (item.actionCode) {

            "social_media_action" -> {
                //Social media open modal
                val bundle = AnalyticsBundles.create(context, StringResources.P015_M910)
                AnalyticsTracker.track("M906_As_RS", bundle)
                val manager = activity?.supportFragmentManager
                activity?.let {
                    val modalBottomSheet = SocialMediaBottomSheetFragment()
                    // The activity's fragment manager is read just above; the sheet shows inside
                    // the activity check.
                    modalBottomSheet.show(manager!!,"ModalBottomSheet")
                }

            }

            "tchat_action" -> {
                // Tracking analytics
                val bundle = AnalyticsBundles.create(context, StringResources.P015_M909)
                AnalyticsTracker.track("M905_As_aide_init_tchat", bundle)

                if (!AppState.getOnboardingDone() && AppState.getRetryLimit() != 1) {
                    // The same B2B rule as in handlePendingNavigation, except that the chatbot
                    // branch also logs a chatbot analytics event first.
                    if (OfferManager.getActiveLine()?.planType.equals("B2B", true)) {
                        findNavController().navigate(ViewIds.infoTchatFragment)
                    } else {
                        // Track the chatbot event
                        AnalyticsEvents.trackChatbot(
                            requireContext(),
                            OfferManager.getActiveLine()?.segment,
                            OfferManager.getActiveLine()?.subscriptionType,
                            "MI1402_init_chatbot_support"
                        )

                        // Chatbot navigation
                        findNavController().navigate(HelpFragmentDirections.actionHelpFragmentToChatBotFragment())
                    }
                } else {
                    // Show Bottom Sheet
                    (activity as MainActivity).showBottomSheetDialog()
                }
            }


            "contact_action" -> {
                //ContactCenter/Form modal
                val bundle = AnalyticsBundles.create(context, StringResources.P015_M914)
                AnalyticsTracker.track("M910_As_init_formulaire_contact", bundle)

                showContactForm()

            }

            "QUESTION_ANSWERS_ACTION" -> {
                //FAQ
                findNavController().navigate(ViewIds.action_helpFragment_to_faqFragment)

            }

            "clt_serv_action" -> {
                //CallNumber
                val intent = Intent(Intent.ACTION_DIAL)
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is required.
                intent.data = Uri.parse("tel:220")
                startActivity(intent)
            }

            "loc_agency_action" -> {
                //location fragment
                findNavController().navigate(ViewIds.action_helpFragment_to_aganceMapsFragment)
            }
        }
    }





    }
