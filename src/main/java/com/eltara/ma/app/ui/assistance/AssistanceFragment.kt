/*
 * Shows an assistance screen: a line spinner above a list of assistance items taken from the
 * stored app configuration, filtered to the selected line's plan profile, or to visitor services
 * once onboarding is done. Picking a line runs profile checks, field validation and service
 * filtering, then updateAssistanceList filters and sorts the items and hands them to the adapter.
 * Tapping an item dispatches on its featureId to sheets, navigation or network calls, whose
 * results come back through view model observers to the companion handlers. Selection and session
 * state live in the shared AppState, OfferManager and the UUID and action-code stores, which
 * onResume clears.
 */
package com.eltara.ma.app.ui.assistance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsLogger
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.GsonBuilder
import com.eltara.ma.app.FontIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.assistance.sav.CheckLineStatusResponse
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.configuration.AppConfiguration
import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Assistance
import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Service
import com.eltara.ma.app.data.models.notification.NotificationCountRequest
import com.eltara.ma.app.data.models.userProfile.Line
import com.eltara.ma.app.ui.assistance.codePukModal.CodePukBottomSheetFragment
import com.eltara.ma.app.ui.dashboard.DashboardFragment
import com.eltara.ma.app.ui.home.HomeViewModel
import com.eltara.ma.app.util.AppState
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.ActionCodeStore
import com.eltara.ma.app.util.UuidStore
import app.databinding.OfferSpinnerBinding
import androidx.core.content.res.ResourcesCompat
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import logging.Logger
import app.session.OfferManager

class AssistanceFragment : androidx.fragment.app.Fragment(), AssistanceClickListener {

    companion object {
        /**
         * Points at the most recently created fragment, assigned in both onCreate and
         * onCreateView; reading it before either has run throws, as it is lateinit.
         */
        lateinit var instance: AssistanceFragment

        /**
         * Drives the screen from the check-line result. The progress bar shows only while Loading,
         * so null, Success and Failure all hide it. A Success whose status is ACTIVE or SUSPENDED
         * opens the line-state screen with that status and SIM type; any other status, a null one
         * included, shows the error popup with an empty message.
         */
        private fun handleLineStatusState(fragment: AssistanceFragment, state: UiResult<*>?) {
            fragment.binding.progressBar.visibility =
                if (state is UiResult.Loading) View.VISIBLE else View.GONE
            when (state) {
                is UiResult.Success<*> -> {
                    // Success data must be a CheckLineStatusResponse, or the cast throws.
                    val status = (state.data as CheckLineStatusResponse).status
                    val type = state.data.type
                    if (status == "ACTIVE" || status == "SUSPENDED") {
                        fragment.findNavController().navigate(
                            ViewIds.savLineStateFragment,
                            bundleOf(
                                "state" to status,
                                "sim_type" to type
                            )
                        )
                    } else {
                        (fragment.activity as MainActivity).showErrorPopupConfig("")
                    }
                    // Both final branches reset the check-line state once it is handled, so only
                    // Loading and null reach the else branch and leave the state alone.
                    fragment.assistanceViewModel.resetCheckLine()
                }
                is UiResult.Failure -> {
                    (fragment.activity as MainActivity).showErrorPopupConfig(
                        state.detail.messageServer
                    )
                    fragment.assistanceViewModel.resetCheckLine()
                }
                else -> Unit
            }
        }

        /**
         * Unlike handleLineStatusState, each branch sets the progress bar itself, so any state
         * other than Loading, Success and Failure leaves it as it was. Success hides it and opens
         * the confirmation sheet, Failure hides it and shows the server message, and both reset
         * the stored state.
         */
        private fun handleRecoverPukState(fragment: AssistanceFragment, state: UiResult<*>) {
            when (state) {
                is UiResult.Success<*> -> {
                    fragment.binding.progressBar.visibility = View.GONE
                    fragment.showConfirmIntentSheet()
                    fragment.assistanceViewModel.resetRecoverPukState()
                }
                is UiResult.Failure -> {
                    fragment.binding.progressBar.visibility = View.GONE
                    fragment.assistanceViewModel.resetRecoverPukState()
                    (fragment.activity as MainActivity).showErrorPopupConfig(
                        state.detail.messageServer
                    )
                }
                UiResult.Loading -> {
                    fragment.binding.progressBar.visibility = View.VISIBLE
                }
                else -> Unit
            }
        }
    }

    private lateinit var adapterAssistance: AssistanceAdapter
    private lateinit var binding: OfferSpinnerBinding

    // VM
    private val assistanceViewModel: AssistanceViewModel by viewModels {
        // Created lazily on first access; the factory ignores the requested class and returns
        // whatever the app component provides.
        AssistanceViewModelFactory(this@AssistanceFragment)
    }
    /**
     * Same lazy creation as assistanceViewModel; its only use here is refreshing the chat state
     * when a line is picked.
     */
    private val homeViewModel: HomeViewModel by viewModels {
        HomeViewModelFactory(this@AssistanceFragment)
    }


    // Data
    private var assistanceList: MutableList<Assistance> = mutableListOf()
    /**
     * One sheet instance kept for the fragment's life; showRecoverPukSheet detaches and re-shows
     * this same object rather than building a new one.
     */
    val codePukBottomSheet = CodePukBottomSheetFragment()
    /**
     * Read once in onViewCreated; the value "sav" runs fetchSavLineState and resets it to empty,
     * while any other value is ignored and kept.
     */
    var pendingAction: String = ""
    /**
     * Configuration services matching the current line's plan profile; updateAssistanceList builds
     * the list from its first element only.
     */
    private var servicesList = ArrayList<Service>()

    /**
     * Spinner callback: refreshes the chat state, resets the token and flags network checking
     * before the chosen index goes through the profile checks in selectLineOrShowError.
     */
    private fun onLineSelected(i: Int, line: Line) {
        homeViewModel.updateTchatState()
        MainActivity.activityInstance.resetToken()
        AppState.networkChecking = true
        selectLineOrShowError(i)
    }

    override fun onCreate(bundle: android.os.Bundle?) {
        super.onCreate(bundle)
        instance = this
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: android.os.Bundle?
    ): View {
        instance = this
        // Each new view starts with no pending promotions and no sort choice (-1) in the shared
        // AppState.
        AppState.pendingPromos.clear()
        AppState.selectedSort = -1
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_assistance, group, false)
        // Must follow inflation, since setupViews reads binding.
        setupViews()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Requests the notification count only when hosted by DashboardFragment and lines are
        // cached. Each null mdn becomes "" and empty ones are dropped, so lines ["A", null, "B"]
        // send ["A", "B"]. With no stored user the access token falls back to "", since Gson
        // returns null for a null string.
        if (parentFragment is DashboardFragment) {
            val transactions = AppState.cachedTransactions
            if (!transactions.isNullOrEmpty()) {
                val dashFrag = parentFragment as DashboardFragment
                val notificationViewmodel = dashFrag.notificationViewModel
                val selectedLine = OfferManager.getActiveLine()
                val mdnToken = selectedLine?.mdnSegmentationToken ?: ""
                val mdns = transactions.map { it.mdn ?: "" }
                val notificationCountRequest = NotificationCountRequest(
                    lines = mdns.filter { it.isNotEmpty() }
                )
                notificationViewmodel.callGetNotificationsCount(
                    token = GsonBuilder().create().fromJson(
                        PreferencesHolder.preferences.getString(
                            "connectedUser",
                            null
                        ), ClientResponse::class.java
                    )?.accessToken
                        ?: "",
                    mdnSegmentation = mdnToken,
                    mdns = notificationCountRequest
                )
            }
        }
        // Every resume drops the UUID and action code saved by the last onAssistanceClick.
        UuidStore.clearUuid()
        ActionCodeStore.clearActionCode()
    }

    override fun onViewCreated(view: View, bundle: android.os.Bundle?) {
        super.onViewCreated(view, bundle)
        // Handle pending action loaded before view was created
        if (pendingAction == "sav") {
            fetchSavLineState()
            pendingAction = ""
        }
        // Bound to the view lifecycle, so the observer goes away with the view and is added again
        // on the next onViewCreated.
        assistanceViewModel.checkLine.observe(viewLifecycleOwner) {
            handleLineStatusState(this@AssistanceFragment, it)
        }
    }

    /**
     * Order matters: the adapter must exist before initComponents and selectFirstLine, which both
     * assign its list and call notifyDataSetChanged on the lateinit field.
     */
    private fun setupViews() {
        onManageLineClick()
        binding.spinner.setLineClickCallback { i, line -> onLineSelected(i, line) }
        setupTitle()
        adapterAssistance = AssistanceAdapter(context, assistanceList, this@AssistanceFragment)
        binding.offerList.layoutManager = LinearLayoutManager(binding.offerList.context)
        binding.offerList.adapter = adapterAssistance
        initComponents()
        selectFirstLine()
    }

    /**
     * Opens line management with the cached lines, which must be a non-null ArrayList for the
     * cast, and AppState.pageSize as the main position.
     */
    private fun onManageLineClick() {
        binding.spinner.setManageLineClickListener {
            Bundle().apply {
                putString("source", "assitance")
                putSerializable("list_line_offer", AppState.cachedTransactions as ArrayList<Line>)
                putInt("main_position", AppState.pageSize)
                this@AssistanceFragment.findNavController()
                    .navigate(ViewIds.gestionLineFragment, this)
            }
        }
    }


    private fun showButtomSheetConfirm() {
        val bottomSheet = BottomSheetDialog(requireContext())
        bottomSheet.setContentView(LayoutIds.internet_pram_layout)
        bottomSheet.findViewById<TextView>(ViewIds.title)?.text =
            "app_stg_001".getMessage()
        bottomSheet.findViewById<TextView>(ViewIds.description)?.text =
            "app_stg_003".getMessage()
        val continueButton = bottomSheet.findViewById<TextView>(ViewIds.confirm_btn)?.apply {
            text = "app_stg_004".getMessage()
        }
        val cancelButton = bottomSheet.findViewById<TextView>(ViewIds.cancel_btn)?.apply {
            text = "app_stg_005".getMessage()
        }
        MainActivity.activityInstance.stopHandler()
        continueButton?.setOnClickListener {

            bottomSheet.cancel()
            val transactions = AppState.cachedTransactions
            if (!transactions.isNullOrEmpty()) {
                var idx = if (AppState.selectedPosition == -1) AppState.selectedTabIndex
                else AppState.selectedPosition
                val mdn = AppState.cachedTransactions?.get(idx)?.mdnSegmentationToken ?: ""
                requestPukCode(mdn)
            }
        }
        cancelButton?.setOnClickListener {
            bottomSheet.cancel()
        }
        MainActivity.activityInstance.stopHandler()
        bottomSheet.show()
    }

    /**
     * Removes the shared sheet from the activity's fragment manager and hides search. It then
     * shows the sheet under the tag ModalBottomSheet unless it is already added, so repeated taps
     * do not add it twice.
     */
    private fun showRecoverPukSheet() {
        requireActivity().supportFragmentManager.beginTransaction()
            .remove(codePukBottomSheet).commit()
        AppState.searchVisible = false
        activity?.let {
            if (!codePukBottomSheet.isAdded)
                codePukBottomSheet.show(it.supportFragmentManager, "ModalBottomSheet")
        }
    }

    /**
     * Logs the SAV analytics block, then asks for the active line's status using the stored user's
     * access token; either value falls back to "" when absent. The answer arrives through the
     * checkLine observer set up in onViewCreated, and requireContext throws if the fragment is
     * detached.
     */
    fun fetchSavLineState() {
        AnalyticsEvents.trackSav(
            requireContext(),
            OfferManager.getActiveLine()?.segment,
            cleBloc = "MI701_init_SAV"
        )
        assistanceViewModel.callCheckLineStatus(
            token = GsonBuilder().create().fromJson(
                PreferencesHolder.preferences.getString("connectedUser", null),
                ClientResponse::class.java
            )?.accessToken
                ?: "",
            mdnSegmentation = OfferManager.getActiveLine()?.mdnSegmentationToken ?: ""
        )
    }


    /**
     * Starts PUK recovery, then observes recoverPukState so that Loading, Success and Failure
     * reach handleRecoverPukState; a Success ends in showConfirmIntentSheet.
     */
    fun requestPukCode(mdnSegmentationToken: String) {
        assistanceViewModel.recoverPukCode(
            mdnSegmentationToken, accessToken = GsonBuilder().create().fromJson(
                PreferencesHolder.preferences.getString("connectedUser", null),
                ClientResponse::class.java
            )?.accessToken ?: ""
        )
        assistanceViewModel.recoverPukState.observe(viewLifecycleOwner) {
            handleRecoverPukState(this@AssistanceFragment, it)
        }
    }

    /**
     * Single-button sheet shown after a successful PUK request; its button only dismisses it.
     */
    fun showConfirmIntentSheet() {
        val bottomSheet = BottomSheetDialog(requireContext())
        bottomSheet.setContentView(LayoutIds.confirm_intent_param)
        bottomSheet.findViewById<TextView>(ViewIds.title)?.text =
            "app_stg_006".getMessage()
        bottomSheet.findViewById<TextView>(ViewIds.description)?.text =
            "app_stg_007".getMessage()
        val continueButton = bottomSheet.findViewById<TextView>(ViewIds.confirm_btn)?.apply {
            text = "app_stg_008".getMessage()
        }
        continueButton?.setOnClickListener {
            bottomSheet.cancel()
        }
        MainActivity.activityInstance.stopHandler()
        bottomSheet.show()
    }

    /**
     * The language is stored as a JSON string and parsed with Gson. For "fr" the title is split on
     * single spaces into two parts: "A B C" gives "A" and "B" and drops "C", while a one-word
     * title sets only the first part; the !! throws if the message is missing. Any other language
     * puts the whole title, or "" when it is missing, in the first part and hides the second.
     */
    fun setupTitle() {
        var wordList: List<String>
        val lang = PreferencesHolder.preferences.getString("LANG", null)
        val deviceLanguage = GsonBuilder().create().fromJson(lang, String::class.java)
        if ("fr" == deviceLanguage) {
            val title = "app_w_592".getMessage()!!
            wordList = title.split(" ")
            val firstWord = wordList[0]
            binding.infoLayout.setFirstTitlePartText(firstWord)
            if (wordList.size > 1) {
                val secondWord = wordList[1]
                binding.infoLayout.setSecondTitlePartText(secondWord)
            }
        } else {
            val title = "app_w_592".getMessage() ?: ""
            binding.infoLayout.setFirstTitlePartText(title)
            context?.let { ResourcesCompat.getFont(it, FontIds.basier_circle_bold) }
            binding.infoLayout.setSecondTitlePartVisibility(false)
        }
    }

    /**
     * Visitor services load only once onboarding is done; before that, selectFirstLine fills the
     * list instead, as the two conditions exclude each other.
     */
    fun initComponents() {
        if (AppState.onboardingDone) {
            Logger.tag("000000").debug("initComponents: ")
            loadVisitorServices()
        }
    }

    /**
     * Keeps the services whose planProfile, uppercased, is VISITEUR and lists the visible items of
     * the first one. Unlike updateAssistanceList it neither drops level 2 items nor sorts, so the
     * configuration order is kept.
     */
    fun loadVisitorServices() {
        val config = GsonBuilder().create().fromJson(
            PreferencesHolder.preferences.getString("APP-Configuration3.26.1", null),
            AppConfiguration::class.java
        )
        val services = config?.services as ArrayList<Service>
        servicesList = services
            .filter { it.planProfile?.uppercase() == "VISITEUR" } as ArrayList<Service>
        // Features 5 to 9 are never listed on this screen
        assistanceList = servicesList.first().serviceConfigurations
            ?.assistance
            ?.filter {
                it.visible == true && it.featureId !in 5..9
            } as MutableList<Assistance>
        adapterAssistance.list = assistanceList
        adapterAssistance.notifyDataSetChanged()
    }

    /**
     * Rebuilds the list from the first service in servicesList, keeping only items that are
     * visible, outside the excluded features and not at level 2. An empty servicesList clears the
     * list instead.
     */
    fun updateAssistanceList() {
        if (servicesList.isEmpty()) {
            assistanceList.clear()
            adapterAssistance.notifyDataSetChanged()
            return
        }

        assistanceList = servicesList.first().serviceConfigurations
            ?.assistance
            ?.filter {
                it.visible == true &&
                        it.featureId !in 5..9 && it.level != 2
            } as MutableList<Assistance>

        // Sorted by orderNonConnected when retryLimit is 1 or onboarding is done, otherwise by
        // orderConnected; sortBy is stable, so equal keys keep their configuration order.
        if (AppState.retryLimit == 1 || AppState.onboardingDone) {
            assistanceList.sortBy { it.orderNonConnected }
        } else
            assistanceList.sortBy { it.orderConnected }
        adapterAssistance.list = assistanceList
        adapterAssistance.notifyDataSetChanged()
    }

    /**
     * Restores the saved line when onboarding is not done and lines are cached. It stores the
     * index and mdn in AppState, filters services and refreshes the list, but unlike
     * validateAndSelectLine it neither moves the spinner nor sets selectedIndex. A saved index
     * past the end throws at the first get in validateSelectedLine, before AppState changes, and
     * the catch leaves everything as it was.
     */
    fun selectFirstLine() {
        if (!AppState.onboardingDone) {
            val savedIndex = OfferManager.getActiveLineIndex()
            if (!AppState.cachedTransactions.isNullOrEmpty() && savedIndex != -1) {
                try {
                    validateSelectedLine(savedIndex)
                    AppState.selectedTabIndex = savedIndex
                    AppState.selectedOfferName = AppState.cachedTransactions?.get(savedIndex)?.mdn ?: ""
                    AppState.selectedPosition = savedIndex
                    filterServicesForLine(savedIndex)
                    updateAssistanceList()
                } catch (e: IndexOutOfBoundsException) {}
            }
        }
    }

    /**
     * Home lines need offerType and planType, and mobile lines also need segment. The type is
     * uppercased first, so "Mobile" counts as mobile, and any other or null type is not checked.
     * The first missing field calls showEr and returns.
     */
    fun validateSelectedLine(i: Int) {
        val subscriptionType = AppState.cachedTransactions?.get(i)?.subscriptionType?.uppercase()
        if (subscriptionType == "home".uppercase()) {
            if (AppState.cachedTransactions?.get(i)?.offerType == null) {
                MainActivity.activityInstance.showEr()
                return
            }
            if (AppState.cachedTransactions?.get(i)?.planType == null) {
                MainActivity.activityInstance.showEr()
                return
            }
        } else if (subscriptionType == "mobile".uppercase()) {
            if (AppState.cachedTransactions?.get(i)?.offerType == null) {
                MainActivity.activityInstance.showEr()
                return
            }
            if (AppState.cachedTransactions?.get(i)?.planType == null) {
                MainActivity.activityInstance.showEr()
                return
            }
            if (AppState.cachedTransactions?.get(i)?.segment == null) {
                MainActivity.activityInstance.showEr()
                return
            }
        }
    }

    /**
     * Runs the same field checks as validateSelectedLine, but here a failed check returns before
     * anything is selected. A valid line moves the spinner and writes its index to
     * selectedTabIndex, selectedIndex and selectedPosition, then services are refiltered and the
     * list rebuilt.
     */
    fun validateAndSelectLine(i: Int) {
        val subscriptionType = AppState.cachedTransactions?.get(i)?.subscriptionType?.uppercase()
        if (subscriptionType == "home".uppercase()) {
            if (AppState.cachedTransactions?.get(i)?.offerType == null) {
                MainActivity.activityInstance.showEr()
                return
            }
            if (AppState.cachedTransactions?.get(i)?.planType == null) {
                MainActivity.activityInstance.showEr()
                return
            }
        } else if (subscriptionType == "mobile".uppercase()) {
            if (AppState.cachedTransactions?.get(i)?.offerType == null) {
                MainActivity.activityInstance.showEr()
                return
            }
            if (AppState.cachedTransactions?.get(i)?.planType == null) {
                MainActivity.activityInstance.showEr()
                return
            }
            if (AppState.cachedTransactions?.get(i)?.segment == null) {
                MainActivity.activityInstance.showEr()
                return
            }
        }

        // Line is valid - select it and refresh the assistance list
        binding.spinner.setSelectedPosition(i)
        try {
            AppState.selectedTabIndex = i
            AppState.selectedIndex = i
            AppState.selectedPosition = i
            // A null mdn is stored as "", as in selectFirstLine.
            AppState.selectedOfferName = AppState.cachedTransactions?.get(i)?.mdn ?: ""
            refilterServicesForLine(i)
            updateAssistanceList()
        } catch (e: IndexOutOfBoundsException) {
        }
    }


    /**
     * A line with no profile or no subscription type resets the spinner to the position
     * AppState.pageSize and calls showEr; any other line goes on to validateAndSelectLine.
     */
    fun selectLineOrShowError(i: Int) {
        val profile = AppState.cachedTransactions?.get(i)?.profile
        val subscriptionType = AppState.cachedTransactions?.get(i)?.subscriptionType
        if (profile == null || subscriptionType == null) {
            binding.spinner.setSelectedPosition(AppState.pageSize)
            MainActivity.activityInstance.showEr()
        } else {
            validateAndSelectLine(i)
        }
    }

    /**
     * Chooses servicesList by plan profile, comparing uppercased values. A B2B2C offer matches on
     * offerType whatever its subscription type, HOME matches on offerType and MOBILE on segment.
     * For any other subscription type servicesList keeps its previous value. offerType.equals on a
     * null value is false, so such a line falls through to the subscription-type test.
     */
    fun filterServicesForLine(i: Int) {
        val offerType = AppState.cachedTransactions?.get(i)?.offerType?.uppercase()
        if (offerType.equals("B2B2C")) {
            val config = GsonBuilder().create().fromJson(
                PreferencesHolder.preferences.getString("APP-Configuration3.26.1", null),
                AppConfiguration::class.java
            )
            val services = config?.services as ArrayList<Service>
            servicesList = services
                .filter { it.planProfile?.uppercase() == AppState.cachedTransactions?.get(i)?.offerType?.uppercase() } as ArrayList<Service>
        } else {
            val subscriptionType = AppState.cachedTransactions?.get(i)?.subscriptionType?.uppercase()
            if (subscriptionType == "HOME") {
                val config = GsonBuilder().create().fromJson(
                    PreferencesHolder.preferences.getString("APP-Configuration3.26.1", null),
                    AppConfiguration::class.java
                )
                val services = config?.services as ArrayList<Service>
                servicesList = services
                    .filter { it.planProfile?.uppercase() == AppState.cachedTransactions?.get(i)?.offerType?.uppercase() } as ArrayList<Service>
            } else if (subscriptionType == "MOBILE") {
                val config = GsonBuilder().create().fromJson(
                    PreferencesHolder.preferences.getString("APP-Configuration3.26.1", null),
                    AppConfiguration::class.java
                )
                val services = config?.services as ArrayList<Service>
                servicesList = services
                    .filter { it.planProfile?.uppercase() == AppState.cachedTransactions?.get(i)?.segment?.uppercase() } as ArrayList<Service>
            }
        }
    }

    /**
     * Applies the same selection rules as filterServicesForLine; this copy is the one
     * validateAndSelectLine uses.
     */
    fun refilterServicesForLine(i: Int) {
        val offerType = AppState.cachedTransactions?.get(i)?.offerType?.uppercase()
        if (offerType.equals("B2B2C")) {
            val config = GsonBuilder().create().fromJson(
                PreferencesHolder.preferences.getString("APP-Configuration3.26.1", null),
                AppConfiguration::class.java
            )
            val services = config?.services as ArrayList<Service>
            servicesList = services
                .filter { it.planProfile?.uppercase() == AppState.cachedTransactions?.get(i)?.offerType?.uppercase() } as ArrayList<Service>
        } else {
            val subscriptionType = AppState.cachedTransactions?.get(i)?.subscriptionType?.uppercase()
            if (subscriptionType == "HOME") {
                val config = GsonBuilder().create().fromJson(
                    PreferencesHolder.preferences.getString("APP-Configuration3.26.1", null),
                    AppConfiguration::class.java
                )
                val services = config?.services as ArrayList<Service>
                servicesList = services
                    .filter { it.planProfile?.uppercase() == AppState.cachedTransactions?.get(i)?.offerType?.uppercase() } as ArrayList<Service>
            } else if (subscriptionType == "MOBILE") {
                val config = GsonBuilder().create().fromJson(
                    PreferencesHolder.preferences.getString("APP-Configuration3.26.1", null),
                    AppConfiguration::class.java
                )
                val services = config?.services as ArrayList<Service>
                servicesList = services
                    .filter { it.planProfile?.uppercase() == AppState.cachedTransactions?.get(i)?.segment?.uppercase() } as ArrayList<Service>
            }
        }
    }

    /**
     * Each tap saves a fresh UUID and, when present, the item's action code, and both stay until
     * the next onResume clears them. An item whose actionCode is "sav" also fetches the line state
     * after its featureId is handled.
     */
    override fun onAssistanceClick(position: Int, item: Assistance) {
        UuidStore.saveUuid(UuidStore.generateUuid())
        item.actionCode?.let { ActionCodeStore.saveActionCode(it) }
        onAssistanceFeature(item)
        if (item.actionCode == "sav") {fetchSavLineState()}
    }

    /**
     * Maps featureId to an action. 1 shows the PUK recovery sheet, 2 calls
     * showBottomSheetDialogDeclaration, 10 navigates to helpFragment, 3 to aganceMapsFragment, 35
     * to faqFragment and 44 opens the PUK confirmation sheet. Only 1, 2 and 10 log an analytics
     * event first, and any other id does nothing here.
     */
    private fun onAssistanceFeature(item: Assistance) {
        when (item.featureId) {
            1 -> {
                AnalyticsLogger.sendEvent(Bundle(), requireContext(),
                    getString(StringResources.P015_M900),
                    "M900_As_init_recup_puk")
                showRecoverPukSheet()
            }
            2 -> {
                AnalyticsLogger.sendEvent(Bundle(), requireContext(),
                    getString(StringResources.P015_M916),
                    "M912_As_init_decl_perte")
                MainActivity.activityInstance.showBottomSheetDialogDeclaration()
            }
            10 -> {
                AnalyticsLogger.sendEvent(Bundle(), requireContext(),
                    getString(StringResources.P015_M908),
                    "M904_As_besoin_aide_init")
                findNavController()
                    .navigate(ViewIds.helpFragment)
            }
            3 -> findNavController().navigate(ViewIds.aganceMapsFragment)
            35 -> findNavController()
                .navigate(ViewIds.faqFragment)
            44 -> showButtomSheetConfirm()
        }
    }
}
