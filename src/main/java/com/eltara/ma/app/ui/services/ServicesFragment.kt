/*
 * Shows the value-added service categories for the selected line and sends taps to a detail
 * screen. The fragment fetches the VAS config through VasViewModel and watches its Loading,
 * Success and Failure states to switch between a shimmer and a sorted list. Once the list loads,
 * it opens any pending deep link. Switching lines in the spinner runs checks through OfferManager
 * and stores the choice in AppState. A service tap saves a fresh UUID and action code, logs an
 * analytics event, picks a sub-service from the deep link and navigates, while companion fields
 * keep the latest fragment and the selected sub-service across screens.
 */
package com.eltara.ma.app.ui.services

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.GsonBuilder
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.deeplink.DeepLinkHandler
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.notification.NotificationCountRequest
import com.eltara.ma.app.data.models.services.ServiceItemVas
import com.eltara.ma.app.data.models.services.VasItem
import com.eltara.ma.app.data.models.userProfile.Line
import com.eltara.ma.app.ui.dashboard.DashboardFragment
import com.eltara.ma.app.ui.home.HomeViewModel
import com.eltara.ma.app.util.ActionCodeStore
import com.eltara.ma.app.util.AppState
import com.eltara.ma.app.util.UuidStore
import app.analytics.AnalyticsLogger
import app.databinding.OfferListBinding3
import app.localization.LocalizedMessages
import app.session.OfferManager
import java.util.ArrayList
import kotlin.collections.emptyList

class  ServicesFragment : Fragment(), ServicesClickListener {
    private lateinit var binding: OfferListBinding3
    private val homeViewModel: HomeViewModel by viewModels { HomeViewModelFactory(this) }
    private lateinit var servicesAdapter: ServicesAdapter
    private val vasViewModel: VasViewModel by viewModels { VasViewModelFactory(this) }

    /**
     * Companion state outlives any single fragment. selectedVas is set by deep-link matching in
     * onServiceClick and openServiceDetail and is read through getSelectedVas.
     */
    companion object {
        private var instance: ServicesFragment? = null
        private var selectedVas: ServiceItemVas? = null

        fun getSelectedVas(): ServiceItemVas? = selectedVas
        fun setSelectedVas(value: ServiceItemVas?) { selectedVas = value }

        /**
         * Called from both onCreate and onCreateView, so instance points to the most recently
         * created or re-inflated fragment.
         */
        fun setInstance(instance: ServicesFragment) { 
            ServicesFragment.instance = instance 
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setInstance(this)
    }

    /**
     * Refreshes chat state, resets the token and turns on network checking before it validates the
     * line at selectedPosition. It then stores that position in the spinner and AppState; the line
     * argument is not read, and every lookup goes through OfferManager by position.
     */
    private fun selectLine(selectedPosition: Int, line: Line) {
        getHomeViewModel().updateTchatState()
        MainActivity.activityInstance.resetToken()
        AppState.setNetworkChecking(true)
        // A line with no profile or no subscription type is rejected: the spinner goes back to the
        // position from AppState.getPageSize, an error is shown, and the AppState selection fields
        // are left as they were.
        if (OfferManager.getLineAt(selectedPosition)?.profile == null ||
            OfferManager.getLineAt(selectedPosition)?.subscriptionType == null) {
            binding.offerSpinner.setSelectedPosition(AppState.getPageSize())
            MainActivity.activityInstance.showEr()
            return
        }
        // Home lines must have offerType and planType, and mobile lines must also have segment. A
        // failed check only shows the error, and the selection below is still stored.
        OfferManager.dispatchBySubscriptionType(
            homeCase = { validateLineOffer(selectedPosition)  },
            mobileCase = { validateLineSegment(selectedPosition)  }
        )
        binding.offerSpinner.setSelectedPosition(selectedPosition)
        AppState.setSelectedTabIndex(selectedPosition)
        AppState.setSelectedPosition(selectedPosition)
        // Because toString is called after the nullable mdn, a missing line or mdn is stored as
        // the text "null".
        AppState.setSelectedOfferName(OfferManager.getLineAt(selectedPosition)?.mdn.toString())
    }

    @JvmName("getHomeViewModelValue")
    private fun getHomeViewModel(): HomeViewModel {
        return homeViewModel
    }

    @JvmName("getVasViewModelValue")
    private fun getVasViewModel(): VasViewModel = vasViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setInstance(this)
        // binding is lateinit, so it must be set here before onViewCreated calls initViews and the
        // observers touch views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_services, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Cleared on every return so that the UUID and action code saved by one service tap don't
        // carry over to the next.
        UuidStore.clearUuid()
        ActionCodeStore.clearActionCode()

           // Appeler notification count
        if (parentFragment is DashboardFragment) {
            AppState.getCachedTransactions()?.takeIf { it.isNotEmpty() }?.let {
                val notificationViewModel = (parentFragment as DashboardFragment).notificationViewModel
            // The access token is parsed with Gson from the "connectedUser" JSON in preferences.
            // With no stored value fromJson gives null, and an empty token is passed instead.
            val accessToken = GsonBuilder().create().fromJson(
                    PreferencesHolder.getPreferences().getString("connectedUser", null),
                ClientResponse::class.java
            )?.accessToken
            val segmentationToken = OfferManager.getActiveLine()?.mdnSegmentationToken

            // Lines with a null mdn become empty strings and are then filtered out, so cached mdns
            // [a, null, b] send [a, b].
            notificationViewModel.callGetNotificationsCount(
                token = accessToken ?: "",
                mdnSegmentation = segmentationToken ?: "",
                mdns = NotificationCountRequest(lines = AppState.getCachedTransactions()?.map { it.mdn ?: "" }?.filter { it.isNotEmpty() } ?: emptyList())
            )
        }
    }
}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    private fun initViews() {
        // Each spinner tap goes through selectLine with the tapped position.
        binding.offerSpinner.setLineClickCallback { position, line ->
            selectLine(position, line)
        }

        onManageLineClick()

        // The fetch is started before the observer is attached. LiveData hands its latest value to
        // a newly active observer, so a result that arrives first is not lost.
        getVasViewModel().fetchVasConfig()
        observeVasState()

        // The spinner moves to the active line only when cached lines exist; with none it keeps
        // its current position.
        AppState.getCachedTransactions()?.takeIf { it.isNotEmpty() }?.let {
            binding.offerSpinner.setSelectedPosition(OfferManager.getActiveLineIndex())
        }
    }

    private fun observeVasState() {
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and never reach a
        // discarded binding.
        getVasViewModel().vasConfig.observe(viewLifecycleOwner) { state ->
            when(state) {
                is UiResult.Loading -> {
                    // Show loader
                    binding.offerSpinner.setLoading(true)
                    binding.infoLayout.setFlipped(true)
                    binding.shimmerLayout.visibility = View.VISIBLE
                    binding.offerList.visibility = View.GONE
                }
                is UiResult.Success -> {
                    binding.offerSpinner.setLoading(false)
                    binding.infoLayout.setFlipped(false)

                    // Build the adapter from the loaded services
                    servicesAdapter = createAdapter(state.data)

                    binding.shimmerLayout.visibility = View.GONE
                    binding.offerList.visibility = View.VISIBLE

                    // A new layout manager and adapter are set on every Success, so a repeated
                    // result replaces the list instead of adding to it.
                    binding.offerList.apply {
                        layoutManager = LinearLayoutManager(context)
                        adapter = servicesAdapter
                    }

                    // Handle deep link
                    if (DeepLinkHandler.pendingDeepLink.isNotEmpty()) {
                        // openServiceDetail clears pendingDeepLink before navigating, so a later
                        // Success emission won't open the same item again.
                        openDeepLinkItem(state.data)
                    }
                }
                is UiResult.Failure -> {
                    // Failure hides the shimmer, but offerList stays GONE from the Loading state,
                    // so no list shows until a later Success.
                    binding.offerSpinner.setLoading(false)
                    binding.infoLayout.setFlipped(false)
                    // Error state: hide the loader
                    binding.shimmerLayout.visibility = View.GONE
                }
            }
        }
    }

    private fun onManageLineClick() {
        binding.offerSpinner.setManageLineClickListener {
            val bundle = Bundle()
            bundle.putString("source", "home")
            // putSerializable takes a Serializable, so the cached ArrayList itself is passed; no
            // cached lines gives an empty list.
            val listAssociatedLine = AppState.getCachedTransactions() ?: ArrayList<Line>()
            bundle.putSerializable("list_line_offer", listAssociatedLine)
            // main_position comes from AppState.getPageSize, the same value selectLine restores
            // the spinner to when it rejects a line.
            val selectedIndex: Int  = AppState.getPageSize()
            bundle.putInt("main_position", selectedIndex)

            findNavController()
                .navigate(R.id.gestionLineFragment, bundle)
        }
    }

    private fun createAdapter(servicesList: ArrayList<VasItem>): ServicesAdapter {
        // sortedWith returns a new, stably sorted list, so categories with equal order values keep
        // their incoming order. When onboarding is done the list is sorted by orderNonConnected;
        // otherwise it is sorted by orderConnected.
        return if(AppState.getOnboardingDone()) {
            ServicesAdapter(context, servicesList.sortedWith(NonConnectedOrderComparator()), this)
        } else {
            ServicesAdapter(context, servicesList.sortedWith(ConnectedOrderComparator()), this)
        }
    }

    override fun onServiceClick(position: Int, subServicesItem: VasItem) {
        // Generate and store a new UUID
        val uuid = UuidStore.generateUuid()
        UuidStore.saveUuid(uuid)

        // Save actionCode based on category labelFr
        val actionCode = subServicesItem.category.labelFr?.lowercase()
        // A null labelFr skips the save, so the store stays as onResume cleared it.
        if (actionCode != null) {
            ActionCodeStore.saveActionCode(actionCode)
        }

        // The current line is checked only when cached lines exist. A HOME subscription gets the
        // reminder sheet and returns before analytics and navigation, but the UUID and action code
        // are already saved by then.
        if(AppState.getCachedTransactions()?.isNotEmpty() == true) {

            if ("HOME" == OfferManager.getCurrentLine()?.subscriptionType) {
                showRappelDialog()
                return
            }
        }
        val bundle = Bundle().apply {
            putSerializable("servicesItem", subServicesItem)
        }
        val bundleServType = Bundle()
        // Branches are tested in order against the lowercased category label, and the first hit
        // wins: "Video et Fun" maps to the video codes. The "prati" and "appel" branches also put
        // 0 under the Pack_vas key, and an unmatched label logs empty codes.
        val (codePos, codeEvent) = when {
            subServicesItem.category.labelFr?.lowercase()?.contains("video") == true ->
                Pair(getString(R.string.P021_M1600), "M1600_vas_music_video_init")
            subServicesItem.category.labelFr?.lowercase()?.contains("gaming") == true ->
                Pair(getString(R.string.P021_M1602), "M1603_vas_gaming_choix")
            subServicesItem.category.labelFr?.lowercase()?.contains("fun") == true ->
                Pair(getString(R.string.P021_M1604), "M1604_vas_fun_init")
            subServicesItem.category.labelFr?.lowercase()?.contains("prati") == true -> {
                bundleServType.putInt(getString(R.string.Pack_vas), 0)
                Pair(getString(R.string.P021_M1617), "M1617_vas_partique_init")
            }
            subServicesItem.category.labelFr?.lowercase()?.contains("appel") == true -> {
                bundleServType.putInt(getString(R.string.Pack_vas), 0)
                Pair(getString(R.string.P021_M1625), "M1625_vas_init_serv_appel_sms")
            }
            else -> Pair("", "")
        }


        AnalyticsLogger.sendEvent(bundleServType, requireContext(), codePos, codeEvent)
        // Check for deep link and find matching subService
        val pendingDeepLink = DeepLinkHandler.pendingDeepLink
        // The keyword is the last "_"-separated part of the deep link, so "abc_def" gives "def".
        // With no deep link, split yields one empty part and the search is skipped.
        val keyword = pendingDeepLink.split("_").last()
        if (keyword.isNotEmpty()) {
            // Each matching sub-service overwrites selectedVas, so the last match in list order
            // wins. With no match, selectedVas keeps its previous value.
            subServicesItem.services.forEach { subService ->
                subService.labelFr?.let { label ->
                    if (label.lowercase().contains(keyword)) {
                        setSelectedVas(subService)
                    }
                }
            }
        }

        // Cleared before navigating so the deep link is used only once.
        DeepLinkHandler.pendingDeepLink = ""
        findNavController().navigate(R.id.servicesDetailFragment, bundle)
    }

    /**
     * Runs the same flow as onServiceClick without the HOME-line reminder. openDeepLinkItem calls
     * it, so a resolved deep link goes straight to the detail screen.
     */
    fun openServiceDetail(item: VasItem) {
        // Generate and store a new UUID
        val uuid = UuidStore.generateUuid()
        UuidStore.saveUuid(uuid)

        // Save actionCode based on category labelFr
        val actionCode = item.category.labelFr?.lowercase()
        if (actionCode != null) {
            ActionCodeStore.saveActionCode(actionCode)
        }

        val bundle = Bundle().apply { putSerializable("servicesItem", item) }

        val bundleServType = Bundle()
        val (codePos, codeEvent) = when {
            item.category.labelFr?.lowercase()?.contains("video") == true ->
                Pair(getString(R.string.P021_M1600), "M1600_vas_music_video_init")
            item.category.labelFr?.lowercase()?.contains("gaming") == true ->
                Pair(getString(R.string.P021_M1602), "M1603_vas_gaming_choix")
            item.category.labelFr?.lowercase()?.contains("fun") == true ->
                Pair(getString(R.string.P021_M1604), "M1604_vas_fun_init")
            item.category.labelFr?.lowercase()?.contains("prati") == true -> {
                bundleServType.putInt(getString(R.string.Pack_vas), 0)
                Pair(getString(R.string.P021_M1617), "M1617_vas_partique_init")
            }
            item.category.labelFr?.lowercase()?.contains("appel") == true -> {
                bundleServType.putInt(getString(R.string.Pack_vas), 0)
                Pair(getString(R.string.P021_M1625), "M1625_vas_init_serv_appel_sms")
            }
            else -> Pair("", "")
        }

        AnalyticsLogger.sendEvent(bundleServType, requireContext(), codePos, codeEvent)
        // Check for deep link and find matching subService
        val pendingDeepLink = DeepLinkHandler.pendingDeepLink
        val keyword = pendingDeepLink.split("_").last()
        if (keyword.isNotEmpty()) {
            item.services.forEach { subService ->
                subService.labelFr?.let { label ->
                    if (label.lowercase().contains(keyword)) {
                        setSelectedVas(subService)
                    }
                }
            }
        }

        DeepLinkHandler.pendingDeepLink = ""
        findNavController().navigate(R.id.servicesDetailFragment, bundle)
    }

    /**
     * The first "_" part of the deep link chooses the category, and openServiceDetail then uses
     * the last part to choose the sub-service. For example, "abc_def" opens the category matching
     * "abc" and selects the sub-service containing "def". A link without "_" uses the whole string
     * for both.
     */
    fun openDeepLinkItem(servicesList: ArrayList<VasItem>) {
        val pendingDeepLink = DeepLinkHandler.pendingDeepLink
        val keyword = pendingDeepLink.split("_").first()

        // Try to find matching item in category or subServices
        var targetItem: VasItem? = null
        // Takes the first item, in list order, whose category label or any sub-service label
        // contains the keyword once lowercased.
        for (item in servicesList) {
            val labelMatch = item.category.labelFr?.lowercase()?.contains(keyword) == true
            val subServiceMatch = item.services.any { subService ->
                subService.labelFr?.lowercase()?.contains(keyword) == true
            }
            if (labelMatch || subServiceMatch) {
                targetItem = item
                break
            }
        }

        // Fallback: search in boxes
        if (targetItem == null) {
            // The fallback picks the first category whose short description contains "boite". If
            // that also fails, nothing opens and pendingDeepLink stays set.
            for (item in servicesList) {
                if (item.category.shortDescriptionFr?.lowercase()?.contains("boite") == true) {
                    targetItem = item
                    break
                }
            }
        }

        targetItem?.let { openServiceDetail(it) }
    }

    /**
     * Shown in place of the detail screen for HOME lines. The texts come from LocalizedMessages
     * keys, and both the confirm button and the back arrow only dismiss the sheet.
     */
    fun showRappelDialog() {
        val dialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialog)
        dialog.setContentView(R.layout.bottom_sheet_rappel_service)
        // findViewById gives null when the layout has no such view, and the ?. calls below then
        // skip that view.
        val title: TextView? = dialog.findViewById(R.id.title)
        val description: TextView? = dialog.findViewById(R.id.description)
        val confirmBtn: TextView? = dialog.findViewById(R.id.confirm_Btn)
        val backArrow: ImageView? = dialog.findViewById(R.id.back_arrow)
        title?.setText(LocalizedMessages.findMessage("app_id_390"))
        description?.setText(LocalizedMessages.findMessage("app_id_391"))
        confirmBtn?.setText(LocalizedMessages.findMessage("app_w_0303"))
        confirmBtn?.setOnClickListener {
            dialog.dismiss()
        }
        backArrow?.setOnClickListener{
            dialog.dismiss()
        }
        dialog.show()
    }
}

/**
 * Checks offerType, then planType, then segment of the line at selectedPosition and calls showEr
 * at the first one missing, so at most one error is shown. A missing line fails the first check.
 */
fun validateLineSegment(selectedPosition: Int) {
    if (OfferManager.getLineAt(selectedPosition)?.offerType == null) {
        MainActivity.activityInstance.showEr()
    } else {
        if (OfferManager.getLineAt(selectedPosition)?.planType == null) {
            MainActivity.activityInstance.showEr()
        } else {
            if (OfferManager.getLineAt(selectedPosition)?.segment == null) {
                MainActivity.activityInstance.showEr()
            }
        }
    }
}

/**
 * Runs the same cascade as validateLineSegment but stops after planType, with no segment check;
 * selectLine uses it for home lines.
 */
fun validateLineOffer(selectedPosition: Int) {
    if (OfferManager.getLineAt(selectedPosition)?.offerType == null) {
        MainActivity.activityInstance.showEr()
    } else {
        if (OfferManager.getLineAt(selectedPosition)?.planType == null) {
            MainActivity.activityInstance.showEr()
        }
    }
}
