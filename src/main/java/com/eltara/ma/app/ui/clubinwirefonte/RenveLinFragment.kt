/*
 * Hosts the loyalty club screens in a nested navigation graph under a line spinner, choosing the
 * graph's start screen and arguments from the action code in its nav args. Picking a line in the
 * spinner fetches that line's loyalty profile; a successful profile then triggers a gift (kdo)
 * fetch, while a failure restores the previous line. Child screens attach themselves as the single
 * SpinnerListener through setLayoutState, loadProfile or fetchKdo and receive every profile, gift,
 * loading and deep-link event through it. A pending deep link is forwarded at most once, either
 * after the first successful gift load or at view creation when it is a club key. Back presses pop
 * the nested graph first and only leave this screen once that graph is at its start.
 */
package com.eltara.ma.app.ui.clubinwirefonte

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.NavGraphIds
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.cgu.CGU
import com.eltara.ma.app.data.models.renveLin.KdoResponse
import com.eltara.ma.app.data.models.renveLin.LoyaltyProfileResponse
import com.eltara.ma.app.data.models.userProfile.Line
import com.eltara.ma.app.ui.renveLin.LoyaltyProfileViewModel
import com.eltara.ma.app.ui.clubinwirefonte.enums.PartnersType
import com.eltara.ma.app.ui.clubinwirefonte.listeners.SpinnerListener
import com.eltara.ma.app.ui.dashboard.DashboardViewModel
import com.eltara.ma.app.ui.home.HomeViewModel
import com.eltara.ma.app.util.AppState
import app.databinding.RenveLinFragmentBinding
import app.di.getAppComponent
import app.image.applyInsetsMargins
import app.session.OfferManager

class RenveLinFragment : Fragment() {

    /**
     * Assigned in onCreateView; getClubBinding returns null until then instead of throwing.
     */
    lateinit var binding: RenveLinFragmentBinding
    /**
     * Only one child screen receives events at a time; each setLayoutState call replaces it, and
     * calls that omit the argument, such as showBottomNavigationView, set it back to null.
     */
    var spinnerListener: SpinnerListener? = null
    /**
     * Starts from the nav args and is replaced on each successful profile fetch; loadProfile skips
     * fetching while this is non-null unless forced.
     */
    var loyaltyProfileResponse: LoyaltyProfileResponse? = null
    var kdoResponse : KdoResponse?= null
    /**
     * Set before forwarding so the kdo observer and onViewCreated can never both hand over the
     * same link.
     */
    private var deepLinkHandled = false

    /**
     * These defaults are read when the fragment is constructed; onViewCreated recomputes all three
     * from the non-B2B lines.
     */
    var selectedLine: Line?= OfferManager.getActiveLine()
    private var previousLine: Line? = OfferManager.getActiveLine()
    var selectedLineIndex = AppState.selectedPosition

    /**
     * The factory ignores modelClass and returns the component's instance, so the cast is
     * unchecked; the view model is scoped to this fragment.
     */
    private val homeViewModel: HomeViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return getAppComponent().homeViewModel() as T
            }
        }
    }

    /**
     * Holds the link still to be forwarded; it is emptied once handed to a listener.
     */
    var deepLink: String = ""
    val navArgs: RenveLinFragmentArgs by navArgs()
    private val loyaltyProfileViewModel: LoyaltyProfileViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return getAppComponent().loyaltyProfileViewModel() as T
            }
        }
    }

    private val dashboardViewModel: DashboardViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return getAppComponent().dashboardViewModel() as T
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RenveLinFragmentBinding.inflate(inflater)

        // The callback is tied to this fragment's view lifecycle, so it stays registered as
        // long as that view does.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            }
        )

        // Holds the last fragment that created its view, while that view exists, so other screens
        // can reach it through findInstance().
        instance = this
        binding.root.applyInsetsMargins()

        // The nested host sits in this fragment's own layout, so it is looked up through
        // childFragmentManager.
        val navHostFragment =
            childFragmentManager.findFragmentById(ViewIds.nav_host_club_inwi) as NavHostFragment
        val navController = navHostFragment.navController

        // Rebuild the start arguments of the nested graph from the received nav args
        val inflatedGraph =
            navController.navInflater.inflate(NavGraphIds.renvelin_nav_graph)
        loyaltyProfileResponse = navArgs.profile
        deepLink = navArgs.deepLink

        // Example: "cinema" and "advantage_partners" both start at the advantages screen and
        // differ only by the category argument added below; an unknown code falls back to the
        // levels screen with the profile.
        var startDestId = when (navArgs.actionCode) {
            "levels" -> ViewIds.renveLinLevelsFragment
            "kdo" -> ViewIds.renveLinKDOFragment
            "cinema" -> ViewIds.renveLinAdvantagesFragment
            "ticketing" -> ViewIds.ticketingFragment
            "advantage_partners" -> ViewIds.renveLinAdvantagesFragment
            "renvelin_faq" -> ViewIds.renveLinFAQFragment
            "club_inwi_cgu" -> ViewIds.renveLinCGUFragment
            else -> ViewIds.renveLinLevelsFragment

        }

        // All received args are copied first, and each branch only adds the keys its start screen
        // needs.
        val bundle = navArgs.toBundle()

        when (navArgs.actionCode) {

            "levels" -> {
                bundle.putSerializable("profile", navArgs.profile)
            }
            "kdo" -> {
                bundle.putSerializable("profile", navArgs.profile)
                bundle.putSerializable("kdo", navArgs.kdo)
            }
            "cinema" -> {
                // The account id is added only when the profile has one.
                navArgs.profile.accountId?.let { bundle.putString("account_id", it) }
                bundle.putString("category", PartnersType.CINEMA.type)
            }
            "ticketing" -> {

                // Without an active line the ticketing screen gets no selectedLine key.
                OfferManager.getActiveLine()?.let {
                    bundle.putSerializable("selectedLine", it)

                }
            }
            "advantage_partners" -> {
                navArgs.profile.accountId?.let { bundle.putString("account_id", it) }
                bundle.putString("category", PartnersType.STANDARD.type)
                bundle.putString("id", navArgs.id)
            }
            "renvelin_faq", "club_inwi_cgu" -> {
            }
            else -> {
                bundle.putSerializable("profile", navArgs.profile)
            }
        }

        // The start destination must be set before setGraph, because setGraph opens the graph at
        // its start screen with this bundle as its arguments.
        inflatedGraph.setStartDestination(startDestId)
        navController.setGraph(inflatedGraph, bundle)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.setOnBackClickListener {
            navigateBack()
        }
        // B2B lines never appear in the spinner; the plan type check ignores case, so "b2b" is
        // excluded too.
        val filteredLines =
            OfferManager.getLines().filterNot { it.planType.equals("B2B", ignoreCase = true) }
        // The active line is kept unless it is B2B, in which case the first non-B2B line is used,
        // or null if none is left; with no active line at all the test passes and selectedLine
        // becomes null.
        selectedLine =
            if (!OfferManager.getActiveLine()?.planType.equals("B2B", ignoreCase = true))
                OfferManager.getActiveLine()
            else filteredLines.firstOrNull()
        previousLine = selectedLine
        // indexOf gives -1 when selectedLine is null or not in the filtered list.
        selectedLineIndex = filteredLines.indexOf(selectedLine)
        binding.spinnerLayout.setLinesList(filteredLines, selectedLineIndex)
        // The current line and its spinner position are saved before switching, so a failed
        // profile fetch can put them back.
        binding.spinnerLayout.setLineClickCallback { position, line ->
            homeViewModel.updateTchatState()
            previousLine = selectedLine
            selectedLineIndex = filteredLines.indexOf(selectedLine)
            selectedLine = line
            // AppState stores the position in the full line list from OfferManager, not the
            // filtered spinner index.
            AppState.selectedPosition = OfferManager.getLinePosition(line)
            spinnerListener?.onLineSelected(line)
            spinnerListener?.onKDOLoading(true)

            // Both the view model state and the stored copy of the profile are dropped so the old
            // line's profile is not reused while the new one loads.
            loyaltyProfileViewModel.clearLoyaltyProfile()
            PreferencesHolder.remove("loyaltyProfileResponse")
            // An empty token is sent when the clicked line has none.
            loyaltyProfileViewModel.fetchLoyaltyProfile(
                PreferencesHolder.accessToken, line.mdnSegmentationToken ?: ""
            )
        }
        binding.spinnerLayout.setManageLineVisibility(false)
        // The progress bar is visible only while a profile request is loading.
        loyaltyProfileViewModel.loyaltyProfile.observe(viewLifecycleOwner, Observer { result ->
            binding.progress.visibility =
                if (result is UiResult.Loading) View.VISIBLE else View.GONE

            when (result) {
                is UiResult.Success -> {
                    // The success payload is cast to LoyaltyProfileResponse and stored both in
                    // preferences and in the field that loadProfile checks.
                    val data = result.data as LoyaltyProfileResponse
                    PreferencesHolder.saveObject(data, "loyaltyProfileResponse")
                    loyaltyProfileResponse = data
                    dashboardViewModel.setLoyaltyProfileResource(result)
                    // Gifts are fetched with the active line's token right after the profile, and
                    // the kdo observer below passes them on.
                    loyaltyProfileViewModel.fetchKdo(
                        PreferencesHolder.accessToken,
                        OfferManager.getActiveLine()?.mdnSegmentationToken ?: ""
                    )
                    spinnerListener?.onNewProfileResponse(data)
                    loyaltyProfileViewModel.clearLoyaltyProfile()
                }

                is UiResult.Failure -> {
                    // Restore the previous line and show the error message
                    selectedLine = previousLine
                    // The saved position is recomputed against the full line list, matching what
                    // the click handler stored.
                    previousLine?.let { AppState.selectedPosition = OfferManager.getLinePosition(it) }
                    spinnerListener?.onKDOLoading(false)
                    // Moves the spinner back to the index saved before the switch.
                    binding.spinnerLayout.setSelectedPosition(selectedLineIndex)
                    (activity as MainActivity).showErrorPopupConfig(result.detail.messageServer)
                    loyaltyProfileViewModel.clearLoyaltyProfile()
                }

                else -> {

                }
            }
        })
        loyaltyProfileViewModel.kdo.observe(viewLifecycleOwner, Observer { result ->
            spinnerListener?.onKDOLoading(result is UiResult.Loading, result != null)

            when (result) {
                is UiResult.Success -> {
                    val data = result.data as KdoResponse
                    kdoResponse = data
                    spinnerListener?.onKDOResponse(data)
                    // The link is copied and cleared before handing it over, so it is forwarded
                    // once even if the listener triggers another gift load.
                    if (deepLink.length > 0 && spinnerListener != null && !deepLinkHandled) {
                        deepLinkHandled = true
                        val dynamicLink = deepLink
                        deepLink = ""
                        spinnerListener?.handleDeepLink(dynamicLink)
                    }
                    loyaltyProfileViewModel.clearKdo()
                }

                is UiResult.Failure -> {
                    // Handle error case
                    spinnerListener?.onKDOError()
                    loyaltyProfileViewModel.clearKdo()
                }

                else -> {

                }
            }
        })
        // First gift load for the active line when the view is created.
        loyaltyProfileViewModel.fetchKdo(
            PreferencesHolder.accessToken,
            OfferManager.getActiveLine()?.mdnSegmentationToken ?: ""
        )

        // Club-key links skip waiting for gifts, but only if a listener is already attached;
        // otherwise they stay pending for the kdo observer.
        if (AppState.clubKeys.contains(deepLink)) {
            if (spinnerListener != null && !deepLinkHandled) {
                deepLinkHandled = true
                spinnerListener?.handleDeepLink(deepLink)
                deepLink = ""
            }
        }
    }

    /**
     * Called by child screens to switch the empty text, the line bar and scrolling; every call
     * also replaces the listener.
     */
    fun setLayoutState(
        isEmpty: Boolean,
        isVisible: Boolean = true,
        spinnerListener: SpinnerListener? = null
    ) {
        binding.emptyText.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.spinnerLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
        // Nested and smooth scrolling are turned off whenever the line bar is hidden.
        binding.scrollView.isNestedScrollingEnabled = isVisible
        binding.scrollView.isSmoothScrollingEnabled = isVisible
        this.spinnerListener = spinnerListener
    }

    /** Shows or hides the club's line bar (the spinner under the header) for screens that have none. */
    fun showBottomNavigationView(isVisible: Boolean) = setLayoutState(false, isVisible)

    /** Attaches the club home as the spinner listener; forceUpdate reloads the profile of the selected line. */
    fun loadProfile(forceUpdate: Boolean, renveLinHomeFragment: RenveLinHomeFragment) {
        setLayoutState(false, spinnerListener = renveLinHomeFragment)
        // Uses the spinner's selected line, so a forced reload refreshes whatever line is shown,
        // even if it differs from the active one.
        if (forceUpdate || loyaltyProfileResponse == null) {
            loyaltyProfileViewModel.fetchLoyaltyProfile(
                PreferencesHolder.accessToken, selectedLine?.mdnSegmentationToken ?: ""
            )
        }
    }

    /** Reloads the gifts of the active line; the kdo observer hands them to the listener. */
    fun refreshData() {
        loyaltyProfileViewModel.fetchKdo(
            PreferencesHolder.accessToken,
            OfferManager.getActiveLine()?.mdnSegmentationToken ?: ""
        )
    }

    /**
     * Lets child screens reach the binding without crashing before the view exists.
     */
    fun getClubBinding(): RenveLinFragmentBinding? = if (this::binding.isInitialized) binding else null

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the shared reference only if it still points here, so a newer fragment that has
        // already registered keeps it.
        if (instance === this) instance = null
    }

    /** Attaches the KDO screen as the spinner listener and loads the gifts of the active line. */
    fun fetchKdo(isDataRefresh: Boolean, kdoListener: SpinnerListener) {
        setLayoutState(false, spinnerListener = kdoListener)
        // The listener shows loading before the request starts; the observer reports the outcome.
        kdoListener.onKDOLoading(true, isDataRefresh)
        loyaltyProfileViewModel.fetchKdo(
            PreferencesHolder.accessToken,
            OfferManager.getActiveLine()?.mdnSegmentationToken ?: ""
        )
    }

    fun navigateToOffers(handler: TicketingFragment,
        title:String,
        description:String,
        buttonText:String,
        conditionTitle:String,
        conditionButtonText:String,
        cgu: CGU?)
    {
        // Navigation errors are printed and swallowed, so a failed navigation leaves the current
        // screen in place.
        try {
            findNavController().navigate(
                RenveLinFragmentRefonteDirections.create(
                    handler,
                    cgu, title, description,
                    buttonText = buttonText,
                    conditionTitle = conditionTitle,
                    conditionButtonText = conditionButtonText
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun navigateBack() {
        // The nested controller is tried first: with levels then kdo on its stack, back returns to
        // levels; at the nested start it moves up in the outer graph.
        val offersNavController = binding.navHostRenveLin.findNavController()
        if (offersNavController.previousBackStackEntry != null) {
            offersNavController.navigateUp()
        } else {
            findNavController().navigateUp()
        }
    }


    companion object {
        /**
         * Shared across all instances; set in onCreateView and cleared in onDestroyView.
         */
        private var instance: RenveLinFragment?=null
        fun findInstance() = instance
    }

}
