/*
 * Shows FTTH product offers as one step of a flow run by the shared
 * FirstPostPayForfaitFragment.instance, and sends the chosen offer on to the next child fragment.
 * Once the view exists, initViews reads a stored AppConfiguration JSON to pick the contact-form
 * path or the map path, sets up the parent's step header to match, wires the list, observes the
 * view model's product LiveData and starts a load. renderState switches between shimmer and list,
 * then either fills the adapter or shows an error dialog, and clears the view model's list in both
 * cases. onOfferSelected reads the same flag again and passes the offer as arguments to the chosen
 * next fragment.
 */
package com.eltara.ma.app.ui.boutique.ftthStore

import app.prirelio.ProductItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.configuration.AppConfiguration
import com.eltara.ma.app.data.models.store.ProductItemStoreItem
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.FirstPostPayForfaitFragment
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.StoreViewModel
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.offres.StoreOfferActivity
import com.eltara.ma.app.util.AnalyticsEvents
import app.databinding.OffresFtthBinding
import errors.ErrorResponse
import app.offers.OffersListener
import app.session.OfferManager
import analytics.AnalyticsTracker
import app.image.TextUtils

/**
 * The fragment is its own OffersListener, so taps in the adapter call onOfferSelected.
 */
class FTTHOffersFragment : Fragment(), OffersListener {
    private lateinit var binding: OffresFtthBinding
    private val viewModel by viewModels<StoreViewModel> { StoreViewModelFactory(this) }
    /**
     * The adapter is built lazily on first use, starting with an empty list and this fragment as
     * listener.
     */
    val offersAdapter by lazy { createAdapter(this) }

    private fun initViews() {
        val preferences = PreferencesHolder.getPreferences()
        // If the preference is missing, the string is null and Gson returns null, so
        // appConfiguration is null.
        val appConfiguration: AppConfiguration? = GsonBuilder().create().fromJson(
            preferences.getString("APP-Configuration3.26.1", null), AppConfiguration::class.java
        )
        // A null config, null appParams or null field all give false, which selects the map path.
        val SHOW_FTTH_CONTACT_FORM = appConfiguration?.appParams?.showFtthContactForm ?: false
        if (SHOW_FTTH_CONTACT_FORM) {
            // On the contact-form path the parent's step indicators are hidden altogether.
            FirstPostPayForfaitFragment.instance.binding.StepView.visibility = View.GONE
            FirstPostPayForfaitFragment.instance.binding.stepsHeader.mainIndicatorsConstraint.visibility =
                View.GONE
        } else {
            // On the map path the first bar shows 30, and the back link resets the header to this
            // step.
            FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress1.progress =
                30
            FirstPostPayForfaitFragment.instance.binding.stepsHeader.returnToPreviousStepTV.setOnClickListener {
                onStepClicked(
                    it
                )
            }
        }
        binding.list.run {
            adapter = offersAdapter
            layoutManager = LinearLayoutManager(context)
        }

        // The observer is tied to viewLifecycleOwner, so it stops when this view is destroyed.
        viewModel.listProductFtthData.observe(
            viewLifecycleOwner, ::renderState
        )
        viewModel.loadListProductFtth()
    }

    private fun renderState(state: UiResult<*>) {
        // Every state except Loading shows the list, so on Failure the list, possibly empty, stays
        // behind the dialog.
        binding.flipper.displayedChild = binding.flipper.indexOfChild(
            when (state) {
                is UiResult.Loading -> binding.shimmer
                else -> binding.list
            }
        )
        when (state) {
            is UiResult.Success<*> -> {
                // The whole list is replaced and every row is redrawn.
                offersAdapter.items = state.data as List<ProductItemStoreItem>
                offersAdapter.notifyDataSetChanged()
                viewModel.clearListProduct()
            }
            is UiResult.Failure -> {
                try {
                    // Any exception while parsing messageServer as an ErrorResponse falls through
                    // to the dialog with no message or title.
                    val errorResult = Gson().fromJson(
                        state.detail.messageServer, ErrorResponse::class.java
                    )
                    (activity as StoreOfferActivity).showGenericErrorDialog(
                        errorResult.message, errorResult.title
                    )
                } catch (exception: Exception) {
                    (activity as StoreOfferActivity).showGenericErrorDialog()

                }
                // clearListProduct runs after both Success and Failure, so each delivered result
                // is handled once here and then cleared.
                viewModel.clearListProduct()
            }
            else -> {}
        }
    }


    override fun onOfferSelected(offer: ProductItemStoreItem) {
        val preferences = PreferencesHolder.getPreferences()
        val appConfiguration: AppConfiguration? = GsonBuilder().create().fromJson(
            preferences.getString("APP-Configuration3.26.1", null), AppConfiguration::class.java
        )
        // The flag is read from preferences on every selection, not cached from initViews.
        val SHOW_FTTH_CONTACT_FORM = appConfiguration?.appParams?.showFtthContactForm ?: false
        if (SHOW_FTTH_CONTACT_FORM) {
            AnalyticsEvents.run {
                trackNewFtth(
                    requireContext(),
                    OfferManager.getActiveLine()?.segment,
                    "MI2601_choix_produit",
                    offer.productName
                )
            }
            FirstPostPayForfaitFragment.instance.binding.stepsHeader.mainIndicatorsConstraint.visibility =
                View.GONE
            // Both branches pass the offer under the same key, and bundleOf accepts it only if its
            // type can go into a Bundle.
            val bundle = bundleOf("PARAM_STORE_CART_PRODUCT" to offer)
            FirstPostPayForfaitFragment.instance.ftthAcquisitionFormFragment.arguments = bundle
            FirstPostPayForfaitFragment.instance.showChildFragment(
                FirstPostPayForfaitFragment.instance.ftthAcquisitionFormFragment, true
            )
        } else {
            val eventBundle = AnalyticsEvents.run {
                buildEventBundle(
                    requireContext(),
                    getString(StringResources.FTTH_MI1500),
                    segment = OfferManager.getActiveLine()?.segment
                )
            }
            AnalyticsTracker.logEvent("MI1502_choix_offre", eventBundle)

            // Choosing an offer moves the first progress bar from 30 to 33.
            FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress1.progress =
                33
            val bundle = bundleOf("PARAM_STORE_CART_PRODUCT" to offer)
            FirstPostPayForfaitFragment.instance.ftthMapFragment.arguments = bundle
            FirstPostPayForfaitFragment.instance.showChildFragment(
                FirstPostPayForfaitFragment.instance.ftthMapFragment, true
            )
        }
    }

    private companion object {
        private fun createAdapter(listener: OffersListener): ProductItemAdapter {
            return ProductItemAdapter(emptyList(), listener)
        }

        /**
         * Returns the parent to this step: progress1 back to 30, bars 2 and 3 to 0, unselected
         * labels shown, selected labels and StepView hidden.
         */
        private fun onStepClicked(view: View) {
            FirstPostPayForfaitFragment.instance.showChildFragment(
                FirstPostPayForfaitFragment.instance.ftthOffersFragment, false
            )
            FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress1.progress =
                30
            FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress2.progress =
                0
            FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress3.progress =
                0
            FirstPostPayForfaitFragment.instance.binding.stepsHeader.txt2.visibility =
                View.VISIBLE
            FirstPostPayForfaitFragment.instance.binding.stepsHeader.txt2selected.visibility =
                View.GONE
            FirstPostPayForfaitFragment.instance.binding.stepsHeader.txt3.visibility =
                View.VISIBLE
            FirstPostPayForfaitFragment.instance.binding.stepsHeader.txt3selected.visibility =
                View.GONE
            FirstPostPayForfaitFragment.instance.binding.StepView.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OffresFtthBinding.inflate(inflater)
        // requireParentFragment throws unless this fragment is nested inside another fragment.
        TextUtils.handleBackPress(requireParentFragment())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs here because it needs binding and viewLifecycleOwner, which exist only
        // after onCreateView.
        initViews()
    }
}
