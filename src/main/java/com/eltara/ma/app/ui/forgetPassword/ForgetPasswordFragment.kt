/*
 * Lets the user enter a phone number to start a password reset, in one of two branches picked by
 * the navigation argument type. For MOBILE, a valid number sends an OTP request through
 * EnterMobileNumberClientViewModel, and its sendOtpData result opens the OTP entry screen. For
 * HOME, it starts a contact lookup through ForgetPasswordViewModel, and its result opens the
 * choose screen with the found contact as hint. Both view models are scoped to this fragment and
 * built by the nested factories from the app component. Server errors from either branch go
 * through showError, and any later edit clears them.
 */
package com.eltara.ma.app.ui.forgetPassword

import analytics.AnalyticsTracker
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.FormInputBinding
import androidx.core.os.bundleOf
import com.google.gson.GsonBuilder
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.client.GetContactRequestModel
import com.eltara.ma.app.data.models.contact.UserContact
import com.eltara.ma.app.data.models.otp.RequestOtp
import com.eltara.ma.app.ui.createAccountMobileClient.enterMobilenumber.EnterMobileNumberClientViewModel
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import androidx.core.content.ContextCompat
import app.di.getAppComponent
import extensions.setupHideKeyboardOnTouch
import app.image.handleBackPress
import app.image.hideKeyboard
import app.image.removeWhitespace
import app.localization.LocalizedMessages
import org.json.JSONObject
import phone.format.PhoneFormatter
import app.session.OfferManager

class ForgetPasswordFragment : Fragment() {
    /**
     * Serves the HOME branch; its result LiveData is observed in observeForgetPasswordState.
     */
    val forgetPasswordViewModel: ForgetPasswordViewModel by viewModels {
        ForgetPasswordViewModelFactory(this)
    }

    /**
     * Serves the MOBILE branch; its sendOtpData LiveData is observed in observeEnterMobileState.
     */
    private val enterMobileNumberViewModel: EnterMobileNumberClientViewModel by viewModels {
        EnterMobileNumberViewModelFactory(this)
    }

    /**
     * args.type is read in setupViews, onNextClicked and the when blocks; both enum values are
     * handled explicitly, so a new value would make those whens fail to compile.
     */
    val args by navArgs<ForgetPasswordFragmentArgs>()

    private lateinit var binding: FormInputBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireParentFragment throws IllegalStateException if this fragment is not hosted inside
        // another fragment.
        handleBackPress(requireParentFragment())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before setupViews and the observers run, since every handler
        // reads views from it.
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_forget_password,
            container,
            false
        )
        setupViews()
        observeForgetPasswordState()
        return binding.root
    }

    private fun setupViews() {
        observeEnterMobileState()
        // The when has no else branch, so each request type must map to its own string.
        binding.errorText.text = getString(
            when (args.type) {
                ForgetPasswordRequestType.MOBILE -> StringResources._1_3
                ForgetPasswordRequestType.HOME -> StringResources._1_4
            }
        )

        // A fixed progress value per branch, e.g. MOBILE shows 30 and HOME shows 25.
        binding.progressTwo.progress = when (args.type) {
            ForgetPasswordRequestType.MOBILE -> 30
            ForgetPasswordRequestType.HOME -> 25
        }

        val bundle = Bundle()

        val keyString = getString(StringResources.fire_base_cle_parcours)
        val valueString = getString(StringResources.P006_M004)
        // Gson parses the stored LANG preference as a JSON string; a missing preference gives
        // null, and null falls back to "fr".
        bundle.putString(
            "langue_choisie",
            GsonBuilder().create().fromJson(
                PreferencesHolder.getPreferences().getString(
                    "LANG",
                    null
                ),
                String::class.java
            ) ?: "fr"
        )
        bundle.putString(keyString, valueString)

        AnalyticsTracker.logEvent("M004_init_parcours", bundle)

        binding.root.setupHideKeyboardOnTouch()

        // Spacing is inserted as the user types, so every later read of the text strips whitespace
        // before validating or sending.
        PhoneFormatter.attachPairSpacing(binding.phoneNumberEditText)

        binding.textThree.setOnClickListener { onNextClicked(it) }
        binding.iconView.setOnClickListener { onBackClicked(it) }
        binding.phoneNumberEditText.addTextChangedListener(object : TextWatcher {
            // Any edit clears both the input layout error and the textOne message set by
            // showError, then refreshes the next button background.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.inputLayout.error = ""
                binding.inputLayout.isErrorEnabled = false
                binding.textOne.text = ""
                updateBackground(s.toString().removeWhitespace())
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {}

        })
    }

    /**
     * Analytics are logged on every tap, even when the number is invalid and nothing else happens.
     */
    private fun onNextClicked(view: View) {
        val bundle = Bundle()
        val keyString = getString(StringResources.fire_base_cle_parcours)
        val valueString = getString(StringResources.P006_M021)
        bundle.putString(
            "langue_choisie",
            GsonBuilder().create().fromJson(
                PreferencesHolder.getPreferences().getString("LANG", null),
                String::class.java
            ) ?: "fr"
        )
        bundle.putString(keyString, valueString)
        AnalyticsTracker.logEvent("M018_saisie_numero_ligne", bundle)
        AnalyticsEvents.trackAccPassword(
            requireContext(),
            OfferManager.getActiveLine()?.segment,
            "MI2102_saisi_num"
        )
        view.hideKeyboard()
        // An invalid number ends the tap silently; the button background from updateBackground is
        // the only cue. A valid MOBILE number goes to requestOtpForMobile, and any other type
        // sends the stripped number as a contact request.
        if (PhoneFormatter.isValidPhone(binding.phoneNumberEditText.text.toString().removeWhitespace())) {
            if (args.type == ForgetPasswordRequestType.MOBILE) requestOtpForMobile()
            else forgetPasswordViewModel.requestContact(GetContactRequestModel(binding.phoneNumberEditText.text.toString().removeWhitespace()))
        }
    }

    private fun onBackClicked(view: View) {
        findNavController().popBackStack()
    }

    private fun observeEnterMobileState() {
        enterMobileNumberViewModel.sendOtpData.observe(
            viewLifecycleOwner,
            Observer { handleEnterMobileResult(it) }
        )
    }

    private fun handleEnterMobileResult(result: UiResult<*>?) {
        // The spinner shows only while Loading; every other result, including null, hides it.
        binding.progres.isVisible = result is UiResult.Loading
        when (result) {
            is UiResult.Success -> {
                AppState.setCurrentPhoneNumber(binding.phoneNumberEditText.text.toString().removeWhitespace())
                AppState.setSelectedCode(binding.phoneNumberEditText.text.toString().removeWhitespace())
                findNavController()
                    .navigate(ViewIds.enter_otp_mobile_client_fragment)
                enterMobileNumberViewModel.clearSendOtp()
            }

            is UiResult.Failure -> {
                // A failure whose messageServer is JSON with a blocPeriod field still opens the
                // OTP screen, passing blocPeriod along. If the message is null, not JSON, or lacks
                // that field, the exception drops to the catch and the raw message is shown as an
                // error instead. The phone number is stored before parsing, so it is set in both
                // cases.
                try {
                    AppState.setCurrentPhoneNumber(binding.phoneNumberEditText.text.toString().removeWhitespace())
                    AppState.setSelectedCode(binding.phoneNumberEditText.text.toString().removeWhitespace())
                    val error = JSONObject(result.detail.messageServer)
                    val blocPeriod = error.getString("blocPeriod")
                    findNavController()
                        .navigate(
                            ViewIds.enter_otp_mobile_client_fragment,
                            bundleOf("blocPeriod" to blocPeriod)
                        )
                } catch (e: Exception) {
                    result.detail.messageServer?.showError()
                }


                // clearSendOtp runs after Success and Failure alike, outside the try, so it is
                // reached whichever path the failure took.
                enterMobileNumberViewModel.clearSendOtp()
            }

            else -> {}
        }
    }

    /**
     * Loading disables activity interaction, and only Success or Failure enable it again. A
     * request that never reaches a terminal result leaves the screen blocked.
     */
    private fun handleForgetPasswordResult(result: UiResult<*>?) {
        when (result) {
            is UiResult.Success -> {
                binding.progres.isVisible = false
                MainActivity.activityInstance.enableInteraction()
                // The Success data must be a UserContact, or the cast throws. mdn is the typed
                // number with spaces removed.
                findNavController()
                    .navigate(
                        ViewIds.forgetPasswordChooseFragment,
                        bundleOf(
                            "mdn" to binding.phoneNumberEditText.text
                                .toString()
                                .replace(" ", ""),
                            "hint" to (result.data as UserContact).usernameContact,
                        )
                    )
                forgetPasswordViewModel.clearResult()
            }

            is UiResult.Failure -> {
                binding.progres.isVisible = false
                MainActivity.activityInstance.enableInteraction()
                result.detail.messageServer?.showError()
                forgetPasswordViewModel.clearResult()
            }

            UiResult.Loading -> {
                binding.progres.isVisible = true
                MainActivity.activityInstance.disableInteraction()
            }

            else -> {}
        }
    }

    /**
     * The raw server string is set on the input layout, while textOne shows its localized parse.
     * When the layout has exactly two children, the second is hidden.
     */
    private fun String.showError() {
        binding.inputLayout.error = this
        binding.inputLayout.isErrorEnabled = true
        if (binding.inputLayout.childCount == 2)
            binding.inputLayout.getChildAt(1).visibility = View.GONE
        binding.inputLayout.errorIconDrawable =
            context?.let { ContextCompat.getDrawable(it, DrawableIds.ic_error) }
        binding.textOne.text = LocalizedMessages.parseErrorMessage(this)
    }

    /**
     * Called on each text change with an already stripped number; stripping again changes nothing.
     * A valid number gets the solid button background, and anything else gets the transparent
     * variant.
     */
    fun updateBackground(phone: String) {
        val p = phone.removeWhitespace()
        if (PhoneFormatter.isValidPhone(p)) {
            binding.textThree.background =
                context?.let { ContextCompat.getDrawable(it, DrawableIds.gradient_deep_purple_bg) }
        } else
            binding.textThree.background =
                context?.let { ContextCompat.getDrawable(it, DrawableIds.transparent_gradient_deep_purple_bg) }
    }

    /**
     * Reached only from onNextClicked after validation, so the number here is already known to be
     * valid.
     */
    fun requestOtpForMobile() {
        AppState.setCurrentPhoneNumber(
            binding.phoneNumberEditText.text
                .toString()
                .replace(" ", "")
        )
        val contact = binding.phoneNumberEditText.text.toString().removeWhitespace()
        // Masks the first eight characters before the contact is stored
        val stringBuffer = StringBuffer(contact).replace(0, 8, "********")
        // The masked value fills both the first and third fields of the stored UserContact, saved
        // under the key "contact". StringBuffer.replace clamps its end to the length, so a
        // 5-character number becomes "********".
        PreferencesHolder.saveObject(

            UserContact(
                stringBuffer.toString(), "", stringBuffer.toString()
            ), "contact"
        )
        // The response arrives asynchronously through sendOtpData and is handled by
        // handleEnterMobileResult.
        enterMobileNumberViewModel.callSendOtp(
            RequestOtp(
                action = "reset-password",
                mdn = binding.phoneNumberEditText.text
                    .toString()
                    .replace(" ", ""),
                receivedChannel = "mdn",
            )
        )
    }

    fun observeForgetPasswordState() {
        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed.
        // LiveData replays its latest value to a new observer, which is why results are cleared
        // once handled.
        forgetPasswordViewModel.result.observe(
            viewLifecycleOwner,
            Observer { handleForgetPasswordResult(it) }
        )
    }

    /**
     * Ignores modelClass and casts whatever the component returns. A request for any other type
     * would only fail later, when the value is used.
     */
    class ForgetPasswordViewModelFactory(private val fragment: ForgetPasswordFragment) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            fragment.getAppComponent().forgetPasswordViewModel() as T
    }

    /**
     * Same pattern as the factory above, supplying the OTP view model from the app component.
     */
    class EnterMobileNumberViewModelFactory(private val fragment: ForgetPasswordFragment) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            fragment.getAppComponent().enterMobileNumberClientViewModel() as T
    }
}
