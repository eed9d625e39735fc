/*
 * Runs the screen where the user enters a CIN-style identifier, checks it with EnterCinViewModel
 * and then routes the user depending on the isForgetPassword navigation argument. A submit calls
 * checkCin, and handleCinCheckState receives the result. On the signup path it then requests
 * client contact info, which ends in handleOtpState and navigation to the account-info screen. On
 * the forget-password path it calls checkContact, which ends in handleResetState and either the
 * OTP bottom sheet, the new-password screen or an error popup. The steps pass data through
 * AppState (currentPhoneNumber, currentToken, contactResponse), and each handler calls a clear
 * method after acting on a finished result.
 */
package com.eltara.ma.app.ui.createAccountWithCin.enterWifiNumber

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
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
import androidx.navigation.fragment.navArgs

import analytics.AnalyticsTracker
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.TextBindings.isFrench
import com.eltara.ma.app.data.models.client.CheckCinRequest
import com.eltara.ma.app.data.models.contact.GetContactClientContactResponse
import com.eltara.ma.app.data.models.otp.OtpToken
import app.databinding.ProgressInputBinding
import app.di.getAppComponent
import app.image.handleBackPress
import app.image.hideKeyboard
import app.image.optJsonValue
import extensions.setupHideKeyboardOnTouch
import app.localization.LocalizedMessages
import com.eltara.ma.app.ui.createAccountMobileClient.enterMobilenumber.EnterMobileNumberClientViewModel
import com.eltara.ma.app.ui.createAccountWithCin.EnterCinViewModel
import com.eltara.ma.app.ui.forgetPassword.CreateAccountFromForgetPasswordFragment
import com.eltara.ma.app.util.AppState

class EnterCinNumberFragment : Fragment() {

    /**
     * Assigned in onCreateView before setupViews and observeViewModels run; any earlier access
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ProgressInputBinding
    /**
     * The factory ignores modelClass and casts the app component's instance. viewModels scopes it
     * to this fragment, so the factory runs only on first access and the instance survives
     * configuration changes.
     */
    private val cinViewModelProvider: EnterCinViewModel by viewModels {
        object : ViewModelProvider.Factory {

            override fun <T : ViewModel> create(modelClass: Class<T>): T {

                return getAppComponent().enterCinViewModel() as T
            }
        }
    }
    /**
     * Same factory pattern; this view model is used only on the forget-password path, through
     * checkContact and checkContactData.
     */
    private val mobileViewModelProvider: EnterMobileNumberClientViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {

                return getAppComponent().enterMobileNumberClientViewModel() as T
            }
        }
    }
    private val navArgs: EnterCinNumberFragmentArgs by navArgs()
    /**
     * Created once per fragment instance and reused by every showOtpBottomSheet call.
     */
    private val modalBottomSheet = CreateAccountFromForgetPasswordFragment()

    private fun setupViews() {
        // This flag picks the four texts, the progress value and the purpose string sent in
        // onSubmitClicked.
        val isPassword = navArgs.isForgetPassword

        binding.titleText.text = if (isPassword) LocalizedMessages.findMessage("app_w_0152") else LocalizedMessages.findMessage("app_w_0012")
        binding.helperText.text = if (isPassword) LocalizedMessages.findMessage("app_w_0164") else LocalizedMessages.findMessage("app_w_003")
        binding.hintText.text = if (isPassword) LocalizedMessages.findMessage("app_w_0148") else LocalizedMessages.findMessage("app_w_0081")
        binding.actionText.text = if (isPassword) getString(StringResources._3_4) else getString(StringResources._3_5)
        binding.progressBar.progress = if (isPassword)75 else 60

        binding.root.setupHideKeyboardOnTouch()
        // Clears any error set by showCinError as soon as the text changes, so a stale server
        // message never stays under edited input.
        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.inputLayout.error = ""
                binding.inputLayout.isErrorEnabled = false
                binding.errorText.text = ""
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.inputField.gravity = if (isFrench) Gravity.LEFT else Gravity.RIGHT

        // counterText acts as the submit button; its background is restyled by the second watcher
        // below.
        binding.counterText.setOnClickListener {
            onSubmitClicked(it)
        }
        binding.backButton.setOnClickListener { onBackClicked(it) }

        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Null when s is null; a null Int? is never in an IntRange, so the button then
                // falls back to the transparent style.
                var length = s?.length

                // Uses the same 4..20 bounds as onSubmitClicked. Example: 3 characters gives the
                // transparent background, 4 gives the filled one and 21 goes back to transparent.
                val drawableResource = if (length in 4..20) {
                    DrawableIds.gradient_deep_purple_bg
                } else {
                    DrawableIds.transparent_gradient_deep_purple_bg
                }

                binding.counterText.background = context?.let { ContextCompat.getDrawable(it, drawableResource) }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * The analytics event is logged and the keyboard hidden on every click; the request and
     * spinner only follow when the trimmed-free text length is within 4..20, so shorter or longer
     * input does nothing visible.
     */
    private fun onSubmitClicked(view: View) {
        val bundle = Bundle().apply {
            putString(getString(StringResources.fire_base_cle_parcours), getString(StringResources.P001_M008))
        }
        AnalyticsTracker.logEvent("M008_CC_sasie_identifiant_cin", bundle)
        view.hideKeyboard()
        if (binding.inputField.text.toString().length in 4..20) {
            val cinCheckRequest = CheckCinRequest(AppState.currentPhoneNumber,binding.inputField.text.toString(),
                if(navArgs.isForgetPassword) "reset-password" else "signup")
            cinViewModelProvider.checkCin(cinCheckRequest)
            binding.secondProgressBar.visibility= View.VISIBLE
        }
    }

    private fun onBackClicked(view: View) {
        findNavController().navigateUp()
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed. The
     * first two skip null values; the third passes null on to handleResetState, which then just
     * hides the spinner.
     */
    private fun observeViewModels() {
        cinViewModelProvider.clientContact.observe(viewLifecycleOwner) { it?.let(::handleOtpState) }
        cinViewModelProvider.cinResult.observe(viewLifecycleOwner) { it?.let(::handleCinCheckState) }
        mobileViewModelProvider.checkContactData.observe(viewLifecycleOwner, ::handleResetState)
    }

    private fun handleOtpState(result: UiResult<GetContactClientContactResponse>) {
        // The token is read when the result arrives, after handleCinCheckState has stored it, so
        // both branches forward the current token.
        val bundle = Bundle().apply {
            putString("otpToken", AppState.currentToken)
        }

        when (result) {
            UiResult.Loading -> {
                binding.secondProgressBar.visibility = View.VISIBLE
            }
            is UiResult.Success -> {
                binding.secondProgressBar.visibility = View.GONE
                AppState.contactResponse = result.data
                // Removes the enterWifiNumberFragment destination and everything above it before
                // navigating, so going back from account info does not return to these screens.
                findNavController().popBackStack(ViewIds.enterWifiNumberFragment, true)
                bundle.putSerializable("USER_CONTACT_INFO", AppState.contactResponse)
                findNavController().navigate(ViewIds.enter_account_info_mobile_client_fragment, bundle)
                cinViewModelProvider.clearResults()

            }
            is UiResult.Failure -> {
                binding.secondProgressBar.visibility = View.GONE
                // Failure still goes to the same account-info screen, but its bundle carries only
                // the token without USER_CONTACT_INFO, and it pops a different destination first.
                findNavController().popBackStack(ViewIds.enter_otp_mobile_client_fragment, true)
                findNavController().navigate(ViewIds.enter_account_info_mobile_client_fragment, bundle)
                cinViewModelProvider.clearResults()

            }
        }
    }

    /**
     * Loading locks interaction through MainActivity. Both Success and Failure unlock it and hide
     * the spinner, so each lock is paired with a release.
     */
    private fun handleCinCheckState(result: UiResult<OtpToken>) {
        when (result) {
            UiResult.Loading -> {
                binding.secondProgressBar.visibility = View.VISIBLE
                MainActivity.activityInstance.disableInteraction()
            }
            is UiResult.Success -> {
                binding.secondProgressBar.visibility = View.GONE
                MainActivity.activityInstance.enableInteraction()
                // Forget-password stores the token and checks the contact by phone, with the
                // result going to handleResetState. Signup also saves the OtpToken under
                // "contact", then fetches contact info, with the result going to handleOtpState.
                if (navArgs.isForgetPassword) {
                    AppState.currentToken = result.data.otpToken
                    mobileViewModelProvider.checkContact(AppState.currentPhoneNumber)
                } else {
                    PreferencesHolder.saveObject(result.data, "contact")
                    AppState.currentToken = result.data.otpToken
                    cinViewModelProvider.getClientContactInfo(result.data.otpToken,AppState.currentPhoneNumber)
                }
                cinViewModelProvider.clearResults()
            }
            is UiResult.Failure -> {
                cinViewModelProvider.clearResults()
                // The field error is shown only when the server sent a message; otherwise the
                // failure just hides the spinner.
                result.detail.messageServer?.let {
                    showCinError(it)
                }
                binding.secondProgressBar.visibility = View.GONE
                MainActivity.activityInstance.enableInteraction()
            }
        }
    }

    private fun handleResetState(result: UiResult<*>?) {
        // Only Loading shows the spinner; null, Success and Failure all hide it.
        binding.secondProgressBar.visibility = when (result) {
            is UiResult.Loading -> View.VISIBLE
            else -> View.GONE
        }
        if (result is UiResult.Success){
            // The bottom sheet opens only if a token was stored; with a null token, Success only
            // clears the check.
            AppState.currentToken?.let { showOtpBottomSheet(it,AppState.currentPhoneNumber) }
            mobileViewModelProvider.clearCheckContact()
        } else if (result is UiResult.Failure) {

            // The value optJsonValue returns for "error" on the server message, with "" as
            // fallback, is compared ignoring case. A match navigates to the new-password screen
            // with the token; any other failure goes to MainActivity's popup.
            if (optJsonValue(result.detail.messageServer, "error", "").equals("clientgeneral_0011", ignoreCase = true)) {
                findNavController().navigate(
                    ViewIds.forgetPasswordNewPasswordFragment,
                    bundleOf(
                        "otpToken" to AppState.currentToken,
                        "is_home_forget_password" to true
                    )
                )
            } else {
                (activity as MainActivity).showErrorPopupConfig(result.detail.messageServer)
            }

            // Called for Failure as well as Success, but never for Loading or null.
            mobileViewModelProvider.clearCheckContact()
        }
    }
    /**
     * Sets fresh arguments, submits a removal of the shared sheet, then calls show only while
     * isAdded is false, so show is never called on an instance already added.
     */
    private fun showOtpBottomSheet(token : String, phoneNumber:String) {
        val bundle = Bundle().apply {
            putString("otpToken", token)
            putString("stringPhoneNumber", phoneNumber)
        }
        modalBottomSheet.arguments = bundle
        requireActivity().supportFragmentManager.beginTransaction().remove(modalBottomSheet).commit()

        getActivity()?.let {
            if (!modalBottomSheet.isAdded) {
                modalBottomSheet.show(it.supportFragmentManager, "ModalBottomSheet")
            }
        }

    }
    /**
     * Sets the error on the layout and writes the parsed message into errorText, so the message
     * appears in both places until the next edit clears them.
     */
    private fun showCinError(errorMessage: String) {
        binding.inputLayout.error = errorMessage
        binding.inputLayout.isErrorEnabled = true


        // The second child is hidden only when the layout holds exactly two children; any other
        // count leaves all children as they are.
        if(binding.inputLayout.childCount == 2)
            binding.inputLayout.getChildAt(1).visibility = View.GONE
        binding.inputLayout.setErrorIconDrawable(context?.let { ContextCompat.getDrawable(it, DrawableIds.ic_error) })

        binding.errorText.text = LocalizedMessages.parseErrorMessage(errorMessage)




    }

    /**
     * Order matters: binding must be inflated before setupViews and observeViewModels use it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_enter_number_cin_client, container, false)
        setupViews()
        observeViewModels()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireParentFragment throws IllegalStateException if this fragment has no parent
        // fragment, so the screen must be hosted inside one.
        requireParentFragment().handleBackPress()
    }
}
