/*
 * Runs a screen where the stored last user re-enters a password, or uses biometrics, before a line
 * is suspended. Either credential goes through loginViewModel.signInCall, and observeLoginState
 * watches signInStateLive. A successful sign-in opens a bottom sheet. Confirming there calls
 * callGetSuspendLine and starts observeSuspendState, which navigates on to the final screen after
 * a 2xx response. The line comes from AppState's cached transactions, read at the selected
 * position, or at the tab index when that position is -1; the user and token come from JSON kept
 * in PreferencesHolder.
 */
package com.eltara.ma.app.ui.assistance.declarationPerte

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.GsonBuilder
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.StyleResources
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.client.BiometricCredential
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.client.LoginRequest
import com.eltara.ma.app.ui.assistance.AssistanceViewModel
import com.eltara.ma.app.ui.login.LoginViewModel
import com.eltara.ma.app.util.AppState
import com.eltara.ma.app.util.biometricUtils.BiometricHardwareManager
import app.analytics.AnalyticsLogger
import androidx.core.os.bundleOf
import androidx.core.content.ContextCompat
import app.databinding.FormScreenBinding
import app.di.appComponent
import app.localization.LocalizedMessages
import logging.Logger
import com.eltara.ma.app.util.AppUtils
import retrofit2.Response
import app.image.hideKeyboard
import kotlin.Lazy
import org.json.JSONException
import org.json.JSONObject

class DeleteLigneFragment : Fragment() {

    /**
     * Held as the Lazy delegate itself and read through the loginViewModel getter, so the instance
     * is built by LoginViewModelFactory on first use and scoped to this fragment.
     */
    private val loginViewModelHolder: Lazy<LoginViewModel> =
        viewModels { LoginViewModelFactory(this) }

    private lateinit var binding: FormScreenBinding
    /**
     * Stays null when no LAST_USER_LOGGED_IN JSON is stored, and then the password button sends
     * nothing.
     */
    private var username: String? = null
    private val assistanceViewModelHolder: Lazy<AssistanceViewModel> =
        viewModels { AssistanceViewModelFactory(this) }
    private val assistanceViewModel get() = assistanceViewModelHolder.value
    private val loginViewModel get() = loginViewModelHolder.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_delete_ligne, container, false)
        initComponents()
        observeLoginState()
        return binding.root
    }
    private fun initComponents() {
        // Gson returns null for a null JSON string, so a missing preference yields a null username
        // rather than an exception.
        username = PreferencesHolder.getPreferences().getString("LAST_USER_LOGGED_IN", null).let {
            GsonBuilder().create().fromJson<LoginRequest>(it, LoginRequest::class.java)?.username
        }
        Logger.logger("phone").d("initComponents: ${username} 00 ${AppState.getSelectedPosition()} 00 ${AppState.getCachedTransactions()?.get(AppState.getSelectedPosition().takeIf { it != -1 } ?: AppState.getSelectedTabIndex()) ?: ""}")

        // Set Listeners
        binding.helperText.setOnClickListener {
            logEvent("M914_As_susp_mdp", getString(StringResources.P015_M918))
            it.hideKeyboard()
            // Signs in only when both a username and some typed text are present; a blank field
            // gives no feedback beyond the analytics event.
            if (!username.isNullOrEmpty() && (binding.inputField.text.toString().isNotEmpty())) {
                loginViewModel.signInCall(LoginRequest(username.toString(), binding.inputField.text.toString()))
            }
        }

        // The row is hidden on devices without usable biometrics, so leadingIcon's biometric path
        // is offered only where checkBiometricsAvailability would act.
        binding.thirdRow.visibility =  if(!BiometricHardwareManager.isBiometricAvailable())
            View.GONE
        else
            View.VISIBLE


        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
                // Every keystroke clears the error text, hint and trailing icon set by showError,
                // so a failed sign-in message vanishes as soon as the user edits.
                binding.inputWrapper.error = ""
                binding.inputWrapper.isErrorEnabled = false
                binding.hintText.text = ""
                binding.trailingIcon.visibility = View.GONE
                // The end icon takes one tint while the field is empty and the other once it holds
                // text.
                when (charSequence.toString().isNotEmpty()) {
                    true -> binding.inputWrapper.setEndIconTintList(getContext()?.let { ContextCompat.getColorStateList(it, ColorRes.pass_toogle_color) })
                    else -> binding.inputWrapper.setEndIconTintList(getContext()?.let { ContextCompat.getColorStateList(it, ColorRes.gray_login) })
                }
                // validatePassword returning null counts as valid here: the button then gets the
                // solid gradient, and otherwise the transparent one.
                if (AppUtils.validatePassword(charSequence.toString()) == null) {
                    binding.helperText.background =
                        getContext()?.let { ContextCompat.getDrawable(it, DrawableIds.gradient_deep_purple_bg) }
                } else {
                    binding.helperText.background =
                        getContext()?.let { ContextCompat.getDrawable(it, DrawableIds.transparent_gradient_deep_purple_bg) }
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })

        binding.leadingIcon.setOnClickListener {
            checkBiometricsAvailability()
        }
        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }
    }
    private fun observeLoginState() {
        // LiveData hands its latest value to a new observer, so each terminal result is cleared
        // after handling; otherwise a re-created view would reopen the sheet or show the old error
        // again.
        loginViewModel.signInStateLive.observe(
            viewLifecycleOwner,
            { result ->
                when (result) {
                    is UiResult.Success -> {
                        binding.secondProgress.visibility = View.GONE
                        showConfirmSheet()
                        loginViewModel.clearSignInState()
                    }
                    is UiResult.Failure -> {
                        binding.secondProgress.visibility = View.GONE
                        result.detail.messageServer?.let { showError(it) }
                        loginViewModel.clearSignInState()
                    }
                    UiResult.Loading -> {
                        binding.secondProgress.visibility = View.VISIBLE
                    }
                    // A null value is ignored, leaving the progress bar and UI unchanged.
                    null -> Unit
                }
            }
        )
    }

    /**
     * Each call adds one observer on suspendLine for the view lifecycle; onConfirmSuspend removes
     * earlier ones first so a second confirm does not navigate twice.
     */
    fun observeSuspendState(bottomSheet: BottomSheetDialog?) {
        assistanceViewModel.suspendLine.observe(viewLifecycleOwner) { result ->
            when (result) {
                is UiResult.Success -> {
                    binding.secondProgress.visibility = View.GONE
                    // A Success still carries a Retrofit Response, so the HTTP status decides the
                    // outcome: for example, 204 navigates and 404 shows the config error popup.
                    val code = (result.data as Response<*>).code()
                    if (code in 200..299) {
                        AnalyticsLogger.sendEvent(
                            bundleOf(),
                            requireContext(),
                            getString(StringResources.P015_M922),
                            getString(StringResources.P015_M922)
                        )

                        findNavController().navigate(
                            DeclarationPerteDirections.navigateToFinalDelete()
                        )
                        // The sheet is dismissed and suspendLine reset after navigating, so the
                        // stored success is not handled again.
                        bottomSheet?.dismiss()
                        assistanceViewModel.resetSuspendLine()
                    } else {
                        (activity as MainActivity).showErrorPopupConfig(null)
                    }
                }

                is UiResult.Failure -> {
                    binding.secondProgress.visibility = View.GONE
                    val errorText = result.detail.messageServer

                    try {
                        // The server message is read as JSON with an "error" field; a null message
                        // becomes "", which throws JSONException and falls back to the generic
                        // popup.
                        val errorJson = JSONObject(errorText ?: "")
                        (activity as MainActivity).showErrorPopup(errorJson.getString("error").toString())
                    } catch (e: JSONException) {
                        (activity as MainActivity).showErrorPopupConfig(null)
                    }
                    loginViewModel.clearSignInState()
                }

                UiResult.Loading -> {
                    // The sheet closes as soon as the request is in flight, and the progress bar
                    // takes over.
                    bottomSheet?.dismiss()
                    binding.secondProgress.visibility = View.VISIBLE
                }
                null -> Unit
            }
        }
    }

    private fun checkBiometricsAvailability() {
        if (BiometricHardwareManager.isBiometricAvailable()) {
            // Set up and given a callback only when hardware is available; otherwise tapping the
            // icon does nothing.
            BiometricHardwareManager.initialize(activity as MainActivity, false)
            BiometricHardwareManager.setCallback( object : BiometricHardwareManager.BiometricCallback {
                override fun onSuccess() {
                    // On success the stored BIOMETRIC_CREDENTIAL JSON supplies its user to the
                    // same signInCall, so the result arrives through observeLoginState like a
                    // typed password.
                    val credential = PreferencesHolder.getPreferences().getString("BIOMETRIC_CREDENTIAL", null).let {
                        GsonBuilder().create().fromJson<BiometricCredential>(it, BiometricCredential::class.java)
                    }
                    credential?.user?.let { loginViewModel.signInCall(it) }
                }
                override fun onFailure() {}
            })
        }
    }

    private fun showError(error: String) {
        binding.inputWrapper.isErrorEnabled = true
        binding.inputWrapper.error = error
        // Hides the wrapper's second child only when it has exactly two.
        if (binding.inputWrapper.childCount == 2)
            binding.inputWrapper.getChildAt(1).visibility = View.GONE
        binding.inputWrapper.errorIconDrawable = null
        binding.trailingIcon.visibility = View.VISIBLE
        try {
            // parseErrorMessage is tried first; if it throws JSONException, the raw error is
            // looked up with findMessage instead.
            binding.hintText.setText(LocalizedMessages.parseErrorMessage(error))
        } catch (e: JSONException) {
            binding.hintText.setText(LocalizedMessages.findMessage(error))
        }
    }

    private fun onConfirmSuspend(bottomSheet: BottomSheetDialog?, view: View) {
        logEvent("M916_As_susp_ligne_confirm", getString(StringResources.P015_M920))
        // The line's mdn comes from the cached transaction at the selected position (the tab index
        // when none is selected); the access token is "" when no connected user is stored.
        assistanceViewModel.callGetSuspendLine(
            AppState.getCachedTransactions()?.get(AppState.getSelectedPosition().takeIf { it != -1 } ?: AppState.getSelectedTabIndex())?.mdn.toString(),
            GsonBuilder().create().fromJson(
                PreferencesHolder.getPreferences().getString("connectedUser", null),
                ClientResponse::class.java
            )?.accessToken ?: ""
        )

        // Existing observers are removed before a new one is added, so each confirm leaves exactly
        // one observer bound to the current bottomSheet.
        assistanceViewModel.suspendLine.removeObservers(viewLifecycleOwner)
        observeSuspendState(bottomSheet)
    }

    private fun onCancelSuspend(bottomSheet: BottomSheetDialog?, view: View) {
        logEvent("M917_As_susp_ligne_annul", getString(StringResources.P015_M921))
        // Cancelling only closes the sheet; sign-in state was already cleared, so a new password
        // entry is needed to reopen it.
        bottomSheet?.dismiss()
    }

    private fun showConfirmSheet() {
        // The sheet is null when the fragment has no context, and every later step then does
        // nothing through the null-safe calls.
        val bottomSheet = context?.let { BottomSheetDialog(it, StyleResources.CustomBottomSheetDialog) }
        bottomSheet?.setContentView(LayoutIds.bottom_sheet_suspend)
        // All sheet texts are looked up by key in LocalizedMessages rather than taken from string
        // resources.
        bottomSheet?.findViewById<TextView>(ViewIds.delete_text)?.text = LocalizedMessages.findErrorMessage("app_id_174")
        val confirmButton = bottomSheet?.findViewById<TextView>(ViewIds.confirm_Btn)
        confirmButton?.text = LocalizedMessages.findErrorMessage("app_id_176")
        val cancelButton = bottomSheet?.findViewById<TextView>(ViewIds.confirm_Btnn)
        cancelButton?.text = LocalizedMessages.findErrorMessage("app_id_177")
        val currentNum = bottomSheet?.findViewById<TextView>(ViewIds.curent_num)
        // Same index rule as onConfirmSuspend: with selected position -1 and tab index 2,
        // transaction 2 is shown and later suspended.
        val positionSelected = if ( AppState.getSelectedPosition() == -1)
            AppState.getSelectedTabIndex()
        else
            AppState.getSelectedPosition()

        // Shows the number with its digits grouped in pairs
        currentNum?.text = AppState.getCachedTransactions()?.get(positionSelected)?.mdn?.replace("..".toRegex(), "$0 ")
        // Both handlers receive the same sheet instance, so confirm or cancel can dismiss it.
        confirmButton?.setOnClickListener { view -> onConfirmSuspend(bottomSheet, view) }
        cancelButton?.setOnClickListener { view -> onCancelSuspend(bottomSheet, view) }
        bottomSheet?.show()
    }
    /**
     * The second argument, named mdn, is passed before screenName; callers pass an event key as
     * screenName and a localized string as mdn.
     */
    fun logEvent(screenName: String, mdn: String) =
        AnalyticsLogger.sendEvent(Bundle(), requireContext(), mdn, screenName)

    /**
     * create ignores modelClass and always returns the component's LoginViewModel, so this factory
     * only fits the single viewModels delegate that uses it.
     */
    private class LoginViewModelFactory(
        private val fragment: DeleteLigneFragment
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return fragment.appComponent.loginViewModel() as T
        }
    }

    /**
     * Like LoginViewModelFactory, any requested class gets the component's AssistanceViewModel,
     * cast unchecked to T.
     */
    private class AssistanceViewModelFactory(
        private val fragment: DeleteLigneFragment
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return fragment.appComponent.assistanceViewModel() as T
        }
    }
}
