/*
 * Bottom sheet that asks for the account password before biometric login is enabled. Confirm sends
 * a check-password request with the ENABLE_BIOMETRIC action through SAVViewModel. The fragment
 * observes checkPasswordLiveData and shows the footer while loading. On success it saves the
 * stored username with the typed password under CLIENT_CREDENTIAL, dismisses itself and asks
 * SettingsFragment to show the biometric sheet. On failure it shows the server message. A text
 * watcher clears old errors while the user types, and two private factories get the view models
 * from the app component.
 */
package com.eltara.ma.app.ui.profile.passwordModal

import android.text.Editable
import android.text.TextWatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.GsonBuilder
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.StyleResources
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.baseenums.ActionCode
import com.eltara.ma.app.data.models.assistance.sav.CheckPasswordRequest
import com.eltara.ma.app.data.models.client.LoginRequest
import com.eltara.ma.app.ui.assistance.sav.SAVViewModel
import com.eltara.ma.app.ui.myLine.MyLineViewModel
import com.eltara.ma.app.ui.profile.SettingsFragment
import com.eltara.ma.app.util.AppState
import app.session.OfferManager
import analytics.AnalyticsBundles.BundleFactory
import app.analytics.AnalyticsLogger
import analytics.AnalyticsTracker
import app.databinding.TextInputFormBinding2
import app.di.getAppComponent
import app.localization.LocalizedMessages
import org.json.JSONException

class PasswordBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView. observeViewModel runs only after the inflate, because handleState
     * touches the views.
     */
    private lateinit var binding: TextInputFormBinding2
    /**
     * Both view models are scoped to this fragment. Their instances come from the app component
     * through the factories at the bottom of the class.
     */
    private val savViewModel: SAVViewModel by viewModels { SavViewModelFactory(this) }
    private val myLineViewModel: MyLineViewModel by viewModels { MyLineViewModelFactory(this) }

    override fun getTheme(): Int {
        return StyleResources.CustomBottomSheetDialog
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes the dialog frame. The dialog theme still comes from the overridden getTheme.
        setStyle(DialogFragment.STYLE_NO_FRAME, 0)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout using DataBindingUtil
        binding = DataBindingUtil.inflate(inflater, LayoutIds.profile_password_bottom_sheet, container, false)
        MainActivity.activityInstance.stopHandler()
        observeViewModel()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Every change clears any error shown from a previous check, so a stale message never
            // sits over edited text. A non-empty field tints the end icon with pass_toogle_color
            // and an empty one with gray_login. If the fragment has no context, the tint list
            // passed is null.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clear any existing error message
                binding.inputLayout.error = "" // Reset the error message
                binding.inputLayout.isErrorEnabled = false // Disable error state
                binding.errorText.text = "" // Clear the error text view
                binding.image.isVisible = false // Hide the error icon

                // Tint the end icon depending on whether text was entered
                if (s.toString().isNotEmpty()) {
                    binding.inputLayout.setEndIconTintList(
                        context?.let {
                            ContextCompat.getColorStateList(
                                it,
                                ColorRes.pass_toogle_color
                            )
                        }
                    ) // Set the color to pass_toogle_color
                } else {
                    binding.inputLayout.setEndIconTintList(
                        context?.let {
                            ContextCompat.getColorStateList(
                                it,
                                ColorRes.gray_login
                            )
                        }
                    ) // Set the color to gray_login
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Set click listeners for buttons
        binding.cancelButton.setOnClickListener { onCancelClick(it) }
        binding.confirmButton.setOnClickListener { onConfirmClick(it) }
    }


    private fun observeViewModel() {
        // Bound to the view lifecycle, so updates stop once the view is destroyed. Null states are
        // dropped before handleState.
        savViewModel.checkPasswordLiveData.observe(viewLifecycleOwner, Observer { state ->
            state?.let(::handleState)
        })
    }


    /**
     * Loading shows the footer. Success and Failure hide it and clear the check result. Any other
     * state leaves the UI as it is.
     */
    private fun handleState(state: UiResult<*>?) {
        when (state) {
            is UiResult.Loading -> {
                binding.footer.isVisible = true
            }

            is UiResult.Success -> {
                binding.footer.isVisible = false
                savViewModel.clearCheckPassword()

                // The username comes from the LoginRequest JSON stored under LAST_USER_LOGGED_IN.
                // If nothing is stored there, newClientCredential is null and that null is what
                // saveObject receives.
                val lastLoggedLoginRequest = PreferencesHolder.getPreferences()
                    .getString("LAST_USER_LOGGED_IN", null)
                    ?.let {
                        GsonBuilder().create().fromJson(it, LoginRequest::class.java)
                    }

                // The password is whatever the input holds when the success arrives, paired with
                // the stored username.
                val newClientCredential = lastLoggedLoginRequest?.username?.let { username ->
                    LoginRequest(
                        username = username,
                        password = binding.input.text.toString()
                    )
                }

                PreferencesHolder.saveObject(
                    newClientCredential,
                    "CLIENT_CREDENTIAL"
                )

                // The sheet closes before the biometric sheet opens through the static
                // SettingsFragment.instance, and the current screen is then set to "home".
                dismiss()
                SettingsFragment.instance.showBiometricAuthBottomSheet()

                AppState.setCurrentScreen("home")
            }

            is UiResult.Failure -> {
                binding.footer.isVisible = false
                // A failure with no messageServer hides the footer but shows no error text.
                state.detail.messageServer?.let { showError(it) }
                savViewModel.clearCheckPassword()
            }

            else -> {}
        }
    }


    /**
     * Handle cancel button click to dismiss the dialog.
     */
    private fun onCancelClick(view: View) {
        dismiss()
        AnalyticsLogger.logClientEvent("M414_touch_id_anul", requireContext())

    }

    /**
     * Handle confirm button click to activate Touch ID.
     */
    private fun onConfirmClick(view: View) {

        // A selected position of -1 falls back to the selected tab index. The M415 event is
        // tracked only when a position is known and the cached transactions are not empty.
        if (AppState.getSelectedPosition() == -1) {
            AppState.setSelectedPosition(AppState.getSelectedTabIndex())
        }
        if (AppState.getSelectedPosition() != -1 && !AppState.getCachedTransactions().isNullOrEmpty()) {
            val bundle = BundleFactory.createBundle(context, StringResources.P010_415)
            AnalyticsTracker.trackEvent("M415_touch_id_conn_mdp", bundle)
        }

        val password = binding.input.text.toString()
        // An empty password sends no request and shows no error, so the tap only does the
        // analytics work above.
        if (password.isNotEmpty()) {
            val accessToken = PreferencesHolder.accessToken
            val segmentationToken = OfferManager.getCurrentSegmentationToken()
            val actionCode = ActionCode.ENABLE_BIOMETRIC.code
            // The request carries just the action code and the password. The access and
            // segmentation tokens go to the view model as separate arguments.
            val checkPasswordRequest = CheckPasswordRequest(
                action = actionCode,
                password = password
            )

            savViewModel.callCheckPassword(accessToken, segmentationToken, checkPasswordRequest)
        }
    }


    /**
     * Display an error message in the UI.
     */
    private fun showError(errorMessage: String) {
        binding.inputLayout.isErrorEnabled = true
        binding.inputLayout.error = errorMessage

        // Hide the second child of the input layout
        if (binding.inputLayout.childCount == 2) {
            val errorIcon: View = binding.inputLayout.getChildAt(1)
            errorIcon.visibility = View.GONE
        }

        // Remove the error icon by setting the error icon drawable to null
        binding.inputLayout.errorIconDrawable = null

        binding.image.isVisible = true
        // The text is first built with parseErrorMessage. If that throws JSONException, the same
        // raw message goes to lookupErrorMessage instead.
        try {
            binding.errorText.text =
                LocalizedMessages.parseErrorMessage(errorMessage)
        } catch (e: JSONException) {
            binding.errorText.text =
                LocalizedMessages.lookupErrorMessage(errorMessage)
        }
    }

    private class SavViewModelFactory(
        private val fragment: PasswordBottomSheetFragment

    ) : ViewModelProvider.Factory {

        /**
         * Ignores modelClass and returns the component's SAV view model cast to T. This is right
         * only when asked for SAVViewModel, as the delegate above does.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            val component = getAppComponent(fragment)

            @Suppress("UNCHECKED_CAST")
            return component.getSavViewModel() as T

        }
    }
    private class MyLineViewModelFactory(private val fragment: PasswordBottomSheetFragment) : ViewModelProvider.Factory {

        /**
         * Also ignores modelClass and returns the component's MyLine view model cast to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            val component = getAppComponent(fragment)

            @Suppress("UNCHECKED_CAST")
            return component.getMyLineViewModel() as T

        }
    }


}
