/*
 * Shows the terms-acceptance bottom sheet of a store subscription flow and moves the shared
 * FirstPostPayForfaitFragment.instance on to its next step. A localized sentence is split around
 * the terms phrase and rebuilt as colored HTML, and the accept button is enabled only while the
 * checkbox is ticked. On accept, an eSIM request goes straight to the OTP child fragment; any
 * other request submits the client info from the arguments to the registration view model. Two
 * LiveData observers then take over: a registration success either sends an OTP or opens the
 * delivery step, and a successful OTP send opens the period step. After a Success or Failure, each
 * handler clears its view model result.
 */
package com.eltara.ma.app.ui.boutique.postPayeForfaitStore.registration

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.common.design.baseenums.ActionCode
import com.eltara.ma.app.common.design.baseenums.SIMType
import com.eltara.ma.app.data.models.boutique.infoClient.InfoClient
import com.eltara.ma.app.data.models.boutique.infoClient.ResponseInfoClient
import com.eltara.ma.app.data.models.otp.RequestOtpV2
import com.eltara.ma.app.data.models.store.ProductItemStoreItem
import com.eltara.ma.app.data.models.store.cart.CartResponse
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.FirstPostPayForfaitFragment
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.offres.StoreOfferActivity
import com.eltara.ma.app.ui.createAccountMobileClient.enterMobilenumber.EnterMobileNumberClientViewModel
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import app.di.getAppComponent
import app.image.TextUtils
import app.image.ViewUtils
import app.localization.LocalizedMessages
import app.databinding.CheckableRowBinding2
import app.session.OfferManager
import analytics.AnalyticsTracker
import app.locale.LocaleWrapper
import errors.ErrorResponse
import java.util.ArrayList

class CGFragement : BottomSheetDialogFragment() {

    private lateinit var binding: CheckableRowBinding2
    var storeType : String? = null
    /**
     * An ARGB hex string placed unquoted into a font tag by wrapInFontColor and used for the terms
     * phrase. grayColor is used for the text around it.
     */
    private val orangColor ="#669D1E78"
    private val grayColor    = "#818488"
    /**
     * The viewModels delegate scopes the instance to this fragment and creates it on first access
     * through the factory below.
     */
    val viewModelRegistration: RegistrationViewModel by viewModels {
        RegistrationViewModelFactory(this)
    }
    private val viewModelEnterMobile: EnterMobileNumberClientViewModel by viewModels {
        EnterMobileViewModelFactory(this)
    }

    /**
     * The factory ignores modelClass and returns the registration view model from the app
     * component. The unchecked cast relies on the delegate only asking for RegistrationViewModel.
     */
    private class RegistrationViewModelFactory(
        private val f: CGFragement
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            f.getAppComponent().provideRegistrationViewModel() as T
    }
    private class EnterMobileViewModelFactory(
        private val f: CGFragement
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            f.getAppComponent().provideEnterMobileViewModel() as T
    }

    /**
     * Returns the same lazily created instance as viewModelEnterMobile. The observer and
     * clearSendOtpV2 go through this getter, while handleRegistrationState calls the property
     * directly.
     */
    @JvmName("getViewModelEnterMobileValue")
    private fun getViewModelEnterMobile(): EnterMobileNumberClientViewModel =
        viewModelEnterMobile

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set without a theme id, so the dialog theme comes from the getTheme
        // override.
        setStyle(STYLE_NO_FRAME, 0)
    }

    override fun getTheme(): Int = R.style.CustomBottomSheetDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.cglayout_aquisition, container, false)
        // storeType is read before any click can happen. It chooses the analytics branch in
        // onAcceptCguClicked and forces the OTP path in handleRegistrationState when it is
        // "storeFtth". A null value matches no branch.
        storeType = arguments?.getString("PARAM_STORE")
        setupViews()
        // Both observers are bound to the view lifecycle and skip null values. Results arrive
        // asynchronously after submitClientInfo or callSendOtpV2.
        getViewModelEnterMobile().sendOtpV2Data.observe(viewLifecycleOwner) { it?.let(::handleInfoClientState) }
        viewModelRegistration.clientIdLiveData.observe(viewLifecycleOwner) { it?.let(::handleRegistrationState) }
        return binding.root
    }

    private fun setupViews() {
        MainActivity.activityInstance.stopHandler()
        context?.let { LocaleWrapper().applyLocale(it) }
        try {
            // The message is split on the terms phrase for the current language, so parts[0] is
            // the text before the phrase and parts[1] the text after it. For example, "J'accepte
            // les conditions générales du service" gives ["J'accepte ", " du service"]. A null
            // message (via !!) or a missing phrase (parts[1]) throws, and the catch below handles
            // it.
            val acceptCguMsg = LocalizedMessages.findMessage("app_sub_262")
            val parts = if (TextBindings.isFrench) {
                acceptCguMsg!!.split("les conditions générales")
            } else {
                acceptCguMsg!!.split("الشروط العامة")
            }
            val (start, mid, end) = if (TextBindings.isFrench) {
                Triple(
                    wrapInFontColor(parts[0], grayColor),
                    wrapInFontColor("les conditions générales", orangColor),
                    wrapInFontColor(parts[1], grayColor)
                )
            } else {
                Triple(
                    wrapInFontColor(parts[0], grayColor),
                    wrapInFontColor("الشروط العامة", orangColor),
                    wrapInFontColor(parts[1], grayColor)
                )
            }

            // Uses the flags overload of fromHtml on API 24 and above and the deprecated
            // one-argument form below that. The phrase ends up both bold and colored.
            binding.conditionsText.text = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                android.text.Html.fromHtml(
                    "$start <b>$mid</b> $end",
                    android.text.Html.FROM_HTML_MODE_COMPACT
                )
            } else {
                @Suppress("DEPRECATION")
                android.text.Html.fromHtml("$start <b>$mid</b> $end")
            }
            binding.conditionsText.setOnClickListener {
                onConditionsTextClicked(it)
            }
        } catch (e: Exception) {
            // Falls back to the plain message. If the exception happened before the listener was
            // attached, the text does not open the conditions dialog in this case.
            binding.conditionsText.text = LocalizedMessages.findMessage("app_sub_262")
        }

        // The divider row and the back button both just dismiss the sheet.
        binding.rowDivider.setOnClickListener { onCloseClicked(it) }
        binding.backButton.setOnClickListener { onBackClicked(it) }
        binding.acceptButton.setOnClickListener { onAcceptCguClicked(it) }
        // Ticking the checkbox, either directly or from the dialog's agree button, updates the
        // accept button through onAgreeCheckChanged.
        binding.agreeCheckbox.setOnCheckedChangeListener { button, isChecked -> onAgreeCheckChanged(button, isChecked) }
    }

    private fun onAcceptCguClicked(it: View?) {
        // Nothing happens while the checkbox is unticked.
        if (binding.agreeCheckbox.isChecked) {
            // The eSIM path logs the CGU event and opens the post-paid step without calling
            // submitClientInfo. The store-type tracking below still runs afterwards, except the
            // post-paid accept event, which this path has already logged.
            if (arguments?.getString("sim_type") == SIMType.ESIM.type) {
                // Reads the product serialized under PARAM_STORE_CART_PRODUCT, using the typed
                // getSerializable on API 33 and above. The offer name is null when the argument is
                // absent.
                val typeProduct = arguments?.let { args ->
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                        args.getSerializable("PARAM_STORE_CART_PRODUCT", ProductItemStoreItem::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        args.getSerializable("PARAM_STORE_CART_PRODUCT") as ProductItemStoreItem?
                    }
                }?.productName

                val bundle = AnalyticsEvents.buildEventBundle(
                    context = requireContext(),
                    cleParcours = getString(R.string.PSP_MI000),
                    offerName = typeProduct,
                    offerType = "mobile",
                    subscriptionType = "Primo-souscription",
                    typeSim = SIMType.ESIM.type.lowercase(),
                    documentType = arguments?.getString("document_id")
                )
                AnalyticsTracker.track("MI008_Accepter_CGU", bundle)

                openFirstPostPayForfait()

            } else {
                // The result comes back through clientIdLiveData into handleRegistrationState.
                submitClientInfo()
            }

            /**
             * track event Analytics for call submitClientInfo of store types
             */
            when (storeType) {
                "storeForfaitPostpaid" -> {
                    // The offer name is the cart item whose productTypeName is "mobile-offer", or
                    // "" when there is no cart or no such item.
                    val bundle = AnalyticsEvents.buildEventBundle(
                        context = requireContext(),
                        cleParcours = getString(R.string.PSP_MI000),
                        offerName = findItemProductName(arguments?.getSerializable("cart") as CartResponse?, "mobile-offer") ?: "",
                        offerType = "mobile",
                        subscriptionType = "Primo-souscription",
                        typeSim = SIMType.SIM.type.lowercase(),
                        documentType = arguments?.getString("document_id")
                    )
                    if (arguments?.getString("sim_type") != SIMType.ESIM.type) AnalyticsTracker.track("MI008_Accepter_CGU", bundle)
                }
                "storeAdsl" -> {
                    AnalyticsEvents.trackAcquisitionAdsl(context = requireContext(),
                        cleBloc = "MI2307_accepter_CGU")
                }
                "storeFtth" -> {
                    val bundle= AnalyticsEvents.buildMinimalBundle(context = requireContext(),parcours = getString(R.string.FTTH_MI1500), segment = OfferManager.getActiveLine()?.segment)
                    AnalyticsTracker.track("MI1510_accepter_CGU", bundle)
                }
                "storeIdar" -> {
                    // The segment is the name of the "box-et-routeur" cart item, or "Sans" when
                    // the cart has none.
                    val bundle= AnalyticsEvents.buildEventBundle(context = requireContext(),cleParcours = getString(R.string.IDAR_MI100), offerName = findItemProductName(arguments?.getSerializable("cart") as CartResponse?, "idar") ?: "", offerType = "i-dar", subscriptionType="Primo-souscription", segment = findItemProductName(arguments?.getSerializable("cart") as CartResponse?, "box-et-routeur") ?: "Sans")
                    AnalyticsTracker.track("MI107_Accepter_CGU", bundle)
                }
            }
        }
    }

    /**
     * Find the product name in cart items
     */
    private fun findItemProductName(cartResponse: CartResponse?, productType: String): String? {
        // Returns the first matching item's name, or null when the cart, its items or a match is
        // missing.
        return cartResponse?.items?.find { it.productTypeName == productType }?.productName
    }

    /**
     * The background, isEnabled and isClickable are switched together, so a disabled button also
     * looks disabled.
     */
    private fun onAgreeCheckChanged(button: CompoundButton, isChecked: Boolean) {
        if(isChecked){
            binding.acceptButton.setBackgroundResource(R.drawable.gradient_deep_purple_bg)
            binding.acceptButton.isEnabled=true
            binding.acceptButton.isClickable=true
        }else{
            binding.acceptButton.setBackgroundResource(R.drawable.transparent_gradient_deep_purple_bg)
            binding.acceptButton.isEnabled=false
            binding.acceptButton.isClickable=false
        }
    }

    private fun onConditionsTextClicked(it: View?) {
        // The context is null when the fragment is detached, and showConditionsDialog then returns
        // without showing anything.
        showConditionsDialog(context)
    }

    private fun onCloseClicked(it: View?) {
        dismiss()
    }

    private fun onBackClicked(it: View?) {
        dismiss()
    }

    /**
     * Handles the result of callSendOtpV2. This requires the host activity to be a
     * StoreOfferActivity, because each branch casts to it.
     */
    private fun handleInfoClientState(result: UiResult<*>) {

        when (result) {
            UiResult.Loading -> {
                FirstPostPayForfaitFragment.instance.setLoading(true)
                (activity as StoreOfferActivity).disableInteraction()
            }

            is UiResult.Success -> {

                FirstPostPayForfaitFragment.instance.setLoading(false)
                (activity as StoreOfferActivity).enableInteraction()

                // The period step opens only when the arguments carry client info with a phone
                // number. Otherwise the loading state is cleared and the sheet stays open.
                val infoClient = readClientInfo()
                if (infoClient?.contact?.phoneNumber != null) {
                    openPeriodStep()
                }
                getViewModelEnterMobile().clearSendOtpV2()

            }

            is UiResult.Failure -> {
                FirstPostPayForfaitFragment.instance.setLoading(false)
                (activity as StoreOfferActivity).enableInteraction()
                val errorBody = result.detail.messageServer

                // Reads blocPeriod from the server's error JSON, with "" when it is absent. A
                // non-empty value sends the user to the period step with that value instead of
                // showing an error.
                val blocPeriod = TextUtils.optJsonValue(errorBody, "blocPeriod", "")

                if (blocPeriod.length > 0) {
                    val infoClient = readClientInfo()
                    if (infoClient?.contact?.phoneNumber != null) {
                        openPeriodStep(blocPeriod)
                    }
                } else {
                    (activity as StoreOfferActivity).showErrorDialog(result.detail.messageServer)
                }
                getViewModelEnterMobile().clearSendOtpV2()
            }
        }

    }

    /**
     * Builds a full-screen translucent dialog whose WebView shows the terms HTML held by
     * FirstPostPayForfaitFragment.instance.
     */
    fun showConditionsDialog(context: Context?) {
        if (context == null) return
        val dialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar)
        val inflater = LayoutInflater.from(context)
        val dialogLayout =
            inflater.inflate(R.layout.condition_generale_layout_info_client, null, false)
        val positiveButton = dialogLayout.findViewById<TextView>(R.id.confirm_Btn)
        val title = dialogLayout.findViewById<TextView>(R.id.title)
        val closeBtn = dialogLayout.findViewById<ImageView>(R.id.img_close)
        val textView = dialogLayout.findViewById<WebView>(R.id.condition_text_view)
        title.text = LocalizedMessages.findMessage("app_sub_287")
        // AppState's current status and selected SIM type are reset to empty each time the dialog
        // opens.
        AppState.setCurrentStatus("")
        AppState.setSelectedSimType("")
        val webSetting = textView.settings
        webSetting.javaScriptEnabled = true
        // When cgu or the text for the current language is null, the WebView stays empty.
        FirstPostPayForfaitFragment.instance.cgu?.let { cgu ->
            // Afficher le texte en fonction de la langue sélectionnée
            val cguText = if (TextBindings.isFrench) cgu.textFr else cgu.textAr
            // Vérifier si le texte est différent de null avant de le définir dans la vue
            cguText?.let {
                // The encoding is given as UTF-8 so that French accents and Arabic text
                // decode correctly.
                textView.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null)
            }
        }
        positiveButton.text = LocalizedMessages.findMessage("app_id_059")
        positiveButton.setOnClickListener {
            onDialogAgreeClicked(dialog, it)
        }
        closeBtn.setOnClickListener {
            onDialogDismissClicked(dialog, it)
        }
        dialog.setContentView(dialogLayout)
        dialog.show()
    }

    /**
     * Ticking the checkbox here fires onAgreeCheckChanged and enables the accept button. The user
     * still has to press accept.
     */
    private fun onDialogAgreeClicked(dialog: Dialog, it: View?) {
        dialog.dismiss()
        binding.agreeCheckbox.isChecked = true
    }

    /**
     * When there is no clientInfo argument, nothing is submitted and no result arrives.
     */
    fun submitClientInfo() {
        val infoClient = readClientInfo()
        infoClient?.let {
            viewModelRegistration.getClientId(it)
        }
    }

    /**
     * Handles the registration result. On success it either requests an OTP or goes directly to
     * the delivery step, and on failure it shows the server message.
     */
    private fun handleRegistrationState(result: UiResult<ResponseInfoClient>) {
        when (result) {
            UiResult.Loading -> {
                FirstPostPayForfaitFragment.instance.setLoading(true)
                (activity as StoreOfferActivity).disableInteraction()
            }

            is UiResult.Success -> {
                val clientData = result.data
                val cr = readCartArgument()
                // The client id is stored as the selected device id, with "" when it is null. The
                // check in the else branch reads it back.
                AppState.setSelectedDeviceId(clientData.clientId ?: "")

                // The journey asks for an OTP step, or the store is FTTH
                if (cr?.journey?.items?.any { it.equals("otp_number", true) } == true || storeType == "storeFtth") {
                    val mobileNumberApi = readClientInfo()?.contact?.phoneNumber
                    // Whitespace is removed from the phone number before it is normalized. The
                    // recipient is null when the client info has no phone.
                    val sendOtpV2 =
                        RequestOtpV2(
                            action = ActionCode.ACQUISITION.code,
                            recipient = mobileNumberApi?.let { TextUtils.removeWhitespace(it) }
                                ?.let { TextUtils.normalizePhone(it) },
                            channel = "mdn"
                        )
                    // Loading is left on here. It is turned off when handleInfoClientState
                    // receives the OTP result.
                    viewModelEnterMobile.callSendOtpV2(PreferencesHolder.accessToken, sendOtpV2)
                } else {
                    if (AppState.getSelectedDeviceId().isNotEmpty()) {
                        openCitiesStep()
                    } else {
                        // An empty client id ends the flow with an error dialog that has an empty
                        // message.
                        FirstPostPayForfaitFragment.instance.setLoading(false)
                        (activity as StoreOfferActivity).enableInteraction()
                        (activity as StoreOfferActivity).showErrorDialog("")
                    }
                }
                viewModelRegistration.clearClientIdResult()
            }

            is UiResult.Failure -> {
                FirstPostPayForfaitFragment.instance.setLoading(false)
                (activity as StoreOfferActivity).enableInteraction()
                try {
                    val gson = Gson()
                    val errorBody = result.detail.messageServer
                    // Gson returns null for a null body, and the following .message access then
                    // throws. Malformed JSON throws as well. Both cases land in the catch, which
                    // shows the generic dialog.
                    val errorResponse = gson.fromJson(errorBody, ErrorResponse::class.java)
                    val storeActivity = activity as StoreOfferActivity
                    val message = errorResponse.message // Message global
                    if (message.isNullOrEmpty()) storeActivity.showGenericErrorDialog() else storeActivity.showErrorDialog(message)
                    viewModelRegistration.clearClientIdResult()

                } catch (e: Exception) {
                    (activity as StoreOfferActivity).showGenericErrorDialog()
                    viewModelRegistration.clearClientIdResult()
                }
            }
        }
    }

    private fun onDialogDismissClicked(dialog: Dialog, it: View?) {
        dialog.dismiss()
    }


    /**
     * Helper method to wrap text in font color tags
     */
    fun wrapInFontColor(text: String, color: String): String {
        // For example, ("abc", "#818488") gives <font color=#818488>abc</font>. The text is not
        // escaped, so any markup inside it is interpreted by fromHtml.
        return "<font color=$color>$text</font>"
    }

    /**
     * Read client info from bundle
     */
    fun readClientInfo(): InfoClient? {
        // Returns null when there are no arguments or no clientInfo entry. The typed lookup is
        // used on API 33 and above.
        val args = arguments ?: return null

        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            args.getSerializable(
                "clientInfo",
                InfoClient::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            args.getSerializable("clientInfo") as InfoClient?
        }
    }

    /**
     * Works like readClientInfo, for the "cart" argument.
     */
    private fun readCartArgument(): CartResponse? {
        val args = arguments ?: return null
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            args.getSerializable("cart", CartResponse::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getSerializable("cart") as CartResponse?
        }
    }

    /**
     * The sheet is dismissed first. The fragment's own arguments bundle is then reused and
     * modified in place, or a new one is created when there are none. The default "" for
     * blocPeriod is what the OTP success path passes.
     */
    fun openPeriodStep(blocPeriod:String="") {
        dismiss()

        val bundle = arguments ?: bundleOf()
        bundle.putString("bloc_period", blocPeriod)
        bundle.putBoolean("from_email", false)

        val fragPost = FirstPostPayForfaitFragment.instance

        fragPost.storeOtpFragment.arguments = bundle

        // The header marks step 2 as current and step 3 as not reached, with the first bar at 90
        // and the second at 0.
        ViewUtils.show(fragPost.binding.stepsHeader.txt2selected)
        ViewUtils.hide(fragPost.binding.stepsHeader.txt2)
        ViewUtils.hide(fragPost.binding.stepsHeader.txt3selected)
        ViewUtils.show(fragPost.binding.stepsHeader.txt3)

        fragPost.binding.stepsHeader.progress1.progress = 90
        fragPost.binding.stepsHeader.progress2.progress = 0

        fragPost.showChildFragment(fragPost.storeOtpFragment, true)
    }

    fun openCitiesStep() {
        // Loading is stopped before dismissing, because this step can follow a registration
        // success that left it on.
        FirstPostPayForfaitFragment.instance.setLoading(false)
        (activity as StoreOfferActivity).enableInteraction()
        dismiss()

        // The cities list is added only when RegistrationFragment.instance exists. Without
        // arguments, the delivery fragment's arguments are left unchanged.
        arguments?.let { bundle ->
            val cities: ArrayList<String> = ArrayList()
            RegistrationFragment.instance?.let { registrationFragment ->
                cities.addAll(registrationFragment.citiesModel)
                bundle.putStringArrayList("cities",cities)
            }

            FirstPostPayForfaitFragment.instance.livraisonFragment.arguments = bundle
        }
        // The header marks step 3 as current, with the first bar full and the second at 35.
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.txt3selected.visibility = View.VISIBLE
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.txt3.visibility = View.GONE
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress1.progress=100
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress2.progress=35
        FirstPostPayForfaitFragment.instance.showChildFragment(FirstPostPayForfaitFragment.instance.livraisonFragment, true)
    }

    fun openFirstPostPayForfait() {
        // Navigation is turned off before storeOtpFragment is shown. It receives this fragment's
        // arguments unchanged.
        FirstPostPayForfaitFragment.instance.setNavigationEnabled(false)
        dismiss()
        FirstPostPayForfaitFragment.instance.storeOtpFragment.arguments = arguments
        FirstPostPayForfaitFragment.instance.showChildFragment(FirstPostPayForfaitFragment.instance.storeOtpFragment, true)
    }
}
