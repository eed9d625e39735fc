/*
 * Shows a bottom sheet that summarizes a store product (subtitle, generosity list, price,
 * promotion) and builds the matching cart through StoreViewModel. The chain runs create cart, add
 * product, load box list, add first box, then load cart. It is skipped straight to loading the
 * cart when FirstPostPayForfaitFragment.instance already holds a creation response. Every observer
 * passes its result through updateLoadingState, which switches between the progress view and the
 * content and shows server errors. Cart id and creation response are written back onto that shared
 * parent instance, so later sheets reuse the same cart. The next button logs analytics, advances
 * the delivery fragment and dismisses; on a first call it also rebuilds the delivery step in the
 * parent.
 */
package com.eltara.ma.app.ui.boutique.adslStore

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsTracker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.card.CreateCardResponse
import com.eltara.ma.app.data.models.store.ProductItemStoreItem
import com.eltara.ma.app.data.models.store.cart.CartResponse
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.FirstPostPayForfaitFragment
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.StoreViewModel
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.livraison.LivraisonFragment
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.offres.StoreOfferActivity
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppUtils
import com.eltara.ma.app.util.viewModel
import app.databinding.BottomSheetAdslRecapBinding
import app.di.injector
import errors.ErrorResponse
import app.image.toHtmlSpanned
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import logging.Logger
import app.session.OfferManager

class BasketBottomSheetFragment : BottomSheetDialogFragment() {

    private val viewModel: StoreViewModel by viewModel { injector.storeViewModel() }
    /**
     * Starts empty; the generosity items are set once in setupViews.
     */
    private val adapter by lazy { GenerosityAdapter(emptyList()) }
    var product: ProductItemStoreItem? = null
    private var showValidBtn = false
    /**
     * Assigned only from a cart creation response, either the stored one in onViewCreated or a new
     * one in handleCreateCart.
     */
    private lateinit var cartId: String
    private var cardResponse: CreateCardResponse? = null
    lateinit var binding: BottomSheetAdslRecapBinding
    private var storeType: String = ""
    /**
     * Read from the "first_call" argument; when true, the next button also rebinds and shows the
     * parent's delivery fragment.
     */
    private var firstCall: Boolean = false

    private fun setupViews() {
        with(binding.itemList) {
            adapter = this@BasketBottomSheetFragment.adapter
            layoutManager = LinearLayoutManager(context)
        }

        // The store type is compared ignoring case here, while the click handler and
        // getPromotionText compare it exactly.
        binding.subtitleText.text =
            if (storeType.equals("storeAdsl", ignoreCase = true)) "app_sub_adsl_001".getMessage()
            else product?.productName


        adapter.setItems(product?.productSpecs?.generosity?.toList() ?: emptyList())

        // A null product or an empty generosity list hides the separator.
        binding.listSeparator.isVisible = !product?.productSpecs?.generosity.isNullOrEmpty()
        binding.promotionText.text = getPromotionText()

        // On promo the special price is shown, or 0.0 when the promo has none; otherwise the final
        // price. Nothing is set when pricing is null.
        product?.pricing?.let { price ->
            binding.priceText.text = AppUtils.formatNumberOrEmpty(
                if (product?.promo?.isPromo == true) product?.promo?.specialPrice ?: 0.0
                else price.finalPrice
            )

            // The regular price goes into the chip, which is only visible inside
            // previousPriceLayout during a promo.
            binding.promoChip.text = AppUtils.formatNumberOrEmpty(price.regularPrice)
        }

        binding.previousPriceLayout.isVisible = product?.promo?.isPromo == true

        binding.promotionLayout.isVisible = getPromotionText().isNotEmpty()
        binding.promotionSeparator.isVisible = getPromotionText().isNotEmpty()

        binding.nextBtn.setOnClickListener {

            if (storeType == "storeFtth") {
                AnalyticsTracker.logEvent("MI1512_valider_panier", AnalyticsEvents.buildMinimalBundle(
                    requireContext(),
                    parcours = getString(StringResources.FTTH_MI1500),
                    segment = OfferManager.getActiveLine()?.segment,
                    contenu = LivraisonFragment.getFragment()?.deliveryMode
                ))
            } else if (storeType == "storeAdsl") {
                // Both branches read the delivery mode from LivraisonFragment.getFragment(), so it
                // is null when no such fragment is found.
                AnalyticsEvents.trackAcquisitionAdsl(requireContext(), cleBloc = "MI2311_valid_panier", shippingMode = LivraisonFragment.getFragment()?.deliveryMode)
            }
            // Navigation is requested before the sheet is dismissed; with no delivery fragment
            // found, only the dismiss happens.
            LivraisonFragment.getFragment()?.navigateToNext()
            dismiss()
            if (firstCall) {
                // A failed delivery-mode reload is only logged, so the rebinding below still runs.
                try {
                    FirstPostPayForfaitFragment.instance.livraisonFragment.loadStoreState()
                } catch (e: Exception) {
                    Logger.tag("storeAdsl").error(e)
                }
                // The cart comes from this sheet's own arguments and is passed on unchanged to the
                // delivery fragment.
                val cart = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getSerializable("cart", CartResponse::class.java) else arguments?.getSerializable("cart") as CartResponse?
                FirstPostPayForfaitFragment.instance.livraisonFragment.arguments = bundleOf(
                    "PARAM_STORE" to FirstPostPayForfaitFragment.instance.storeType,
                    "PARAM_STORE_CART_PRODUCT" to product,
                    "cart" to cart
                )
                // Moves the header from the ADSL step to the FTTH step, with the first bar full
                // and the second half full.
                FirstPostPayForfaitFragment.instance.binding.stepsHeader.apply {
                    stepAdsl.isVisible = false
                    stepFtth.isVisible = true
                    progress1.progress = 100
                    progress2.progress = 50
                }

                // Added to the back stack so back returns to the previous child.
                FirstPostPayForfaitFragment.instance.showChildFragment(FirstPostPayForfaitFragment.instance.livraisonFragment, addToBackStack = true)
            }
        }
        // Observers are bound to the view lifecycle, so no handler runs after the view is
        // destroyed.
        viewModel.apply {
            createCartData.observe(viewLifecycleOwner) { handleCreateCart(it) }
            addProductData.observe(viewLifecycleOwner) { handleAddProduct(it) }
            boxAdslData.observe(viewLifecycleOwner) { handleProductCart(it) }
            addBoxData.observe(viewLifecycleOwner) { handleAddBox(it) }
            cartData.observe(viewLifecycleOwner) { handlePostPayCart(it) }
        }
    }

    /**
     * Last step of the chain; isComplete true is the only path that reveals the content and can
     * show the next button.
     */
    private fun handlePostPayCart(result: UiResult<CartResponse>) {
        updateLoadingState(result, isComplete = true)
        when (result) {
            is UiResult.Success -> {
                FirstPostPayForfaitFragment.instance.cartResponse = result.data
                bindCartPrices(result.data)
                binding.nextBtn.isVisible = showValidBtn
            }

            else -> Unit
        }
    }

    /**
     * First step after a new cart: keeps the id and response here and on the parent, then adds the
     * product (id 0 when product is null).
     */
    private fun handleCreateCart(result: UiResult<CreateCardResponse>) {
        updateLoadingState(result, isComplete = false)
        when (result) {
            is UiResult.Success -> {
                cartId = result.data.cartId
                cardResponse = result.data
                viewModel.addProduct(cartId, product?.productId ?: 0)
                FirstPostPayForfaitFragment.instance.cartId = result.data.cartId
                FirstPostPayForfaitFragment.instance.createCardResponse = result.data
            }

            else -> Unit
        }
    }

    /**
     * Records an Adjust event for the store type, where any other type records none, then requests
     * the box list.
     */
    private fun handleAddProduct(result: UiResult<*>) {
        updateLoadingState(result, isComplete = false)
        when (result) {
            is UiResult.Success -> {
                when (storeType) {
                    "storeAdsl" -> AnalyticsEvents.trackAdjustEvent("lrvp1k")
                    "storeFtth" -> AnalyticsEvents.trackAdjustEvent("n382g3")
                }
                viewModel.loadBoxAdsl()
            }

            else -> Unit
        }
    }

    // Adds the first box of the list to the cart, or loads the cart when there is none
    private fun handleProductCart(result: UiResult<List<ProductItemStoreItem>>) {
        updateLoadingState(result, isComplete = false)
        when (result) {
            is UiResult.Success -> {
                // With no creation response the chain stops here. An empty box list skips adding a
                // box and loads the cart directly.
                cardResponse?.let { response ->
                    result.data.firstOrNull()?.let { viewModel.addBox(response.cartId, it.productId) }
                        ?: viewModel.loadCart(response.cartId, response.key, true)
                }
            }

            else -> Unit
        }
    }

    /**
     * Loads the cart after the box is added; again nothing happens without a creation response.
     */
    private fun handleAddBox(result: UiResult<*>) {
        updateLoadingState(result, isComplete = false)
        when (result) {
            is UiResult.Success -> cardResponse?.let { cardResponse -> viewModel.loadCart(cardResponse.cartId, cardResponse.key, true) }
            else -> Unit
        }
    }

    /**
     * Forces the sheet fully open when shown, so tall content is not left half-collapsed; does
     * nothing if the sheet view is not found.
     */
    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        val design: View? = (dialogInterface as BottomSheetDialog).findViewById(com.google.android.material.R.id.design_bottom_sheet)
        if (design != null) {
            val bottomSheetBehavior = BottomSheetBehavior.from(design)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener {
                expandBottomSheet(it)
            }
        }
    }

    // Create view with viewBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetAdslRecapBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // From Android 13 the typed getSerializable overload is used; older versions use the
        // untyped call with a cast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            product = arguments?.getSerializable("PARAM_STORE_CART_PRODUCT", ProductItemStoreItem::class.java)
        } else {
            product = arguments?.getSerializable("PARAM_STORE_CART_PRODUCT") as ProductItemStoreItem?
        }

        showValidBtn = arguments?.getBoolean("showValidBtn", false) ?: false
        // A missing store type falls back to "storeFtth".
        storeType = arguments?.getString("PARAM_STORE", "storeFtth") ?: "storeFtth"
        firstCall = arguments?.getBoolean("first_call", false) ?: false
        setupViews()

        // An existing creation response skips cart creation and goes straight to loading the cart;
        // otherwise createCart starts the full chain.
        FirstPostPayForfaitFragment.instance.createCardResponse?.let {
            cartId = it.cartId
            cardResponse = it
            viewModel.loadCart(cartId, it.key, true)
        } ?: viewModel.createCart(true)
    }

    fun bindCartPrices(cart: CartResponse) {
        // Items are matched by additional price type ignoring case: the first "fms" item fills the
        // header and the first "fmd" item fills the label. Without a match the text is set to
        // null.
        val priceMensuelle = cart.items.firstOrNull { "fms".equals(it.additionalPriceType, ignoreCase = true) }
        val frais = cart.items.firstOrNull { "fmd".equals(it.additionalPriceType, ignoreCase = true) }
        binding.headerText.text = priceMensuelle?.let { AppUtils.formatNumberOrEmpty(it.additionalprice!!.toDouble()) }
        binding.labelText.text = frais?.let { AppUtils.formatNumberOrEmpty(it.additionalprice!!.toDouble()) }
        binding.legalText.text = AppUtils.formatNumberOrEmpty(cart.total.toDouble())
    }

    /**
     * Loading always shows progress, and so does any intermediate result with isComplete false.
     * For example, addProduct succeeding keeps the spinner and only the final cart success shows
     * the container.
     */
    private fun updateLoadingState(result: UiResult<*>, isComplete: Boolean) {
        binding.viewFlipper.displayedChild =
            binding.viewFlipper.indexOfChild(if (result is UiResult.Loading) binding.progress else if (isComplete) binding.container else binding.progress)
        // The button appears only for a non-loading complete result when the caller allowed it
        // through showValidBtn.
        binding.nextBtn.isVisible = result !is UiResult.Loading && isComplete && showValidBtn
        if (result is UiResult.Failure) {
            try {
                // The server message is parsed as an ErrorResponse JSON. Its detail becomes both
                // title and message and its message the button label, and confirming dismisses the
                // sheet. Any exception, including a failed parse or cast, shows the generic error
                // and dismisses immediately.
                val errorResponse = Gson().fromJson(result.detail.messageServer, ErrorResponse::class.java)
                (activity as StoreOfferActivity).showSimpleAlertDialog(
                        title = errorResponse.detail,
                        message = errorResponse.detail,
                        positiveLabel = errorResponse.message,
                        positiveCallback = {
                            dismiss()
                        },
                        context = requireActivity()
                )
            } catch (e: Exception) {
                (activity as StoreOfferActivity).showGenericErrorDialog()
                dismiss()
            }
        }
    }

    /**
     * A promo text wins for every store type; otherwise only FTTH shows the notice text. The HTML
     * is converted and a trailing newline removed, and an empty result hides the promotion rows.
     */
    private fun getPromotionText(): CharSequence {
        return when {
            product?.promo?.isPromo == true -> (product?.promo?.promoText ?: "").toHtmlSpanned().removeSuffix("\n")

            storeType == "storeFtth" -> (product?.noticeText ?: "").toHtmlSpanned().removeSuffix("\n")
            else -> ""
        }
    }

}
