/*
 * Shows the result of a city eligibility check in a bottom sheet and, when eligible, runs a
 * three-step cart chain before moving on to the delivery step. The chain is createCart, then
 * addProduct, then loadCart on StoreViewModel; each result comes back through an observed
 * LiveData, and its handler starts the next call. Intermediate values (cartId, createCardResponse,
 * cartResponse) are written to the shared FirstPostPayForfaitFragment.instance, and later steps
 * read them from there. Every result passes through updateLoadingState, which drives the progress
 * view, the button's enabled state and error dialogs. Closing or cancelling the sheet clears the
 * view model's stored results.
 */
package com.eltara.ma.app.ui.boutique.adslStore

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.card.CreateCardResponse
import com.eltara.ma.app.data.models.store.ProductItemStoreItem
import com.eltara.ma.app.data.models.store.cart.CartResponse
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.FirstPostPayForfaitFragment
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.StoreViewModel
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.offres.StoreOfferActivity
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.viewModel
import app.databinding.ProgressItemBinding
import app.di.getAppComponent
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import errors.ErrorResponse

/**
 * BottomSheet showing the result of the ADSL city eligibility check.
 * When eligible, the action button creates a cart, adds the product, loads the cart
 * and continues to the next step of FirstPostPayForfaitFragment.
 * Otherwise the action button only closes the sheet.
 */
class CityEligibilityResultBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView and must not be read before it; every view access goes through it.
     */
    private lateinit var binding: ProgressItemBinding
    private val viewModel: StoreViewModel by viewModel { getAppComponent().storeViewModel() }

    /**
     * Set from arguments in onViewCreated; its productId feeds addProduct and the object itself is
     * forwarded to the delivery fragment.
     */
    var product: ProductItemStoreItem? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater,
            LayoutIds.bottom_sheet_city_eligibility_result, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // API 33 and above use the typed getSerializable, older versions use the untyped form with
        // a cast; missing arguments or a missing key both yield null.
        product = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arguments?.getSerializable("PARAM_STORE_CART_PRODUCT", ProductItemStoreItem::class.java)
        else arguments?.getSerializable("PARAM_STORE_CART_PRODUCT") as ProductItemStoreItem?

        setupViews()
        observeViewModel()
    }

    private fun setupViews() {
        binding.closeButton.setOnClickListener(::onCloseClick)
        binding.dividerView.setOnClickListener(::onCloseClick)

        // Missing arguments or a missing key both fall back to false, so the sheet shows the
        // ineligible texts and icon.
        val isEligible = arguments?.getBoolean("isEligible", false) ?: false
        if (isEligible) {
            binding.txtTitle.text = "app_sub_adsl_007".getMessage()
            binding.titleText.text = "app_sub_adsl_008".getMessage()
            binding.subtitleText.text = "app_sub_adsl_009".getMessage()
            binding.icon.setBackgroundResource(DrawableIds.ic_eligibility_city_success)
            // subtitleText serves as the action button here; updateLoadingState toggles its
            // enabled state while the chain runs.
            binding.subtitleText.setOnClickListener(::onEligibleClick)
        } else {
            binding.txtTitle.text = "app_sub_adsl_010".getMessage()
            binding.titleText.text = "app_sub_adsl_011".getMessage()
            binding.subtitleText.text = "app_sub_adsl_012".getMessage()
            binding.icon.setBackgroundResource(DrawableIds.ic_eligibility_city_error)
            binding.subtitleText.setOnClickListener(::onIneligibleClick)
        }
    }

    fun observeViewModel() {
        viewModel.run {
            // Null values are ignored, so each handler only receives actual UiResult values.
            createCartData.observe(viewLifecycleOwner) { it?.let(::onCreateCart) }
            addProductData.observe(viewLifecycleOwner) { it?.let(::onCreateCartData) }
            cartData.observe(viewLifecycleOwner) { it?.let(::onCartLoaded) }
        }
    }

    // ---- Click Events ----

    private fun onCloseClick(v: View) = dismiss()

    private fun onEligibleClick(v: View) {
        // Starts the chain; its result arrives in onCreateCart through createCartData.
        viewModel.createCart(true)
        AnalyticsEvents.trackAcquisitionAdsl(
            requireContext(),
            cleBloc = "MI2304_adsl_eligible"
        )
    }

    private fun onIneligibleClick(v: View) {
        dismiss()
        AnalyticsEvents.trackAcquisitionAdsl(
            requireContext(),
            cleBloc = "MI2305_adsl_ineligible"
        )
    }

    // ---- ViewModel Result Handlers ----

    private fun onCreateCart(result: UiResult<Any>) {
        // Passes false because more calls follow, so the progress view stays visible on success.
        updateLoadingState(result, false)
        if (result is UiResult.Success) {
            val cartId = (result.data as CreateCardResponse).cartId
            // A null product sends productId 0.
            viewModel.addProduct(cartId, product?.productId ?: 0)
            // Stored on the shared instance because onCreateCartData reads createCardResponse from
            // there rather than from its own result.
            FirstPostPayForfaitFragment.instance.cartId = cartId
            FirstPostPayForfaitFragment.instance.createCardResponse = result.data
        }
        // Loading results are left in place; only Success or Failure values are cleared.
        if (isFinished(result)) {
            viewModel.clearCreateCart()
        }
    }

    private fun onCreateCartData(result: UiResult<Any>) {
        updateLoadingState(result, false)
        if (result is UiResult.Success<Any>) {
            // The cart id and key come from the createCart response stored in onCreateCart; if
            // nothing was stored, no cart load is started.
            val cartData = FirstPostPayForfaitFragment.instance.createCardResponse
            if (cartData != null) {
                val cartId = cartData.cartId
                val key = cartData.key
                viewModel.loadCart(cartId, key, true)
            }
        }
        if (isFinished(result)) {
            viewModel.clearAddProduct()
        }
    }

    private fun onCartLoaded(result: UiResult<Any>) {
        // True marks this as the last call, so a Success hides the progress view and re-enables
        // the button.
        updateLoadingState(result, true)
        if (result is UiResult.Success) {
            FirstPostPayForfaitFragment.instance.cartResponse = result.data as CartResponse
            // Navigation ends by dismissing the sheet, which also removes observers and clears
            // view model state.
            navigateToFirstPostPay(result.data)
        }
        // Same test as isFinished.
        if (result is UiResult.Success || result is UiResult.Failure) {
            viewModel.clearCart()
        }
    }

    /**
     * Loading, and any other UiResult type, returns false.
     */
    fun isFinished(result: UiResult<Any>): Boolean =
        result is UiResult.Success || result is UiResult.Failure

    // ---- Navigation to FirstPostPayForfaitFragment ----

    fun navigateToFirstPostPay(cartResponse: CartResponse) {
        // Replaces the delivery fragment's whole arguments bundle with the store type, the product
        // and the loaded cart.
        FirstPostPayForfaitFragment.instance
            .livraisonFragment
            .arguments = bundleOf(
                "PARAM_STORE" to FirstPostPayForfaitFragment.instance.storeType,
                "PARAM_STORE_CART_PRODUCT" to product,
                "cart" to cartResponse
            )
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.txt2.visibility = View.GONE
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.txt2selected.visibility = View.VISIBLE
        // Moves the shared step header to its third-step state: the second label is swapped for
        // its selected variant and the bar is set to 75.
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.progressBar.progress = 75
        FirstPostPayForfaitFragment.instance.showChildFragment(
            FirstPostPayForfaitFragment.instance.livraisonFragment,
            true,
        )
        dismiss()
    }

    // ---- Loading State ----

    private fun updateLoadingState(result: UiResult<Any>, isFinalResult: Boolean) {
        // The progress stays visible through the whole chain until the final cart result or a failure arrives
        binding.progress.isVisible =
            result !is UiResult.Failure && !(result !is UiResult.Loading && isFinalResult)
        // The button is only re-enabled once the final cart call has succeeded or any call has
        // failed, so it cannot be tapped again mid-chain.
        binding.subtitleText.isEnabled =
            result is UiResult.Failure || (result is UiResult.Success && isFinalResult)
        // Worked states: Loading with false shows the progress view and disables the button,
        // Success with false keeps the same, Success with true hides the progress view and enables
        // the button, and Failure hides it and enables the button. On Failure, messageServer is
        // parsed as an ErrorResponse and its message is shown while the sheet stays open. Any
        // exception in parsing or in the activity cast shows the generic dialog instead and closes
        // the sheet.
        if (result is UiResult.Failure) {
            try {
                val error = Gson().fromJson(
                    result.detail.messageServer,
                    ErrorResponse::class.java
                )
                (activity as StoreOfferActivity).showErrorDialog(error.message)
            } catch (e: Exception) {
                (activity as StoreOfferActivity).showGenericErrorDialog()
                dismiss()
            }
        }
    }

    // ---- Cleanup ----

    override fun dismiss() {
        // Overridden so that every programmatic close, including the one in
        // navigateToFirstPostPay, also cleans up; onCancel covers the user cancelling the dialog,
        // which does not go through this method.
        super.dismiss()
        removeObservers()
        clearViewModelState()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        removeObservers()
        clearViewModelState()
    }

    fun removeObservers() {
        viewLifecycleOwnerLiveData.removeObservers(viewLifecycleOwner)
    }

    /**
     * Also clears the box-related results, which this sheet never observes.
     */
    fun clearViewModelState() {
        viewModel.run {
            clearCreateCart()
            clearAddProduct()
            clearBoxAdsl()
            clearAddBox()
            clearCart()
        }
    }
}
