/*
 * Shows the confirmation screen after a store order and, for eSIM orders, the eSIM's activation
 * details. onViewCreated copies navigation arguments and bundle extras into fields, and then
 * bindOfferTexts uses them to pick texts, ask StoreViewModel for a next-steps tutorial and send
 * analytics. When isFromEsim is set, the fragment also observes ESimViewModel.orderNew and
 * requests the order by reference number. A successful order fills the card with PIN, PUK and
 * number and draws the activation URL as a QR code, and the share button passes that URL to an
 * eSIM installer app. The companion helpers take the fragment as a parameter and touch
 * felicitationsBinding, so they may run only after onCreateView has inflated it.
 */
package com.eltara.ma.app.ui.boutique.postPayeForfaitStore.livraison

import analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.common.design.baseenums.SIMType
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.esim.ESIMOrderResponseNew
import com.eltara.ma.app.data.models.store.cart.CartResponse
import com.eltara.ma.app.data.models.tutorials.TutorialData
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.FirstPostPayForfaitFragment
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.StoreViewModel
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.offres.StoreOfferActivity
import com.eltara.ma.app.ui.esim.ESimViewModel
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppUtils
import app.databinding.FelicitationsBinding
import app.di.getAppComponent
import errors.ErrorResponse
import app.image.formatNumber
import app.image.optJsonValue
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import logging.Logger
import phone.format.PhoneFormatter
import app.session.OfferManager

/**
 * Each step reads and writes the single binding inflated in onCreateView, and the fields below
 * stay null until onViewCreated fills them.
 */
class FelicitationsFragment : Fragment() {

    /**
     * Filled from args.espece. true or false picks one of two sets of header texts in
     * bindOfferTexts, and null leaves the layout's own texts in place.
     */
    private var isEligible: Boolean? = null
    /**
     * Filled from args.total and shown formatted as the total price, followed by a suffix label.
     */
    private var amount: String? = null
    private var forfaitId: String? = null
    private var forfaitName: String? = null
    private var forfaitPrice: String? = null
    /**
     * Filled from args.additionalPrice. A value below 1.0, or one that does not parse as a number,
     * shows the app_sub_274 text instead of a price.
     */
    private var monthlyPrice: String? = null
    /**
     * Filled from args.fmd. A value below 1.0 hides the data badge and the divider above it.
     */
    private var dataAmount: String? = null
    /**
     * Turns on the eSIM flow: order fetching, the eSIM card, a hidden toolbar and the
     * esimInstallAndroid tutorial. It is false when the bundle has no flag.
     */
    private var isFromEsim: Boolean? = null
    private var mdn: String? = null

    companion object {
        /**
         * Assigned in onCreateView, so it points at the fragment whose view was created most
         * recently.
         */
        private var instance: FelicitationsFragment? = null

        /**
         * The adapter starts empty, and handleTutorialSuccess later swaps in the real step list.
         */
        private fun createTutorialAdapter() = StepListAdapter(emptyList())

        /**
         * Runs 1000 ms after showEsimDetails as a last resort. If the view has either a width or a
         * measured width, the layout path is assumed to have drawn the code already. Only when
         * both are 0 does it render at 500 px.
         */
        private fun retryQrGeneration(f: FelicitationsFragment, url: String) {
            if (f.felicitationsBinding.qrCode.width > 0) return
            if (f.felicitationsBinding.qrCode.measuredWidth > 0) return
            Logger.root.tag("QR_DEBUG").verbose("Layout timeout, generating QR with default size")
            val qrCode = AppUtils.Helper.generateQrCode(url, 500)
            qrCode?.let { bitmap -> f.felicitationsBinding.qrCode.setImageBitmap(bitmap) }
        }

        /**
         * All three click handlers finish the host activity, and the cast throws if the host is
         * not a StoreOfferActivity.
         */
        private fun onBackClick(f: FelicitationsFragment, it: android.view.View) {
            (f.activity as StoreOfferActivity).finish()
        }

        private fun onNextClick(f: FelicitationsFragment, it: android.view.View) {
            (f.activity as StoreOfferActivity).finish()
        }

        private fun onCloseClick(f: FelicitationsFragment, it: android.view.View) {
            (f.activity as StoreOfferActivity).finish()
        }

        /**
         * Handles only Success and Failure, so Loading and any other state do nothing. On both
         * handled outcomes the pending order in the view model is cleared after it is processed.
         */
        private fun onEsimOrderResult(f: FelicitationsFragment, result: UiResult<*>) {
            if (result is UiResult.Success<*>) {
                // Copies just the four fields the card displays into a new response object.
                val qr = result.data as ESIMOrderResponseNew
                f.showEsimDetails(
                    ESIMOrderResponseNew(
                        qrCodeUrl = qr.qrCodeUrl,
                        pin = qr.pin,
                        puk = qr.puk,
                        mdn = qr.mdn
                    )
                )
                f.eSimViewModel.clearOrderNew()
            } else if (result is UiResult.Failure) {
                // Takes the message field from the server's error payload, with generic_exception
                // passed as the default, and shows it in the activity's generic error dialog.
                val errorMsg = result.detail.messageServer.optJsonValue("message", "generic_exception")
                (f.activity as StoreOfferActivity).showGenericErrorDialog(errorMsg)
                f.eSimViewModel.clearOrderNew()
            }
        }

        /**
         * The spinner is visible only while the state is Loading. Content becomes visible again
         * only through handleTutorialSuccess, and a success with null or empty steps leaves
         * contentGroup as it was.
         */
        private fun onTutorialState(f: FelicitationsFragment, data: UiResult<*>) {
            f.felicitationsBinding.loadingBar.visibility =
                if (data is UiResult.Loading) android.view.View.VISIBLE else android.view.View.GONE

            if (data is UiResult.Success<*>) {
                val tutorialData = data.data as TutorialData
                if (!tutorialData.steps.isNullOrEmpty()) {
                    f.handleTutorialSuccess(tutorialData)
                }
                // Clears the product list after each success, and the failure branch below does
                // the same in its catch.
                f.storeViewModel.clearListProduct()
            } else if (data is UiResult.Failure) {
                f.felicitationsBinding.contentGroup.visibility = android.view.View.GONE
                try {
                    MainActivity.activityInstance
                    Gson().fromJson(data.detail.messageServer, ErrorResponse::class.java)
                    // the parsed error is never shown; this always falls through to the generic popup
                    throw NullPointerException()
                } catch (e: Exception) {
                    MainActivity.activityInstance.showErrorPopupMessage()
                    f.storeViewModel.clearListProduct()
                }
            } else if (data == UiResult.Loading) {
                f.felicitationsBinding.contentGroup.visibility = android.view.View.GONE
            }
        }

        /**
         * Tries two deep-link schemes in turn, each carrying the activation URL as the lpa query
         * value. If starting the first one throws, for example because no app handles it, the
         * error is logged and reported and the esim scheme is tried. A second failure is only
         * logged and reported, and the user sees nothing.
         */
        private fun launchEsimManager(url: String, f: FelicitationsFragment, it: android.view.View) {
            try {
                Logger.root.tag("ESIM ACQUISITION")
                    .info("Trying to launch with esimmanagerfromqr")
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("esimmanagerfromqr://launch?lpa=$url"))
                // NEW_TASK lets the installer start as its own task rather than inside this
                // activity's stack.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                f.requireContext().startActivity(intent)
            } catch (e: Exception) {
                Logger.root.tag("ESIM ACQUISITION").error(e)
                AppUtils.Helper.reportCrash(e)
                // the activation code itself is kept out of the logs
                Logger.root.tag("Url").warn("Could not open the eSIM activation link")
                try {
                    Logger.root.tag("ESIM ACQUISITION").info("Trying to launch with esim scheme")
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("esim://install?lpa=$url"))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    f.requireContext().startActivity(intent)
                } catch (e: Exception) {
                    Logger.root.tag("ESIM ACQUISITION").error(e)
                    AppUtils.Helper.reportCrash(e)
                }
            }
        }
    }

    /**
     * Makes the card visible and fills it from the order. Then it renders the QR code in one of
     * three ways: at once if the view already has a width, from a one-shot layout listener
     * otherwise, and finally through a delayed retry at a fixed size.
     */
    fun showEsimDetails(esim: ESIMOrderResponseNew) {
        felicitationsBinding.cardLayout.visibility = android.view.View.VISIBLE

        val mdnValue = esim.mdn
        // A null or empty number hides both the number row and the eSIM view.
        val hasMdn = !mdnValue.isNullOrEmpty()

        // show/hide optional part
        felicitationsBinding.numeroContainer.visibility = if (hasMdn) android.view.View.VISIBLE else android.view.View.GONE
        felicitationsBinding.viewEsim.visibility = if (hasMdn) android.view.View.VISIBLE else android.view.View.GONE

        if (hasMdn) {
            val m = mdnValue!!
            if (m.isNotEmpty()) {
                // The normalized number is written into oldPriceText, which serves as the number
                // field of this card.
                val formattedMdn = PhoneFormatter.normalizePhone(m)

                felicitationsBinding.oldPriceText.text = formattedMdn

            }
        }

        // PIN goes in the header text and PUK in the footer text, each shown as received.
        felicitationsBinding.headerText.text = esim.pin
        felicitationsBinding.footerText.text = esim.puk

        val url = esim.qrCodeUrl
        // Returning here also skips bindQrShareClick, so the share button gets no install action
        // for an order without a URL.
        if (url.isNullOrEmpty()) {
            felicitationsBinding.qrCodeContainer.visibility = android.view.View.GONE
            Logger.root.tag("QR_DEBUG").warn("URL is empty or null - QR code won't be generated")
            return
        }

        felicitationsBinding.qrCodeContainer.visibility = android.view.View.VISIBLE

        // A view that is laid out with no layout pending has a final width that can be used now.
        // Otherwise rendering waits for the next layout pass.
        if (felicitationsBinding.qrCode.isLaidOut && !felicitationsBinding.qrCode.isLayoutRequested) {
            val width = felicitationsBinding.qrCode.width
            Logger.root.tag("QR_DEBUG").debug("QR Code measured width: $width")
            if (width > 0) {
                AppUtils.Helper.generateQrCode(url, width)?.let { bitmap ->
                    felicitationsBinding.qrCode.setImageBitmap(bitmap)
                    Logger.root.tag("QR_DEBUG").debug("QR code generated with actual width: $width")
                } ?: Logger.root.tag("QR_DEBUG").warn("QR code generation returned null")
            } else {
                // Use measuredWidth as fallback, or 500 if that isn't positive either
                val fallbackWidth = if (felicitationsBinding.qrCode.measuredWidth > 0) felicitationsBinding.qrCode.measuredWidth else 500
                Logger.root.tag("QR_DEBUG").verbose("Using fallback size: $fallbackWidth (width was: $width, measuredWidth: ${felicitationsBinding.qrCode.measuredWidth})")
                AppUtils.Helper.generateQrCode(url, fallbackWidth)?.let { bitmap ->
                    felicitationsBinding.qrCode.setImageBitmap(bitmap)
                } ?: Logger.root.tag("QR_DEBUG").warn("Fallback QR code generation also failed")
            }
        } else {
            // The listener removes itself before doing anything else, so it runs for one layout
            // change only.
            felicitationsBinding.qrCode.addOnLayoutChangeListener(object : android.view.View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: android.view.View,
                    left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)

                    val width = felicitationsBinding.qrCode.width
                    Logger.root.tag("QR_DEBUG").debug("QR Code measured width: $width")
                    if (width > 0) {
                        AppUtils.Helper.generateQrCode(url, width)?.let { bitmap ->
                            felicitationsBinding.qrCode.setImageBitmap(bitmap)
                            Logger.root.tag("QR_DEBUG").debug("QR code generated with actual width: $width")
                        } ?: Logger.root.tag("QR_DEBUG").warn("QR code generation returned null")
                    } else {
                        // Example: width 0 with measuredWidth 640 renders at 640, and width 0 with
                        // measuredWidth 0 renders at 500.
                        val fallbackWidth = if (felicitationsBinding.qrCode.measuredWidth > 0) felicitationsBinding.qrCode.measuredWidth else 500
                        Logger.root.tag("QR_DEBUG").verbose("Using fallback size: $fallbackWidth (width was: $width, measuredWidth: ${felicitationsBinding.qrCode.measuredWidth})")
                        AppUtils.Helper.generateQrCode(url, fallbackWidth)?.let { bitmap ->
                            felicitationsBinding.qrCode.setImageBitmap(bitmap)
                        } ?: Logger.root.tag("QR_DEBUG").warn("Fallback QR code generation also failed")
                    }
                }
            })
        }

        // Queued on every call that has a URL, whichever path ran above, and acts only if the view
        // still has no width a second later.
        felicitationsBinding.qrCode.postDelayed({ retryQrGeneration(this, url) }, 1000)

        // let the user install the eSIM from the activation code
        bindQrShareClick(url)
    }

    /**
     * Callers reach this only when steps is non-empty, which is what makes the steps!! below hold.
     */
    fun handleTutorialSuccess(tutorialData: TutorialData) {
        felicitationsBinding.contentGroup.visibility = android.view.View.VISIBLE
        if (isFromEsim == true) {
            // In the eSIM flow the toolbar stays hidden once the tutorial appears.
            felicitationsBinding.toolbarLayout.visibility = android.view.View.GONE
        }

        // title / description in the app language
        val isFrench = TextBindings.isFrench
        // French texts are used when TextBindings reports French, and the Arabic fields are used
        // otherwise.
        if (isFrench) {
            felicitationsBinding.messageText.text = tutorialData.titleFr
            felicitationsBinding.lastNameText.text = tutorialData.descriptionFr
        } else {
            felicitationsBinding.messageText.text = tutorialData.titleAr
            felicitationsBinding.lastNameText.text = tutorialData.descriptionAr
        }

        // list
        adapter.list = tutorialData.steps!!
        felicitationsBinding.listView.adapter = adapter
        // Vertical scrolling is disabled so the step list does not scroll on its own inside the
        // screen.
        felicitationsBinding.listView.layoutManager = NonScrollingLayoutManager(requireContext())
    }

    /**
     * Both view models come from the app component through factories, and the unchecked cast
     * assumes the component returns the requested class.
     */
    private val storeViewModel: StoreViewModel by viewModels { StoreViewModelFactory(this) }
    val args: FelicitationsFragmentArgs by navArgs()
    val adapter: StepListAdapter by lazy { createTutorialAdapter() }
    private val eSimViewModel: ESimViewModel by viewModels {
        object : androidx.lifecycle.ViewModelProvider.Factory {
            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T {
                return getAppComponent(this@FelicitationsFragment).eSimViewModel() as T
            }
        }
    }

    /**
     * Reading this before onCreateView throws UninitializedPropertyAccessException, and every
     * helper in this class depends on it.
     */
    lateinit var felicitationsBinding: FelicitationsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        instance = this
        felicitationsBinding = FelicitationsBinding.inflate(layoutInflater, container, false)
        return felicitationsBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Replaces the back button on FirstPostPayForfaitFragment's binding so that it finishes
        // the activity, which needs that fragment's static instance to be set already.
        FirstPostPayForfaitFragment.instance.binding.backButton.setOnClickListener { onCloseClick(this, it) }

        val zearg = arguments
        // mdn, forfaitName and forfaitPrice come straight from the bundle, while the values below
        // come from the typed navigation arguments.
        mdn = zearg?.getString("mdn")
        forfaitName = zearg?.getString("forfaitName")
        forfaitPrice = zearg?.getString("forfaitPrice")

        amount = args.total
        forfaitId = args.price
        monthlyPrice = args.additionalPrice
        isEligible = args.espece
        dataAmount = args.fmd
        // isFromEsim must be set before bindOfferTexts runs, because that method branches on it.
        isFromEsim = zearg?.getBoolean("isFromEsim") ?: false
        val mdn = zearg?.getString("mdn")
        val refNumber = zearg?.getString("refNumber")

        if (isFromEsim == true) {
            // Subscribes to the order result and then requests the order by the reference number
            // in the typed arguments, so the result lands in onEsimOrderResult.
            eSimViewModel.orderNew.observe(viewLifecycleOwner) { res -> onEsimOrderResult(this, res) }
            eSimViewModel.callGetESIMOrderNew(args.refNumber)
        }

        // Sends one fixed event token per known offer type, and unknown types send none.
        when (args.offerType) {
            "storeForfaitPostpaid" -> AnalyticsEvents.trackAdjustEvent("46reuw")
            "storeAdsl" -> AnalyticsEvents.trackAdjustEvent("6k6dft")
            "storeFtth" -> AnalyticsEvents.trackAdjustEvent("cw9s8i")
            "storeIdar" -> AnalyticsEvents.trackAdjustEvent("tuhgt4")
        }

        storeViewModel.tutorialNextStepsData.observe(viewLifecycleOwner) { data ->
            onTutorialState(this, data)
        }

        // Runs last, because it reads the fields filled above.
        bindOfferTexts()
    }

    fun bindOfferTexts() {
        // The FTTH forum case shows only fixed texts and returns early. It loads no tutorial and
        // sends no order tracking, and its emptyText acts as the link that closes the screen.
        if (arguments?.getBoolean("fromForumFtth") == true) {
            felicitationsBinding.titleText.text = "app_sub_ftth_037".getMessage()
            felicitationsBinding.subtitleText.text = "app_sub_ftth_038".getMessage()
            felicitationsBinding.emptyText.text = "app_sub_ftth_039".getMessage()
            felicitationsBinding.emptyText.visibility = android.view.View.VISIBLE
            felicitationsBinding.bottomLayout.visibility = android.view.View.GONE
            felicitationsBinding.contactLayout.visibility = android.view.View.GONE
            felicitationsBinding.divider.visibility = android.view.View.VISIBLE
            felicitationsBinding.actionButton.visibility = android.view.View.GONE
            felicitationsBinding.emptyText.setOnClickListener { onBackClick(this, it) }
            return
        }

        val offerType = arguments?.getString("offerType").orEmpty()
        // Picks the tutorial key. For example, storeForfaitPostpaid with isFromEsim true gives
        // esimInstallAndroid, and a missing or unknown offerType gives nextStepADSL.
        val tutorialOfferName = when {
            offerType == "storeForfaitPostpaid" -> {
                if (isFromEsim == true) "esimInstallAndroid" else "nextStepPsp"
            }
            offerType == "storeIdar" -> "nextStepIdar"
            offerType == "storeFtth" -> "nextStepFtth"
            else -> "nextStepADSL"
        }
        storeViewModel.loadTutorialNextSteps(tutorialOfferName)

        // tracking
        dispatchByOfferType()

        // buttons
        felicitationsBinding.actionButton.setOnClickListener { onNextClick(this, it) }

        // texts
        when (isEligible) {
            // With null eligibility neither branch applies, and the layout's default texts stay.
            true -> {
                felicitationsBinding.titleText.text = "app_sub_233".getMessage()
                felicitationsBinding.subtitleText.text = "app_sub_234".getMessage()
                felicitationsBinding.infoText.text = "app_sub_238".getMessage()
            }
            false -> {
                felicitationsBinding.titleText.text = "app_sub_225".getMessage()
                felicitationsBinding.subtitleText.text = "app_sub_226".getMessage()
                felicitationsBinding.infoText.text = "app_sub_282".getMessage()
            }
            else -> {}
        }

        // The eSIM branch overwrites the title and subtitle set just above, so it has to come
        // after the eligibility texts.
        if (isFromEsim == true) {
            felicitationsBinding.cardLayout.visibility = android.view.View.VISIBLE
            felicitationsBinding.contactLayout.visibility = android.view.View.GONE
            felicitationsBinding.bottomLayout.visibility = android.view.View.GONE
            felicitationsBinding.titleText.text = "app_ci_049".getMessage()
            felicitationsBinding.subtitleText.text = "app_acqu_esim_type_029".getMessage()
        } else {
            felicitationsBinding.websiteText.text = "app_sub_146".getMessage()
            felicitationsBinding.emailText.text = "app_sub_235".getMessage()

            // Examples: "0.5" hides the badge, "abc" fails to parse, is logged and counts as 0.0,
            // so the badge is hidden too, and "2" shows the formatted volume followed by the
            // app_sub_228 label.
            dataAmount?.let { data ->
                val dataBalance = try {
                    data.toDouble()
                } catch (e: Exception) {
                    Logger.root.tag("FelicitationsFragment").error(e)
                    0.0
                }
                if (dataBalance < 1.0) {
                    felicitationsBinding.badgeLayout.visibility = android.view.View.GONE
                    felicitationsBinding.topDivider.visibility = android.view.View.GONE
                } else {
                    val dataVolume = data.formatNumber()
                    val dataLabel = "app_sub_228".getMessage()
                    felicitationsBinding.detailLabel.text = "$dataVolume $dataLabel"
                }
            }

            // Examples: "0" shows app_sub_274, "99" shows the formatted price followed by
            // app_sub_236, and an unparseable value throws and falls back to app_sub_274 in the
            // catch.
            try {
                monthlyPrice?.let {
                    felicitationsBinding.detailValue.text = if (it.toDouble() < 1.0) {
                        "app_sub_274".getMessage()
                    } else {
                        AppUtils.Helper.formatPriceString(it) + " " + "app_sub_236".getMessage()
                    }
                }
            } catch (e: Exception) {
                felicitationsBinding.detailValue.text = "app_sub_274".getMessage()
            }

            felicitationsBinding.detailTitle.text = "app_sub_274".getMessage()
        }

        // Applies in every branch except the FTTH forum one, and nothing is shown when amount is
        // null.
        amount?.let {
            felicitationsBinding.totalPriceText.text = AppUtils.Helper.formatPriceString(it) + " " + "app_sub_239".getMessage()
        }
    }

    fun bindQrShareClick(url: String) {
        felicitationsBinding.shareButton.setOnClickListener { launchEsimManager(url, this, it) }
    }

    /**
     * Needs a non-null "cart" in the arguments, since the non-null cast throws otherwise. The
     * product name comes from the first item typed mobile-offer and is empty if there is none.
     */
    fun trackPostpaidOrder() {
        val packageName = getString(StringResources.PSP_MI000)
        val cart = arguments?.getSerializable("cart") as CartResponse
        val mobileOfferProduct = cart.items?.find { it.productTypeName == "mobile-offer" }
        val poductName = mobileOfferProduct?.productName ?: ""
        val paymentMethod = arguments?.getString("paymentTerm")
        val category = "Domicile"

        val context = requireContext()

        // The SIM type follows the eSIM flag and is sent lowercased in the event.
        val simTypeString = if (isFromEsim == true) SIMType.ESIM else SIMType.SIM


        val bundle = AnalyticsEvents.buildEventBundle(
            context = context,
            cleParcours = packageName,
            mode = category,
            paymentMode = paymentMethod,
            offerName = poductName,
            offerType = "mobile",
            subscriptionType = "Primo-souscription",
            typeSim = simTypeString.type.lowercase(),
            documentType = arguments?.getString("document_id")
        )

        AnalyticsTracker.trackEvent("MI013_Commande_confirmee", bundle)
    }

    /**
     * The segment is the name of the first box-et-routeur item in the cart, or "Sans" when the
     * cart has none. Like the postpaid event, this one needs "cart" in the arguments.
     */
    fun trackIdarOrder() {
        val packageName = getString(StringResources.IDAR_MI100)
        val category = "Domicile"

        val cart = arguments?.getSerializable("cart") as CartResponse
        val idarProduct = cart.items?.find { it.productTypeName == "idar" }
        val poductName = idarProduct?.productName ?: ""

        val paymentMethod = arguments?.getString("paymentTerm")

        val boxProduct = cart.items?.find { it.productTypeName == "box-et-routeur" }
        val boxName = boxProduct?.productName ?: "Sans"

        val context = requireContext()

        val bundle = AnalyticsEvents.buildEventBundle(
            context = context,
            cleParcours = packageName,
            mode = category,
            paymentMode = paymentMethod,
            offerName = poductName,
            offerType = "i-dar",
            subscriptionType = "Primo-souscription",
            segment = boxName
        )

        AnalyticsTracker.trackEvent("MI112_Commande_confirmee", bundle)
    }


    fun trackFtthOrder() {
        val packageName = getString(StringResources.FTTH_MI1500)
        val paymentMethod = arguments?.getString("paymentTerm")
        // The delivery mode is read from LivraisonFragment's current instance, and it is null when
        // that instance is absent.
        val deliveryMethod = LivraisonFragment.getFragment()?.deliveryMode

        val context = requireContext()

        val bundle = AnalyticsEvents.buildSegmentBundle(
            context = context,
            cleParcours = packageName,
            shippingMode = deliveryMethod,
            paymentMode = paymentMethod,
            segment = OfferManager.getActiveLine()?.segment
        )

        AnalyticsTracker.trackEvent("MI1514_commande_confirmee", bundle)
    }

    /**
     * Passes its values to AnalyticsEvents.trackAcquisitionAdsl under a fixed block key, and the
     * delivery mode is null when LivraisonFragment has no current instance.
     */
    fun trackAdslOrder() {
        val paymentMethod = arguments?.getString("paymentTerm")
        val deliveryMethod = LivraisonFragment.getFragment()?.deliveryMode
        AnalyticsEvents.trackAcquisitionAdsl(
            context = requireContext(),
            cleBloc = "MI2314_commande_confirmee",
            shippingMode = deliveryMethod,
            paymentMode = paymentMethod,
        )
    }

    /**
     * Sends at most one order event, chosen by offerType, and sends none for missing or unknown
     * types.
     */
    fun dispatchByOfferType() {
        when (arguments?.getString("offerType")) {
            "storeAdsl" -> trackAdslOrder()
            "storeForfaitPostpaid" -> trackPostpaidOrder()
            "storeFtth" -> trackFtthOrder()
            "storeIdar" -> trackIdarOrder()
            else -> { /* nothing */ }
        }
    }

    /**
     * Stops the list from scrolling vertically by itself.
     */
    private class NonScrollingLayoutManager(context: Context) : LinearLayoutManager(context) {
        override fun canScrollVertically(): Boolean = false
    }

    /**
     * Builds StoreViewModel from the app component resolved for the given fragment, whatever
     * modelClass is requested.
     */
    private class StoreViewModelFactory(private val f: FelicitationsFragment) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return getAppComponent(f).storeViewModel() as T
        }
    }
}
