/*
 * Collects a phone number, checks it through the view model, then requests an OTP and opens the
 * OTP screen. The two requests are chained. A tap on counterText calls checkContact, and that
 * result arrives on checkContactData, which onOtpRequestStateChanged handles. On Success it calls
 * callSendOtp, whose result arrives on sendOtpData, which onMobileCheckStateChanged handles.
 * AppState.retryLimit == 1 switches the title, progress, analytics labels, OTP type and one error
 * popup, and AppState also carries the entered number to the next screen.
 */
package com.eltara.ma.app.ui.createAccountMobileClient.enterMobilenumber

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import analytics.AnalyticsTracker
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.otp.RequestOtp
import com.eltara.ma.app.util.AppState
import app.databinding.EmailInputBinding2
import app.di.getAppComponent
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import org.json.JSONObject
import phone.format.PhoneFormatter
import app.image.TextUtils
import app.image.hideKeyboard
import app.image.applyInsetsMargins

/**
 * Modern Kotlin fragment for entering mobile number in Mobile Client (createAccountMobileClient) flow.
 * Uses DataBinding and ViewModel architecture with dependency injection.
 */
class EnterMobileNumberMobileClientFragment : Fragment() {

    /**
     * The factory ignores modelClass and returns the view model from the app component, so this
     * property can only yield that one type.
     */
    private val viewModel: EnterMobileNumberClientViewModel by viewModels {
        // Factory that hands out the injected view model
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                getAppComponent(this@EnterMobileNumberMobileClientFragment).enterMobileNumberClientViewModel() as T
        }
    }
    /**
     * This is assigned in onCreateView, and setupViews, both observers and every callback read it,
     * so none of them may run before inflation.
     */
    private lateinit var binding: EmailInputBinding2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing attachToRoot false leaves attaching the view to the fragment manager. The
        // binding must exist before setupViews and the observers below use it.
        binding = DataBindingUtil.inflate(inflater,
            LayoutIds.fragment_enter_mobile_number_mobile_client, container, false)
        setupViews()
        // Both observers use viewLifecycleOwner, so results are only delivered while the view
        // exists.
        observeOtpRequestState()
        return binding.root
    }

    private fun setupViews() {
        binding.root.applyInsetsMargins()
        
        // Setup UI based on retry limit
        if (AppState.retryLimit == 1) {
            // With retryLimit 1 the progress bar is set to half and alternate texts are shown. Any
            // other value, including 0, takes the else branch and leaves the progress as the
            // layout sets it.
            binding.firstProgressBar.progress = 50
            binding.titleText.text = "app_w_0162".getMessage()
            binding.actionText.text = getString(StringResources._1_2)
        } else {
            binding.titleText.text = "app_w_0012".getMessage()
        }

        // Setup phone formatter
        PhoneFormatter.attachPairSpacing(binding.phoneNumberEditText)

        // Setup click listeners
        binding.counterText.setOnClickListener { onNextClick(it) }
        // logoImage acts as the back button, while counterText above acts as the next button.
        binding.logoImage.setOnClickListener { onBackClick(it) }
        
        // Setup input validation
        binding.phoneNumberEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Each edit clears any inline error and hint text left by an earlier failed request.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.emailInputLayout.error = ""
                binding.emailInputLayout.isErrorEnabled = false
                binding.hintText.text = ""
                
                // Validation runs on the text after TextUtils.removeWhitespace, so spacing in the
                // field does not affect the check.
                val phoneNumber = TextUtils.removeWhitespace(s.toString())
                if (PhoneFormatter.isValidPhone(phoneNumber)) {
                    // Only the background changes with validity. The button stays clickable, which
                    // is why onNextClick checks the number again.
                    binding.counterText.background = context?.let { ContextCompat.getDrawable(it, DrawableIds.gradient_deep_purple_bg) }
                } else {
                    binding.counterText.background = context?.let { ContextCompat.getDrawable(it, DrawableIds.transparent_gradient_deep_purple_bg) }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Analytics are logged on every tap, even for an invalid number. The contact check starts only
     * when the number is valid.
     */
    fun onNextClick(v: View) {
        v.hideKeyboard()
        
        // Track analytics based on retry limit
        if (AppState.retryLimit == 1) {
            // Both branches log the same bundle keys and differ only in the values and the event
            // name.
            val bundle = Bundle()
            bundle.putString("connexion_mode", "Sans compte")
            bundle.putString(getString(StringResources.fire_base_cle_parcours), getString(StringResources.P004_M001))
            AnalyticsTracker.logEvent("M016_CSC_saisie_num_ligne", bundle)
        } else {
            val bundle = Bundle()
            bundle.putString("connexion_mode", "Client")
            bundle.putString(getString(StringResources.fire_base_cle_parcours), getString(StringResources.P001_M006))
            AnalyticsTracker.logEvent("M006_CC_saisie_num_ligne", bundle)
        }

        // Check contact
        val phoneNumber = TextUtils.removeWhitespace(binding.phoneNumberEditText.text.toString())
        if (PhoneFormatter.isValidPhone(phoneNumber)) {
            // This starts the first request, whose states are delivered to
            // onOtpRequestStateChanged through checkContactData.
            viewModel.checkContact(TextUtils.removeWhitespace(binding.phoneNumberEditText.text.toString()))
        }
    }

    fun onBackClick(view: View) {
        findNavController().navigateUp()
    }

    private fun observeOtpRequestState() {
        observeMobileCheckState()
        // The sendOtpData observer is registered before this one. Despite the method names, this
        // observer handles the contact check.
        viewModel.checkContactData.observe(viewLifecycleOwner) { result ->
            onOtpRequestStateChanged(result)
        }
    }

    fun onOtpRequestStateChanged(result: UiResult<*>?) {
        // The loader is shown only for Loading. Success, Failure and null all hide it.
        binding.progressLoader.visibility = if (result is UiResult.Loading) View.VISIBLE else View.GONE
        when (result) {
            is UiResult.Success -> {
                // Interaction blocked in the Loading branch is re-enabled here. On Failure,
                // handleOtpRequestError re-enables it.
                MainActivity.activityInstance.enableInteraction()
                // The OTP type follows the same retryLimit switch as the UI, so retryLimit 1 gives
                // "signin-light" and any other value gives "signup".
                val type = if (AppState.retryLimit == 1) "signin-light" else "signup"
                val phoneNumber = TextUtils.removeWhitespace(binding.phoneNumberEditText.text.toString())

                val requestOtp =
                    RequestOtp(type, phoneNumber, "mdn")

                // The number is read from the field again at this moment, so an edit made during
                // loading would be sent.
                viewModel.callSendOtp(requestOtp)
                
                // The handled result is cleared through the view model after both Success and
                // Failure.
                viewModel.clearCheckContact()
            }
            is UiResult.Failure -> {
                handleOtpRequestError(result)
                viewModel.clearCheckContact()
            }
            // Interaction stays disabled until Success or Failure arrives.
            UiResult.Loading -> {
                MainActivity.activityInstance.disableInteraction()
            }
            // A null value, such as one left after clearing, changes nothing apart from hiding the
            // loader.
            null -> {}
        }
    }

    private fun observeMobileCheckState() {
        viewModel.sendOtpData.observe(viewLifecycleOwner) { result ->
            onMobileCheckStateChanged(result)
        }
    }

    fun onMobileCheckStateChanged(result: UiResult<*>?) {
        when (result) {
            is UiResult.Success -> {
                // currentPhoneNumber and selectedCode both receive the same stripped number from
                // the field.
                binding.progressLoader.visibility = View.GONE
                // Set phone number in AppState for next screen
                AppState.currentPhoneNumber = TextUtils.removeWhitespace(binding.phoneNumberEditText.text.toString())
                AppState.selectedCode = TextUtils.removeWhitespace(binding.phoneNumberEditText.text.toString())
                findNavController().navigate(
                    ViewIds.enter_otp_mobile_client_fragment
                )
                viewModel.clearSendOtp()
                
            }
            is UiResult.Failure -> {
                binding.progressLoader.visibility = View.GONE
                try {
                    // A Failure can still lead forward. If messageServer is JSON with a blocPeriod
                    // string, the OTP screen opens with that value. A null message, non-JSON text
                    // or a missing key throws and falls through to the inline error.
                    val jsonObject = JSONObject(result.detail.messageServer)
                    val blocPeriod = jsonObject.getString("blocPeriod")
                    val bundle = bundleOf("blocPeriod" to blocPeriod)
                    AppState.currentPhoneNumber = TextUtils.removeWhitespace(binding.phoneNumberEditText.text.toString())
                    AppState.selectedCode = TextUtils.removeWhitespace(binding.phoneNumberEditText.text.toString())
                    findNavController().navigate(
                        ViewIds.enter_otp_mobile_client_fragment,
                        bundle
                    )
                } catch (e: Exception) {
                    // A null server message shows an empty inline error.
                    showInputError(result.detail.messageServer ?: "")
                }
                
                // The result is cleared whether the failure navigated or showed an error.
                viewModel.clearSendOtp()
            }
            UiResult.Loading -> {
                binding.progressLoader.visibility = View.VISIBLE
            }
            null -> {}
        }
    }

    /**
     * Shows error message in the input field
     */
    private fun showInputError(error: String) {
        // Setting error and isErrorEnabled together makes the message visible on the layout.
        binding.emailInputLayout.error = error
        binding.emailInputLayout.isErrorEnabled = true
        binding.emailInputLayout.apply {
            // The second child is hidden only when the layout has exactly two children.
            if (childCount == 2) {
                getChildAt(1).visibility = View.GONE
            }
        }
        binding.emailInputLayout.errorIconDrawable =
            context?.let { ContextCompat.getDrawable(it, DrawableIds.ic_error) }
        // The hint shows the parsed form of the raw message, while the layout error above keeps
        // the raw text.
        binding.hintText.text = LocalizedMessages.parseErrorMessage(error)
    }

    /**
     * Handles OTP request errors with specific error types
     */
    fun handleOtpRequestError(error: UiResult.Failure) {
        // Any exception in this block, including JSON parsing errors, ends in a generic error with
        // an empty message.
        try {
            MainActivity.activityInstance.enableInteraction()
            val errorMessage = error.detail.messageServer
            // The text is parsed only if it contains the substring "error". Otherwise a generic
            // error is shown. A message that contains the word but is not JSON is caught below.
            if (errorMessage != null && errorMessage.contains("error")) {
                val jsonObject = JSONObject(error.detail.messageServer)
                // This code shows a popup only when retryLimit is 1. Any other code or mode shows
                // the raw message inline. getString throws if the "error" key is absent.
                if (jsonObject.getString("error") == "clientgeneral_0011" && AppState.retryLimit == 1) {
                    MainActivity.activityInstance.showPopClWithoutAccount()
                } else {
                    error.detail.messageServer?.let { showInputError(it) }
                }
            } else {
                MainActivity.activityInstance.showError("")
            }
        } catch (exception: Exception) {
            MainActivity.activityInstance.showError("")
        }
    }

    /**
     * This adds nothing beyond the superclass behaviour.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
