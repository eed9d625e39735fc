/*
 * Lets the user pick home or agency delivery for a store order, shows the address that will be
 * used, and passes the chosen mode with the cart and address data to the payment step held by
 * FirstPostPayForfaitFragment. When the view is created, the fragment reads its arguments, sets up
 * the shared header for the store type, observes the delivery modes requested for the host's cart
 * id, and wires the two checkbox rows and the confirm button. The checkbox handlers keep the two
 * choices exclusive and set selectedMode, deliveryMode and the confirm button state together.
 * Changing the address goes through a bottom sheet fed by a city list, which is cached in cities
 * and fetched only when empty. Most steps call FirstPostPayForfaitFragment.instance, so that
 * instance must exist before this fragment's view is set up.
 */
package com.eltara.ma.app.ui.boutique.postPayeForfaitStore.livraison

import analytics.AnalyticsTracker
import analytics.AnalyticsBundles.BundleFactory
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.google.gson.Gson
import com.eltara.ma.app.R
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.baseenums.SIMType
import com.eltara.ma.app.data.models.boutique.infoClient.Address
import com.eltara.ma.app.data.models.boutique.infoClient.Contact
import com.eltara.ma.app.data.models.boutique.infoClient.InfoClient
import com.eltara.ma.app.data.models.boutique.livraison.ModeLivraison
import com.eltara.ma.app.data.models.store.ProductItemStoreItem
import com.eltara.ma.app.data.models.store.cart.CartResponse
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.FirstPostPayForfaitFragment
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.offres.StoreOfferActivity
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import com.eltara.ma.app.util.AppUtils
import com.eltara.ma.app.util.viewModel
import app.databinding.DeliveryFragmentBinding
import app.di.requireAppComponent
import errors.ErrorResponse
import app.image.appendAll
import app.image.hide
import app.image.show
import kotlinx.coroutines.launch
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import app.session.OfferManager
import app.smartlook.setSensitive

class LivraisonFragment : Fragment() {

    /**
     * Assigned in onCreateView, so any method that touches the views before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DeliveryFragmentBinding

    /**
     * isHomeDelivery and isAgencyDelivery are always written together by the toggle handlers, so
     * at most one is true, and both are false when neither box is checked.
     */
    var isHomeDelivery: Boolean = false
    var isAgencyDelivery: Boolean = false
    private val viewModel: LivraisonViewModel by viewModel { requireAppComponent(this).provideLivraisonViewModel() }
    /**
     * Picked from deliveryModes by a substring match on the code, and sent to the payment step
     * under "delivery". It stays null until a box is checked and a matching mode has been loaded.
     */
    private var selectedMode: ModeLivraison? = null
    /**
     * The latest successful result of modeLivraisonSource. While it is null, neither toggle can
     * find a mode.
     */
    private var deliveryModes: List<ModeLivraison>? = null
    private var customerAddress: Address? = null
    /**
     * Set only by applyNewAddress. When present, updateViews shows it instead of customerAddress,
     * and it is also sent under PARAMS_SHIPPING_ADRESSE.
     */
    private var shippingAddress: Address? = null
    private var contact: Contact? = null
    /**
     * Taken from contact's email when one exists; otherwise it keeps its earlier value, which
     * starts as the empty string.
     */
    private var email: String = ""
    /**
     * A single sheet instance is reused for the whole life of this fragment;
     * showDeliveryBottomSheet removes it and shows it again instead of creating a new one.
     */
    private val bottomSheet = LivraisonDomicileBootomSheetFragment()
    /**
     * Holds "Domicile" or "Agence" after a choice. It feeds the analytics parameters, and other
     * code reads it through getDeliveryMode.
     */
    var deliveryMode: String = ""
    /**
     * storeType and storeParam are both read from the PARAM_STORE argument. storeType drives the
     * analytics branches, and storeParam drives the header and price logic.
     */
    private var storeType: String? = null
    private var cartProduct: ProductItemStoreItem? = null
    private var cart: CartResponse? = null
    private var clientInfo: InfoClient? = null
    private var storeParam: String? = null
    /**
     * Filled from the "cities" argument or from citiesLiveData. An empty list makes the address
     * tap fetch the cities before it opens the sheet.
     */
    private val cities = ArrayList<String>()

    companion object{
        // This holds the last instance whose view was created; it is null until onCreateView first
        // runs and again once that fragment is destroyed. A view destroyed on the back stack keeps
        // it, so the order confirmation can still read deliveryMode.
        private var instance : LivraisonFragment? = null

        // Can return null before any view is created and after the tracked fragment is destroyed.
        fun getFragment(): LivraisonFragment? {
            return instance
        }

    }

    private fun disableConfirmButton() {
        binding.confirmButton.isEnabled = false
        // The background is replaced by hand, so the disabled look comes from this drawable and
        // not from the enabled flag alone.
        binding.confirmButton.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.transparent_gradient_deep_purple_bg
        )
    }

    private fun enableConfirmButton() {
        // The host total is refreshed first. updateTotalPrice then overwrites the header with the
        // cart total for storeAdsl and storeFtth, so for those types the cart figure is the one
        // shown.
        FirstPostPayForfaitFragment.instance.refreshTotal()
        updateTotalPrice()
        binding.confirmButton.isEnabled = true
        binding.confirmButton.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.gradient_deep_purple_bg
        )
    }

    private fun setupConfirmListeners() {
        binding.imageView.setOnClickListener {

            // The first tap with no cached cities starts a fetch, and observeOffers opens the
            // sheet when they arrive. Later taps open the sheet at once. Analytics runs either
            // way.
            if (cities.isEmpty()) {
                viewModel.getCitiesList()
                // observeOffers removes its earlier observer first, so repeated taps do not stack
                // observers.
                observeOffers()
            } else
                showDeliveryBottomSheet()


            // Only these three store types log an address-change event; any other store type logs
            // nothing here.
            when (storeType) {
                "storeForfaitPostpaid" -> {
                    AnalyticsTracker.track(
                        eventName = "MI009_Modifier_adresse",
                        bundle = AnalyticsEvents.buildEventBundle(
                            requireContext(),
                            cleParcours = getString(R.string.PSP_MI000),
                            offerName = (arguments?.getSerializable("cart") as CartResponse?)?.items?.firstOrNull {
                                it.productTypeName == "mobile-offer"
                            }?.productName  ?: "",
                            offerType = "mobile",
                            subscriptionType = "Primo-souscription",
                            typeSim = SIMType.SIM.type.lowercase(),
                            documentType = arguments?.getString("document_id")
                        )
                    )
                }

                "storeAdsl" -> {
                    AnalyticsEvents.trackAcquisitionAdsl(
                        context = requireContext(),
                        cleBloc = "MI2308_modifier_adresse",

                        )
                }

                "storeIdar" -> {
                    AnalyticsTracker.track(
                        eventName = "MI108_Modifier_adresse",
                        bundle = AnalyticsEvents.buildEventBundle(
                            requireContext(),
                            cleParcours = getString(R.string.IDAR_MI100),
                            offerName = (arguments?.getSerializable("cart") as CartResponse?)?.items?.firstOrNull {
                                it.productTypeName == "idar"
                            }?.productName ?: "",
                            offerType = "i-dar",
                            subscriptionType = "Primo-souscription",
                            segment = (arguments?.getSerializable("cart") as CartResponse?)?.items?.firstOrNull {
                                it.productTypeName == "box-et-routeur"
                            }?.productName ?: "Sans"
                        )
                    )
                }
            }


        }

        // Logs the event, rebuilds the payment step arguments from the current selection, then
        // moves to the payment step unless the agency mode is selected. The button is enabled only
        // after a mode has been chosen, so selectedMode is normally set by the time this runs.
        binding.confirmButton.setOnClickListener {
            if (storeType == "storeForfaitPostpaid") {
                AnalyticsTracker.track(
                    eventName = "MI011_Choix_mode_livraison",
                    bundle = AnalyticsEvents.buildEventBundle(
                        requireContext(),
                        cleParcours = getString(R.string.PSP_MI000),
                        mode = "Domicile",
                        offerName = (arguments?.getSerializable("cart") as CartResponse?)?.items?.firstOrNull {
                            it.productTypeName == "mobile-offer"
                        }?.productName  ?: "",
                        offerType = "mobile",
                        subscriptionType = "Primo-souscription",
                        typeSim = SIMType.SIM.type.lowercase(),
                        documentType = arguments?.getString("document_id")
                    )
                )
            }



            selectedMode?.let { mode ->

                val bundle = Bundle().apply {
                    putSerializable("delivery", mode)
                    putString("PARAM_STORE", storeParam ?: "")
                    putSerializable("cart", cart)
                    putString("adress",customerAddress?.adress)
                    putString("email",email)
                    putSerializable("PARAMS_CUSTMER_ADRESSE",customerAddress)
                    // The shipping address is added only if the user entered one, so the payment
                    // step sees either both addresses or only the customer one.
                    shippingAddress?.let {putSerializable("PARAMS_SHIPPING_ADRESSE",it)}

                }


                // The arguments are replaced on the host's payment fragment before it is shown, so
                // the fragment it displays reads this selection.
                FirstPostPayForfaitFragment.instance.methodePaimentFragment.arguments = bundle


            }



            // This is an exact comparison, while the agency toggle selects with contains. A code
            // that merely contains "storedelivery" is therefore selected as agency but still
            // navigates.
            if (selectedMode?.code !="storedelivery"){

                // Logs only for storeForfaitPostpaid and storeIdar; logCartOpening does nothing
                // for other types.
                logCartOpening()

                FirstPostPayForfaitFragment.instance
                    .showChildFragment(
                        fragment = FirstPostPayForfaitFragment.instance.methodePaimentFragment,
                        addToBackStack = true
                    )
            }



        }





    }

    /**
     * Shows shippingAddress when set, otherwise customerAddress, with the zip code joined to the
     * address line by appendAll. The customer branch writes only non-null fields and leaves
     * earlier text in place. The shipping branch writes city and address directly.
     */
    private fun updateViews() {
        contact?.email?.let {
            email = it
        }

        if (shippingAddress == null) {
            try {
                customerAddress?.city?.let {
                    binding.city.text = it
                }
                customerAddress?.adress?.let { binding.adress.text = it }
                customerAddress?.zipCode?.let { binding.adress.text = binding.adress.text.toString().appendAll(it) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                binding.city.text = shippingAddress?.city
                binding.adress.text = shippingAddress?.adress
                binding.adress.text = binding.adress.text.toString().appendAll(shippingAddress?.zipCode ?: "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    fun applyNewAddress(ville: String, code: String, addresse: String) {
        // The city is passed in two positions, and the remaining fields are fixed values. The new
        // address then takes precedence in updateViews and in the bundles sent to the payment
        // step.
        shippingAddress = Address(ville, addresse, code, ville, "MAR", "true", true)

        updateViews()
    }

    /**
     * When called from onCreate, clientInfo has not yet been read by readArguments, so only the
     * cities are copied then. The address is filled on the later call from observeModeLivraison.
     */
    fun loadClientData(){
        arguments?.let {
            clientInfo?.let {
                customerAddress = it.address
                contact = it.contact
                updateViews()
            }

            // Replaces the cache with the argument list. showDeliveryBottomSheet writes fetched
            // cities back into the same arguments, so they are found again here.
            it.getStringArrayList("cities")?.let { arr ->
                cities.clear()
                cities.addAll(arr)
            }


        }

    }



    /**
     * The public deliveryMode property already generates a JVM getDeliveryMode, so this function
     * needs a different JVM name to avoid a signature clash.
     */
    @JvmName("getDeliveryModeValue")
    fun getDeliveryMode(): String {
        return deliveryMode
    }

    fun loadStoreState() {
        val cartId = FirstPostPayForfaitFragment.instance.cartId
        // Without a cart id no request is made, so deliveryModes stays null and both toggles find
        // no mode.
        if (cartId != null) {
            viewModel.getModeLivraison(cartId)
        }
    }

    /**
     * Builds the same payment arguments as the confirm listener, and also adds the cart product.
     * It requires the arguments to hold a CartResponse under "cart", because the cast is non-null.
     * It then logs and navigates unless the agency mode is selected.
     */
    fun navigateToNext() {
        selectedMode?.let { mode ->
            val bundle = Bundle().apply {
                putSerializable("delivery", mode)
                putString("PARAM_STORE", storeParam?: "")

                // Inside apply, the unqualified putSerializable and putString calls write to the
                // new Bundle, while bundle.get reads from this fragment's arguments. With no
                // arguments, only delivery and PARAM_STORE are set.
                arguments?.let {bundle->
                    putSerializable("cart", bundle.get("cart") as CartResponse)
                    putSerializable("PARAM_STORE_CART_PRODUCT", cartProduct)
                    putString("adress",customerAddress?.adress)
                    putString("email",email)
                    putSerializable("PARAMS_CUSTMER_ADRESSE",customerAddress)
                    shippingAddress?.let {putSerializable("PARAMS_SHIPPING_ADRESSE",it)}
                }
            }
            FirstPostPayForfaitFragment.instance.methodePaimentFragment.arguments = bundle
        }
        if (selectedMode?.code !="storedelivery") {

            // FTTH uses the minimal bundle; every other store type builds the tagged bundle with
            // campaign, category and mode.
            if (storeType == "storeFtth") {
                AnalyticsTracker.track(
                    eventName = "MI1511_choix_mode_livraison",
                    bundle = AnalyticsEvents.buildMinimalBundle(
                        context = requireContext(),
                        parcours = getString(R.string.FTTH_MI1500),
                        contenu = deliveryMode,
                        segment = OfferManager.getActiveLine()?.segment
                    )
                )
            }
            else {
                val params = BundleFactory.create(
                    context = context,
                    eventTagManger = R.string.P040_M4010
                )
                params.putString(
                    getString(R.string.B_offre_PSP),
                    AppState.getSelectedCampaign() ?: ""
                )
                params.putString(
                    getString(R.string.B_cat_produit),
                    "PSP"
                )
                params.putString(
                    getString(R.string.B_mode_livraison),
                    deliveryMode
                )

                AnalyticsTracker.track("M410_B_choix_mode_livraison", params)
            }

            FirstPostPayForfaitFragment.instance
                .showChildFragment(
                    fragment = FirstPostPayForfaitFragment.instance.methodePaimentFragment,
                    addToBackStack = true
                )
        }

    }




    /**
     * Runs after a tap on the agency box, which has already flipped its state, and after a tap on
     * the footer row, which does not flip it. The handler only re-reads the current state.
     */
    fun onAgencyToggleClick() {
        // Keeps the choices exclusive by clearing the home box and its highlighted background
        // before the agency state is evaluated.
        if (binding.firstCheckBox.isChecked) {
            binding.firstCheckBox.isChecked = false
            binding.actionsLayout.setBackgroundResource(R.drawable.white_rounded_rectangle_without_effect)

        }

        if (binding.secondCheckBox.isChecked) {
            isAgencyDelivery = true
            isHomeDelivery = false
            binding.footerLayout.setBackgroundResource(R.drawable.bg_acquisition_choix_livraison)

            deliveryModes?.let { modes ->
                selectedMode = modes.firstOrNull { it.code.contains("storedelivery") }
            }
            if (selectedMode != null) enableConfirmButton()
            deliveryMode = "Agence"



            val params = BundleFactory.create(
                context = context,
                eventTagManger = R.string.P040_M4011
            )
            params.putString(
                getString(R.string.B_offre_PSP),
                AppState.getSelectedCampaign() ?: ""
            )
            params.putString(
                getString(R.string.B_cat_produit),
                "PSP"
            )
            params.putString(
                getString(R.string.B_mode_livraison),
                deliveryMode
            )

            AnalyticsTracker.track("M411_B_livraison_clic_agence", params)



            // Once checked, the agency box cannot be tapped again, so it cannot be unchecked
            // directly. The home box stays enabled to switch back.
            binding.firstCheckBox.isEnabled = true
            binding.secondCheckBox.isEnabled = false

        } else {
            isAgencyDelivery = false
            isHomeDelivery = false
            binding.footerLayout.setBackgroundResource(R.drawable.white_rounded_rectangle_without_effect)
            disableConfirmButton()
        }

    }

    fun onAgencyDeliveryClick() {

        // Logs the ADSL delivery-choice event before delegating, whatever the store type.
        AnalyticsEvents.trackAcquisitionAdsl(
            context = requireContext(),
            cleBloc = "MI2310_choix_mode_livraison",
            shippingMode = "Agence"

        )
        onAgencyToggleClick()
    }


    fun onHomeDeliverySelected() {
        if (binding.secondCheckBox.isChecked) {
            binding.secondCheckBox.isChecked = false
            binding.footerLayout.setBackgroundResource(R.drawable.white_rounded_rectangle_without_effect)

        }
        if (binding.firstCheckBox.isChecked) {


            // Requires loaded, non-empty modes that include a home-delivery code. Otherwise the
            // box is unchecked again and the host activity, which must be a StoreOfferActivity for
            // this cast, shows its generic error dialog.
            if (deliveryModes!= null && deliveryModes?.isNotEmpty() == true && deliveryModes?.any() { it.code.contains("deliveryathome") } == true){

                isAgencyDelivery = false
                isHomeDelivery = true
                binding.actionsLayout.setBackgroundResource(R.drawable.bg_acquisition_choix_livraison)


                selectedMode = deliveryModes?.filter { it.code.contains("deliveryathome") }?.firstOrNull()
                deliveryMode = "Domicile"
                enableConfirmButton()
                val progressGroup = FirstPostPayForfaitFragment.instance.binding.stepsHeader
                // Moves the third step bar to 50. The next onResume sets it back to 30.
                progressGroup.progress3.setProgress(50)
                // This mirrors the agency branch: the chosen box is disabled and the other box is
                // enabled.
                binding.firstCheckBox.isEnabled = false
                binding.secondCheckBox.isEnabled = true

            }




            else{
                isAgencyDelivery = false
                isHomeDelivery = false
                binding.actionsLayout.setBackgroundResource(R.drawable.white_rounded_rectangle_without_effect)
                disableConfirmButton()
                binding.firstCheckBox.isChecked = false

                (activity as StoreOfferActivity).showGenericErrorDialog()

            }


        }
        else {
            isAgencyDelivery = false
            isHomeDelivery = false
            binding.actionsLayout.setBackgroundResource(R.drawable.white_rounded_rectangle_without_effect)
            disableConfirmButton()
        }



    }

    fun onHomeDeliveryClick() {

        AnalyticsEvents.trackAcquisitionAdsl(
            context = requireContext(),
            cleBloc = "MI2310_choix_mode_livraison",
            shippingMode = "Domicile"

        )


        onHomeDeliverySelected()
    }

    /**
     * Row taps call the selection handlers directly, while box taps first log the ADSL event
     * through the Click wrappers.
     */
    fun setupDeliveryListeners() {
        binding.actionsLayout.setOnClickListener { onHomeDeliverySelected() }
        binding.firstCheckBox.setOnClickListener { onHomeDeliveryClick() }
        binding.footerLayout.setOnClickListener { onAgencyToggleClick() }
        binding.secondCheckBox.setOnClickListener { onAgencyDeliveryClick() }
    }

    fun updateTotalPrice(){
        // Only the ADSL and FTTH stores show the cart total here. For example, with storeParam
        // "storeIdar" the function returns before touching the header.
        if (!listOf(
                "storeAdsl",
                "storeFtth"
            ).contains(storeParam)){
            return
        }

        cart?.let {

            FirstPostPayForfaitFragment.instance.updateOfferHeader(price = "${
                AppUtils.formatNumber(it.total)} ${
                "app_sub_230".getMessage()}",
                mdn = "",
                engagementType = null,
                headerTitle = "app_sub_061".getMessage())
        }
    }

    fun observeOffers() {
        viewModel.citiesLiveData.removeObservers(viewLifecycleOwner)
        // Success caches the cities, opens the sheet and then calls clearCities. LiveData gives
        // its current value to each new observer, so a value left in place would reach the
        // observer added on the next tap.
        viewModel.citiesLiveData.observe(viewLifecycleOwner) {
            when (it) {
                UiResult.Loading -> {
                    binding.loadingBar.visibility = View.VISIBLE
                }
                is UiResult.Success -> {
                    binding.loadingBar.visibility = View.GONE
                    cities.clear()
                    cities.addAll(it.data)
                    showDeliveryBottomSheet()
                    viewModel.clearCities()
                }
                is UiResult.Failure -> {
                    // A failure empties the cache, so the next address tap fetches the list again.
                    cities.clear()
                    binding.loadingBar.visibility = View.GONE
                    try {
                        val errorResponse = Gson().fromJson(it.detail.messageServer, ErrorResponse::class.java)
                        // Every outcome ends in the generic error dialog below
                        throw NullPointerException()
                    } catch (e: Exception) {

                        (activity as StoreOfferActivity).showGenericErrorDialog()
                    }
                }
                null -> {}
            }

        }
    }

    /**
     * Stores the modes and shows the home row for each home-delivery code. For each such code it
     * also calls loadClientData, which fills the address now that clientInfo has been read.
     */
    fun observeModeLivraison() {
        viewModel.modeLivraisonSource.observe(
            viewLifecycleOwner
        ) { result ->
            when (result) {
                UiResult.Loading -> {
                    binding.loadingBar.visibility = View.VISIBLE

                }

                is UiResult.Success -> {
                    binding.loadingBar.visibility = View.GONE
                    deliveryModes = result.data


                    for (livraison in result.data) {
                        if (livraison.code.contains("deliveryathome")) {

                            binding.actionsLayout.visibility = View.VISIBLE

                            loadClientData()
                        }
                    }


                    // If a box is already checked when modes arrive, for example after returning
                    // to this screen, its look is restored, and the enabled confirm button too
                    // once a mode is selected.
                    if (binding.firstCheckBox.isChecked || binding.secondCheckBox.isChecked) {

                        binding.actionsLayout.setBackgroundResource(
                            if (binding.firstCheckBox.isChecked) R.drawable.bg_acquisition_choix_livraison
                            else R.drawable.white_rounded_rectangle_without_effect
                        )

                        // A checked home box is disabled, matching the rule in
                        // onHomeDeliverySelected.
                        binding.firstCheckBox.isEnabled = !binding.firstCheckBox.isChecked
                        if (selectedMode != null) enableConfirmButton()
                    }


                }

                is UiResult.Failure -> {
                    binding.loadingBar.visibility = View.GONE
                    try {
                        val errorResponse = Gson().fromJson(result.detail.messageServer, ErrorResponse::class.java)
                        // Every outcome ends in the generic error dialog below
                        throw NullPointerException()
                    } catch (e: Exception) {

                        (activity as StoreOfferActivity).showGenericErrorDialog()
                    }
                }
                null -> {}
            }
        }
    }

    /**
     * cartProduct is read from the bundle passed in, while cart and clientInfo are read from this
     * fragment's arguments. onViewCreated passes the arguments themselves, so they are the same
     * bundle. API 33 and later use the typed getSerializable; older levels use the deprecated call
     * with a cast.
     */
    fun readArguments(bundle: Bundle){
        storeType = bundle.getString("PARAM_STORE")
        storeParam = bundle.getString("PARAM_STORE")
        cartProduct = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            bundle.getSerializable("PARAM_STORE_CART_PRODUCT", ProductItemStoreItem::class.java)
        else
            @Suppress("DEPRECATION")
            bundle.getSerializable("PARAM_STORE_CART_PRODUCT") as ProductItemStoreItem?

        cart =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arguments?.getSerializable("cart", CartResponse::class.java)
        else
            @Suppress("DEPRECATION")
            arguments?.getSerializable("cart") as CartResponse?

        clientInfo =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arguments?.getSerializable("clientInfo", InfoClient::class.java)
        else
            @Suppress("DEPRECATION")
            arguments?.getSerializable("clientInfo") as InfoClient?


    }

    /**
     * Postpaid and Idar only show the cart total in the host header. ADSL and FTTH route the
     * host's validate button and price area to the cart page, show the confirm button, and take
     * the total from the host when nothing is checked or from the cart otherwise. Every other type
     * hides the confirm button.
     */
    fun setupForStoreType(storeType: String){

        when (storeType) {
            "storeForfaitPostpaid","storeIdar" -> {

                val cart:CartResponse? = arguments?.getSerializable("cart") as CartResponse?
                cart?.let{
                    FirstPostPayForfaitFragment.instance.updateOfferHeader(price = "${
                        AppUtils.formatNumber(it.total)} ${
                        "app_sub_230".getMessage()}",
                        mdn = null,
                        engagementType = null)
                }
            }

            "storeAdsl","storeFtth" -> {
                val fragment = FirstPostPayForfaitFragment.instance
                fragment.binding.validateButton.setOnClickListener {
                    openCartPage()
                }
                fragment.binding.priceLayout.setOnClickListener {
                    openCartPage()
                }
                val view = binding.confirmButton
                view.show()


                if (!binding.firstCheckBox.isChecked && !binding.secondCheckBox.isChecked){

                    fragment.refreshTotal()
                }
                else{
                    updateTotalPrice()
                }

            }

            else -> {
                val view = binding.confirmButton
                view.hide()
            }

        }
    }

    fun openCartPage() {

        val bundle = Bundle().apply {
            putSerializable(
                "PARAM_STORE_CART_PRODUCT",
                cartProduct
            )
        }

         // cartProduct is passed both directly and inside the bundle, and the last positional
         // argument is always false.
         FirstPostPayForfaitFragment.instance.showWifiDetailPanier(
            mbox = cartProduct,
            mParams = bundle,
            showValidBtn = true,
            false
        )

    }

    private fun logCartOpening(){
        // For example, storeIdar logs "MI105_Ouvrir_panier" with the IDAR path, the first "idar"
        // item as offer name and the "box-et-routeur" item or "Sans" as segment.
        // storeForfaitPostpaid logs "MI006_Ouvrir_panier" with a null segment.
        if (arrayOf("storeForfaitPostpaid", "storeIdar").contains(storeType)) {
            AnalyticsTracker.track(
                eventName = if (storeType == "storeForfaitPostpaid") "MI006_Ouvrir_panier" else "MI105_Ouvrir_panier",
                bundle = AnalyticsEvents.buildEventBundle(
                    requireContext(),
                    cleParcours = getString(if (storeType == "storeForfaitPostpaid") R.string.PSP_MI000 else R.string.IDAR_MI100),
                    mode = "Domicile",
                    offerName = (arguments?.getSerializable("cart") as CartResponse?)?.items?.firstOrNull {
                        it.productTypeName == if (storeType == "storeForfaitPostpaid") "mobile-offer" else "idar"
                    }?.productName ?: "",
                    offerType = if (storeType == "storeForfaitPostpaid") "mobile" else "i-dar",
                    subscriptionType = "Primo-souscription",
                    segment = if (storeType == "storeIdar") {
                        (arguments?.getSerializable("cart") as CartResponse?)?.items?.firstOrNull {
                            it.productTypeName == "box-et-routeur"
                        }?.productName ?: "Sans"
                    } else null
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View { instance = this
        binding = DeliveryFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Runs after onViewCreated, so the third bar shows 30 and not the 25 set there. It also resets
     * the bar after a home selection set it to 50.
     */
    override fun onResume() {
        super.onResume()



        val progressGroup = FirstPostPayForfaitFragment.instance.binding.stepsHeader




        progressGroup.progress1.setProgress(100)
        progressGroup.progress2.setProgress(100)
        progressGroup.progress3.setProgress(30)

    }

    /**
     * readArguments must come first, because setupForStoreType needs storeParam and the later
     * loadClientData needs clientInfo. The modes observer is registered before loadStoreState
     * issues the request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.city.setSensitive(true)

        binding.adress.setSensitive(true)

        arguments?.let {
            readArguments(it)
        }

        storeParam?.let {
            setupForStoreType(it)
        }

        observeModeLivraison()

        loadStoreState()

        setupDeliveryListeners()

        disableConfirmButton()

        setupConfirmListeners()

        val progressGroup = FirstPostPayForfaitFragment.instance.binding.stepsHeader

        progressGroup.progress3.setProgress(25)

        // A home box that is checked when the view is rebuilt gets its highlight and disabled
        // state back. For postpaid and Idar the host total is also refreshed.
        if (binding.firstCheckBox.isChecked){
            binding.actionsLayout.setBackgroundResource(R.drawable.bg_acquisition_choix_livraison)
            binding.firstCheckBox.isEnabled = false

            if(listOf("storeForfaitPostpaid","storeIdar").contains(storeParam)){
                FirstPostPayForfaitFragment.instance.refreshTotal()
            }
        }
        else{
            binding.actionsLayout.setBackgroundResource(R.drawable.white_rounded_rectangle_without_effect)
            binding.firstCheckBox.isEnabled = true
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // Only clears the shared reference if it still points here, so destroying an older
        // fragment does not drop a newer one.
        if (instance === this) instance = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // At this point clientInfo is still null, so this call only restores the city cache from
        // the arguments.
        loadClientData()
    }

    private fun showDeliveryBottomSheet() {
        val fm: FragmentManager = requireActivity().supportFragmentManager
        // The sheet is removed before it is shown again, so the same instance can be reused.
        fm.beginTransaction().remove(bottomSheet).commit()

        Bundle().putStringArrayList("cities", cities)

        // The same arguments Bundle is shared with the host's livraisonFragment and with the
        // sheet, so the cities put into it here are seen by all three.
        arguments?.let {
            FirstPostPayForfaitFragment.instance.livraisonFragment.arguments = it
            it.putStringArrayList("cities", cities)
            bottomSheet.arguments = it
        }



        // withResumed delays showing the sheet until the fragment is resumed, so a list that
        // arrives while paused opens on return. The isAdded check stops a second add of the same
        // instance.
        lifecycleScope.launch {
            withResumed {
                activity?.let {
                    if(!bottomSheet.isAdded) {
                        bottomSheet.show(it.supportFragmentManager, "ModalBottomSheet")
                    }
                }
            }
        }

    }
}
