/*
 * Lists the plans a user can migrate their line to and passes the chosen one to a recap screen. On
 * view creation it fills a header from AppState, reads the stored user's access token, requests
 * the catalogue from MyLineViewModel and observes forfaitLive. Loading, success and failure states
 * toggle a progress bar, rebuild the list or show an error popup. When the adapter reports a
 * changed offer, the fragment logs analytics, stores the profile id and navigates with the offer
 * in a bundle. onResume clears the refreshing flag set before that navigation and marks step 1 of
 * the migration steps.
 */
package com.eltara.ma.app.ui.myLine.Migration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.GsonBuilder
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.myLine.ForfaitResponse
import com.eltara.ma.app.ui.myLine.ForfaitSelectionListener
import com.eltara.ma.app.ui.myLine.LineSaveManagementAdapter
import com.eltara.ma.app.ui.myLine.MyLineViewModel
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import analytics.AnalyticsTracker
import app.databinding.ConstraintListBinding
import app.di.appComponent
import app.image.capitalizeFirst
import app.image.handleBackPress
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import app.session.OfferManager
import app.smartlook.setSensitive

class SaveLigneFragment : Fragment(), ForfaitSelectionListener {
    /**
     * Built through the private ViewModelFactory, so the instance comes from appComponent; by
     * viewModels keeps one instance per fragment.
     */
    private val viewModel: MyLineViewModel by viewModels { ViewModelFactory(this) }

    private lateinit var lineSaveManagmentAdapter: LineSaveManagementAdapter
    /**
     * The adapter is given this same list object; it is cleared and refilled on each successful
     * load.
     */
    private val displayedForfaits = mutableListOf<ForfaitResponse>()

    private var forfaits = mutableListOf<ForfaitResponse>()

    private lateinit var binding: ConstraintListBinding
    /**
     * clearForfait is called after both Success and Failure but not after Loading.
     */
    private fun handleViewState(fragment: SaveLigneFragment, state: UiResult<*>) {
        when (state) {
            UiResult.Loading -> {
                binding.progressBar.visibility = View.VISIBLE
            }

            is UiResult.Success<*> -> {
                binding.progressBar.visibility = View.GONE
                // The cast is unchecked, so a success payload must be a list of ForfaitResponse
                // for showForfaits to work.
                val data = (state as UiResult.Success<List<ForfaitResponse>>).data
                fragment.showForfaits(data)
                viewModel.clearForfait()
            }

            is UiResult.Failure -> {
                binding.progressBar.visibility = View.GONE
                viewModel.clearForfait()
                (fragment.activity as MainActivity).showErrorPopupConfig(
                    state.detail.messageServer
                )
            }
        }
    }

    /**
     * Wraps a lambda so LiveData of any value type can be observed; values that are not UiResult
     * are dropped by the safe cast in loadAccessToken.
     */
    private class FunctionObserver(private val function: (Any?) -> Unit) :
        Observer<Any?> {
        override fun onChanged(value: Any?) {
            function(value)
        }
    }

    // Shows the selected offer name (grouped by two characters) and its category
    private fun setupHeader() {
        binding.spinnerTitle.setSensitive(true)
        // Inserts a space after every pair of characters, e.g. "AB12CD" becomes "AB 12 CD " and
        // "ABC" becomes "AB C"; a null name leaves the title null.
        val description = AppState.selectedOfferName?.let { Regex("..").replace(it, "\$0 ") }
        binding.spinnerTitle.text = description
        binding.titleText.text = AppState.selectedCategory
    }

    fun loadAccessToken() {
        // Gson returns null for a missing "connectedUser" entry, so the token then falls back to
        // an empty string.
        val currentClient = GsonBuilder().create().fromJson(
            PreferencesHolder.getPreferences().getString(
                "connectedUser",
                null
            ), ClientResponse::class.java
        )

        val clientToken = currentClient?.accessToken ?: ""
        viewModel.callForfaitCatalogue(clientToken)
        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed
        // and added again on the next onCreateView.
        viewModel.forfaitLive.observe(viewLifecycleOwner, FunctionObserver { state ->
            (state as? UiResult<*>)?.let { handleViewState(this, it) }
        })
    }

    fun showForfaits(forfaitList: List<ForfaitResponse>?) {
        displayedForfaits.clear()
        // A null list gives an empty display; each item is copied with its eleventh constructor
        // argument replaced by the localized "app_id_271" message.
        displayedForfaits.addAll(forfaitList.orEmpty().map { item ->
            ForfaitResponse(
                item.description,
                item.generosities,
                item.instanceId,
                item.offerName,
                item.offerType,
                item.productId,
                item.profileId,
                item.recurringAmount,
                item.segment,
                item.subscriptionType,
                "app_id_271".getMessage().toString(),
                item.pricing
            )

        })
        // A new adapter is built on every successful load, with this fragment as its selection
        // listener.
        lineSaveManagmentAdapter = LineSaveManagementAdapter(context, displayedForfaits, this)
        val recyclerView = binding.itemsList
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = lineSaveManagmentAdapter
    }


    override fun onForfaitSelected(position: Int, myLine: ForfaitResponse) {
        // Nothing to do on selection
    }

    /**
     * Logs the migration choice, then records the profile id before navigating to the recap screen
     * with the offer in a bundle.
     */
    override fun onForfaitChanged(position: Int, myLine: ForfaitResponse) {
        val analytics = AnalyticsEvents
        AnalyticsTracker.logEvent(
            "M1701_Migration_choix", analytics.buildMigrationBundle(
                requireContext(),
                myLine.offerName,
                myLine.offerType?.lowercase(),
                OfferManager.getActiveLine()?.planType?.uppercase(),
                myLine.segment?.lowercase()?.capitalizeFirst(),
                myLine.subscriptionType?.lowercase()?.capitalizeFirst()
            )
        )
        analytics.trackAdjustEvent("vo01ac")
        AppState.setLegacyCode(myLine.profileId)
        val myLineBundle = Bundle().apply {
            putSerializable("Item", myLine)
        }
        // Set just before leaving; onResume sets it back to false when this screen is shown again.
        AppState.setRefreshing(true)
        findNavController()
            .navigate(
                ViewIds.migrationRecapFragment,
                myLineBundle
            )
    }

    private class ViewModelFactory(private val fragment: SaveLigneFragment) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored: every request gets the component's MyLineViewModel, cast
            // unchecked to T.
            return fragment.appComponent.myLineViewModel() as T
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireParentFragment throws if this fragment is not hosted inside another fragment.
        requireParentFragment().handleBackPress()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, LayoutIds.fragment_save_ligne, container, false)
        // Must follow the inflation above, because both calls use the lateinit binding.
        setupHeader()
        loadAccessToken()
        return binding.root
    }

    override fun onResume() {
        AppState.setRefreshing(false)
        super.onResume()
        // When getInstance returns null, no step is selected.
        MigrationStepsFragment.getInstance()?.selectStep(1, "offerStep")
    }
}
