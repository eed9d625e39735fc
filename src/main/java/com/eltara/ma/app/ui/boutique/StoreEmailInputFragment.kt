/*
 * Collects an email address for an eSIM subscription, attaches it to the client record passed in
 * the arguments and chains two requests before moving to the OTP step. A click logs an analytics
 * event, writes the email into the client info and asks the registration view model for a client
 * id. A successful client id triggers an OTP request to that email. The OTP result (or a failure
 * carrying a blocking period) opens the OTP child screen. All loading, banner, step-header and
 * navigation changes go through the shared FirstPostPayForfaitFragment.instance, so that parent
 * must exist while this screen is shown.
 */
package com.eltara.ma.app.ui.boutique

import analytics.AnalyticsTracker
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.baseenums.ActionCode
import com.eltara.ma.app.common.design.baseenums.OTPChannels
import com.eltara.ma.app.common.design.baseenums.SIMType
import com.eltara.ma.app.data.models.boutique.infoClient.OcrInfoClient
import com.eltara.ma.app.data.models.boutique.infoClient.ResponseInfoClient
import com.eltara.ma.app.data.models.otp.RequestOtpV2
import com.eltara.ma.app.data.models.store.ProductItemStoreItem
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.FirstPostPayForfaitFragment
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.offres.StoreOfferActivity
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.registration.RegistrationViewModel
import com.eltara.ma.app.ui.createAccountMobileClient.enterMobilenumber.EnterMobileNumberClientViewModel
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import com.eltara.ma.app.util.viewModel
import app.databinding.StoreEmailInputBinding
import app.di.appComponent
import app.image.TextUtils
import app.image.ViewUtils
import validation.EmailValidator

open class StoreEmailInputFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: StoreEmailInputBinding

    private val enterMobileNumberViewModel: EnterMobileNumberClientViewModel by viewModel { appComponent.enterMobileNumberViewModel }
    private val registrationViewModel: RegistrationViewModel by viewModel { appComponent.registrationViewModel }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = StoreEmailInputBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Both observers use viewLifecycleOwner, so they stop delivering once the view is destroyed
     * and are attached again when it is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FirstPostPayForfaitFragment.instance.showTransparentBanner()

        binding.emailInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.emailLayout.isErrorEnabled = false
                // Marks the field as selected only while it holds text, so an emptied field goes
                // back to its unselected look.
                binding.emailLayout.isSelected = !(s.isNullOrEmpty())
                // The submit action stays disabled until the whole text passes EmailValidator, so
                // a click always carries an address that passed validation.
                binding.actionText.isEnabled = EmailValidator.isValid(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.actionText.setOnClickListener {
            onEmailSubmitClicked(it)
        }

        enterMobileNumberViewModel.sendOtpV2Data.observe(viewLifecycleOwner) { sendOtpResult ->
            handleMobileNumberState(sendOtpResult)
        }


        registrationViewModel.clientIdLiveData.observe(viewLifecycleOwner) { result ->
            handleRegistrationState(result)
        }
    }

    private fun onEmailSubmitClicked(view: View) {
        // The offer name comes from the serialized cart product in the arguments and falls back to
        // an empty string when there are no arguments or no product.
        val myBundle = AnalyticsEvents.buildEventBundle(
            requireContext(),
            getString(R.string.PSP_MI000),
            offerName = arguments?.let { args ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From API 33 the typed getSerializable overload is used; older versions fall
                    // back to the untyped call with a nullable cast.
                    args.getSerializable("PARAM_STORE_CART_PRODUCT", ProductItemStoreItem::class.java)
                } else {
                    args.getSerializable("PARAM_STORE_CART_PRODUCT") as ProductItemStoreItem?
                }
            }?.productName.orEmpty(),
            offerType = "mobile",
            subscriptionType = "Primo-souscription",
            typeSim = SIMType.ESIM.type.lowercase(),
            documentType = arguments?.getString("document_id")
        )

        AnalyticsTracker.logEvent("MI0035_saisi_email", myBundle)
        updateClientEmail()
    }

    /**
     * Does nothing when there are no arguments or no clientInfo entry, so the click then only logs
     * the event and no request follows.
     */
    private fun updateClientEmail() {
        arguments?.let { bundle ->
            val clientInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("clientInfo", OcrInfoClient::class.java)
            } else {
                bundle.getSerializable("clientInfo") as OcrInfoClient?
            }

            clientInfo?.let {
                it.contact?.email = binding.emailInput.text.toString()
                // The object was changed in place; storing it again under the same key keeps the
                // arguments, which navigateToOtpFragment later hands on, carrying the email.
                arguments?.remove("clientInfo")
                arguments?.putSerializable("clientInfo", it)
                registrationViewModel.getClientId2(it)
            }

        }
    }

    private fun handleMobileNumberState(state: UiResult<*>?) {
        // Any state other than Loading, including null, hides the shared loader.
        FirstPostPayForfaitFragment.instance.setLoading(state is UiResult.Loading)
        if (state is UiResult.Success) {
            navigateToOtpFragment()
            // Each result is cleared once it has been handled, so the stored value is not acted on
            // again when the observers are attached a second time.
            enterMobileNumberViewModel.clearSendOtpV2()
        } else if (state is UiResult.Failure) {
            // A blocking period in the error still leads to the OTP screen
            val blocPeriod = TextUtils.optJsonValue(state.detail.messageServer, "blocPeriod", "")
            // An empty value is the default when no blocking period is found, and that case falls
            // through to the error dialog. The cast below requires this fragment to be hosted by
            // StoreOfferActivity.
            if (blocPeriod.isNotEmpty()) {
                navigateToOtpFragment(blocPeriod)
            } else {
                (activity as StoreOfferActivity).showErrorDialog(state.detail.messageServer)
            }
            enterMobileNumberViewModel.clearSendOtpV2()
        }
    }

    private fun handleRegistrationState(state: UiResult<ResponseInfoClient>?) {
        FirstPostPayForfaitFragment.instance.setLoading(state is UiResult.Loading)
        if (state is UiResult.Success) {
            // A null clientId leaves the selected device id unchanged, but the OTP request below
            // is still sent.
            val clientId = state.data.clientId
            clientId?.let {
                AppState.setSelectedDeviceId(it)
            }

            // The OTP goes to the email currently in the field, which can differ from the one
            // saved in clientInfo if the user edited the field while waiting.
            enterMobileNumberViewModel.callSendOtpV2(
                authorization = PreferencesHolder.accessToken,
                request = RequestOtpV2(
                    action = ActionCode.ESIM_ACQUISITION.code,
                    recipient = binding.emailInput.text.toString(),
                    channel = OTPChannels.EMAIL.channel
                )
            )
            registrationViewModel.clearClientIdResult()
        } else if (state is UiResult.Failure) {
            // A failed lookup resets the selected device id to empty before the error is shown.
            AppState.setSelectedDeviceId("")
            (activity as StoreOfferActivity).showError(state.detail.messageServer)
            registrationViewModel.clearClientIdResult()
        }
    }

    private fun navigateToOtpFragment(blocPeriod: String = "") {
        // Reuses this fragment's own argument Bundle, so the product, document_id and updated
        // clientInfo travel to the OTP screen along with the keys added here.
        val bundle = arguments ?: Bundle()
        bundle.putString("otp_email", binding.emailInput.text.toString())
        bundle.putString("otp_action", ActionCode.ESIM_ACQUISITION.code)
        // An empty string on the normal success path; a non-empty value only on the
        // blocked-failure path.
        bundle.putString("bloc_period", blocPeriod)
        bundle.putString("otp_channel", OTPChannels.EMAIL.channel)
        bundle.putBoolean("from_email", true)

        FirstPostPayForfaitFragment.instance.storeOtpFragment.arguments = bundle
        // Switches the step header to its second-step selected view before the child screen
        // changes.
        ViewUtils.show(FirstPostPayForfaitFragment.instance.binding.stepsHeader.txt2selected)
        ViewUtils.hide(FirstPostPayForfaitFragment.instance.binding.stepsHeader.txt2)
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress1.progress = 90
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress2.progress = 0

        // Added to the back stack, so going back returns to this email screen.
        FirstPostPayForfaitFragment.instance.showChildFragment(
            FirstPostPayForfaitFragment.instance.storeOtpFragment, addToBackStack = true
        )

    }


}
