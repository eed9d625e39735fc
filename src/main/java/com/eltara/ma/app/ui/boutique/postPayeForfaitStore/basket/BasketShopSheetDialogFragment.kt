/*
 * Shows a store basket as a bottom sheet and drives the cart through StoreViewModel. onViewCreated
 * reads the arguments and binds the header while the progress bar is up. It then binds the cart
 * already held on FirstPostPayForfaitFragment.instance, or asks the view model to load or create
 * one. Each LiveData result goes to one handler, and the handlers chain the steps: create the
 * cart, add the number product (postpaid only), add the offer, add an optional box, then load the
 * cart, which bindCart renders. Confirm passes the shared cart to the next child step, and modify
 * pops the child back stack.
 */
package com.eltara.ma.app.ui.boutique.postPayeForfaitStore.basket

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.HomeScreenBinding
import app.di.getAppComponent
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.baseenums.SIMType
import com.eltara.ma.app.data.models.card.CreateCardResponse
import com.eltara.ma.app.data.models.store.ProductItemStoreItem
import com.eltara.ma.app.data.models.store.cart.CartResponse
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.ui.boutique.StoreOtpFragment
import com.eltara.ma.app.ui.boutique.offreidar.OffresForfaisIdarFragment
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.FirstPostPayForfaitFragment
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.StoreViewModel
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.offres.OffresForfaisFragment
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.offres.StoreOfferActivity
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppUtils
import com.eltara.ma.app.util.BundleUtils
import logging.Logger
import analytics.AnalyticsTracker
import store.GenerosityListAdapter
import com.eltara.ma.app.data.models.store.GenerosityItem
import errors.ErrorResponse
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import java.util.ArrayList

/**
 * The `BasketShopSheetDialogFragment` class is responsible for displaying the shopping basket UI as a bottom sheet.
 * It allows users to view and manage their selected items in the shopping cart, including options to pay, cancel, and view total prices.
 * The fragment interacts with the `StoreViewModel` for cart-related actions and data, and provides various UI components for displaying cart information.
 */
class BasketShopSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView, and every handler and binder below reads it, so none of them may run
     * before the view exists. Observers use viewLifecycleOwner, so their callbacks only arrive
     * while that view is alive.
     */
    lateinit var binding: HomeScreenBinding

    // ViewModel instance
    private val viewModel: StoreViewModel by viewModels { ViewModelFactory(this) }
    /**
     * Assigned only in handleCreateCartResult. handleProductsResult and handleAddProductResult
     * read it, so they depend on a cart created by this sheet; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cartId: String

    /**
     * Filled in onViewCreated from PARAM_STORE_CART_GENEROSITY, with an empty list as fallback, so
     * bindCart's adapter always gets a list once the view is created.
     */
    private lateinit var generosity: ArrayList<GenerosityItem>

    /**
     * Create-cart response kept by handleCreateCartResult. While it is null, the offer and box
     * handlers request no cart load.
     */
    private var createCardResponse: CreateCardResponse? = null


    /**
     * Read from PARAM_PRODUCT_ID; Bundle.getInt gives 0 when the key is missing. This is the offer
     * id passed to addProduct.
     */
    private var productId: Int = 0
    /**
     * A null value selects addPhoneNumberProduct and hides the number row. A non-null value
     * selects the mdn variant and is shown reformatted in bindCart.
     */
    private var mdn: String? = null
    /**
     * Compared against storeIdar, storeForfaitPostpaid and storeFtth to choose the cart contents,
     * the top layout and the analytics events. Any other value skips the store-specific steps.
     */
    private var store: String? = null
    /**
     * Optional box product taken from the mbox argument. When it is null, thirdLayout is hidden,
     * bindProduct does nothing, and the offer handler loads the cart without calling addBox.
     */
    private var product: ProductItemStoreItem? = null
    private var engagementType: String? = null
    /**
     * Read with getDouble, which returns 0.0 for a missing key, so it is not null after
     * onViewCreated. It is shown as the summary price.
     */
    private var finalPrice : Double? = 0.0
    /**
     * When null, bindHeader uses a localized default caption instead.
     */
    private var notice: String? = null
    /**
     * Defaults to an empty string. It is sent as the offer name of the validate and modify
     * analytics events.
     */
    private var offerName: String = ""

    private val TAG = "BasketSheetDialogFragment"

    /**
     * Disables the confirm button and switches it to the transparent gradient.
     */
    private fun disableConfirmButton() {
        // Called through updateLoadingState(false), so confirm cannot be pressed while the cart is
        // still loading.
        with(binding) {
            confirmBtn.isEnabled = false
            confirmBtn.background =
                ContextCompat.getDrawable(requireContext(), DrawableIds.transparent_gradient_deep_purple_bg)
        }
    }

    /**
     * Enables the confirm button and restores its gradient background.
     */
    private fun enableConfirmButton() {
        with(binding) {
            confirmBtn.isEnabled = true
            confirmBtn.background =
                ContextCompat.getDrawable(requireContext(), DrawableIds.gradient_deep_purple_bg)
        }
    }

    /**
     * Returns the store view model.
     */
    private fun storeViewModel(): StoreViewModel {
        return viewModel
    }

    /**
     * Binds the notice, engagement and number labels, then the selected product.
     */
    private fun bindHeader() {
        // Null means no notice argument was passed.
        if(notice == null){
            binding.captionTwo.text = "app_sub_020".getMessage()
        }else{
            binding.captionTwo.text = notice
        }

        binding.labelFour.text = engagementType

        // The caption depends only on whether a number was passed, not on its value.
        if (mdn == null){
            binding.detailEight.text = "app_sub_281".getMessage()
        }else{
            binding.detailEight.text = "app_sub_023".getMessage()
        }

        bindProduct()
    }

    /**
     * Adds the first returned product to the cart, or shows the error.
     */
    private fun handleProductsResult(fragment: BasketShopSheetDialogFragment, result: UiResult<*>) {
        // The data is cast unchecked to a product list and only item[0] is used. An empty list
        // throws at item[0]; that exception is logged, the generic error is shown and the sheet
        // closes.
        if (result is UiResult.Success<*>) {
            try {
                val item =
                    result.data as List<ProductItemStoreItem>
                // Both calls report on addPhoneNumberData, which handleAddProductResult handles.
                if (fragment.mdn == null) {
                    fragment.storeViewModel()
                        .addPhoneNumberProduct(cartId = fragment.cartId, productId = item[0].productId)
                } else {
                    fragment.storeViewModel()
                        .addPhoneNumberProductWithMdn(
                            cartId = fragment.cartId, productId = item[0].productId,
                            mdn = fragment.mdn!!
                        )
                }
            } catch (e: Exception) {
                Logger.tag("BasketShopSheetDialogFragment").error(e)
                fragment.binding.progressBar.visibility = View.GONE
                (fragment.activity as? StoreOfferActivity)?.showGenericErrorDialog()
                fragment.dismiss()
            }

        } else if (result is UiResult.Failure) {
            fragment.binding.progressBar.visibility = View.GONE
            // The server message is shown unchanged. The hard cast requires the host to be
            // StoreOfferActivity; any other host throws ClassCastException here.
            val error = result.detail.messageServer
            (fragment.activity as StoreOfferActivity).showErrorDialog(error)
            fragment.storeViewModel().clearPhoneNumberProduct()
        }
    }

    /**
     * Binds the loaded cart, or shows an error popup.
     */
    private fun handleCartResult(fragment: BasketShopSheetDialogFragment, result: UiResult<*>) {
        if (result is UiResult.Success<*>) {
            // This only removes the spinner. summaryCard stays invisible until bindCart finds a
            // matching offer item.
            fragment.binding.progressBar.visibility = View.GONE
            // The cart is stored on the shared fragment so that onConfirmClicked and later sheets
            // reuse it, and loadCart then binds it without a request.
            FirstPostPayForfaitFragment.instance.cartResponse = result.data as CartResponse
            fragment.bindCart(result.data)

        } else if (result is UiResult.Failure) {
            fragment.binding.progressBar.visibility = View.GONE
            val error = result.detail.messageServer
            try {
                val errorMessage: ErrorResponse = Gson().fromJson(
                    error,
                    ErrorResponse::class.java
                )
                val activity = fragment.activity as MainActivity
                // The parsed details are not shown; the generic popup below is used instead
                throw NullPointerException()
            } catch (e: Exception) {
                // The try block above always ends in an exception, so this catch always runs and
                // chooses the message by host type. A host that is neither activity shows no
                // message, but the sheet still closes.
                when (val activity = fragment.activity) {
                    is MainActivity -> activity.showErrorPopupMessage()
                    is StoreOfferActivity -> activity.showGenericErrorDialog()
                }
                fragment.dismiss()
            }
        }
    }

    /**
     * Once the product is added, adds the selected offer to the cart.
     */
    private fun handleAddProductResult(fragment: BasketShopSheetDialogFragment, result: UiResult<*>) {
        if (result is UiResult.Success<*>) {
            // This is the step after the number product: it adds the offer productId, and the
            // result arrives through addProductData in handleAddOfferResult.
            fragment.storeViewModel().addProduct(cartId = fragment.cartId, productId = productId)
        } else if (result is UiResult.Failure) {
            fragment.binding.progressBar.visibility = View.GONE
            val error = result.detail.messageServer
            try {
                val errorMessage: ErrorResponse = Gson().fromJson(
                    error,
                    ErrorResponse::class.java
                )
                val activity = fragment.activity as StoreOfferActivity
                // The parsed details are not shown; the generic dialog below is used instead
                throw NullPointerException()
            } catch (e: Exception) {
                // Every failure ends in this catch, so the sheet must be hosted by
                // StoreOfferActivity. The sheet closes after the dialog is shown.
                val activity = fragment.activity as StoreOfferActivity
                activity.showGenericErrorDialog()
                fragment.dismiss()
            }
        }
    }

    /**
     * Tracks the added offer, then adds the selected product or loads the cart.
     */
    private fun handleAddOfferResult(fragment: BasketShopSheetDialogFragment, result: UiResult<*>) {
        if (result is UiResult.Success<*>) {
            // The tracking token is fixed per store. Other stores, storeFtth included, send none.
            if (fragment.store == "storeIdar") {
                AnalyticsEvents.trackAdjustEvent("hy8kmk")
            } else if (fragment.store == "storeForfaitPostpaid") {
                AnalyticsEvents.trackAdjustEvent("h5nmzv")
            }

            // Without a create response from this sheet, nothing more is requested here, and the
            // progress bar stays visible.
            val cartResponse = fragment.createCardResponse
            if (cartResponse != null) {
                val product = fragment.product
                // addBox runs only when a box product exists. If there is no box or addBox returns
                // null, the cart is loaded at once; otherwise loading waits for addBoxData in
                // handleAddSelectedProductResult.
                if (product == null || fragment.storeViewModel()
                        .addBox(cartResponse.cartId, product.productId) == null
                ) {
                    fragment.storeViewModel()
                        .loadCart(cartResponse.cartId, cartResponse.key, true)
                }
            }
        } else if (result is UiResult.Failure) {
            fragment.binding.progressBar.visibility = View.GONE
            val error = result.detail.messageServer
            try {
                val errorMessage: ErrorResponse = Gson().fromJson(
                    error,
                    ErrorResponse::class.java
                )
                val activity = fragment.activity as StoreOfferActivity
                // The parsed details are not shown; the generic dialog below is used instead
                throw NullPointerException()
            } catch (e: Exception) {
                val activity = fragment.activity as StoreOfferActivity
                activity.showGenericErrorDialog()
                fragment.dismiss()
            }
        }
    }

    /**
     * Loads the cart once the selected product is added.
     */
    private fun handleAddSelectedProductResult(fragment: BasketShopSheetDialogFragment, result: UiResult<*>) {
        if (result is UiResult.Success<*>) {
            val cartResponse = fragment.createCardResponse
            if (cartResponse != null) {
                // The loaded cart arrives through cartData in handleCartResult, which renders the
                // basket.
                fragment.storeViewModel().loadCart(cartResponse.cartId, cartResponse.key, true)
            }

        } else if (result is UiResult.Failure) {
            fragment.binding.progressBar.visibility = View.GONE
            val error = result.detail.messageServer
            try {
                val errorMessage: ErrorResponse = Gson().fromJson(
                    error,
                    ErrorResponse::class.java
                )
                val activity = fragment.activity as StoreOfferActivity
                // The parsed details are not shown; the generic dialog below is used instead
                throw NullPointerException()
            } catch (e: Exception) {
                val activity = fragment.activity as StoreOfferActivity
                activity.showGenericErrorDialog()
                fragment.dismiss()
            }
        }
    }

    /**
     * Moves on to the next step with the cart and logs the validation event.
     */
    private fun onConfirmClicked(fragment: BasketShopSheetDialogFragment, view: View) {
        // The banner and the saved product name happen before the cart check, so they run even
        // when no cart is held.
        FirstPostPayForfaitFragment.instance.showGreenBanner()
        BundleUtils.saveProductName(product?.productName)
        // When arguments exist this is the same Bundle, so the puts below also change this
        // fragment's arguments before that Bundle is handed to the next step.
        val bundle: Bundle = arguments ?: bundleOf()
        val cart = FirstPostPayForfaitFragment.instance.cartResponse
        // Without a shared cart the sheet neither navigates nor dismisses, and only the analytics
        // below run.
        cart?.let {
            bundle.putSerializable("cart", it)
            bundle.putString("PARAM_STORE", store)
            // eSIM goes to secondFragment with the OTP email copied under email, and step
            // navigation is locked. Any other SIM type goes to the delivery fragment.
            if (bundle.getString("sim_type") == SIMType.ESIM.type) {
                bundle.putString("email", bundle.getString("otp_email"))
                FirstPostPayForfaitFragment.instance.secondFragment.arguments = bundle
                fragment.dismiss()
                FirstPostPayForfaitFragment.instance.showChildFragment(
                    FirstPostPayForfaitFragment.instance.secondFragment,
                    true
                )
                // Header progress is set to 100 and 90 on the eSIM path, and to 100 and 50 on the
                // delivery path below.
                FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress1.progress = 100
                FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress2.progress = 90
                FirstPostPayForfaitFragment.instance.setNavigationEnabled(false)
            } else {
                FirstPostPayForfaitFragment.instance.livraisonFragment.arguments = bundle
                FirstPostPayForfaitFragment.instance.binding.stepsHeader.txt2.visibility = View.GONE
                FirstPostPayForfaitFragment.instance.binding.stepsHeader.txt2selected.visibility = View.VISIBLE
                fragment.dismiss()
                // A failure in loadStoreState is only logged, so the delivery step is still shown.
                try {
                    FirstPostPayForfaitFragment.instance.livraisonFragment.loadStoreState()
                } catch (e: Exception) {
                    Logger.tag("BasketShopSheetDialogFragment").error(e)
                }
                FirstPostPayForfaitFragment.instance.showChildFragment(
                    FirstPostPayForfaitFragment.instance.livraisonFragment,
                    true
                )
                FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress1.progress = 100
                FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress2.progress = 50
            }
        }

        // storeFtth and any other store log no validate event.
        when (store) {
            "storeIdar" -> {
                // In this branch store is storeIdar, so every nested when takes its else arm. The
                // event is MI104_Valider_panier, with key IDAR_MI100 and offer type i-dar.
                AnalyticsTracker.logEvent(
                    when (store) {
                        "storeForfaitPostpaid" -> "MI005_Valider_panier"
                        else -> "MI104_Valider_panier"
                    },
                    AnalyticsEvents.buildEventBundle(
                        context = requireContext(),
                        cleParcours = getString(
                            when (store) {
                                "storeForfaitPostpaid" -> StringResources.PSP_MI000
                                else -> StringResources.IDAR_MI100
                            }
                        ),
                        offerName = offerName,
                        subscriptionType = "Primo-souscription",
                        segment = product?.productName ?: "Sans",
                        offerType =when (store) {
                            "storeForfaitPostpaid" -> {
                                if (bundle.getString("sim_type") == SIMType.ESIM.type) {
                                    "mobile"
                                } else {
                                    "mobile"
                                }
                            }

                            else -> "i-dar"
                        }
                        ))
            }

            "storeForfaitPostpaid" -> {
                val analyticsTracker: AnalyticsTracker = AnalyticsTracker
                val events = "MI005_Valider_panier"
                val context: Context = requireContext()
                val storeName: String = getString(StringResources.PSP_MI000)
                val offreName: String = offerName
                val quoteType = "Primo-souscription"
                val productType = "mobile"
                // typeSim is the lowercased eSIM or SIM type, chosen from the sim_type argument.
                val esimORsim: String = if (bundle.getString("sim_type") == com.eltara.ma.app.common.design.baseenums.SIMType.ESIM.type) {
                    com.eltara.ma.app.common.design.baseenums.SIMType.ESIM.type.lowercase()
                } else {
                    com.eltara.ma.app.common.design.baseenums.SIMType.SIM.type.lowercase()
                }
                // Passed as documentType; it is null when the argument is missing.
                val consultationId: String? = arguments?.getString("document_id")
                val parametres: Bundle = AnalyticsEvents.buildEventBundle(
                    context = context,
                    cleParcours = storeName,
                    offerName = offreName,
                    subscriptionType = quoteType,
                    offerType = productType,
                    typeSim = esimORsim,
                    documentType = consultationId
                )
                analyticsTracker.logEvent(events, parametres)
            }

            "storeFtth" -> {

            }
        }
    }


    /**
     * Handles modifications to the basket, navigates back to modify the cart.
     */
    private fun onModifyClicked(fragment: BasketShopSheetDialogFragment, view: View) {
        // Only the postpaid store logs a modify event. Every store then closes the sheet and goes
        // back.
        if (store == "storeForfaitPostpaid"){
            val analyticsTracker: AnalyticsTracker = AnalyticsTracker
            val events = "MI004_Modifier_panier"
            val context: Context = requireContext()
            val storeName: String = getString(StringResources.PSP_MI000)
            val offreName: String = offerName
            val quoteType = "Primo-souscription"
            val productType = "mobile"
            val esimORsim: String = if (arguments?.getString("sim_type") == com.eltara.ma.app.common.design.baseenums.SIMType.ESIM.type) {
                com.eltara.ma.app.common.design.baseenums.SIMType.ESIM.type.lowercase()
            } else {
                com.eltara.ma.app.common.design.baseenums.SIMType.SIM.type.lowercase()
            }
            val consultationId: String? = arguments?.getString("document_id")
            val parametres: Bundle = AnalyticsEvents.buildEventBundle(
                context = context,
                cleParcours = storeName,
                offerName = offreName,
                subscriptionType = quoteType,
                offerType = productType,
                typeSim = esimORsim,
                documentType = consultationId
            )

            analyticsTracker.logEvent(events, parametres)
        }

        fragment.dismiss()
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry of the shared fragment's
        // child back stack, returning it to its state before the first entry.
        FirstPostPayForfaitFragment.instance.childFragmentManager.popBackStack(
            null,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }

    /**
     * Runs from the dialog's show listener, when the Material sheet container exists. Expanding it
     * keeps the sheet from opening at its collapsed peek height; if the container is missing, the
     * default state stays.
     */
    private fun expandBottomSheet(di: DialogInterface) {
        val d = di as BottomSheetDialog
        val bottomSheet = d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun handleCreateCartResult(fragment: BasketShopSheetDialogFragment, result: UiResult<*>) {
        if (result is UiResult.Success<*>) {
            val cartResponse = result.data as CreateCardResponse
            // Both the sheet and the shared fragment keep the new cart, so a later sheet finds
            // cartId on the shared fragment and reloads that cart instead of creating one.
            fragment.cartId = cartResponse.cartId
            fragment.createCardResponse = cartResponse

            // Save current cart to shared component
            FirstPostPayForfaitFragment.instance.cartId = cartResponse.cartId
            FirstPostPayForfaitFragment.instance.createCardResponse = cartResponse

            // storeIdar adds its offer directly. storeForfaitPostpaid first fetches the number
            // product, which handleProductsResult handles. Any other store stops after the cart is
            // created.
            when (fragment.store) {
                "storeIdar" -> {
                    fragment.storeViewModel().addProduct(cartId = fragment.cartId, productId = fragment.productId)
                }
                "storeForfaitPostpaid" -> fragment.storeViewModel().loadPhoneNumberProduct()
            }

        } else if (result is UiResult.Failure) {
            fragment.binding.progressBar.visibility = View.GONE
            val error = result.detail.messageServer
            try {
                val errorMessage: ErrorResponse = Gson().fromJson(
                    error,
                    ErrorResponse::class.java
                )
                val activity = fragment.activity as StoreOfferActivity
                // The parsed details are not shown; the generic dialog below is used instead
                throw NullPointerException()
            } catch (e: Exception) {
                val activity = fragment.activity as StoreOfferActivity
                activity.showGenericErrorDialog()
                fragment.dismiss()
            }
        }
    }

    // Bind data to the UI
    private fun bindCart(response: CartResponse?) {
        // Also called from loadCart with the shared cart, where writing it back leaves it
        // unchanged.
        FirstPostPayForfaitFragment.instance.cartResponse = response

        if (product == null) {
            binding.thirdLayout.visibility = View.GONE
        } else {
            binding.thirdLayout.visibility = View.VISIBLE
        }

        // For other stores, topLayout keeps the visibility set in the layout.
        if (store == "storeIdar") {
            binding.topLayout.visibility = View.GONE
        } else if (store == "storeForfaitPostpaid") {
            binding.topLayout.visibility = View.VISIBLE
        }

        if(mdn != null){
            // Drops the first three characters and prepends 0, so an mdn of XYZ612 shows as 0612.
            // It expects at least three characters.
            binding.detailTwo.text = "0" + mdn?.substring(3)
        }

        // An empty string passes the null check above but is hidden here.
        if(mdn.isNullOrEmpty()){
            binding.detailTwo.visibility = View.GONE
        }


        // The offer line is the first cart item of the store's offer type: idar for storeIdar and
        // mobile-offer for storeForfaitPostpaid. Other stores have no offer line.
        val generosities = when (store) {
            "storeIdar" -> response?.items?.filter { it.productTypeName == "idar" }
            "storeForfaitPostpaid" -> response?.items?.filter { it.productTypeName == "mobile-offer" }
            else -> null
        }


        // Only a cart holding that offer ends the loading state. Otherwise
        // updateLoadingState(true) is not called here, so the summary and fourth layouts stay
        // invisible and confirm stays disabled.
        if (!generosities.isNullOrEmpty()) {
            binding.footerText.text = generosities[0].productName
            binding.summaryText.text =
                finalPrice?.let { AppUtils.formatNumberOrEmpty(it) }

            // The list comes from the arguments read in onViewCreated, not from the filtered cart
            // items.
            val generosityListAdapter =
                GenerosityListAdapter(context, getGenerosityList())
            binding.itemList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            binding.itemList.adapter = generosityListAdapter

            // The extra price is shown only for a non-zero price whose type is fms, compared
            // without case, rounded by %.0f, so 49.6 shows as 50. Otherwise a localized fallback
            // label is shown.
            if("fms".equals(generosities[0].additionalPriceType, true) && generosities[0].additionalprice != 0.0){
                binding.valueThree.text =  String.format("%.0f", generosities[0].additionalprice)
            }else{
                binding.valueThree.text =  "app_sub_274".getMessage()
            }

            if (response != null) {
                // The total is rounded the same way and followed by one space and a localized
                // suffix.
                binding.totalText.text = String.format("%.0f", response.total) + " " + "app_sub_108".getMessage()
            }

            updateLoadingState(true)
        }

        // The number-choice fee is the price of the first choix-de-numeros item, matched without
        // case. A missing item or a price of 0.0 both give the fallback label, and Double.toString
        // shows 20.0 as 20.0.
        val numberPrice = response?.items?.firstOrNull { it.productTypeName.equals("choix-de-numeros", true) }?.price ?: 0.0
        val price = if (numberPrice != 0.0) {
            numberPrice.toString()
        } else {
            "app_sub_274".getMessage()
        }


        binding.detailSeven.text = price


        // The SIM-type row shows only when a number-choice item has a custom option named typesim.
        // A null cart, null items or null options count as absent.
        binding.simTypeLayout.visibility = if (response?.items?.any { item -> item.productTypeName.equals("choix-de-numeros", true) && item.customOptions?.any { it.name == "typesim" } == true } == true) View.VISIBLE else View.GONE

    }

    private fun getGenerosityList(): java.util.ArrayList<GenerosityItem> {
        return generosity
    }


    /**
     * Public, so a caller can preset the list, but onViewCreated replaces it with the argument
     * list or an empty one.
     */
    fun setGenerosityList(list: java.util.ArrayList<GenerosityItem>) {
        this.generosity = list
    }

    // Shows the shared cart, or fetches or creates one
    private fun loadCart() {
        // A cart already on the shared fragment is rendered without any request. The confirm
        // button then depends on which child step is showing.
        if (FirstPostPayForfaitFragment.instance.cartResponse != null) {
            FirstPostPayForfaitFragment.instance.cartResponse?.let { bindCart(it) }
          val currentFragment =  FirstPostPayForfaitFragment.instance.currentChildFragment
            if(currentFragment != null){
                when (currentFragment){
                    is OffresForfaisFragment -> binding.confirmBtn.visibility = View.VISIBLE
                    is OffresForfaisIdarFragment -> binding.confirmBtn.visibility = View.VISIBLE
                    is StoreOtpFragment -> {
                        // On the OTP step, confirm is offered only for eSIM.
                        binding.confirmBtn.visibility = if (arguments?.getString("sim_type") == SIMType.ESIM.type) View.VISIBLE else View.GONE
                    }
                    else -> {
                        // Any other step hides confirm and logs the open-basket event. With no
                        // current child, neither happens.
                        binding.confirmBtn.visibility = View.GONE
                        trackOpenBasket()
                    }
                }
            }

        } else {
            // Without a shared cart, an existing id is reloaded, or else a new cart is created.
            // The results reach handleCartResult or handleCreateCartResult through observers
            // registered later in onViewCreated.
            if (FirstPostPayForfaitFragment.instance.cartId?.isNotEmpty() == true) {
                storeViewModel().loadCart(
                    cartId = FirstPostPayForfaitFragment.instance.cartId!!
                )
            } else {
                storeViewModel().createCart(true)
            }
        }
    }

    // Analytics tracking
    private fun trackOpenBasket() {
        // Only the postpaid and I-dar stores are tracked. Each value below is chosen per store,
        // and storeIdar takes every else arm.
        if (arrayOf<String>("storeForfaitPostpaid", "storeIdar").contains(store)) {
            val analyticsTracker: AnalyticsTracker = AnalyticsTracker
            val events: String = when (store) {
                "storeForfaitPostpaid" -> "MI006_Ouvrir_panier"
                else -> "MI105_Ouvrir_panier"
            }

            val context: Context = requireContext()

            val storeName: String = when (store) {
                "storeForfaitPostpaid" -> getString(StringResources.PSP_MI000)
                else -> getString(StringResources.IDAR_MI100)
            }

            // The offer name is the first shared-cart item of the store's offer type, or empty
            // when there is none.
            val offreName = FirstPostPayForfaitFragment.instance.cartResponse?.items?.firstOrNull { it.productTypeName == when (store) {"storeForfaitPostpaid" -> {"mobile-offer"} else -> {"idar"}} }?.productName ?: ""
            val productType: String? = when (store) {
                "storeForfaitPostpaid" -> "mobile"
                else -> "i-dar"
            }

            // For storeIdar the segment is the box-et-routeur item name, or Sans when that item is
            // absent; for other stores it is null.
            val consultationId: String? = when (store) {
                "storeIdar" -> FirstPostPayForfaitFragment.instance.cartResponse?.items?.firstOrNull { it.productTypeName == "box-et-routeur" }?.productName ?: "Sans"
                else -> null
            }

            // Postpaid always reports the lowercased SIM type here, whatever the sim_type argument
            // holds.
            val esimORsim: String? = when (store) {
                "storeForfaitPostpaid" -> com.eltara.ma.app.common.design.baseenums.SIMType.SIM.type.lowercase()
                else -> null
            }

            val parametres: Bundle = AnalyticsEvents.buildEventBundle(
                context = context,
                cleParcours = storeName,
                offerName = offreName,
                subscriptionType = "Primo-souscription",
                segment = consultationId,
                offerType = productType,
                typeSim = esimORsim,
                documentType = arguments?.getString("document_id") ?: null
            )

            analyticsTracker.logEvent(events, parametres)
        }
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        // The show listener is used because the sheet container can only be looked up once the
        // dialog is shown.
        val dialog = BottomSheetDialog(requireContext(), theme)

        // Expand the sheet once it is shown
        dialog.setOnShowListener { expandBottomSheet(it) }

        return dialog
    }



    /**
     * Inflates the basket layout and keeps its binding.
     */
    @SuppressLint("DefaultLocale")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view =
            DataBindingUtil.inflate<HomeScreenBinding>(
                inflater,
                LayoutIds.bottom_sheet_forfait_post,
                container,
                false
            )
        binding = view
        return view.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The arguments are read into fields before any binding or loading, because bindHeader,
        // loadCart and the handlers all read those fields.
        val args = arguments

        this.setGenerosityList(
            (args?.getSerializable("PARAM_STORE_CART_GENEROSITY") as? java.util.ArrayList<GenerosityItem>)
                ?: java.util.ArrayList<GenerosityItem>()
        )

        args?.let {
            productId = it.getInt("PARAM_PRODUCT_ID")
        }

        args?.let {
            mdn = it.getString("mdn")
        }

        args?.let {
            store = it.getString("PARAM_STORE")
        }

        args?.let {
            engagementType = it.getString("PARAM_ENGAGEMENT_TYPE")
        }

        args?.let {
            finalPrice = it.getDouble("PARAM_FINAL_PRICE")
        }

        args?.let {
            notice = it.getString("PARAM_NOTICE")
        }

        args?.let {
            offerName = it.getString("PARAM_OFFER_NAME", "")
        }

        args?.let {
            // A missing sim_type selects the non-eSIM text, because only an exact match with the
            // eSIM type picks the eSIM caption.
            binding.captionOne.text = if((it.getString("sim_type") == SIMType.ESIM.type)) "app_acqu_esim_type_003".getMessage() else "app_acqu_esim_type_007".getMessage()
        }

        args?.let {
            val any = it.get("mbox")
            any?.let {
                // This is a hard cast, so an mbox value of another type throws ClassCastException.
                product = any as ProductItemStoreItem
            }
        }

        // The header and the loading state are set before loadCart. A shared cart is bound at once
        // and may call updateLoadingState(true), which a later updateLoadingState(false) would
        // undo.
        bindHeader()
        updateLoadingState(false)

        loadCart()
        setupClickListeners()

        // Runs after loadCart, so with an empty child back stack it shows confirm even where
        // loadCart hid it.
        if(FirstPostPayForfaitFragment.instance.childFragmentManager.backStackEntryCount == 0){
            binding.confirmBtn.visibility = View.VISIBLE
        }

        // The observers are registered after loadCart's request. LiveData delivers its latest
        // value once the view lifecycle starts, so that result still arrives.
        storeViewModel().createCartData
            .observe(viewLifecycleOwner, FunctionObserver { result: UiResult<*> -> this.handleCreateCartResult(this, result) })


        observeCartUpdates()
        observeCart()


    }



    /**
     * true ends loading: it hides the progress bar, shows the summary and fourth layouts, and
     * enables confirm. false does the reverse, keeping those layouts INVISIBLE so they still take
     * space.
     */
    fun updateLoadingState(isHidden: Boolean) {
        if (isHidden) {
            binding.progressBar.visibility = View.GONE
            with(binding) {
                summaryCard.visibility = View.VISIBLE
                fourthLayout.visibility = View.VISIBLE
            }
            enableConfirmButton()
        } else {
            binding.progressBar.visibility = View.VISIBLE
            with(binding) {
                summaryCard.visibility = View.INVISIBLE
                fourthLayout.visibility = View.INVISIBLE
            }
            disableConfirmButton()
        }
    }

    fun bindProduct() {
        if (product != null) {
            val product = product as ProductItemStoreItem
            // The product's main image path is appended to a fixed catalog media base path and
            // loaded with Glide. A missing pricing shows 0.0, formatted.
            val imageUrl = "https://api.store.example/api/v1/ms-content/media/catalog/product" + product.display.mainImage
            val with = Glide.with(requireContext())
            val load = with.load(imageUrl)
            load.into(binding.iconTwo)
            binding.labelTwo.text = product.productName
            binding.valueFour.text = AppUtils.formatNumberOrEmpty(product.pricing?.finalPrice ?: 0.0)
        }
    }

    fun observeCart() {
        // cartData renders the basket, and phoneNumberProductData starts the number-product step.
        storeViewModel().cartData.observe(this.viewLifecycleOwner,
            FunctionObserver { result: UiResult<*> -> this.handleCartResult(this, result) })
        storeViewModel().phoneNumberProductData
            .observe(
                this.viewLifecycleOwner,
                FunctionObserver { result: UiResult<*> -> this.handleProductsResult(this, result) })
    }

    /**
     * create ignores modelClass and returns the app component's StoreViewModel cast to T, so this
     * factory only serves StoreViewModel. viewModels calls it when the fragment's ViewModelStore
     * has no instance yet.
     */
    class ViewModelFactory(val fragment: BasketShopSheetDialogFragment) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return fragment.getAppComponent().storeViewModel() as T
        }
    }

    /**
     * Wraps a lambda as an Observer so that each LiveData can be routed to a handler method.
     */
    class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
        override fun onChanged(arg: T) {
            function(arg)
        }
    }

    /**
     * Registers the three add-step results; together with observeCart, these cover every step of
     * the cart chain.
     */
    fun observeCartUpdates() {
        storeViewModel().addPhoneNumberData
            .observe(viewLifecycleOwner, FunctionObserver { result: UiResult<*> -> this.handleAddProductResult(this, result) })

        storeViewModel().addProductData
            .observe(viewLifecycleOwner, FunctionObserver { result: UiResult<*> -> this.handleAddOfferResult(this, result) })

        storeViewModel().addBoxData
            .observe(viewLifecycleOwner, FunctionObserver { result: UiResult<*> -> this.handleAddSelectedProductResult(this, result) })
    }

    /**
     * Wires the confirm and modify buttons.
     */
    fun setupClickListeners() {
        binding.confirmBtn.setOnClickListener {
            onConfirmClicked(this, it)
        }
        // Modify is triggered by tapping contentRow, while confirmBtn triggers confirm.
        binding.contentRow.setOnClickListener {
            onModifyClicked(this, it)
        }
    }
}
