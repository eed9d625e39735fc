/*
 * Shows a list of choices loaded for the product passed in the arguments, lets the user pick one,
 * adds it to a cart, then loads that cart and opens the parent flow's delivery step. The flow runs
 * in order: setupViews requests the list and handleCartState fills the adapter. A selection
 * enables the submit button. onSubmitClick calls addBox, and its Success makes
 * handleCreateCardState call loadCart. handleCartResult then stores the cart and calls
 * navigateWithArguments. Cart ids, responses, the delivery fragment and the step header all live
 * on the shared FirstPostPayForfaitFragment.instance, so that object must already hold them.
 */
package com.eltara.ma.app.ui.boutique.ftthStore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.store.ProductItemStoreItem
import com.eltara.ma.app.data.models.store.cart.CartResponse
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.FirstPostPayForfaitFragment
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.StoreViewModel
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.offres.StoreOfferActivity
import androidx.core.content.ContextCompat
import app.databinding.RetryListBinding
import app.di.getAppComponent
import errors.ErrorResponse
import listeners.ItemSelectionListener
import logging.Logger
import app.prirelio.PrireLioAdapter
import kotlin.collections.emptyList

class FTTHPrireLioFragment : Fragment(), ItemSelectionListener {

    private lateinit var binding: RetryListBinding
    /**
     * Set only by onProductSelected when the item is found in the adapter, and read by
     * onSubmitClick.
     */
    private var selectedProductId: Int? = null
    /**
     * The factory ignores the requested class and returns the app component's StoreViewModel.
     */
    private val viewModel by viewModels<StoreViewModel> { ViewModelFactory(this) }
    /**
     * Lazy, so the adapter is built on first use in setupViews with this fragment as its selection
     * listener.
     */
    val adapter by lazy { createAdapter(this) }
    private var product: ProductItemStoreItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(layoutInflater, LayoutIds.fragment_ftth_router_choice, container, false)
        // The pan mode is set on the whole activity window, so it stays after this fragment
        // leaves.
        requireActivity().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // The button stays disabled until onProductSelected finds a chosen item in the list.
        setButtonEnabled(false)
        // If this argument is missing, product is null and no list request is made.
        product = arguments?.getSerializable("PARAM_STORE_CART_PRODUCT") as ProductItemStoreItem?

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@FTTHPrireLioFragment.adapter
        }

        product?.let { viewModel.loadListRouterFtth(it.productId) }

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed.
        viewModel.listRouterFtthData.observe(viewLifecycleOwner, FunctionObserver(::handleCartState))
        binding.submitButton.setOnClickListener { onSubmitClick(it) }
    }

    private fun onSubmitClick(view: View) {
        // Both ids are needed for addBox. If either is null, showLoading(null) just hides the
        // progress bar.
        val offerId = FirstPostPayForfaitFragment.instance.cartId
        val productId =  selectedProductId
        if (offerId != null && productId != null) {
            viewModel.addBox(offerId, productId)

        }else {
            showLoading(null)
        }
        viewModel.clearListProductModem()
        // Old observers are removed before new ones are added, so repeated taps do not stack
        // handlers on the same LiveData.
        viewModel.addBoxData.removeObservers(viewLifecycleOwner)
        viewModel.cartData.removeObservers(viewLifecycleOwner)
        viewModel.addBoxData.observe(viewLifecycleOwner, FunctionObserver(::handleCreateCardState))
        viewModel.cartData.observe(viewLifecycleOwner, FunctionObserver(::handleCartResult))
    }
    /**
     * On Success it reads createCardResponse from the shared instance and loads the cart. If that
     * response is null or loadCart returns null, the progress bar is hidden.
     */
    private fun handleCreateCardState(state: UiResult<*>) {
        showLoading( state)
        if (state is UiResult.Success) {
            val response = FirstPostPayForfaitFragment.instance.createCardResponse
            if (response == null || viewModel.loadCart(response.cartId, response.key, true) == null) {
                showLoading( null)
            }
        }
    }

    private fun handleCartResult(state: UiResult<*>) {
        // isProgressCard is true, so a Success here also re-enables activity interaction.
        showLoading(state,true)
        when (state) {
            is UiResult.Success -> {
                // The cart is stored on the shared instance before navigation, then clearCart
                // resets the view model's cart data.
                FirstPostPayForfaitFragment.instance.cartResponse = state.data as CartResponse?
                navigateWithArguments(state.data)
                viewModel.clearCart()
            }
            is UiResult.Failure -> viewModel.clearCart()
            else -> {}
        }
    }

    private fun navigateWithArguments(response: CartResponse?) {
        // Any exception from loadStoreState is logged and navigation still goes on.
        try {
            FirstPostPayForfaitFragment.instance.livraisonFragment.loadStoreState()
        } catch (e: Exception) {
            Logger.tag("storeFtth").error(e)
        }
        // Bundle.getDouble gives 0.0 for a missing key, so absent coordinates arrive as 0.0, not
        // null.
        FirstPostPayForfaitFragment.instance.livraisonFragment.arguments = bundleOf(
            "cart" to response,
            "altitude" to arguments?.getDouble("altitude"),
            "PARAM_STORE" to arguments?.getString("PARAM_STORE"),
            "PARAM_STORE_CART_PRODUCT" to arguments?.getSerializable("PARAM_STORE_CART_PRODUCT") as ProductItemStoreItem?,
            "ms-client/v1/address" to arguments?.getString("ms-client/v1/address"),
            "latitude" to arguments?.getDouble("latitude"),
        )

        // The header moves to step two: the selected label is shown and the bars are set to 100
        // and 50.
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.txt2.visibility = View.GONE
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.txt2selected.visibility = View.VISIBLE
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress1.progress = 100
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress2.progress = 50

        FirstPostPayForfaitFragment.instance.showChildFragment(FirstPostPayForfaitFragment.instance.livraisonFragment, true)
    }

    private fun setButtonEnabled(enabled: Boolean) {
        binding.submitButton.let {
            it.isEnabled = enabled
            // The drawable shows the enabled state alongside isEnabled.
            it.background = if (enabled) {
                ContextCompat.getDrawable(requireContext(), DrawableIds.gradient_deep_purple_bg)
            } else {
                ContextCompat.getDrawable(requireContext(), DrawableIds.transparent_gradient_deep_purple_bg)
            }
        }
    }

    /**
     * Any state other than Loading hides the progress bar, but interaction comes back only on
     * Failure or on Success with isProgressCard. For example, a Success from addBox goes through
     * with the default false. The bar hides but interaction stays disabled until handleCartResult
     * gets its own Success.
     */
    private fun showLoading(state: UiResult<*>?, isProgressCard: Boolean = false) {
        binding.progress.visibility = if (state is UiResult.Loading) View.VISIBLE else View.GONE
        if (state is UiResult.Loading) {
            (activity as StoreOfferActivity).disableInteraction()
        }
        if (state is UiResult.Failure) {
            binding.progress.visibility = View.GONE
            (activity as StoreOfferActivity).enableInteraction()
            try {
                // If messageServer is not valid error JSON, or reading its message throws, the
                // generic dialog is shown instead.
                val error = Gson().fromJson(
                    state.detail.messageServer, ErrorResponse::class.java
                )
                (activity as StoreOfferActivity).showErrorDialog(error.message)
            } catch (e: Exception) {
                (activity as StoreOfferActivity).showGenericErrorDialog()
            }
        }
        if (state is UiResult.Success && isProgressCard) {
            binding.progress.visibility = View.GONE
            (activity as StoreOfferActivity).enableInteraction()

        }
    }

    override fun onItemSelected(item: Any?) {
        // An item that is not a ProductItemStoreItem throws ClassCastException here.
        onProductSelected(item as ProductItemStoreItem)
    }
    fun onProductSelected(product: ProductItemStoreItem) {
        // indexOf uses equals. A miss returns -1 and disables the button, but the earlier
        // selectedProductId is kept.
        val position = adapter.getItems().indexOf(product)
        if (position != -1) {
            adapter.setSelectedPosition(position)
            // A full refresh redraws every row, so the old highlight is cleared.
            adapter.notifyDataSetChanged()
            selectedProductId = product.productId
            setButtonEnabled(true)
        } else {
            setButtonEnabled(false)
        }
    }

    private fun handleCartState(state: UiResult<*>) {
        // Success and Failure both end by calling clearListProduct. Any other state, such as
        // Loading, shows the progress bar.
        when (state) {
            is UiResult.Success -> {
                binding.progress.visibility = View.GONE
                // Unchecked cast: the data must be a MutableList of ProductItemStoreItem, or the
                // adapter will fail on use.
                adapter.setItems(state.data as MutableList<ProductItemStoreItem>)
                adapter.notifyDataSetChanged()
                viewModel.clearListProduct()
            }
            is UiResult.Failure -> {
                binding.progress.visibility = View.GONE
                try {
                    val error = Gson().fromJson(
                        state.detail.messageServer, ErrorResponse::class.java
                    )
                    (activity as StoreOfferActivity).showErrorDialog(error.message)
                    viewModel.clearListProduct()
                } catch (e: Exception) {
                    (activity as StoreOfferActivity).showGenericErrorDialog()
                    viewModel.clearListProduct()
                }
            }
            else -> binding.progress.visibility = View.VISIBLE
        }
    }



    companion object {
        @JvmStatic
        fun createAdapter(fragment: FTTHPrireLioFragment) = PrireLioAdapter(mutableListOf(), fragment)

    }

    /**
     * Wraps a function reference as an Observer. Each observe call makes a new instance, so
     * removeObservers is the way old ones are dropped.
     */
    class FunctionObserver<T>(
        private val function: (T) -> Unit
    ) : Observer<T> {
        override fun onChanged(value: T) = function(value)
    }

    class ViewModelFactory(private val fragment: FTTHPrireLioFragment) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The result is cast to T without checking modelClass.
            return fragment.getAppComponent().storeViewModel() as T
        }
    }
}
