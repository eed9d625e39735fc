/*
 * Shows the ADSL offer list as the first step of a stepped purchase flow hosted by
 * FirstPostPayForfaitFragment.instance, and drives that host's step header and child fragments
 * directly. onCreateView wires the list and starts loading through the store view model. The
 * observed state switches between a shimmer and the list and fills the adapter. Picking an offer
 * hands it to the city eligibility fragment as step two, while onResume and onStartClicked put the
 * header back to step one.
 */
package com.eltara.ma.app.ui.boutique.adslStore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.store.ProductItemStoreItem
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.FirstPostPayForfaitFragment
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.StoreViewModel
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.offres.StoreOfferActivity
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.viewModel
import app.databinding.ShimmerListBinding3
import app.di.getAppComponent
import app.offers.OffersListener
import errors.ErrorResponse
import app.image.TextUtils
import kotlin.collections.emptyList

class OffresForfaisAdslFragment : Fragment(), OffersListener {

    lateinit var binding: ShimmerListBinding3
    /**
     * Built from the app component by the viewModel delegate; listProductAdslData carries loading,
     * success and failure states.
     */
    private val storeViewModel: StoreViewModel by viewModel { getAppComponent().storeViewModel() }
    /**
     * Lazy, so the adapter is created on first use with an empty list, with this fragment as its
     * offer listener.
     */
    val adapter: OffersAdapter by lazy { OffersAdapter(emptyList(), this) }

    private fun setupViews(){
        // Step one of the header shows 25 progress here, and tapping step one returns to this list
        // through onStartClicked.
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress1.setProgress(25)
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.step1.setOnClickListener{ onStartClicked(it) }

        binding.itemsList.apply {
            adapter = this@OffresForfaisAdslFragment.adapter
            layoutManager = LinearLayoutManager(context)
        }

        with(storeViewModel){
            // Observation is tied to the view lifecycle and starts before the load request; every
            // emitted state goes through handleState.
            listProductAdslData.observe(viewLifecycleOwner) { handleState(this@OffresForfaisAdslFragment, it) }
            loadListProductAdsl()
        }
    }

    /**
     * Puts the header back to step one: 25 on the first bar, 0 on the others, and the plain labels
     * of steps two and three shown instead of their selected forms.
     */
    private fun resetStepsProgress() {
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress1.setProgress(25)
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress3.setProgress(0)
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress2.setProgress(0)
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.txt2.visibility = View.VISIBLE
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.txt2selected.visibility = View.GONE
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.txt3.visibility = View.VISIBLE
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.txt3selected.visibility = View.GONE
    }
    override fun onOfferSelected(offer: ProductItemStoreItem) {
        AnalyticsEvents.trackAcquisitionAdsl(
            requireContext(),
            cleBloc = "MI2302_check_eligibilite",
        )
        // Progress 50 on the first bar marks the move to the eligibility step.
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress1.setProgress(50)
        // The offer travels under the PARAM_STORE_CART_PRODUCT key. bundleOf throws if
        // ProductItemStoreItem is not a type a Bundle can hold, such as Parcelable or
        // Serializable.
        FirstPostPayForfaitFragment.instance.cityEligibilityFragment.arguments = bundleOf("PARAM_STORE_CART_PRODUCT" to offer)
        // Added to the back stack, so going back returns to this list, where onResume resets the
        // header.
        FirstPostPayForfaitFragment.instance.showChildFragment(FirstPostPayForfaitFragment.instance.cityEligibilityFragment,addToBackStack = true,)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireParentFragment throws IllegalStateException when this fragment is not a child of
        // another fragment, so it must be shown through a host's child manager.
        TextUtils.handleBackPress(requireParentFragment())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_offres_adsl, container, false)
        setupViews()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return, including coming back from the eligibility step, so the header
        // does not keep that step's progress.
        resetStepsProgress()
    }

    companion object {
        @JvmStatic
        fun onStartClicked(view: View) {
            // Replaces whatever child is shown with this list without a back stack entry. It then
            // applies the same header reset as resetStepsProgress and also hides the host's price
            // layout.
            FirstPostPayForfaitFragment.instance.showChildFragment(
                FirstPostPayForfaitFragment.instance.offresForfaisAdslFragment,
                addToBackStack = false,
            )
            FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress1.setProgress(25)
            FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress2.setProgress(0)
            FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress3.setProgress(0)
            FirstPostPayForfaitFragment.instance.binding.stepsHeader.txt2.visibility = View.VISIBLE;
            FirstPostPayForfaitFragment.instance.binding.stepsHeader.txt2selected.visibility = View.GONE
            FirstPostPayForfaitFragment.instance.binding.stepsHeader.txt3.visibility = View.VISIBLE
            FirstPostPayForfaitFragment.instance.binding.stepsHeader.txt3selected.visibility = View.GONE
            FirstPostPayForfaitFragment.instance.binding.priceLayout.visibility = View.GONE
        }

        fun handleState(fragment: OffresForfaisAdslFragment, state: UiResult<*>) = with(fragment) {
            // Loading shows the shimmer; every other state, including failure, shows the list.
            binding.contentFlipper.displayedChild = binding.contentFlipper.indexOfChild(
                when (state) {
                    is UiResult.Loading -> binding.shimmerLayout
                    else -> binding.itemsList
                }
            )
            when (state) {
                is UiResult.Success<*> -> {
                    // The whole list is replaced and redrawn at once.
                    adapter.list = state.data as List<ProductItemStoreItem>
                    adapter.notifyDataSetChanged()

                    // The view model's list is cleared after success and after failure, but not on
                    // loading or other states.
                    storeViewModel.clearListProduct()
                }
                is UiResult.Failure -> {
                    // Any parsing or display problem falls back to the generic error dialog
                    try {
                        // The parsed ErrorResponse is not kept; both outcomes end in the same
                        // dialog.
                        Gson().fromJson(
                            state.detail.messageServer,
                            ErrorResponse::class.java
                        )
                        (activity as StoreOfferActivity).showGenericErrorDialog()
                        storeViewModel.clearListProduct()
                    } catch (e: Exception) {
                        (activity as StoreOfferActivity).showGenericErrorDialog()
                        storeViewModel.clearListProduct()
                    }

                }
                else -> Unit
            }
        }
    }
}
