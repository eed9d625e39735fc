/*
 * Shows the user's lines in a Compose screen and lets them delete a line or make another line the
 * main one, keeping a local list, the UI state and the shared AppState in step with remote calls.
 * The fragment arguments supply the list, the main index and where the screen was opened from.
 * GererLineScreen renders the state held in uiState and sends every tap to handleEvent. Taps only
 * open dialogs and record the target index; confirming a dialog starts a HomeViewModel call.
 * LiveData observers then route each Loading, Success or Failure result to the companion handlers,
 * which change the list and main index only on Success, apart from the main-index shift made when
 * a delete is confirmed.
 */
package com.eltara.ma.app.ui.lineManagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.gson.GsonBuilder
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.client.UpdateTopicsRequest
import com.eltara.ma.app.data.models.userProfile.Line
import com.eltara.ma.app.ui.home.HomeViewModel
import com.eltara.ma.app.ui.lineManagement.compose.GererLineScreen
import com.eltara.ma.app.util.AppState
import app.analytics.AnalyticsLogger
import app.image.TextUtils
import app.di.appComponent
import app.session.OfferManager
import logging.Logger
import kotlin.text.contains

/**
 * Keeps the list and indexes as plain fields that the companion handlers read and write through
 * the fragment they are given, so that fragment must be the one whose observers delivered the
 * result.
 */
class ComposeGererLineFragment : Fragment() {
    /**
     * Scoped to this fragment and built by HomeViewModelFactory below.
     */
    private val viewModel: HomeViewModel by viewModels {
        HomeViewModelFactory(this)
    }
    /**
     * Compose snapshot state: every setUiState call replaces the value and the screen read in
     * renderScreen recomposes from it. Updates always copy the current value, so any field not
     * named keeps its state.
     */
    private val uiState = mutableStateOf(GererLineUiState())
    /**
     * Index of the current main line. Delete confirmation and a successful switch both move it,
     * and it reaches the UI as mainLinePosition.
     */
    private var mainPosition = 0

    // Index of the line targeted by the pending delete or main-line switch
    private var selectedIndex = 0

    // Index of the line confirmed for the pending main-line switch
    private var switchIndex = 0
    /**
     * The same list object is placed in the UI state, so in-place removals and isMain changes are
     * visible there as well.
     */
    private var lines = mutableListOf<Line>()
    /**
     * Records where the screen was opened from; navigateBack uses it to choose between the
     * dashboard and popping the back stack.
     */
    private var source = ""
    /**
     * Line number of the last confirmed main-line switch; logout3 saves it as the last logged-in
     * user.
     */
    private var lineToken = ""

    companion object {
        // Last created instance of this screen
        lateinit var instance: ComposeGererLineFragment

        /**
         * Handles each result the mainLineData observer passes in. Success makes switchIndex the
         * main line and shows the confirmation popup, Failure shows the server message, and
         * Loading only turns the spinner on. Both end states call clearMainLineState and turn
         * isLoading off.
         */
        @JvmStatic
        fun onUpdateLineResult(
            fragment: ComposeGererLineFragment,
            result: UiResult<*>
        ) {
            // Null when the host is not MainActivity; popups are then skipped, but the state still
            // updates.
            val activity = fragment.activity as? MainActivity
            when (result) {
                is UiResult.Success -> {
                    // mainPosition takes switchIndex, which OnConfirmSwitchLine set. A delete
                    // tapped before this result arrives does not change it.
                    fragment.mainPosition = fragment.switchIndex
                    // The star and the delete check read isMain, so it moves to the new main line.
                    fragment.lines.forEachIndexed { index, line -> line.isMain = index == fragment.switchIndex }
                    fragment.setUiState(
                        fragment.getUiState().copy(
                            isLoading = false,
                            mainLinePosition = fragment.mainPosition
                        )
                    )
                    activity?.showUpdateMainlinepopup()
                    fragment.getViewModel().clearMainLineState()
                }

                is UiResult.Failure -> {
                    fragment.getViewModel().clearMainLineState()
                    fragment.setUiState(fragment.getUiState().copy(isLoading = false))
                    activity?.showErrorPopupConfig(result.detail.messageServer)
                }

                UiResult.Loading -> {
                    fragment.setUiState(fragment.getUiState().copy(isLoading = true))
                    Logger.tag("responseUpdateLine").debug("Loading")
                }
            }
        }


        /**
         * Handles each result from ratingData. Only Success removes the line at selectedIndex
         * locally and then refreshes topics; on Failure the list stays as it is and the server
         * message is shown.
         */
        @JvmStatic
        fun onUpdateTopicsResult(
            fragment: ComposeGererLineFragment,
            result: UiResult<*>
        ) {
            val activity = fragment.activity as? MainActivity
            when (result) {
                is UiResult.Success -> {
                    fragment.applyLineRemoval()
                    fragment.getViewModel().clearAddressState()
                    // Each token falls back to an empty string when it is missing: no
                    // connectedUser entry, a null parsed accessToken, or no active line. The same
                    // access-token lookup appears in removeLineRemote and updateLineToken.
                    fragment.getViewModel().updateTopics(
                        PreferencesHolder.getPreferences().getString("connectedUser", null)
                            ?.let { GsonBuilder().create().fromJson(it, ClientResponse::class.java)?.accessToken }
                            ?: "",
                        OfferManager.getActiveLine()?.mdnSegmentationToken ?: "",
                        UpdateTopicsRequest(AppState.getCurrentFilter())
                    )
                    fragment.setUiState(fragment.getUiState().copy(isLoading = false))
                }

                is UiResult.Failure -> {
                    fragment.getViewModel().clearAddressState()
                    fragment.setUiState(fragment.getUiState().copy(isLoading = false))
                    activity?.showErrorPopupConfig(result.detail.messageServer)
                }

                UiResult.Loading -> {
                    fragment.setUiState(fragment.getUiState().copy(isLoading = true))
                }
            }
        }

        /**
         * Only logs the outcome of favouritesData; Loading and null fall to the empty branch and
         * change no state.
         */
        @JvmStatic
        fun onFirebaseTopicsResult(result: UiResult<*>) {
            when (result) {
                is UiResult.Success -> {
                    Logger.tag("MyFirebaseMsgService").info("Firebase Topics was updated")
                }

                is UiResult.Failure -> {
                    Logger.tag("MyFirebaseMsgService")
                        .info("Error occurred on update firebase topics call")
                }

                else -> {}
            }
        }

        /**
         * Reading the state here ties recomposition to setUiState, and every event from the screen
         * comes back through handleEvent.
         */
        @JvmStatic
        @Composable
        fun renderScreen(fragment: ComposeGererLineFragment) {
            GererLineScreen(
                fragment.getUiState(),
                fragment::handleEvent
            )
        }
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and are
     * added again on each onViewCreated. Null values on the first two are skipped; favouritesData
     * passes null on, and onFirebaseTopicsResult ignores it.
     */
    private fun observeViewModel() {
        viewModel.mainLineData.observe(viewLifecycleOwner) { result ->
            result?.let { onUpdateLineResult(this, it) }
        }
        viewModel.ratingData.observe(viewLifecycleOwner) { result ->
            result?.let { onUpdateTopicsResult(this, it) }
        }
        viewModel.favouritesData.observe(viewLifecycleOwner) { result ->
            onFirebaseTopicsResult(result)
        }
    }

    /**
     * Starts the remote delete only. The local list changes later, in applyLineRemoval, when
     * onUpdateTopicsResult gets Success.
     */
    fun removeLineRemote(lineNumber: String) {
        viewModel.callDeleteMainLine(
            lineNumber, PreferencesHolder.getPreferences().getString("connectedUser", null)
                ?.let { GsonBuilder().create().fromJson(it, ClientResponse::class.java)?.accessToken } ?: ""
        )
    }


    @JvmName("getViewModelValue")
    private fun getViewModel(): HomeViewModel {
        return viewModel
    }

    fun getUiState(): GererLineUiState {
        return uiState.value
    }

    /**
     * Clears deeplinkView first. For example, a source of "home" or "Dashboard_tab" goes to
     * dashboardFragment, while "profile" or an empty source pops the back stack.
     */
    fun navigateBack() {
        MainActivity.deeplinkView = ""
        if (source == "home" || source.contains("dashboard", ignoreCase = true)) {
            findNavController().navigate(R.id.dashboardFragment)
        } else {
            findNavController().popBackStack()
        }
    }

    /**
     * Removes the line at selectedIndex, keeps the selected position in AppState within range, and
     * republishes the list to the screen.
     */
    fun applyLineRemoval() {
        // The bounds check skips the removal when selectedIndex is past the end; the steps after
        // it still run and republish the list.
        if (lines.size > selectedIndex) {
            val line = lines[selectedIndex]
            AppState.getCachedReceipts().remove(line)
            lines.remove(line)
        }
        // Clamp example: with three lines, position 2 selected and index 2 removed, the size is
        // now 2, so the position becomes 1. An emptied list sets it to -1.
        if (AppState.getSelectedPosition() >= lines.size) {
            AppState.setSelectedPosition(lines.size - 1)
        }
        AppState.setCachedTransactions(lines as ArrayList<Line>)
        // A position of -1 means none was set explicitly, so the tab index stands in.
        val curSelectedPosition =
            if (AppState.getSelectedPosition() == -1) AppState.getSelectedTabIndex() else AppState.getSelectedPosition()
        // When the removed line was the selected one, selection moves to the previous index and
        // network checking is switched on. Removing index 0 this way gives -1 unless the next
        // check resets it.
        if (curSelectedPosition == selectedIndex) {
            AppState.setSelectedPosition(selectedIndex - 1)
            AppState.setNetworkChecking(true)
        }
        // With one line left it is always selected at 0, overriding the steps above.
        if (lines.size == 1) {
            AppState.setSelectedPosition(0)
        }
        setUiState(
            getUiState().copy(
                lines = lines
            )
        )
    }

    /**
     * Dispatches screen events. Delete and star taps only store selectedIndex and open a dialog.
     * The confirm branches start the remote calls from selectedLineForAction, and both the dismiss
     * and confirm branches clear it.
     */
    fun handleEvent(event: LineListEvent) {
        when (event) {
            is LineListEvent.OnBackClick -> navigateBack()

            is LineListEvent.OnAddLineClick -> {
                AnalyticsLogger.sendEvent(
                    Bundle(),
                    requireContext(),
                    getString(R.string.P023_M1801),
                    "M1801_GL_init_ajout_ligne"

                )
                findNavController()
                    .navigate(R.id.addLineFragment)
            }

            is LineListEvent.OnDeleteClick -> {
                AnalyticsLogger.sendEvent(
                    Bundle(),
                    requireContext(),
                    getString(R.string.P023_M1807),
                    "M1807_GL_init_supp_ligne"

                )
                // Only a line whose isMain is exactly true is blocked from deletion; no index is
                // recorded in that case.
                if (lines[event.position].isMain == true) {
                    setUiState(getUiState().copy(showCannotDeleteDialog = true))
                } else {
                    selectedIndex = event.position
                    setUiState(
                        getUiState().copy(
                            showDeleteDialog = true,
                            selectedLineForAction = LineAction(
                                event.position,
                                event.lineNumber
                            )
                        )
                    )
                }
            }

            is LineListEvent.OnStarClick -> {
                AnalyticsLogger.sendEvent(
                    Bundle(),
                    requireContext(),
                    getString(R.string.P023_M1810),
                    "M1810_GL_init_chang_ligne_prin"

                )
                // The star tap does not check isMain, so the current main line can be chosen
                // again.
                selectedIndex = event.position
                setUiState(
                    getUiState().copy(
                        showSwitchDialog = true,
                        selectedLineForAction = LineAction(
                            event.position,
                            event.lineNumber
                        )
                    )
                )
            }

            LineListEvent.OnDismissCannotDeleteDialog -> setUiState(getUiState().copy(showCannotDeleteDialog = false))
            LineListEvent.OnDismissDeleteDialog -> setUiState(
                getUiState().copy(
                    showDeleteDialog = false,
                    selectedLineForAction = null
                )
            )
            LineListEvent.OnDismissSwitchDialog -> {
                AnalyticsLogger.sendEvent(
                    Bundle(),
                    requireContext(),
                    getString(R.string.P023_M1812),
                    "M1812_GL_annul_chang_ligne_prin"

                )
                setUiState(
                    getUiState().copy(
                        showSwitchDialog = false,
                        selectedLineForAction = null
                    )
                )
            }

            LineListEvent.OnConfirmDelete -> {
                AnalyticsLogger.sendEvent(
                    Bundle(),
                    requireContext(),
                    getString(R.string.P023_M1808),
                    "M1808_GL_conf_supp_ligne"

                )
                // Does nothing when no line is selected, for example when the dialog state was
                // already cleared.
                val selectedLine = getUiState().selectedLineForAction
                selectedLine?.let {
                    removeLineRemote(it.lineNumber)
                    // Shifts the main index now, before the remote delete succeeds. Example: with
                    // the main line at 3, deleting position 1 moves it to 2, matching the list
                    // after removal, while deleting position 4 leaves it at 3.
                    if (it.position < mainPosition) {
                        mainPosition--
                    }
                    setUiState(
                        getUiState().copy(
                            showDeleteDialog = false,
                            selectedLineForAction = null
                        )
                    )
                }
            }

            LineListEvent.OnConfirmSwitchLine -> {
                AnalyticsLogger.sendEvent(
                    Bundle(),
                    requireContext(),
                    getString(R.string.P023_M1811),
                    "M1811_GL_conf_chang_ligne_prin"

                )
                val selectedLine = getUiState().selectedLineForAction
                selectedLine?.let {
                    // switchIndex is read only once onUpdateLineResult gets Success.
                    switchIndex = it.position
                    updateLineToken(it.lineNumber)
                    setUiState(
                        getUiState().copy(
                            showSwitchDialog = false,
                            selectedLineForAction = null
                        )
                    )
                }
            }
        }
    }

    fun setUiState(copy: GererLineUiState) {
        uiState.value = copy
    }

    /**
     * Saves the line number from the last confirmed switch, then logs out through the activity
     * with false.
     */
    fun logout3() {
        MainActivity.activityInstance.saveLastUserLoggedIn(lineToken)
        MainActivity.activityInstance.logout(false)
    }

    /**
     * Stores lineNumber for logout3 before sending the main-line update with the stored access
     * token.
     */
    fun updateLineToken(lineNumber: String) {
        lineToken = lineNumber
        viewModel.updateMainLine(
            lineNumber, PreferencesHolder.getPreferences().getString("connectedUser", null)
                ?.let { GsonBuilder().create().fromJson(it, ClientResponse::class.java)?.accessToken } ?: ""
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each new view replaces the companion's instance with this fragment.
        instance = this
        AnalyticsLogger
            .sendEvent(
                Bundle(),
                requireContext(),
                "",
                "M004_init_parcours"

            )
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it
            // follows the fragment's view rather than the fragment.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                renderScreen(this@ComposeGererLineFragment)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireParentFragment throws IllegalStateException when this fragment has no parent
        // fragment, so it must be hosted inside one.
        TextUtils.handleBackPress(requireParentFragment())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        source = arguments?.getString("source") ?: ""
        // A missing or non-list argument gives an empty list. The cast to MutableList<Line> is
        // unchecked, so element types are not verified here.
        lines = arguments?.getSerializable("list_line_offer") as? MutableList<Line> ?: ArrayList()
        // A missing key gives 0.
        mainPosition = arguments?.getInt("main_position") ?: 0
        setUiState(
            getUiState().copy(
                lines = lines,
                mainLinePosition = mainPosition
            )
        )
        // Observers start only after the state holds the list from the arguments, so the first
        // result handled works on the loaded lines.
        observeViewModel()
    }

    /**
     * Ignores modelClass and returns the HomeViewModel from the app component with an unchecked
     * cast to T; the viewModels delegate above only ever asks it for HomeViewModel.
     */
    private class HomeViewModelFactory(private val fragment: ComposeGererLineFragment) :
        androidx.lifecycle.ViewModelProvider.Factory {
        override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T {
            return appComponent(fragment).homeViewModel() as T
        }
    }

}
