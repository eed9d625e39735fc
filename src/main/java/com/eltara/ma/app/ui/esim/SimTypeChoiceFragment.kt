/*
 * Bottom sheet that offers up to two SIM options and then drives a two-step cart update before
 * moving the host purchase flow forward. Picking a row stores its parcours in simType and toggles
 * the continue view. Continue adds the argument product to the cart and requests phone-number
 * products. That result leads to adding custom options (SIM type and optional mdn) to the cart,
 * and the custom-options result dismisses the sheet, logs analytics and either opens the identity
 * choice step or shows the offer price. Cart id, mdn, loading state, step header and navigation
 * are all read from or pushed to the shared FirstPostPayForfaitFragment.instance.
 */
package com.eltara.ma.app.ui.esim

import app.purchase.adapters.SimTypeAdapter
import analytics.AnalyticsTracker
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.StyleResources
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.baseenums.SIMType
import com.eltara.ma.app.data.models.esim.SubParcoursItem
import com.eltara.ma.app.data.models.store.CustomOption
import com.eltara.ma.app.data.models.store.ProductItemStoreItem
import com.eltara.ma.app.data.models.store.RequestAddProductMDN
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.FirstPostPayForfaitFragment
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.StoreViewModel
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.offres.StoreOfferActivity
import com.eltara.ma.app.util.AnalyticsEvents
import app.localization.LocalizedMessages
import app.databinding.SearchListBinding3
import app.image.hide
import app.image.show
import app.listeners.SimTypeClickListener

class SimTypeChoiceFragment : BottomSheetDialogFragment(), SimTypeClickListener {

    /**
     * Built through StoreViewModelFactory, which returns appComponent.storeViewModel whatever
     * class is requested.
     */
    private val viewModel: StoreViewModel by viewModels { StoreViewModelFactory(this) }
    /**
     * Lazy, so the adapter is first built in setupViews, starting from an empty list and holding
     * this fragment.
     */
    private val adapter by lazy { createAdapter(this) }
    private lateinit var binding: SearchListBinding3
    /**
     * Parcours of the selected row ("esim" or "cart-sim" from the built options); stays null until
     * selectItem finds a row, and then the typesim option falls back to "cart-sim".
     */
    var simType: String? = null

    companion object {
        private fun createAdapter(fragment: SimTypeChoiceFragment): SimTypeAdapter {
            return SimTypeAdapter(emptyList(), fragment)
        }
    }

    override fun getTheme(): Int {
        return StyleResources.CustomBottomSheetDialog
    }

    /**
     * Hands cancel back to the host, which reopens its device sheet.
     */
    override fun onCancelRequest() {
        FirstPostPayForfaitFragment.instance.openDeviceSheet()
    }

    override fun onItemClick(item: Any) {
        // Unchecked cast: an item that is not a SubParcoursItem throws ClassCastException.
        selectItem(item as SubParcoursItem)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getTheme is overridden, so the dialog uses CustomBottomSheetDialog rather than a theme
        // chosen here.
        setStyle(STYLE_NO_FRAME, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Only the view is inflated here; observers are attached in onViewCreated, once
        // viewLifecycleOwner exists.
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_sim_type_choice,
            container,
            false
        )!!

        // Shows the third step card in the host header each time the sheet view is created; the
        // esim success path hides it again.
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.cardThree.show()

        setupViews()
        return binding.root
    }

    private fun setupViews() {
        // Continue starts disabled until selectItem picks a row.
        updateContinueButton(false)

        binding.itemList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SimTypeChoiceFragment.adapter
        }
        // Each option is built only when both of its message keys resolve; if either is missing,
        // that entry is null instead of an item.
        val activationOptions = listOf(
            LocalizedMessages.findMessage("app_acqu_esim_type_003")
                ?.let {
                    LocalizedMessages.findMessage("app_acqu_esim_type_004")?.let { it1 ->
                        SubParcoursItem(
                            it,
                            "esim",
                            DrawableIds.ic_esim,
                            it1
                        )
                    }
                },
            LocalizedMessages.findMessage("app_acqu_esim_type_007")
                ?.let {
                    LocalizedMessages.findMessage("app_acqu_esim_type_008")?.let { it1 ->
                        SubParcoursItem(
                            it,
                            "cart-sim",
                            DrawableIds.ic_sim,
                            it1
                        )
                    }
                }
        )
        // Replaces the adapter's list and redraws every row.
        adapter.list = activationOptions as List<SubParcoursItem>

        adapter.notifyDataSetChanged()
        // The action layout and the back button both only dismiss; titleText acts as the Continue
        // view and is the one updateContinueButton toggles.
        binding.actionLayout.setOnClickListener(::onCancelClick)
        binding.backButton.setOnClickListener(::onCloseClick)
        binding.titleText.setOnClickListener(::onContinueClick)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Starts the chain: adds the argument product to the cart when one was passed, then always
     * requests phone-number products, whose result arrives in handleAddProductResult.
     */
    private fun onContinueClick(view: View) {
        // First add product to cart
        arguments?.let { args ->
            val selectedProduct =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From API 33 the typed getSerializable overload is used; older versions use
                    // the deprecated untyped call with a nullable cast.
                    args.getSerializable("PARAM_STORE_CART_PRODUCT", ProductItemStoreItem::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    args.getSerializable("PARAM_STORE_CART_PRODUCT") as ProductItemStoreItem?
                }

            // Without a product argument nothing is added, but the phone-number request below
            // still runs; a missing cart id is sent as an empty string.
            selectedProduct?.let { product ->
                viewModel.addProduct(
                    cartId = FirstPostPayForfaitFragment.instance.createCardResponse?.cartId ?: "",
                    productId = product.productId
                )
            }
        }
        viewModel.loadPhoneNumberProduct()
    }

    private fun observeViewModel() {
        // The two results feed each other: phone-number products lead to adding custom options,
        // and the custom-options result ends the flow; both arrive as Any? because
        // FunctionObserver is untyped.
        viewModel.addCustomOptionsData.observe(viewLifecycleOwner, FunctionObserver { result ->
            (result as UiResult<*>?).handleSelectionResult()
        })

        viewModel.phoneNumberProductData.observe(viewLifecycleOwner, FunctionObserver { result ->
            (result as UiResult<*>?).handleAddProductResult()
        })
    }

    private fun UiResult<*>?.handleSelectionResult() {
        // Only a Loading state switches the host loading flag on; any other state, including null,
        // switches it off.
        val isLoading = this is UiResult.Loading
        FirstPostPayForfaitFragment.instance.setLoading(isLoading)
        // Loading and null reach the else branch and only update the loading flag above.
        when (val result = this) {
            is UiResult.Failure -> {
                dismiss() // Close the fragment on failure
                (activity as StoreOfferActivity).showError(result.detail.messageServer)
                viewModel.clearAddCustomOptions()
            }

            is UiResult.Success -> {
                dismiss() // Close the fragment on success
                // The field, not the local SIMType declared inside each branch, picks the route;
                // any value other than "esim", including null, takes the SIM card path.
                if (simType == "esim") {
                    val simType = SIMType.ESIM
                    // Analytics fire before navigation and read the product name from the
                    // arguments.
                    trackSimTypeChoice(simType)
                    val bundle =
                        arguments ?: bundleOf() // Initialize if null
                    // When arguments exist, bundle is that same object, so sim_type is written
                    // into the arguments handed to the identity fragment below.
                    bundle.putString("sim_type", simType.type)
                    val newFragment = FirstPostPayForfaitFragment.instance.storeIdentityChoiceFragment

                    // Hand this fragment's arguments on to the choice fragment
                    newFragment.arguments = arguments

                    // Marks step two as selected in the host header and moves both progress bars
                    // before the identity choice child fragment is shown.
                    FirstPostPayForfaitFragment.instance.binding.stepsHeader.txt2selected.show()
                    FirstPostPayForfaitFragment.instance.binding.stepsHeader.txt2.hide()
                    FirstPostPayForfaitFragment.instance.binding.stepsHeader.cardThree.hide()
                    FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress1.setProgress(100)
                    FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress2.setProgress(20)
                    FirstPostPayForfaitFragment.instance.showChildFragment(
                        FirstPostPayForfaitFragment.instance.storeIdentityChoiceFragment,
                        true
                    )
                } else {
                    val simType = SIMType.SIM
                    trackSimTypeChoice(simType)

                    // The SIM card path keeps the third step card visible.
                    FirstPostPayForfaitFragment.instance.binding.stepsHeader.cardThree.show()

                    // Prepare for navigation to product
                    val bundle =
                        arguments ?: bundleOf() // Initialize if null
                    // Here bundle carries sim_type to showOfferPrice together with the rest of the
                    // arguments.
                    bundle.putString("sim_type", simType.type)

                    // Without arguments or a stored product, no offer price is shown even though
                    // the sheet is already dismissed.
                    arguments?.let { args ->
                        val selectedProduct =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                args.getSerializable(
                                    "PARAM_STORE_CART_PRODUCT",
                                    ProductItemStoreItem::class.java
                                )
                            } else {
                                @Suppress("DEPRECATION")
                                args.getSerializable("PARAM_STORE_CART_PRODUCT") as ProductItemStoreItem?
                            }

                        selectedProduct?.let { product ->
                            FirstPostPayForfaitFragment.instance.showOfferPrice(product, bundle)
                        }
                    }
                }
                viewModel.clearAddCustomOptions()
            }

            else -> Unit
        }
    }


    private fun UiResult<*>?.handleAddProductResult() {
        val isLoading = this is UiResult.Loading
        FirstPostPayForfaitFragment.instance.setLoading(isLoading)
        when (val result = this) {
            is UiResult.Failure -> {
                dismiss() // Close the fragment on failure
                (activity as StoreOfferActivity).showError(result.detail.messageServer)
                // After a failure the phone-number products are requested again.
                viewModel.loadPhoneNumberProduct()
            }

            is UiResult.Success -> {
                // Nothing is added to the cart when the host has no cart id, but
                // clearAddCustomOptions below still runs.
                FirstPostPayForfaitFragment.instance.createCardResponse?.cartId?.let { cartId ->
                    // Add MDN option if available

                    val options = arrayListOf(
                        CustomOption("typesim", simType ?: "cart-sim")
                    ).apply {
                        // The mdn option is appended only when the host holds confirmation text;
                        // otherwise the request carries just the SIM type.
                        FirstPostPayForfaitFragment.instance.confirmationText?.let { mdn ->
                            add(CustomOption("mdn", mdn))
                        }
                    }

                    // Quantity is fixed at one.
                    val addMdnRequest = RequestAddProductMDN(
                        qty = 1,
                        customOptions = options
                    )


                    // Unchecked cast: the success data is treated as an iterable of store
                    // products.
                    val products = result.data as Iterable<ProductItemStoreItem>
                    // Takes the first product whose type name equals "choix-de-numeros", ignoring
                    // case.
                    val choiceNumeros =
                        products.find { it.productTypeName.equals("choix-de-numeros", true) }
                    // Fall back to the product passed in the arguments
                    val productId = choiceNumeros?.productId ?: arguments?.let { args ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            args.getSerializable(
                                "PARAM_STORE_CART_PRODUCT",
                                ProductItemStoreItem::class.java
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            args.getSerializable("PARAM_STORE_CART_PRODUCT") as ProductItemStoreItem?
                        }
                    }?.productId ?: 0
                    // productId comes from the choix-de-numeros product if there is one, else from
                    // the argument product, else 0; for example, a result without that type and no
                    // argument product sends 0.
                    viewModel.addCustomOptionsToCart(
                        cartId = cartId,
                        request = addMdnRequest,
                        productId = productId
                    )
                }
                viewModel.clearAddCustomOptions()
            }

            else -> Unit
        }
    }


    /**
     * Builds the MI0030_choix_type_sim event; offerName is null when there is no product argument,
     * and the SIM type is sent lowercased.
     */
    private fun trackSimTypeChoice(simType: SIMType) {
        val nameProduct = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                args.getSerializable("PARAM_STORE_CART_PRODUCT", ProductItemStoreItem::class.java)
            else
                @Suppress("DEPRECATION")
                args.getSerializable("PARAM_STORE_CART_PRODUCT") as ProductItemStoreItem?
        }?.productName

        val bundle = AnalyticsEvents.buildEventBundle(
            context = requireContext(),
            cleParcours = getString(StringResources.PSP_MI000),
            offerName = nameProduct,
            offerType = "mobile",
            subscriptionType = "Primo-souscription",
            typeSim = simType.type.lowercase()
        )
        AnalyticsTracker.track("MI0030_choix_type_sim", bundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching here ties both observers to the view lifecycle, so LiveData stops delivering
        // once the view is destroyed.
        observeViewModel()
    }

    /**
     * Matches by equals against the adapter list. An unknown item only disables Continue and
     * leaves the selection and simType unchanged, while every found row enables Continue except
     * one whose parcours is "esim".
     */
    fun selectItem(item: SubParcoursItem) {
        val selectedItemPos = adapter.list.indexOf(item)
        if (selectedItemPos != -1) {
            adapter.selectedPosition = selectedItemPos
            adapter.notifyDataSetChanged()
            simType = item.parcours
            updateContinueButton(item.parcours != "esim")
        } else {
            updateContinueButton(false)
        }
    }


    /**
     * Switches between the solid and transparent gradient backgrounds along with the enabled flag;
     * needs an attached context through requireContext.
     */
    private fun updateContinueButton(enabled: Boolean) {
        binding.titleText.apply {
            isEnabled = enabled
            background = if (enabled) {
                ContextCompat.getDrawable(requireContext(), DrawableIds.gradient_deep_purple_bg)
            } else {
                ContextCompat.getDrawable(requireContext(), DrawableIds.transparent_gradient_deep_purple_bg)
            }
        }
    }

    override fun setContinueEnabled(enabled: Boolean) {
        // Lets the adapter drive the same enable logic.
        updateContinueButton(enabled)
    }
}
