/*
 * Hosts a multi-step store purchase flow. It swaps child screens into one container and keeps a
 * shared header in sync: title, three progress bars, price bar and validate button. The store type
 * read from the arguments in onCreate picks the first offers screen and the header texts, so
 * onCreateView must run before the header methods, because binding and the companion instance are
 * set there. showOfferPrice and showOcrResult go through the companion instance rather than this.
 * Cart, card and offer state is kept in public fields, and clearState drops part of it. Back
 * navigation pops the child back stack and finishes the StoreOfferActivity once the stack is
 * empty.
 */
package com.eltara.ma.app.ui.boutique.postPayeForfaitStore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.common.design.basefragments.EltaraDeviceBottomSheetFragment
import com.eltara.ma.app.data.models.boutique.recap.RecapData
import com.eltara.ma.app.data.models.card.CreateCardResponse
import com.eltara.ma.app.data.models.cgu.CGU
import com.eltara.ma.app.data.models.identification.StoreOcrResponse
import com.eltara.ma.app.data.models.store.GenerosityItem
import com.eltara.ma.app.data.models.store.ProductItemStoreItem
import com.eltara.ma.app.data.models.store.cart.CartResponse
import com.eltara.ma.app.ui.boutique.StoreEmailInputFragment
import com.eltara.ma.app.ui.boutique.StoreIdentityChoiceFragment
import com.eltara.ma.app.ui.boutique.StoreIdentityScanFragment
import com.eltara.ma.app.ui.boutique.StoreOtpFragment
import com.eltara.ma.app.ui.boutique.adslStore.AdslPrireLioFragment
import com.eltara.ma.app.ui.boutique.adslStore.BasketBottomSheetFragment
import com.eltara.ma.app.ui.boutique.adslStore.CityEligibilityFragment
import com.eltara.ma.app.ui.boutique.adslStore.OffresForfaisAdslFragment
import com.eltara.ma.app.ui.boutique.ftthStore.FTTHAddressSearchFragment
import com.eltara.ma.app.ui.boutique.ftthStore.FTTHMapFragment
import com.eltara.ma.app.ui.boutique.ftthStore.FTTHOffersFragment
import com.eltara.ma.app.ui.boutique.ftthStore.FTTHPrireLioFragment
import com.eltara.ma.app.ui.boutique.offreidar.OffresForfaisIdarFragment
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.basket.BasketShopSheetDialogFragment
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.livraison.FelicitationsFragment
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.livraison.LivraisonFragment
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.offres.OffresForfaisFragment
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.offres.StoreOfferActivity
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.payment.MethodePaimentFragment
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.registration.RegistrationFragment
import com.eltara.ma.app.ui.clubinwirefonte.FtthAcquisitionFormFragment
import com.eltara.ma.app.ui.esim.SimTypeChoiceFragment
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppUtils

import analytics.AnalyticsTracker
import app.databinding.ToolbarScreenBinding
import com.eltara.ma.app.common.extensions.gone
import app.image.scaleAndRound
import extensions.setupHideKeyboardOnTouch
import com.eltara.ma.app.common.extensions.visible
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import androidx.core.content.ContextCompat
import logging.Logger
import androidx.core.os.bundleOf

class FirstPostPayForfaitFragment : Fragment() {

    lateinit var binding: ToolbarScreenBinding
    /**
     * Set only by loadStoreType. An empty value matches no branch in setupByStoreType, so no first
     * child is shown, while onStepOneClick falls back to the postpaid offers screen.
     */
    var storeType: String = ""
        private set

    /**
     * Each lazy child is created once per host and then reused, so the isAdded check in
     * showChildFragment sees the same object on repeat navigation.
     */
    val offresForfaisFragment by lazy { OffresForfaisFragment() }
    val offresForfaisIdarFragment by lazy { OffresForfaisIdarFragment() }
    val offresForfaisAdslFragment by lazy { OffresForfaisAdslFragment() }
    val ftthOffersFragment by lazy { FTTHOffersFragment() }
    val registrationFragment by lazy { RegistrationFragment() }
    val livraisonFragment by lazy { LivraisonFragment() }
    val cityEligibilityFragment by lazy { CityEligibilityFragment() }
    val basketBottomSheetFragment by lazy { BasketBottomSheetFragment() }
    val methodePaimentFragment by lazy { MethodePaimentFragment() }
    val felicitationsFragment by lazy { FelicitationsFragment() }
    val secondFragment by lazy { SecondFragment() }
    val ftthMapFragment by lazy { FTTHMapFragment() }
    private val ftthAddressSearchFragment by lazy { FTTHAddressSearchFragment() }
    val storeOtpFragment by lazy { StoreOtpFragment() }
    val storeIdentityChoiceFragment by lazy { StoreIdentityChoiceFragment() }
    val storeIdentityScanFragment by lazy { StoreIdentityScanFragment() }
    val storeRegistrationFragment by lazy { StoreRegistrationFragment() }
    val storeEmailInputFragment by lazy { StoreEmailInputFragment() }
    val ftthAcquisitionFormFragment by lazy { FtthAcquisitionFormFragment() }
    /**
     * These two are built eagerly with the host, unlike the lazy children above.
     */
    val ftthPrireLioFragment = FTTHPrireLioFragment()
    val adslPrireLioFragment = AdslPrireLioFragment()
    /**
     * This is the last fragment that got past the duplicate checks in showChildFragment. It is not
     * updated when the back stack is popped, so after a back press it can name a screen that is no
     * longer shown.
     */
    var currentChildFragment: Fragment? = null
        private set


    var headerTitle: String? = null
    var cgu : CGU? = null
    /**
     * Written only by updateOfferHeader. refreshTotal reuses this and mdn, and showBasketSheet
     * copies both into the sheet's arguments.
     */
    private var engagementType: String? = null
    private var mdn: String? = null
    var createCardResponse: CreateCardResponse? = null
    var cartId: String? = null
    var cartResponse: CartResponse? = null
    /**
     * showOfferPrice passes this to updateOfferHeader in the mdn position, so it ends up stored as
     * mdn.
     */
    var confirmationText: String? = null
    var selectedOffer: ProductItemStoreItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so that storeType is ready before setupByStoreType reads it in
        // onCreateView.
        loadStoreType()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ):View {
        binding = DataBindingUtil.inflate(inflater,
            LayoutIds.fragment_first_post_paye_forfait, container, false)
        // Any read of the companion instance before the first onCreateView throws
        // UninitializedPropertyAccessException. Each new view creation points the instance at this
        // host.
        instance = this
        // Must come after inflation because it writes header texts through binding.
        setupByStoreType()
        setupStepNavigation()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.setupHideKeyboardOnTouch()

        // The callback is registered only inside StoreOfferActivity and is tied to
        // viewLifecycleOwner, so it goes away with the view.
        if (activity is StoreOfferActivity) {
            activity?.onBackPressedDispatcher?.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // The root offers screen is added without a back stack entry, so a count
                        // of zero means the user is on the first screen and the activity is
                        // finished.
                        if (childFragmentManager.backStackEntryCount > 0) {
                            childFragmentManager.popBackStack()
                        } else {
                            val fa =
                                activity

                            (fa as? StoreOfferActivity)?.finish()
                        }
                    }
                }
            )
        }
    }

    fun loadStoreType() {
        // getString returns the default "" when the key is absent, and the elvis operator covers
        // null arguments.
        storeType = arguments?.getString("PARAM_STORE", "") ?: ""
    }

    private fun setupByStoreType() {
        // Each known type shows its offers screen as the non-back-stack root. storeFtth uses its
        // own step-two label key, and the other three share one.
        when (storeType) {
            "storeForfaitPostpaid" -> {
                offresForfaisFragment.arguments = bundleOf(
                    "fromNewNumberKey" to arguments?.getBoolean("fromNewNumberKey"))
                showChildFragment(offresForfaisFragment, false)
                binding.titleText.text = "app_sub_007".getMessage()
                binding.stepsHeader.txt2.text = "app_sub_027".getMessage()
                binding.stepsHeader.txt2selected.text = "app_sub_027".getMessage()
            }
            "storeAdsl" -> {
                showChildFragment(offresForfaisAdslFragment, false)
                binding.stepsHeader.txt2.text = "app_sub_027".getMessage()
                binding.stepsHeader.txt2selected.text = "app_sub_027".getMessage()
                binding.titleText.text = "app_sub_001".getMessage()
            }
            "storeFtth" -> {
                showChildFragment(ftthOffersFragment, false)
                binding.stepsHeader.txt2.text = "app_sub_ftth_018".getMessage()
                binding.stepsHeader.txt2selected.text = "app_sub_ftth_018".getMessage()
                binding.titleText.text = "app_sub_ftth_001".getMessage()
            }
            "storeIdar" -> {
                showChildFragment(offresForfaisIdarFragment, false)
                binding.stepsHeader.txt2.text = "app_sub_027".getMessage()
                binding.stepsHeader.txt2selected.text = "app_sub_027".getMessage()
                binding.titleText.text = "app_sub_120".getMessage()
            }
        }

        binding.backButton.setOnClickListener(::onBackClick)
        // Draws the price bar above its siblings in the same parent.
        binding.priceLayout.bringToFront()
        // Setting any click listener makes the view clickable, so taps on the interceptor are
        // consumed instead of reaching views beneath it.
        binding.clickInterceptor.setOnClickListener(::onNoopClick)
    }

    fun setupStepNavigation() {
        binding.stepsHeader.step1.setOnClickListener(::onStepOneClick)
        binding.stepsHeader.step2.setOnClickListener(::onStepTwoClick)
    }

    /**
     * The tag is the class simple name, so two instances of one class share a tag. If either the
     * tagged fragment or this instance is already added, the call returns before
     * currentChildFragment changes. replace already removes whatever is in the container, and
     * replaceContent adds an explicit remove of the current fragment to the same transaction. With
     * addToBackStack, a later pop restores the previous child.
     */
    fun showChildFragment(fragment: Fragment, addToBackStack: Boolean, replaceContent: Boolean = false) {
        val tag = fragment::class.java.simpleName
        val transaction = childFragmentManager.beginTransaction()
        val existing = childFragmentManager.findFragmentByTag(tag)
        // For example, calling onStepOneClick while the offers screen is showing changes no
        // fragment, but the caller still resets the progress bars.
        if (existing != null && existing.isAdded) return
        if (fragment.isAdded) {
            return
        }
        currentChildFragment = fragment
        if (replaceContent) {
            val currentFragment = childFragmentManager.findFragmentById(com.eltara.ma.app.ViewIds.container)
            if (currentFragment != null) {
                transaction.remove(currentFragment)
            }
        }
        transaction.replace(com.eltara.ma.app.ViewIds.container, fragment, tag)
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * Does the same as the back callback. Any exception while popping is logged under the tag, and
     * the activity is then finished.
     */
    private fun onBackClick(v: View) {
        try {
            if (childFragmentManager.backStackEntryCount == 0) {
                (activity as StoreOfferActivity).finish()
            } else {
                childFragmentManager.popBackStack()
            }
        } catch (e: Exception) {
            Logger.tag("Acquisition Navigation").error(e)
            (activity as StoreOfferActivity).finish()
        }
    }

    private fun onNoopClick(v: View) =
        Unit

    /**
     * This shows the offers fragment that matches storeType. It resets progress to 30/0/0
     * and hides the price bar.
     */
    private fun onStepOneClick(v: View) {
        // The else branch covers both storeForfaitPostpaid and an empty store type.
        showChildFragment(
            when (storeType) {
                "storeAdsl" -> offresForfaisAdslFragment
                "storeFtth" -> ftthOffersFragment
                "storeIdar" -> offresForfaisIdarFragment
                else -> offresForfaisFragment
            }, false)
        binding.stepsHeader.progress1.progress = 30
        binding.stepsHeader.progress3.progress = 0
        binding.stepsHeader.progress2.progress = 0

        binding.stepsHeader.txt2.visibility = View.VISIBLE
        binding.stepsHeader.txt2selected.visibility = View.GONE

        binding.stepsHeader.txt3.visibility = View.VISIBLE
        binding.stepsHeader.txt3selected.visibility = View.GONE

        binding.priceLayout.visibility = View.GONE
    }

    private fun onStepTwoClick(v: View) {
        // Step two opens only after progress1 reaches 100, which showGreenBanner and showOcrResult
        // set. Otherwise the tap is ignored.
        if (binding.stepsHeader.progress1.progress == 100) {
            // Added to the back stack so that back returns to the offers screen.
            showChildFragment(registrationFragment, addToBackStack = true)
            binding.stepsHeader.progress1.progress = 100
            binding.stepsHeader.progress3.progress = 0
            binding.stepsHeader.progress2.progress = 35

            binding.stepsHeader.txt2.visibility = View.GONE
            binding.stepsHeader.txt2selected.visibility = View.VISIBLE

            binding.stepsHeader.txt3.visibility = View.VISIBLE
            binding.stepsHeader.txt3selected.visibility = View.GONE
        }
    }

    fun showGreenBanner() {
        // Setting progress1 to 100 here is what unlocks onStepTwoClick.
        binding.stepsHeader.progress1.progress = 100
        // When the fragment is detached, context is null and the background becomes null.
        // showTransparentBanner uses requireContext instead, which throws in that state.
        binding.validateButton.background = context?.let { ContextCompat.getDrawable(it, DrawableIds.gradient_deep_purple_bg) }
        binding.validateButton.isClickable = true
    }

    fun showTransparentBanner() {
            binding.validateButton.background=ContextCompat.getDrawable(requireContext(),DrawableIds.transparent_gradient_deep_purple_bg)
            binding.validateButton.isClickable=false
    }

    fun openDeviceSheet() {
        // The header title is passed as a message key string and is not resolved here. When
        // activity is null, the sheet is not shown.
        EltaraDeviceBottomSheetFragment().apply {
            arguments = Bundle().apply { putString("headerTitle", "app_esim_026") }
        }.show(activity?.supportFragmentManager ?: return, "EltaraDeviceBottomSheetFragment")
    }

    /**
     * A null price keeps the previous price text. A null or empty headerTitle selects the default
     * key and the narrower horizontal padding (20 against 64 units). Both paddings are scaled with
     * the display density through scaleAndRound.
     */
    fun updateOfferHeader(price: String?, mdn: String?, engagementType: String?, headerTitle: String? = null) {
        price?.let { binding.priceText.text = it }
        if (headerTitle.isNullOrEmpty()) {
            binding.validateButton.text = "app_sub_017".getMessage()
            binding.validateButton.setPadding(20.scaleAndRound(resources.displayMetrics.density), binding.validateButton.paddingTop, 20.scaleAndRound(resources.displayMetrics.density), binding.validateButton.paddingBottom)
        } else {
            binding.validateButton.text = headerTitle
            binding.validateButton.setPadding(64.scaleAndRound(resources.displayMetrics.density), binding.validateButton.paddingTop, 64.scaleAndRound(resources.displayMetrics.density), binding.validateButton.paddingBottom)
        }
        // mdn and engagementType are overwritten even when the new values are null.
        this.mdn = mdn
        this.engagementType = engagementType
        binding.priceLayout.visibility = View.VISIBLE
    }

    fun showOfferPrice(offer: ProductItemStoreItem, bundle: Bundle?) {
        // Missing pricing gives 0.0. Adding 0.0 leaves the base price unchanged, so totalPrice
        // equals finalPrice.
        val basePrice = offer.pricing?.finalPrice ?: 0.0
        val totalPrice = 0.0 + basePrice
        val priceText = "${AppUtils.formatNumber(totalPrice)} ${"app_sub_230".getMessage()}"
        // Goes through instance, the host whose view was created most recently, rather than this.
        instance.updateOfferHeader(priceText, confirmationText, null)
        instance.showBasketSheet(offer.productId, offer.productSpecs?.generosity ?: arrayListOf
            (), null, offer, bundle)
        (instance.currentChildFragment as? OffresForfaisFragment)?.let {
            AnalyticsTracker.logEvent("MI003_choix_numero", AnalyticsEvents.buildEventBundle(
                requireContext(),

                cleParcours =getString(
                    StringResources.PSP_MI000),
                offerName = offer.productName, offerType= "mobile",subscriptionType= "Primo-souscription"))
        }
    }

    fun refreshTotal() {
        // Does nothing when cartResponse is null. Otherwise it reformats the cart total with the
        // same suffix key as showOfferPrice and keeps the stored mdn and engagementType.
        cartResponse?.let { updateOfferHeader("${AppUtils.formatNumber(it.total)} ${"app_sub_230".getMessage()}", mdn, engagementType) }
    }

    fun setLoading(isLoading: Boolean) {
        binding.progressBar1.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    fun getMdn(): String? = mdn

    fun resetHeader() {
        binding.priceLayout.visibility = View.GONE
        binding.priceText.text = ""
    }

    fun setNavigationEnabled(enabled: Boolean) {
        // Disables both step taps together, so onStepOneClick and onStepTwoClick cannot fire while
        // this is off.
        binding.stepsHeader.step1.isEnabled = enabled
        binding.stepsHeader.step2.isEnabled = enabled
    }

    /**
     * Only cart, card and offer fields are reset. mdn, engagementType, confirmationText, cgu and
     * headerTitle keep their values.
     */
    fun clearState() {
        cartId = null
        cartResponse = null
        createCardResponse = null
        selectedOffer = null
    }

    fun hideSummaryBanner() {
        binding.overlayView.visibility = View.GONE
    }

    fun showSummaryBanner() {
        binding.overlayView.visibility = View.VISIBLE
    }

    /**
     * Requires hosting in StoreOfferActivity, because the cast throws ClassCastException
     * otherwise.
     */
    fun handleInteraction(isPostpaid: Boolean) {
        (activity as StoreOfferActivity).handleInteraction(isPostpaid)
        if (isPostpaid) showSummaryBanner() else hideSummaryBanner()
    }

    companion object {
        /**
         * Static handle set in onCreateView. It refers to the last host that created a view.
         */
        lateinit var instance: FirstPostPayForfaitFragment
    }

    fun showOcrResult(ocrResponse: StoreOcrResponse, bundle: Bundle?) {
        // A null bundle is replaced by a fresh one. A bundle passed in is mutated in place.
        val mBundle = bundle ?: bundleOf()
        mBundle.putSerializable("ocr_response", ocrResponse)
        instance.storeRegistrationFragment.arguments = mBundle
        instance.binding.stepsHeader.txt2selected.visible()
        instance.binding.stepsHeader.txt2.gone()
        instance.binding.stepsHeader.progress1.progress = 100
        // Step two shows 50 here, against 35 when it is reached through onStepTwoClick.
        instance.binding.stepsHeader.progress2.progress = 50
        instance.showChildFragment(instance.storeRegistrationFragment, addToBackStack = true)
    }

    fun openSimTypeSheet(arguments: Bundle) {
        val simTypeChoiceFragment = SimTypeChoiceFragment()
        simTypeChoiceFragment.arguments = arguments
        // This is written after the bundle is assigned, but it is the same Bundle object, so the
        // key still reaches the sheet. The caller's bundle is modified.
        arguments.putSerializable("PARAM_STORE", storeType)
        // When activity is null, the sheet is not shown.
        simTypeChoiceFragment.show(activity?.supportFragmentManager ?: return, "SimTypeChoiceFragment")
    }

    fun showBasketSheet(
        productId: Int,
        generosity: ArrayList<GenerosityItem?>,
        mbox: ProductItemStoreItem?,
        offer: ProductItemStoreItem,
        bundle: Bundle? = bundleOf()
    ) {
        // Keys are written into the passed bundle, which is mutated when it is non-null. mdn and
        // mbox are added only when non-null, and the other keys are always written, even with null
        // values.
        BasketShopSheetDialogFragment().apply {
            arguments = (bundle ?: Bundle()).apply {
                putSerializable("PARAM_STORE_CART_GENEROSITY", generosity)
                putInt("PARAM_PRODUCT_ID", productId)
                mdn?.let { putString("mdn", it) }
                mbox?.let { putSerializable("mbox", it) }
                putSerializable("PARAM_ENGAGEMENT_TYPE", engagementType)
                // A missing price is stored as the boxed Double 0.0.
                putSerializable("PARAM_FINAL_PRICE", offer.pricing?.finalPrice ?: 0.0)
                putSerializable("PARAM_NOTICE", offer.noticeText)
                putSerializable("PARAM_OFFER_NAME", offer.productName)
                putString("PARAM_STORE", storeType)
            }
        }.show(activity?.supportFragmentManager ?: return,
            "BasketSheetDialogFragment")
    }

    fun showWifiDetailPanier(
        mbox: ProductItemStoreItem?,
        mParams: Bundle,
        showValidBtn: Boolean,
        firstCall: Boolean
    ) {
        val fragmentManager = requireActivity().supportFragmentManager
        // Reading the lazy property creates the sheet if needed. Any earlier showing of this
        // shared instance is removed, so it can be shown again with new arguments.
        basketBottomSheetFragment.let {
            fragmentManager.beginTransaction()
                .remove(basketBottomSheetFragment).commit()
        }
        // Writes straight into the caller's bundle, which then becomes the sheet's arguments.
        with(mParams) {
            putSerializable("PARAM_STORE_CART_PRODUCT", mbox)
            putBoolean("showValidBtn", showValidBtn)
            putString("PARAM_STORE", this@FirstPostPayForfaitFragment.storeType)
            putBoolean("first_call", firstCall)
        }
        basketBottomSheetFragment.arguments = mParams
        // launchWhenStarted waits until the lifecycle is at least STARTED, so show is not called
        // while the fragment is stopped.
        lifecycleScope.launchWhenStarted {
            basketBottomSheetFragment.show(activity?.supportFragmentManager ?: return@launchWhenStarted,
                "ModalBottomSheet")
        }
    }

    // Sums the "fms" items and takes the "fmd" additional price of the cart for the recap screen
    fun buildRecapData(response: CartResponse?): RecapData? {
        // A null response or an empty item list returns null.
        var data: RecapData? = null
        if (response != null && !response.items.isEmpty()) {
            val fmsItems = response.items.filter { "fms".equals(it.additionalPriceType, ignoreCase = true) }
            val fmdItems = response.items.filter { "fmd".equals(it.additionalPriceType, ignoreCase = true) }
            var price = 0.0
            var fmdPrice = 0.0
            // fmdPrice is assigned, not summed, so the last non-null value wins. For example, fmd
            // items with 10 and 15 give 15.0.
            for (item in fmdItems) {
                val additionalPrice = item.additionalprice
                if (additionalPrice != null) {
                    fmdPrice = additionalPrice.toDouble()
                }
            }
            var fmsPrice = 0.0
            // Both price and additionalprice of the fms items are summed. For example, items
            // (price 99, additional 20) and (price 50, additional null) give price 149.0 and
            // fmsPrice 20.0.
            for (item in fmsItems) {
                val additionalPrice = item.additionalprice
                if (additionalPrice != null) {
                    fmsPrice += additionalPrice.toDouble()
                }
                val itemPrice = item.price
                if (itemPrice != null) {
                    price += itemPrice.toDouble()
                }
            }
            Logger.tag("fmd").debug("goToFelicitations: $fmdPrice")
            // Each amount is passed as a Double string, so 149.0 becomes "149.0". The cart total
            // is taken from the response as is.
            data = RecapData(true, price.toString(), fmsPrice.toString(),
                response.total.toString(), fmdPrice.toString())
        }
        return data
    }
}
