/*
 * Shows a list of store entries for the user's selected line and reacts when an entry is tapped.
 * On view creation, initViews wires the line spinner and the manage-line button and builds the
 * adapter. If there are cached lines, it then checks the active line and loads that line's
 * services, and finally calls loadServices, which filters services from the stored JSON
 * configuration. refreshStores keeps the visible stores of the first filtered service and sorts
 * them by one of two order fields, depending on AppState. Store taps record a UUID and action
 * code, then navigate or start StoreOfferActivity and log an analytics event; onResume clears both
 * values and requests the notification count.
 */
package com.eltara.ma.app.ui.boutique

import analytics.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.GsonBuilder
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.configuration.AppConfiguration
import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Maligne
import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Service
import com.eltara.ma.app.data.models.myLine.AppConfigLigne.ServiceConfigurations
import com.eltara.ma.app.data.models.notification.NotificationCountRequest
import com.eltara.ma.app.data.models.store.Store
import com.eltara.ma.app.data.models.userProfile.Line
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.offres.StoreOfferActivity
import com.eltara.ma.app.ui.dashboard.DashboardFragment
import com.eltara.ma.app.ui.home.HomeViewModel
import com.eltara.ma.app.util.ActionCodeStore
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import com.eltara.ma.app.util.UuidStore
import app.databinding.OfferSpinnerScreenBinding
import app.di.getAppComponent
import logging.Logger
import app.session.OfferManager
import java.util.Comparator

/**
 * Receives store taps from BoutiqueAdapter through StoreClickListener.
 */
class BoutiqueFragment : Fragment(), StoreClickListener {
    private lateinit var binding: OfferSpinnerScreenBinding
    /**
     * The list handed to the adapter at setup; refreshStores replaces it with a new filtered list
     * and passes that list on through setItems.
     */
    private var stores: MutableList<Store> = mutableListOf()
    private lateinit var boutiquesAdapter: BoutiqueAdapter
    /**
     * Services for the current line or offer type; refreshStores only reads the element at index
     * 0.
     */
    private var filteredServices: ArrayList<Service> = arrayListOf()
    /**
     * Scoped to the activity, so it is shared with other fragments; HomeViewModelFactory takes the
     * instance from the app component.
     */
    private val homeViewModel: HomeViewModel by activityViewModels { HomeViewModelFactory(this) }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The static instance is assigned here and in onCreate, so it always points at the latest
        // created fragment.
        instance = this
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_boutique,
            container,
            false
        )
        // Must run after binding is assigned, because initViews reads binding.offerSpinner and
        // storesRecyclerView.
        initViews()
        return binding.root
    }

    private fun initViews() {
        // The tapped Line object is ignored; only its index reaches selectLine.
        binding.offerSpinner.setLineClickCallback { i: Int, line: Line ->
            selectLine(
                i
            )
        }
        binding.infoLayout.setFirstTitlePartVisibility(true)
        onManageLineClick()
        // Has to come before refreshStores below, which uses the lateinit boutiquesAdapter.
        setupRecyclerView()
        val transactions = AppState.getCachedTransactions()
        if (transactions != null && transactions.isNotEmpty()) {
            val position = OfferManager.getActiveLineIndex()
            // Stays true unless the active line has both offerType and planType, and a true value
            // means the line fails the check.
            var checkServiceEligibility = true
            if (OfferManager.getActiveLine()?.offerType != null && OfferManager.getActiveLine()?.planType != null) {
                checkServiceEligibility = false
            }
            val home = OfferManager.getActiveLine()?.subscriptionType?.uppercase()
            // A home line that lacks offerType or planType shows the error and returns early,
            // which also skips loadServices.
            if (home == "home".uppercase()) {
                if (checkServiceEligibility) {
                    MainActivity.activityInstance.showEr()
                    return
                }
            } else {
                val mobile = "mobile".uppercase();
                // A mobile line must also have a segment, and that segment is read from
                // getCurrentLine rather than getActiveLine.
                if (home == mobile) {
                    if (checkServiceEligibility) {
                        MainActivity.activityInstance.showEr();
                        return
                    }
                    if (OfferManager.getCurrentLine()?.segment == null) {
                        MainActivity.activityInstance.showEr();
                        return
                    }
                }
            }
            // A bad index is only logged, and execution then falls through to loadServices.
            try {
                AppState.setSelectedTabIndex(position)
                AppState.setSelectedOfferName(OfferManager.getActiveLine()?.mdn.toString())
                AppState.setSelectedPosition(position)
                filteredServices = OfferManager.getLineServices(position)
                refreshStores()
            } catch (e: IndexOutOfBoundsException) {
                Logger.tag("tag").log("onItemSelected: %s", e.message)
            }
        }
        // Runs after the line-based load and overwrites filteredServices. If the configuration
        // yields no match, the stores shown earlier stay on screen.
        loadServices()
    }

    private fun onManageLineClick() {
        binding.offerSpinner.setManageLineClickListener {
            openLineManagement(this)
        }
    }

    /**
     * Sorts ascending by orderConnected; compareValues places null values before non-null ones.
     */
    private inner class OrderConnectedComparator : Comparator<Store> {
        override fun compare(store1: Store, store2: Store): Int {
            return compareValues(
                store1.orderConnected,
                store2.orderConnected
            )
        }
    }

    /**
     * Same ordering rule as above, applied to orderNonConnected.
     */
    private inner class OrderNonConnectedComparator : Comparator<Store> {
        override fun compare(store1: Store, store2: Store): Int {
            return compareValues(
                store1.orderNonConnected,
                store2.orderNonConnected
            )
        }
    }

    /**
     * Turns on network checking and refreshes the chat state before switching lines; the Boolean
     * result of selectLineAt is discarded.
     */
    fun selectLine(position: Int) {
        AppState.setNetworkChecking(true)
        homeViewModel.updateTchatState()
        selectLineAt(position)
    }

    fun loadServices() {
        // "visiteur" is used when onboarding is done or no position is stored (-1). Otherwise the
        // active line's offerType is used, and a null offerType turns into the text "null".
        val offerType: String =
            if (AppState.isOnboardingDone() || AppState.getSelectedPosition()
                    .toInt() == -1
            ) "visiteur" else OfferManager.getActiveLine()?.offerType.toString()
        // A stored -1 becomes 0 so the spinner always gets a valid first index.
        val selectedPosition = if (AppState.getSelectedPosition().toInt() == -1) {
            0
        } else AppState.getSelectedPosition().toInt()
        binding?.offerSpinner?.setSelectedPosition(selectedPosition)
        // The whole app configuration is cached as JSON under this preferences key and is parsed
        // with Gson on every call.
        val rawStr =
            PreferencesHolder.getPreferences().getString("APP-Configuration3.26.1", null)
        val gson = GsonBuilder().create()
        var configuration: AppConfiguration? =
            gson.fromJson(
                rawStr, AppConfiguration::class.java
            )
        // Keeps services whose planProfile matches offerType regardless of case; for example,
        // planProfile "Visiteur" matches offerType "visiteur".
        filteredServices = (configuration?.services as ArrayList<Service>).filter {
            it.planProfile?.uppercase() == offerType.uppercase()
        } as ArrayList<Service>
        if (filteredServices.isNotEmpty()) {
            refreshStores()
        }
    }

    companion object {
        lateinit var instance: BoutiqueFragment

        /**
         * Passes the source tag "home", the cached lines (or an empty list) and the page size as
         * main_position to the line management screen.
         */
        fun openLineManagement(fragment: BoutiqueFragment) {
            val args = Bundle()
            args.putString("source", "home")
            val list = AppState.getCachedTransactions()
            args.putSerializable(
                "list_line_offer",
                list ?: arrayListOf<Line>()
            );
            args.putInt("main_position", AppState.getPageSize())
            fragment.findNavController()
                .navigate(ViewIds.gestionLineFragment, args)
        }
    }

    fun setupRecyclerView() {
        boutiquesAdapter = BoutiqueAdapter(context, stores, this)
        val recyclerView = binding.storesRecyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = boutiquesAdapter
    }

    /**
     * With no services, the list is emptied and the adapter refreshed so stale stores do not stay
     * on screen.
     */
    private fun refreshStores() {
        if (filteredServices.isEmpty()) {
            stores.clear()
            boutiquesAdapter.notifyDataSetChanged()
            return
        }

        // Only the first service's configuration is used, even when several services passed the
        // filter.
        val configurations: ServiceConfigurations? = filteredServices[0].serviceConfigurations
        // Only visible stores, excluding features 5 to 9 and level 2 entries
        stores = configurations?.stores?.filter { store ->
            val featureId = store.featureId
            val level = store.level
            val visible = store.visible
            // Example: visible=true with featureId 4 or null is kept; featureId 7, level 2, or
            // visible false/null is dropped.
            visible == true && (featureId == null || featureId !in 5..9) && level != 2
        } as MutableList<Store>? ?: mutableListOf()

        // The connected order applies when the retry limit is not 1 and onboarding is not done;
        // every other case uses the non-connected order.
        if (AppState.getRetryLimit() != 1 && !AppState.isOnboardingDone()) {
            if (stores!!.size > 1) {
                stores!!.sortWith(OrderConnectedComparator())
            }
        } else {
            if (stores!!.size > 1) {
                stores!!.sortWith(OrderNonConnectedComparator())
            }
        }
        // The adapter receives the new list object, since stores was reassigned above.
        boutiquesAdapter.setItems(stores)
        boutiquesAdapter.notifyDataSetChanged()

    }

    /**
     * Returns false only when a home or mobile line lacks required fields. A missing profile or
     * subscriptionType still shows the error but returns true, and so does a caught index error.
     */
    fun selectLineAt(position: Int): Boolean {
        if (OfferManager.getLineAt(position)?.profile != null && OfferManager.getLineAt(
                position
            )?.subscriptionType != null
        ) {
            val home =
                OfferManager.getLineAt(position)?.subscriptionType?.uppercase()
            // Example: subscriptionType "Home" becomes "HOME" and takes this branch, which
            // requires offerType and planType.
            if (home == "home".uppercase()) {
                if (OfferManager.getLineAt(position)?.offerType == null) {
                    MainActivity.activityInstance.showEr()
                    return false
                } else if (OfferManager.getLineAt(position)?.planType == null) {
                    MainActivity.activityInstance.showEr()
                    return false
                }
            }
            val mobile =
                "mobile".uppercase();
            // Checked separately from the home branch, but a value can match only one of the two,
            // so at most one branch applies. Mobile lines also need a segment.
            if (home == mobile) {
                if (OfferManager.getLineAt(position)?.offerType == null) {
                    MainActivity.activityInstance.showEr()
                    return false
                } else if (OfferManager.getLineAt(position)?.planType == null) {
                    MainActivity.activityInstance.showEr()
                    return false
                } else if (OfferManager.getLineAt(position)?.segment == null) {
                    MainActivity.activityInstance.showEr()
                    return false
                }
            }
            // The spinner, tab index, selected index, position and offer name are all updated
            // before the services for that position are loaded.
            binding.offerSpinner.setSelectedPosition(position)
            try {
                AppState.setSelectedTabIndex(position)
                AppState.setSelectedIndex(position)
                AppState.setSelectedPosition(position)
                AppState.setSelectedOfferName(OfferManager.getLineAt(position)?.mdn.toString())
                filteredServices = OfferManager.getLineServices(position)
                refreshStores()
                return true
            } catch (e: IndexOutOfBoundsException) {
                Logger.tag("tag").log("onItemSelected: %s", e.message)
            }
            return true
        }
        // On invalid line data, the spinner is reset to the page-size position and the error is
        // shown.
        binding.offerSpinner.setSelectedPosition(AppState.getPageSize())
        MainActivity.activityInstance.showEr()
        return true
    }

    override fun onStoreClick(position: Int, item: Store) {
        // A new UUID is saved on every tap, even when the action code below is not a known store
        // key.
        UuidStore.saveUuid(UuidStore.generateUuid())
        item.actionCode?.let { ActionCodeStore.saveActionCode(it) }
        if (AppState.getStoreKeys().contains(item.actionCode)) {

            var intentSet = false
            // Tracks whether navigation already happened, so StoreOfferActivity is not also
            // started.
            if (item.actionCode == "storeForfaitPostpaid" && !AppState.isOnboardingDone()) {
                val serviceConfigurations: ServiceConfigurations? =
                    OfferManager.getCurrentServiceConfigurations();
                // Acquisition choice unless the acquisition line list exists and has no visible entry
                val visible =
                    serviceConfigurations?.aqLine?.any { maligne: Maligne -> maligne.visible == true } ?: true
                // A null aqLine counts as visible, so the acquisition choice is shown unless the
                // list exists with no visible entry.
                if (visible) {
                    findNavController().navigate(
                        ViewIds.acquisitionChoiceFragment
                    )
                    intentSet = true
                }
            }

            // The activity is started from MainActivity's static instance, with the action code
            // passed as PARAM_STORE.
            if (!intentSet) {
                val intent = Intent(
                    MainActivity.activityInstance,
                    StoreOfferActivity::class.java
                )
                intent.putExtra(
                    "PARAM_STORE",
                    item.actionCode
                )
                MainActivity.activityInstance.startActivity(intent)
            }
            // The analytics event is picked by action code alone, whatever navigation happened
            // above. The postpaid code logs MI200 before onboarding is done and MI001 afterwards.
            if (item.actionCode == "storeIdar") {
                val bundle = AnalyticsEvents.buildEventBundle(
                    requireContext(),
                    getString(StringResources.IDAR_MI100)
                )
                AnalyticsTracker.logEvent(
                    "MI101_init_idar",
                    bundle
                )
            } else if (!AppState.isOnboardingDone() && item.actionCode == "storeForfaitPostpaid") {
                val bundle = AnalyticsEvents.buildPspAcquisitionBundle(
                    requireContext()
                )
                AnalyticsTracker.logEvent(
                    "MI200_Init_forfait",
                    bundle
                )
            } else if (item.actionCode == "storeForfaitPostpaid") {
                val bundle = AnalyticsEvents.buildEventBundle(
                    requireContext(),
                    getString(StringResources.PSP_MI000)
                )
                AnalyticsTracker.logEvent(
                    "MI001_init_forfait",
                    bundle
                )
            } else if (item.actionCode == "storeFtth") {
                // The FTTH event also carries the active line's segment, which may be null.
                val bundle = AnalyticsEvents.buildSegmentBundle(
                    requireContext(),
                    getString(StringResources.FTTH_MI1500),
                    segment = OfferManager.getActiveLine()?.segment
                )
                AnalyticsTracker.logEvent(
                    "MI1501_init_FTTH",
                    bundle
                )
            }
        }
    }

    /**
     * Ignores modelClass and always returns the app component's home view model, cast unchecked to
     * T.
     */
    internal class HomeViewModelFactory(private val fragment: BoutiqueFragment) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return fragment.getAppComponent().homeViewModel() as T
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this
    }

    override fun onResume() {
        super.onResume()
        // Clears the UUID and action code saved by onStoreClick once the user comes back to this
        // screen.
        UuidStore.clearUuid()
        ActionCodeStore.clearActionCode()
        // The notification count is requested only when the fragment sits inside DashboardFragment
        // and there are cached lines. The access token comes from the stored connectedUser JSON,
        // with an empty string as the fallback, and the request lists only non-empty mdn values.
        if (parentFragment is DashboardFragment) {
            val cachedLines = AppState.getCachedTransactions()
            if (cachedLines != null && cachedLines.isNotEmpty()) {
                (parentFragment as DashboardFragment).notificationViewModel
                    .callGetNotificationsCount(
                        PreferencesHolder.getPreferences().getString("connectedUser", null)
                            ?.let { GsonBuilder().create().fromJson(it, ClientResponse::class.java)?.accessToken }
                            ?: "",
                        OfferManager.getActiveLine()?.mdnSegmentationToken ?: "",
                        NotificationCountRequest(cachedLines.mapNotNull { it.mdn }.filter { it.isNotEmpty() })
                    )
            }
        }
    }
}
