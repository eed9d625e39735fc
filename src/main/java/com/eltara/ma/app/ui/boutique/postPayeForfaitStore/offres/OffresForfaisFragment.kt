/*
 * Shows the postpaid plans (forfaits) and then a two-column grid of phone numbers (MDNs) to pick,
 * inside the screen held by FirstPostPayForfaitFragment.instance. The plan list loads when the
 * view is created. Picking a plan logs analytics, stores it in selectedForfait and loads numbers
 * through requestNewCart; an empty or failed number list moves straight to the next step. A
 * successful testState result starts createCart, whose cart id is copied to the parent and used to
 * load allowed parcours, which then opens either the SIM type sheet or the offer price. Most UI
 * changes go through the parent's static instance, so that instance must exist before this
 * fragment's view is created.
 */
package com.eltara.ma.app.ui.boutique.postPayeForfaitStore.offres

import store.ForfaitListAdapter
import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.eltara.ma.app.R
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.card.CreateCardResponse
import com.eltara.ma.app.data.models.store.MdnListeMock
import com.eltara.ma.app.data.models.store.ProductItemStoreItem
import com.eltara.ma.app.ui.boutique.ProductItemStoreListener
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.FirstPostPayForfaitFragment
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.MdnListAdapter
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.MdnListener
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.StoreViewModel
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.viewModel
import app.databinding.OffresForfaisBinding
import app.di.getAppComponent
import app.image.show
import logging.Logger
import errors.ErrorResponse
import kotlin.random.Random

/**
 * Acts as the listener for both adapters: ForfaitListAdapter reports plan picks through
 * onProductDetails and onProductBuy, and MdnListAdapter reports number taps through onMdnSelected.
 */
class OffresForfaisFragment : Fragment(), ProductItemStoreListener, MdnListener {

    private lateinit var binding: OffresForfaisBinding
    /**
     * The numbers currently shown in the grid. Their isSelected flags are the selection state read
     * by updateProgressBar and toggled by onMdnSelected.
     */
    private var numbers: List<MdnListeMock> = ArrayList()
    private var forfaits: MutableList<ProductItemStoreItem> = ArrayList()
    /**
     * Set in onProductDetails. Read when allowed parcours arrive, and by updateProgressBar to
     * choose between 30 and the higher values.
     */
    private var selectedForfait: ProductItemStoreItem? = null
    /**
     * lateinit, so reading it before the first successful createCart result throws.
     */
    private lateinit var cartId: String
    private var cardResponse: CreateCardResponse? = null

    val numberAdapter: MdnListAdapter by lazy {
        MdnListAdapter(requireContext(), emptyList(), -1, this)
    }

    private val forfaitAdapter: ForfaitListAdapter by lazy {
        ForfaitListAdapter(emptyList(), this, "storeForfaitPostpaid")
    }

    private val viewModel: StoreViewModel by viewModel {
        getAppComponent().storeViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Clears the parent's previous offer each time the view is rebuilt, and points the
        // companion instance at this fragment.
        FirstPostPayForfaitFragment.instance.selectedOffer = null
        instance = this
        binding = OffresForfaisBinding.inflate(layoutInflater, container, false)
        loadForfaits()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        updateProgressBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reaches into the parent's binding, so it fails if FirstPostPayForfaitFragment.instance
        // has not been set yet.
        val menuUser3 = FirstPostPayForfaitFragment.instance.binding.stepsHeader.menuUser3
        menuUser3.show()
        setupClickListeners()

        // Only Success matters here: it starts cart creation, whose result is handled by the
        // createCartData observer below.
        viewModel.testState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiResult.Success -> { Logger.tag("Mytest Test").log("Mytest test"); viewModel.createCart(true) }
                is UiResult.Failure -> Unit
                else -> Unit
            }
        }

        // The footer text and the parent's validate button both advance the flow the same way.
        binding.footerText.setOnClickListener { notifyStepComplete() }

        viewModel.allowedParcoursData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiResult.Success -> {
                    binding.loader.visibility = View.GONE
                    // Only the first entry whose parcours is "new_number" counts. With no such
                    // entry, or a null subParcours, the loader is hidden and nothing else happens.
                    val newNumberParcours = state.data?.firstOrNull { it.parcours == "new_number" }
                    if (newNumberParcours != null) {
                        val subParcours = newNumberParcours.subParcours
                        if (subParcours != null) {
                            // With two or more sub-parcours the user must choose a SIM type. With
                            // zero or one, the offer price is shown straight away.
                            if (subParcours.size > 1) {
                                // When arguments exist, the plan is written into the fragment's
                                // own arguments bundle, not a copy.
                                val args = arguments ?: bundleOf()
                                args.putSerializable("PARAM_STORE_CART_PRODUCT", selectedForfait)
                                FirstPostPayForfaitFragment.instance.openSimTypeSheet(args)
                            } else {
                                selectedForfait?.let {
                                    FirstPostPayForfaitFragment.instance.showOfferPrice(it, arguments)
                                }
                            }
                        }
                    }
                    // Success and Failure both call clearAllowedParcours once they have been
                    // handled.
                    viewModel.clearAllowedParcours()
                }
                is UiResult.Failure -> {
                    binding.loader.visibility = View.GONE
                    viewModel.clearAllowedParcours()
                }
                UiResult.Loading -> binding.loader.visibility = View.VISIBLE
                else -> Unit
            }
        }

        viewModel.createCartData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiResult.Success -> {
                    // The cart id is kept here and also copied to the parent, then used right away
                    // to request allowed parcours.
                    cartId = state.data.cartId
                    cardResponse = state.data
                    FirstPostPayForfaitFragment.instance.createCardResponse = state.data
                    FirstPostPayForfaitFragment.instance.cartId = state.data.cartId
                    viewModel.loadAllowedParcours(cartId)
                }
                is UiResult.Failure -> {
                    binding.loader.visibility = View.GONE
                    // Any exception while parsing messageServer or casting the activity falls back
                    // to the generic error dialog. Both dialog paths assume the host is
                    // StoreOfferActivity.
                    try {
                        val errorResponse = Gson().fromJson(state.detail.messageServer, ErrorResponse::class.java)
                        val storeActivity = activity as StoreOfferActivity
                        storeActivity.showErrorDialog(errorResponse.message, errorResponse.title)
                    } catch (e: Exception) {
                        (activity as StoreOfferActivity).showGenericErrorDialog()
                    }
                }
                else -> Unit
            }
        }
    }

    private fun loadForfaits() {
        // forfaits is replaced by state.data on success, so this clear only empties the previous
        // list object.
        forfaits.clear()
        viewModel.loadListProduct()
        viewModel.listProductData.observe(viewLifecycleOwner) { state ->
            when (state) {
                UiResult.Loading -> binding.loader.visibility = View.VISIBLE
                is UiResult.Success -> {
                    binding.loader.visibility = View.GONE
                    forfaits = state.data
                    // The adapter and a vertical LinearLayoutManager are set again on every
                    // successful load before the data is pushed.
                    binding.rvForfaits.adapter = forfaitAdapter
                    forfaitAdapter.forfaits = forfaits
                    binding.rvForfaits.layoutManager =
                        LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                    forfaitAdapter.notifyDataSetChanged()
                    // Called after both Success and Failure, so the handled result is cleared
                    // either way.
                    viewModel.clearListProduct()
                }
                is UiResult.Failure -> {
                    binding.loader.visibility = View.GONE
                    viewModel.clearListProduct()
                }
                else -> Unit
            }
        }
    }

    private fun setupClickListeners() {
        // setOnClickListener also makes validateButton clickable again, undoing an
        // isClickable = false left by onMdnSelected.
        FirstPostPayForfaitFragment.instance.binding.validateButton.setOnClickListener { notifyStepComplete() }
        // Tapping the number area's content layout requests the number list again.
        binding.emptyBinding.contentLayout.setOnClickListener { requestNewCart() }
    }

    private fun updateProgressBar() {
        // Progress shows 30 until a forfait is picked, 70 once it is picked and 100 once a number
        // is also picked. Steps 2 and 3 are reset to 0 whenever this screen resumes.
        if (selectedForfait == null) {
            FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress1.progress = 30
        } else if (numbers.any { it.isSelected }) {
            FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress1.progress = 100
        } else {
            FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress1.progress = 70
        }
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress2.progress = 0
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress3.progress = 0
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.txt2.visibility = View.VISIBLE
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.txt2selected.visibility = View.GONE
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.txt3.visibility = View.VISIBLE
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.txt3selected.visibility = View.GONE
    }

    /**
     * The analytics event depends on the "fromNewNumberKey" argument: MI205_Choix_forfait when it
     * is true, otherwise MI002_choix_offre with fixed offer and subscription types.
     */
    override fun onProductDetails(position: Int, forfait: ProductItemStoreItem) {
        if (arguments?.getBoolean("fromNewNumberKey") == true) {
            val context = requireContext()
            val bundle = AnalyticsEvents.buildPspAcquisitionBundle(context, forfait.productName, forfait.productTypeName)
            AnalyticsTracker.logEvent("MI205_Choix_forfait", bundle)
        } else {
            val context = requireContext()
            val bundle = AnalyticsEvents.buildEventBundle(
                context,
                getString(R.string.PSP_MI000),
                offerName = forfait.productName,
                offerType = "mobile",
                subscriptionType = "Primo-souscription"
            )
            AnalyticsTracker.logEvent("MI002_choix_offre", bundle)
        }
        // Sets the plan step to 70 and resets the previous offer before loading numbers for the
        // new plan. confirmationText is cleared after the request is made.
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress1.progress = 70
        selectedForfait = forfait
        FirstPostPayForfaitFragment.instance.showTransparentBanner()
        FirstPostPayForfaitFragment.instance.selectedOffer = null
        requestNewCart()
        FirstPostPayForfaitFragment.instance.confirmationText = null
    }

    override fun onProductBuy(position: Int, forfait: ProductItemStoreItem) {
        onProductDetails(position, forfait)
    }

    fun requestNewCart() {
        // Random 10-digit request number
        val requestNumber = LongRange(1000000000L, 9999999999L).random(Random.Default)
        viewModel.loadListMdn(requestNumber.toString())
        // Loading hides the number area. A non-empty list shows the grid. An empty list or a
        // failure clears confirmationText and calls notifyStepComplete, skipping number selection.
        viewModel.listMdnData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiResult.Success -> {
                    binding.emptyBinding.CstLayout.visibility = View.VISIBLE
                    binding.loader.visibility = View.GONE
                    if (!state.data.isNullOrEmpty()) {
                        showForfaits(state.data)
                    } else {
                        binding.emptyBinding.CstLayout.visibility = View.GONE
                        FirstPostPayForfaitFragment.instance.confirmationText = null
                        notifyStepComplete()
                    }
                    viewModel.clearListMdn()
                }
                is UiResult.Failure -> {
                    FirstPostPayForfaitFragment.instance.showGreenBanner()
                    binding.loader.visibility = View.GONE
                    binding.emptyBinding.rvList.visibility = View.GONE
                    viewModel.clearListMdn()
                    FirstPostPayForfaitFragment.instance.confirmationText = null
                    notifyStepComplete()
                }
                UiResult.Loading -> {
                    binding.emptyBinding.CstLayout.visibility = View.GONE
                    binding.loader.visibility = View.VISIBLE
                }
                else -> Unit
            }
        }
    }

    /**
     * Posting the scroll waits for layout, so rvForfaits.bottom holds its measured value. The
     * scroll down to just below the plan list lasts 2000 ms.
     */
    fun showForfaits(numbersList: ArrayList<MdnListeMock>) {
        binding.emptyBinding.CstLayout.visibility = View.VISIBLE
        binding.scrollView.post {
            binding.scrollView.smoothScrollTo(0, binding.rvForfaits.bottom, 2000)
        }
        numbers = numbersList
        binding.emptyBinding.rvList.layoutManager =
            GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
        binding.emptyBinding.rvList.adapter = numberAdapter
        numberAdapter.mdnList = numbersList
        numberAdapter.notifyDataSetChanged()
        FirstPostPayForfaitFragment.instance.showTransparentBanner()
    }

    fun notifyStepComplete() {
        // Every path that finishes this step goes through this single call: the footer, the
        // validate button, and an empty or failed number list.
        viewModel.setGoToNextStep(true)
    }

    override fun onMdnSelected(position: Int, index: Int, number: MdnListeMock) {
        // Only taps reported with position -1 are handled. Any other position is ignored.
        if (position == -1) {
            // The branch is chosen from the tapped number's state before the toggle. An
            // already-selected number is being deselected, so progress drops to 70, the button
            // gets the transparent background and isClickable is set to false.
            if (numbers[index].isSelected) {
                FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress1.progress = 70
                FirstPostPayForfaitFragment.instance.binding.validateButton.background = context?.let {
                    ContextCompat.getDrawable(it, R.drawable.transparent_gradient_deep_purple_bg)
                }
                binding.footerText.visibility = View.GONE
                FirstPostPayForfaitFragment.instance.binding.validateButton.isClickable = false
            } else {
                FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress1.progress = 100
                FirstPostPayForfaitFragment.instance.binding.validateButton.background = context?.let {
                    ContextCompat.getDrawable(it, R.drawable.gradient_deep_purple_bg)
                }
                // The tapped number is stored on the parent as the confirmation text.
                FirstPostPayForfaitFragment.instance.confirmationText = number.mdn
                FirstPostPayForfaitFragment.instance.binding.validateButton.isClickable = true
                binding.footerText.visibility = View.VISIBLE
            }
            // Toggle: a selected number is cleared, otherwise only the tapped number gets selected
            for (mock in numbers) {
                // Example: with A selected and B tapped, A is cleared, B becomes selected and C
                // stays unselected. Tapping B again clears B, and A and C stay unselected because
                // their mdn differs from B. If several entries share B's mdn, each of them is
                // selected.
                if (mock.isSelected) {
                    mock.isSelected = false
                    continue
                }
                mock.isSelected = mock.mdn == numbers[index].mdn
            }
            // The adapter redraws from the isSelected flags changed above.
            numberAdapter.notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * Set in onCreateView, so it holds the most recently created view's fragment. Reading it
         * before any onCreateView throws.
         */
        lateinit var instance: OffresForfaisFragment
    }
}
