/*
 * Shows the success screen after a line is added: it logs an analytics event and renders the added
 * number in an HTML message. A tap on statusText reloads the user profile. When the profile
 * arrives, the lines are cached and the dashboard opens with the entries up to gestionLineFragment
 * popped. A topics update is then requested with the active line's token and the current filter.
 * favouritesData results are only logged.
 */
package com.eltara.ma.app.ui.lineManagement

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import analytics.AnalyticsBundles
import analytics.AnalyticsTracker
import com.google.gson.GsonBuilder
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.client.UpdateTopicsRequest
import com.eltara.ma.app.data.models.userProfile.DataProfile
import com.eltara.ma.app.data.models.userProfile.Line
import com.eltara.ma.app.ui.home.HomeViewModel
import com.eltara.ma.app.util.AppState
import app.databinding.LoadingOverlayBinding
import phone.format.PhoneFormatter
import app.di.appComponent
import logging.Logger
import app.session.OfferManager

class FinalAddLineFragment : Fragment() {

    private lateinit var binding: LoadingOverlayBinding
    /**
     * The component's HomeViewModel, scoped to this fragment through the factory below.
     */
    private val viewModel: HomeViewModel by viewModels { FinalAddLineHomeViewModelFactory(this) }
    private var lineNumber:String = ""
    private var offerLines: MutableList<Line> = mutableListOf()
    private var lines: MutableList<Line> = mutableListOf()
    private var mainPosition = 0

    class FinalAddLineHomeViewModelFactory(private val fragment: FinalAddLineFragment) : ViewModelProvider.Factory {
        /**
         * Returns the component's HomeViewModel whatever modelClass is requested; the unchecked
         * cast holds because the delegate here asks only for HomeViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return fragment.appComponent.homeViewModel() as T
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_add_line_final,
            container,
            false
        )
        val bundle: Bundle? =
            AnalyticsBundles.createBundle(
                context,
                screenName = R.string.P023_M1806
            )
        // Logged every time the view is created.
        AnalyticsTracker.trackEvent(
            eventName = "M1806_GL_num_ajoute_succes",
            bundle = bundle
        )

        binding.statusText.setOnClickListener {
            initTopicUpdates()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title text depends on whether analytics is enabled.
        if (AppState.analyticsEnabled){
            binding.titleText.text = getString(R.string.add_line_final_title_enabled)
        }else{
            binding.titleText.text = getString(R.string.add_line_final_title_default)
        }
        lineNumber = AppState.getCurrentPhoneNumber() ?: ""
        // The normalized number is wrapped in a left-to-right mark and shown bold in purple
        // between the localized prefix and suffix strings.
        val addFormattedLine = "<font color=#818488>" + getString(R.string.votre_ligne) + "\n</font> " +
                "<font font-weight: bold; color=#582E71> <b>\u200e" + PhoneFormatter.normalizePhone(lineNumber) + "</b>  " +
                "</font><font color=#818488>" + getString(R.string.ajoutee_succes) + "\n</font> " +
                "<font font-weight: bold; color=#582E71> "
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            binding.messageText.text = Html.fromHtml(addFormattedLine, Html.FROM_HTML_MODE_LEGACY)
        } else {
            binding.messageText.text = Html.fromHtml(addFormattedLine)
        }

        // Bound to the view lifecycle; handleTopicsUpdate only logs the outcome.
        viewModel.favouritesData.observe(viewLifecycleOwner) {
            handleTopicsUpdate(it)
        }

    }

    /**
     * Requests the profile with the stored access token, or an empty token when no user is stored,
     * and observes its state.
     */
    private fun initTopicUpdates() {
        val connectedUserStr = PreferencesHolder.getPreferences().getString("connectedUser", null)
        val connectedUser: ClientResponse? =
            GsonBuilder().create().fromJson(connectedUserStr, ClientResponse::class.java)
        viewModel.getUserProfile(connectedUser?.accessToken.orEmpty())

        // Removing old observers first keeps repeated taps from stacking observers, each of which
        // would navigate on Success.
        viewModel.userProfileState().removeObservers(viewLifecycleOwner)
        viewModel.userProfileState().observe(viewLifecycleOwner) {

            when (it) {
                is UiResult.Loading -> {
                    binding.primaryProgress.visibility = View.VISIBLE
                }
                is UiResult.Failure -> {
                    binding.primaryProgress.visibility = View.GONE
                    (activity as MainActivity).showErrorPopupConfig(message =it.detail.messageServer)
                }
                is UiResult.Success -> {
                    val data: DataProfile = it.data
                    AppState.getCachedTransactions()?.clear()
                    binding.primaryProgress.visibility = View.GONE
                    // Navigation happens before the topics update is requested; the request still
                    // goes through this fragment's view model.
                    navigateToDashboard(data)
                    val connectedUserStr = PreferencesHolder.getPreferences().getString("connectedUser", null)
                    val connectedUser: ClientResponse? =
                        GsonBuilder().create().fromJson(connectedUserStr, ClientResponse::class.java)
                    viewModel.updateTopics(
                        connectedUser?.accessToken.orEmpty(),
                        OfferManager.getActiveLine()?.mdnSegmentationToken.orEmpty(),
                        UpdateTopicsRequest(AppState.getCurrentFilter())
                    )
                }
            }
        }
    }

    /**
     * Saves the profile, caches its lines (an empty list when lines is null), rebuilds the cached
     * receipts list, then opens the dashboard.
     */
    private fun navigateToDashboard(profile: DataProfile) {
        AppState.setProfileData(profile)

        val userLines = ArrayList<Line>(profile.lines.orEmpty())
        AppState.setCachedTransactions(userLines)

        // Only lines whose subscription type is not HOME are kept
        val cachedReceipts = AppState.getCachedReceipts()
        cachedReceipts.clear()
        // Example: a subscriptionType of "home" is uppercased and dropped, while a null type makes
        // the equals check false, so that line is kept.
        AppState.getCachedTransactions()
            ?.filter { line -> !line.subscriptionType?.uppercase().equals("HOME") }
            ?.forEach { line -> cachedReceipts.add(line) }

        val args = Bundle().apply {
            putString("source", "home")
            putSerializable("list_line_offer", offerLines as ArrayList<Line>)
            putInt("main_position", mainPosition)
        }

        // Pops up to and including gestionLineFragment, and setLaunchSingleTop reuses a dashboard
        // that is already on top instead of stacking another.
        val navOptions = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setPopUpTo(R.id.gestionLineFragment, true)
            .build()

        findNavController()
            .navigate(R.id.dashboardFragment, args, navOptions)
    }

    /**
     * Only logs; Loading and any other state are ignored.
     */
    private fun handleTopicsUpdate(output: UiResult<*>) {
        when (output) {
            is UiResult.Success -> {
                Logger.tag("MyFirebaseMsgService").debug("Firebase Topics was updated")
            }
            is UiResult.Failure -> {
                Logger.tag("MyFirebaseMsgService").debug("Error occurred on update firebase topics call")
            }
            else -> {}
        }
    }
}
