/*
 * Runs the screen where the user enters and confirms a new password after a forgotten one. On
 * every keystroke, the two text watchers re-check both fields: this enables or disables the submit
 * button, tints the field's end icon, and shows a pass or fail indicator. Tapping submit logs an
 * analytics event, then submitNewPassword checks the two entries and sends a ResetPasswordRequest
 * through the view model. The fragment then observes viewModel.state, which drives the progress
 * indicator, blocks or unblocks the activity's touch input and opens the result bottom sheet.
 */
package com.eltara.ma.app.ui.forgetPassword.newPassword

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
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import analytics.AnalyticsTracker
import com.google.gson.GsonBuilder
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.client.BiometricCredential
import com.eltara.ma.app.data.models.client.LoginRequest
import com.eltara.ma.app.data.models.resetPassword.ResetPasswordRequest
import com.eltara.ma.app.ui.myLine.changeContactLine.bottomsheets.UpdatePasswordResultBottomSheetFragment
import com.eltara.ma.app.util.biometricUtils.BiometricHardwareManager
import com.eltara.ma.app.util.AppState.getCurrentPhoneNumber
import com.eltara.ma.app.util.AppState.getCurrentToken
import com.eltara.ma.app.util.AppState.getPasswordPattern
import androidx.core.content.ContextCompat
import app.databinding.InputFormBinding
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import org.json.JSONException
import app.image.handleBackPress
import app.image.hideKeyboard
import validation.PasswordRules
import java.util.regex.Pattern

class ForgetPasswordNewPasswordFragment : Fragment() {

    private lateinit var binding: InputFormBinding
    /**
     * Compiled once when the fragment is constructed, so a pattern change in AppState after that
     * is not seen; only validatePassword uses it.
     */
    private val passwordPattern = Pattern.compile(getPasswordPattern())
    val viewModel: ForgetPasswordNewPasswordViewModel by viewModels { ViewModelFactory(this) }
    /**
     * A single sheet instance is reused for every result, so showResultSheet removes it before
     * giving it new arguments and showing it again.
     */
    private val resultBottomSheet = UpdatePasswordResultBottomSheetFragment()
    val navArgs: ForgetPasswordNewPasswordFragmentArgs by navArgs()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleBackPress(requireParentFragment())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is not attached to the container here; the fragment returns its root to the
        // framework instead.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_forget_password_new_password,
            container,
            false,
        )
        setupViews()
        return binding.root
    }

    private fun setupViews() {
        // Définir un texte dynamique
        binding.submitText.text =
            if (navArgs.isHomeForgetPassword) getString(R.string.new_password_home_title) else getString(R.string.new_password_title)
        // Logique pour le bouton "Suivant"
        binding.helperText.setOnClickListener { onNextClicked(it) }

        // Validation des champs de mot de passe
        binding.secondInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any error shown by showError is cleared here, so it disappears as soon as the
                // user types again.
                updateSubmitState(s.toString(), binding.firstInput.text.toString())

                if (s.toString().isNotEmpty()) {
                    // The end icon is tinted with the active colour while the field has text and
                    // with gray when it is empty.
                    binding.secondInputWrapper.setEndIconTintList(
                        context?.let { ContextCompat.getColorStateList(it, R.color.pass_toogle_color) })

                } else {
                    binding.secondInputWrapper.setEndIconTintList(
                        context?.let { ContextCompat.getColorStateList(it, R.color.gray_login) })
                }
                // Only the field just edited is checked, so the indicator reflects whichever field
                // changed last, not both fields.
                validatePassword(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.firstInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The arguments are in the same order as in the other watcher: secondInput first,
                // then this field as the confirmation.
                updateSubmitState(binding.secondInput.text.toString(), s.toString())
                if (s.toString().isNotEmpty()) {
                    binding.firstInputLayout.setEndIconTintList(
                        context?.let { ContextCompat.getColorStateList(it, R.color.pass_toogle_color) })

                } else {
                    binding.firstInputLayout.setEndIconTintList(
                        context?.let { ContextCompat.getColorStateList(it, R.color.gray_login) })
                }
                validatePassword(s.toString())
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.closeButton.setOnClickListener { onBackClicked(it) }
    }

    // Logique du bouton "Suivant"
    private fun onNextClicked(view: View) {
        view.hideKeyboard()

        // LANG is stored as JSON text and decoded with Gson; a missing preference decodes to null,
        // and "fr" is used instead.
        val bundle = Bundle().apply {
            val localCache =
                PreferencesHolder.getPreferences().getString("LANG", null)
            val lang =
                GsonBuilder().create().fromJson(localCache, String::class.java)
            putString("langue_choisie", lang ?: "fr")
            putString(
                getString(R.string.fire_base_cle_parcours),
                getString(R.string.P006_M024)
            )
        }
        AnalyticsTracker.logEvent(
            "M021_new_mot_de_passe",
            bundle
        )
        // Submission runs after the event is logged, whether or not the input is valid;
        // submitNewPassword does its own checks.
        submitNewPassword()
    }

    private fun onBackClicked(view: View) {
        findNavController().navigateUp()
    }

    private fun handleResultState(state: UiResult<*>?) {
        // The progress indicator shows only for Loading; any other state, including null, hides
        // it.
        binding.secondProgress.isVisible = state is UiResult.Loading
        when (state) {
            is UiResult.Success -> {
                // Re-enables the input that the Loading branch disabled, before the sheet is
                // shown.
                MainActivity.activityInstance.enableInteraction()
                // The cached login credential is saved again under BIOMETRIC_CREDENTIAL with
                // biometric type NONE.
                val clientCache =
                    PreferencesHolder.getPreferences().getString("CLIENT_CREDENTIAL", null)
                val credential =
                    GsonBuilder().create().fromJson(clientCache, LoginRequest::class.java)
                val biometricCredential = BiometricCredential(
                    user = credential,
                    biometricType = BiometricHardwareManager.BiometricType.NONE
                )
                PreferencesHolder.saveObject(
                    biometricCredential,
                    "BIOMETRIC_CREDENTIAL"
                )
                showResultSheet(true)
                viewModel.clearState()
            }

            is UiResult.Failure -> {
                MainActivity.activityInstance.enableInteraction()
                viewModel.clearState()
                // A missing server message becomes an empty string in the sheet's "error"
                // argument.
                showResultSheet(false, state.detail.messageServer.orEmpty())
            }

            UiResult.Loading -> {
                MainActivity.activityInstance.disableInteraction()
            }

            else -> {}
        }
    }

    private fun showResultSheet(status: Boolean = false, errorMessage: String = "") {
        // Removes any earlier copy of the sheet so the same instance can be shown again with new
        // arguments.
        this.requireActivity().supportFragmentManager.beginTransaction().remove(resultBottomSheet)
            .commit()
        resultBottomSheet.arguments = Bundle().apply {
            putBoolean("status", status)
            putString("error", errorMessage)
        }

        // Showing waits until the lifecycle is at least STARTED, so a result that arrives while
        // the screen is stopped is shown only on return.
        lifecycleScope.launchWhenStarted {
            activity?.let {
                resultBottomSheet.show(
                    it.supportFragmentManager, "ModalBottomSheet"
                )
            }
        }
    }

    /**
     * The message is a lookup key such as "err_pwd_0001"; both layouts get it, and hintText shows
     * the text that getMessage resolves for it.
     */
    private fun showError(message: String) {
        binding.secondInputWrapper.error = message
        binding.firstInputLayout.error = message
        binding.secondInputWrapper.isErrorEnabled = true
        // When a layout has exactly two children, the second is hidden so that only the error
        // styling and hintText show the problem.
        if (binding.secondInputWrapper.childCount == 2) {
            binding.secondInputWrapper.getChildAt(1).visibility = View.GONE
        }

        if (binding.firstInputLayout.childCount == 2) {
            binding.firstInputLayout.getChildAt(1).visibility = View.GONE
        }

        binding.firstInputLayout.setErrorIconDrawable(null)
        binding.leadingIcon.visibility = View.VISIBLE
        binding.secondInputWrapper.setErrorIconDrawable(null)
        try {
            binding.hintText.text = message.getMessage()
        } catch (e: JSONException) {
            binding.hintText.text = message.getMessage()
        }
    }

    private fun validatePassword(password: String) {
        // The length test runs before the pattern, so a 7-character entry fails even if it matches
        // the pattern.
        if (password.length >= 8 && passwordPattern.matcher(password).matches()) {
            binding.trailingIcon.setImageResource(R.drawable.ic_verif_checked)
            binding.cancelText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.visitor_text_color,
                ),
            )
        } else {
            binding.trailingIcon.setImageResource(R.drawable.ic_verif_error)
            binding.cancelText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.error
                )
            )
        }
    }

    /**
     * The checks run in a fixed order. If the entries differ, the user sees "clinsc_0002". If they
     * match but either fails PasswordRules, the user sees "err_pwd_0001". Only then is a request
     * sent.
     */
    fun submitNewPassword() {
        if (PasswordRules.passwordsMatch(
                binding.secondInput.text.toString(), binding.firstInput.text.toString()
            )
        ) {
            if (!PasswordRules.isValidPassword(binding.secondInput.text.toString())) {
                showError("err_pwd_0001")
                return
            }
            if (!PasswordRules.isValidPassword(binding.firstInput.text.toString())) {
                showError("err_pwd_0001")
                return
            }
            // The AppState token is sent as the request's code; if it is null, no request is made,
            // but the observer below is still attached.
            val currentCountryCode = getCurrentToken()
            if (currentCountryCode != null) {
                val currentPhoneNumber = getCurrentPhoneNumber()
                val newPassword = binding.secondInput.text.toString()
                val resetPasswordRequest = ResetPasswordRequest(
                    username = currentPhoneNumber,
                    newPassword = newPassword,
                    code = currentCountryCode
                )
                viewModel.resetPassword(resetPasswordRequest)
            }
            // Dropping earlier observers first keeps one observer per view lifecycle, so repeated
            // taps don't handle each state several times.
            viewModel.state.removeObservers(viewLifecycleOwner)
            viewModel.state.observe(viewLifecycleOwner) { handleResultState(it) }
        } else {
            showError("clinsc_0002")
        }
    }

    /**
     * Clears every error mark, then enables submit only when both entries pass PasswordRules. This
     * check is separate from the pattern-and-length check in validatePassword.
     */
    fun updateSubmitState(password: String, confirmPassword: String) {
        binding.secondInputWrapper.error = ""
        binding.firstInputLayout.error = ""
        binding.secondInputWrapper.isErrorEnabled = false
        binding.firstInputLayout.isErrorEnabled = false
        binding.hintText.text = ""
        binding.leadingIcon.visibility = View.GONE
        // For example, a valid password with an empty confirmation leaves the button disabled,
        // shown with the transparent background.
        if (PasswordRules.isValidPassword(password) && PasswordRules.isValidPassword(confirmPassword)) {
            binding.helperText.background =
                binding.helperText.context?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.gradient_deep_purple_bg
                    )
                }
            binding.helperText.isEnabled = true
        } else {
            binding.helperText.background = binding.helperText.context
                ?.let { ContextCompat.getDrawable(it, R.drawable.transparent_gradient_deep_purple_bg) }
            binding.helperText.isEnabled = false
        }
    }
}
