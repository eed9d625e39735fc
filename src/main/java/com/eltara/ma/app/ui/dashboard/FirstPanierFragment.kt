/*
 * Shows the products in AppState.cachedLines as a list with their summed price, and turns them
 * into a server cart when the validate button is pressed. Validate asks the view model to create a
 * cart and logs a payment analytics event. On success, the create-cart observer sends one add
 * request per product with the new cart id and navigates on; on failure it shows the server
 * message in a popup. Removing a product through the adapter callback edits the shared cached list
 * in place and recomputes the total.
 */
package com.eltara.ma.app.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerListBinding4
import app.di.appComponent
import app.image.TextUtils
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.card.AddCardRequest
import com.eltara.ma.app.data.models.card.CreateCardResponse
import com.eltara.ma.app.data.models.card.CustomOption
import com.eltara.ma.app.data.models.recharge.Product
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import analytics.AnalyticsTracker
import app.session.OfferManager

class FirstPanierFragment : Fragment(),ProductSelectListener {
    private lateinit var binding: RecyclerListBinding4
    private lateinit var adapter: ProductCartAdapter
    private val viewModel: CardViewModel by viewModels { CardViewModelFactory(this) }
    private val panierProducts = ArrayList<Product>()
    /**
     * Running sum shared between calls; computeTotalPrice resets it to zero before each recount.
     */
    private var totalPrice:Int=0
    private fun observeCreateCart() {
        viewModel.createCardResultLiveData.observe(viewLifecycleOwner) { result ->
            handleCreateCartResult(result)
        }
    }

    private fun handleCreateCartResult(result: UiResult<CreateCardResponse>?) {
        when (result) {
            is UiResult.Success -> {
                // The add-to-cart error observer is attached only once a cart exists, before any
                // addToCard call is made.
                observeCartErrors()
                addProductsToCart(result.data.cartId)
                // Handled results are cleared so the stored LiveData value is not acted on again;
                // the null that may then arrive falls into the else branch.
                viewModel.clearCreateCardResult()
            }

            is UiResult.Failure -> {
                (activity as MainActivity).showErrorPopupConfig(
                    result.detail.messageServer
                )
                viewModel.clearCreateCardResult()
            }

            else -> Unit
        }
    }

    private fun observeCartErrors() {
        // Dropping earlier observers first stops repeated cart creations from stacking observers
        // that would each show the same error popup.
        viewModel.getAddCardResult().removeObservers(viewLifecycleOwner)
        viewModel.getAddCardResult().observe(viewLifecycleOwner) { result ->
            handleCartError(result)
        }
    }

    private fun handleCartError(result: UiResult<*>) {
        when (result) {
            is UiResult.Failure -> {
                (activity as MainActivity).showErrorPopupConfig(
                    result.detail.messageServer

                )
            }
            else -> Unit
        }
    }

    private fun interceptTouch(view: View, event: MotionEvent): Boolean {
        // Stops the parent from intercepting the gesture, forwards the event to the list itself,
        // and returns true to mark it consumed.
        view.parent.requestDisallowInterceptTouchEvent(true)
        view.onTouchEvent(event)
        return true
    }

    private fun onValidateClick(view: View) {
        // The cart request goes out before analytics are gathered; its result arrives later
        // through observeCreateCart.
        viewModel.createCard()

        val analyticsLines = AppState.cachedLines

        // This local string shadows the field, but computeTotalPrice still overwrites the field
        // and AppState.selectedRowIndex, and throws if cachedLines is null.
        val totalPrice = computeTotalPrice(analyticsLines).toString()

        val offername = OfferManager.getActiveLine()?.offerName?.lowercase()
        val offerType= OfferManager.getActiveLine()?.offerType?.lowercase()
        val planTypeLabel = OfferManager.getActiveLine()?.planType?.uppercase()

        val segmentLabel = OfferManager.getActiveLine()?.segment
            ?.lowercase()
            ?.let { TextUtils.capitalizeFirst(it) }

        val subscriptionTypeLabel = OfferManager.getActiveLine()?.subscriptionType
            ?.lowercase()
            ?.let { TextUtils.capitalizeFirst(it) }

        // Products with no name give an empty entry, so names A, null, B become "A;;B"; an empty
        // list yields null rather than an empty string.
        val productsName = AppState.cachedLines
            ?.map { it.productName ?: "" }
            ?.takeIf { it.isNotEmpty() }
            ?.joinToString(";")
        val bundle = AnalyticsEvents.buildPaymentBundle(
            requireContext(),
            rechargesAmount = totalPrice,
            offerName=offername,
            offerType=offerType,
            planType=planTypeLabel,
            segment=segmentLabel,
            subscriptionType=subscriptionTypeLabel,
            rechargeType=productsName,

            )


        AnalyticsTracker.logEvent("M301_P_Validation_panier", bundle)
    }

    /**
     * One addToCard request is sent per cached product, each carrying a single mdn option. Products
     * with no productId are skipped. A null cachedLines or lineSelected throws.
     */
    fun addProductsToCart(carId:String){
        for (product in AppState.cachedLines!!) {
            val optionlist = ArrayList<CustomOption>()
            // drop the leading digit and spaces, then prefix the country code
            val option =
                product.lineSelected?.let { CustomOption("mdn","212"+it.removeRange(0,1).replace("\\s".toRegex(), "")) }!!
            // For example, lineSelected "0612 34 56 78" becomes "612345678" after the trim and
            // strip, and is sent as "212612345678".
            optionlist.add(option)
            product.productId?.let {
                // Quantity is always "1"; the requests are fired without waiting, so failures
                // surface only through handleCartError.
                viewModel.addToCard(
                    AddCardRequest(
                        it, "1", carId,
                        optionlist as List<CustomOption>
                    )
                )
            }

        }

        // The cart id is kept in shared AppState before leaving this screen.
        AppState.selectedUsername = carId

        // Navigation happens as soon as the requests are issued, not once they complete.
        findNavController().navigate(ViewIds.action_firstPanierFragment_to_secondPanierFragment)
    }
    /**
     * Adds each product's finalPrice after toInt(), e.g. 50 and 20 give 70, and copies the sum
     * into AppState.selectedRowIndex. A null list, pricing or finalPrice throws, and the result is
     * never actually null.
     */
    fun computeTotalPrice(products: ArrayList<Product>?): Int? {
        totalPrice = 0
        for (product in products!!) {
            totalPrice += product.pricing?.finalPrice!!.toInt()
        }
        AppState.selectedRowIndex=totalPrice

        return totalPrice
    }

    override fun onProductSelected(product: Product) {
        // Removes the product from the list instance the adapter was given in onViewCreated, so a
        // full data-change notification is enough to redraw it.
        AppState.cachedLines?.remove(product)
        adapter.notifyDataSetChanged()
        // The total label is rebuilt from the shortened list, then the shared rechargeHelper, if
        // set, is told to refresh.
        binding.emptyText.text = "${computeTotalPrice(AppState.cachedLines)} Dh"
        AppState.rechargeHelper?.onShowAction()
    }

    private class CardViewModelFactory(private val fragment: FirstPanierFragment) : ViewModelProvider.Factory{
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and casts the injected instance to T, so it only works when
            // CardViewModel is requested.
            return fragment.appComponent.cardViewModel() as T
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_first_panier, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The total is computed before the adapter exists, and a null cachedLines throws here.
        binding.emptyText.text = "${computeTotalPrice(AppState.cachedLines)} Dh"
        adapter = ProductCartAdapter(
            context,
            AppState.cachedLines,
            this
        )

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@FirstPanierFragment.adapter
        }
        binding.recyclerView.setOnTouchListener { view, event -> interceptTouch(view, event) }


        binding.validateButton.setOnClickListener { onValidateClick(it) }
        // Registered here so the observer follows viewLifecycleOwner.
        observeCreateCart()
    }
}
