/*
 * Shows a bottom-sheet dialog that takes the current password and a new password typed twice,
 * checks them as the user types, and sends the change through HomeViewModel. Each edit runs a
 * TextWatcher that clears the inline error, tints that field's end icon and refreshes the shared
 * check icon and helper text. afterTextChanged then recomputes passwordsValid and the submit
 * background. Tapping titleText builds a RequestPassword and calls updatePassword with the stored
 * access token. The outcome arrives through the observed getAvatarData stream, which dismisses
 * this sheet and shows a reused result sheet with a status flag and an optional server message.
 */
package com.eltara.ma.app.ui.profile.updatePasswordModal

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.GsonBuilder
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.StyleResources
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.client.BiometricCredential
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.client.LoginRequest
import com.eltara.ma.app.data.models.profile.RequestPassword
import app.databinding.InputFormBinding7
import app.di.getAppComponent
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import com.eltara.ma.app.ui.home.HomeViewModel
import com.eltara.ma.app.ui.myLine.changeContactLine.bottomsheets.UpdatePasswordResultBottomSheetFragment
import com.eltara.ma.app.util.AppState
import com.eltara.ma.app.util.AppUtils
import com.eltara.ma.app.util.biometricUtils.BiometricHardwareManager
import analytics.AnalyticsBundles
import analytics.AnalyticsTracker
import app.smartlook.setSensitive
import androidx.core.content.ContextCompat
import logging.Logger
import java.util.regex.Pattern

class UpdatePasswordBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView. Every helper reads it, so none of them may run before the view is
     * inflated.
     */
    private lateinit var binding: InputFormBinding7

    /**
     * Built by ViewModelFactory rather than the default factory, so the instance comes from the
     * app component. The viewModels delegate keeps it in this fragment's ViewModelStore.
     */
    private val homeViewModel: HomeViewModel by viewModels {
        ViewModelFactory(this)
    }

    private val LowerCasePattern: Pattern = Pattern.compile("^(?=.*[a-z]).+$")
    private val UpperCasePattern: Pattern = Pattern.compile("^(?=.*[A-Z]).+$")
    private val DigitsPattern: Pattern = Pattern.compile("^(?=.*\\d).+$")
    private val SpecialCharPattern: Pattern = Pattern.compile("(?=.*[!@#$%&*()_+=|<>?{}\\\\[\\\\]~-]).+$")
    /**
     * Compiled once, when the fragment is constructed, from whatever AppState returns at that
     * moment. validatePasswordRules applies it with matches(), so the pattern must describe the
     * whole current-password text, not just part of it.
     */
    private val passwordPattern = Pattern.compile(AppState.getPasswordPattern())


    /**
     * Written only by updateSubmitState and read only by submitPasswordChange.
     */
    private var passwordsValid = false

    /**
     * A single instance is reused for every result. showResultSheet removes it from the activity's
     * fragment manager before setting new arguments and showing it again.
     */
    private val resultSheet =
        UpdatePasswordResultBottomSheetFragment()



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme argument is 0, so the dialog's theme comes from the getTheme override below.
        setStyle(DialogFragment.STYLE_NO_FRAME, 0)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated with attachToRoot false, because the dialog attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.update_password_bottom_sheet,
            container,
            false
        )

        // Listeners are wired to the fresh binding, so they are added again each time the view is
        // recreated.
        initViews()



        return binding.root
    }

    private fun initViews() {
        binding.passwordInputContainer.setSensitive(true)
        binding.newPasswordInputContainer.setSensitive(true)
        binding.confirmPasswordInputContainer.setSensitive(true)
        MainActivity.activityInstance.stopHandler()
        setupClickListeners()
        setupTextWatchers()
    }

    private fun setupClickListeners() {
        binding.apply {
            // titleText acts as the submit button. updateSubmitState only swaps its background, so
            // the tap is always accepted and submitPasswordChange checks the input again.
            titleText.setOnClickListener { submitPasswordChange() }
            backButton.setOnClickListener { dismiss() }
            toolbar.setOnClickListener { dismiss() }
        }
    }

    /**
     * According to submitPasswordChange, firstInput is sent as the new password, secondInput must
     * equal it, and thirdInput is sent as the current password. The toggle helpers tint
     * firstInputLayout, secondInputLayout and thirdInputLayout respectively.
     */
    private fun setupTextWatchers() {
        binding.apply {
            // For each edit, onTextChanged fires before afterTextChanged. The strength check below
            // therefore runs first, and the empty branch of afterTextChanged can then overwrite
            // the check icon with the unchecked state.
            secondInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().isNotEmpty()) {
                        updateSubmitState()
                    } else {
                        secondSearchIcon.setImageResource(DrawableIds.ic_verif_unchecked)
                        helperText.setTextColor(
                            ContextCompat.getColor(
                                requireContext(), ColorRes.visitor_text_color
                            )
                        )
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(
                    p0: CharSequence?, p1: Int, p2: Int, p3: Int
                ) {
                    // Any edit hides the inline error set by showError, so a failed-submit message
                    // disappears as soon as the user types.
                    secondTitleText.text = ""
                    secondTitleText.visibility = View.GONE
                    updateNewToggleTint(p0)
                    // Writes to the same secondSearchIcon and helperText that the other two
                    // watchers update, so the indicator reflects whichever field was edited last.
                    showNewPasswordStrength(p0.toString())
                }
            })

            firstInput.addTextChangedListener(object : TextWatcher {
                // When this field is emptied, updateSubmitState still runs so passwordsValid
                // is re-evaluated; the icon and helper colour are also reset.
                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().isNotEmpty()) {
                        updateSubmitState()
                    } else {
                        updateSubmitState()
                        secondSearchIcon.setImageResource(DrawableIds.ic_verif_unchecked)
                        helperText.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                ColorRes.visitor_text_color
                            )
                        )
                    }
                }


                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(
                    p0: CharSequence?, p1: Int, p2: Int, p3: Int
                ) {
                    secondTitleText.text = ""
                    secondTitleText.visibility = View.GONE
                    updateOldToggleTint(p0)
                    showNewPasswordStrength(p0.toString())
                }
            })

            // Current-password field. It is checked against passwordPattern rather than
            // AppUtils.validatePassword, and its afterTextChanged always recomputes
            // passwordsValid, whether the field is empty or not.
            thirdInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    updateSubmitState()
                }

                override fun beforeTextChanged(
                    p0: CharSequence?, p1: Int, p2: Int, p3: Int
                ) {
                }

                override fun onTextChanged(
                    p0: CharSequence?, p1: Int, p2: Int, p3: Int
                ) {
                    secondTitleText.text = ""
                    secondTitleText.visibility = View.GONE
                    updateConfirmToggleTint(p0)
                    validatePasswordRules(p0.toString())
                }
            })
        }
    }

    /**
     * A failure call passes status false with the server message under "error".
     * showResultSheet(true) passes status true with the default message.
     */
    private fun showResultSheet(
        success: Boolean = false, message: String = ""
    ) {
        // The shared instance is removed first because one Fragment instance cannot be added twice
        // to the same FragmentManager. This removal and the later show are committed to that same
        // manager in order.
        requireActivity().supportFragmentManager.beginTransaction().remove(resultSheet).commit()
        val args = Bundle().apply {
            putBoolean("status", success)
            putString("error", message)
        }
        resultSheet.arguments = args
        // The show waits until this fragment's lifecycle is at least STARTED. activity?.let skips
        // it if the fragment is no longer attached.
        lifecycleScope.launchWhenStarted {
            activity?.let { resultSheet.show(it.supportFragmentManager, "ModalBottomSheet") }
        }
    }

    /**
     * Reuses secondTitleText as the inline error line. The text watchers hide it again on the next
     * edit.
     */
    private fun showError(message: String) {
        binding.apply {
            secondTitleText.text = message
            secondTitleText.visibility = View.VISIBLE
        }
    }


    private fun showNewPasswordStrength(password: String) {
        // A null result means the password passed. Otherwise the returned error is turned into
        // display text by LocalizedMessages.parseErrorMessage.
        val error = AppUtils.validatePassword(password)
        binding.apply {
            if (error == null) {
                secondSearchIcon.setImageResource(DrawableIds.ic_verif_checked)
                helperText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), ColorRes.visitor_text_color
                    )
                )
                // Looked up by key through getMessage. It replaces any earlier error text.
                helperText.text = "app_w_0463".getMessage()
            } else {
                secondSearchIcon.setImageResource(DrawableIds.ic_verif_error)
                helperText.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.error))
                helperText.text = LocalizedMessages.parseErrorMessage(error)

            }
        }
    }

    private fun validatePasswordRules(
        password: String
    ) {

        // Both conditions must hold. A six-character string still fails if passwordPattern does
        // not match it in full, and a matching string shorter than six characters fails on length.
        val isValid = password.length >= 6 && passwordPattern.matcher(password).matches()
        // helperText is never set in this method, so the replacement below acts on whatever
        // showNewPasswordStrength last wrote, and it swaps every "8" in that text.
        binding.apply {
            if (isValid) {
                secondSearchIcon.setImageResource(DrawableIds.ic_verif_checked)
                helperText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), ColorRes.visitor_text_color
                    )
                )
            } else {
                secondSearchIcon.setImageResource(DrawableIds.ic_verif_error)

                helperText.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.error))
            }
            // The current password only needs 6 characters, so the length shown in the hint is adjusted
            helperText.text = helperText.text.toString().replace("8", "6")
        }
    }

    private fun submitPasswordChange() {
        // Logged on every tap, before and regardless of validation.
        AnalyticsTracker.logEvent(
            "M409_Profil_init_saisie_new_mdp",
            AnalyticsBundles.BundleFactory.buildBundle(context, StringResources.P010_409)
        )
        // Requires the length result from updateSubmitState and an exact match between the new
        // password and its confirmation. For example, "Abcdefg1" against "Abcdefg2" shows
        // error_password even though both are eight characters.
        if (passwordsValid && binding.secondInput.text.toString() == binding.firstInput.text.toString()) {
            val request = RequestPassword(
                newPassword = binding.firstInput.text.toString(), oldPassword = binding.thirdInput.text.toString()
            )
            submitRequest(request)
        } else {
            // Also shown when the lengths fail, so one message covers both cases.
            val errorMessage = getString(StringResources.error_password)
            showError(errorMessage)
        }
    }

    private fun updateOldToggleTint(p0: CharSequence?) {
        if (p0.toString().isNotEmpty()) {
            binding.firstInputLayout.setEndIconTintList(
                context?.let { ContextCompat.getColorStateList(it, ColorRes.pass_toogle_color) })
        } else {
            binding.firstInputLayout.setEndIconTintList(
                context?.let { ContextCompat.getColorStateList(it, ColorRes.gray_login) })
        }
    }

    private fun updateNewToggleTint(p0: CharSequence?) {
        if (p0.toString().isNotEmpty()) {
            binding.secondInputLayout.setEndIconTintList(
                context?.let { ContextCompat.getColorStateList(it, ColorRes.pass_toogle_color) })
        } else {
            binding.secondInputLayout.setEndIconTintList(
                context?.let { ContextCompat.getColorStateList(it, ColorRes.gray_login) })
        }
    }

    private fun updateConfirmToggleTint(p0: CharSequence?) {
        if (p0.toString().isNotEmpty()) {
            binding.thirdInputLayout.setEndIconTintList(
                context?.let { ContextCompat.getColorStateList(it, ColorRes.pass_toogle_color) })
        } else {
            binding.thirdInputLayout.setEndIconTintList(
                context?.let { ContextCompat.getColorStateList(it, ColorRes.gray_login) })
        }
    }

    /**
     * DialogFragment reads this when it builds the dialog, so every instance uses
     * CustomBottomSheetDialog.
     */
    override fun getTheme(): Int {
        return StyleResources.CustomBottomSheetDialog
    }

    private fun logPasswordChangeSuccess() {
        AnalyticsTracker.logEvent(
            "M410_Profil_change_mdp_succes",
            AnalyticsBundles.BundleFactory.createBundle(context, StringResources.P010_410)
        )
    }

    /**
     * The access token comes from the JSON stored under "connectedUser". If that key is absent,
     * Gson returns null and an empty token is passed.
     */
    private fun submitRequest(request: RequestPassword) {
        homeViewModel.updatePassword(
            request,
            GsonBuilder().create().fromJson(
                PreferencesHolder.getPreferences().getString("connectedUser", null),
                ClientResponse::class.java

            )?.accessToken ?: ""
        )
        // Observers from an earlier submit are removed first, so repeated taps do not stack
        // handlers that would each run the success or failure path.
        homeViewModel.getAvatarData().removeObservers(viewLifecycleOwner)
        homeViewModel.getAvatarData().observe(viewLifecycleOwner, handleApiResponse@{
            // Only Success and Failure are handled; any other UiResult state is ignored.
            when (it) {
                is UiResult.Success<*> -> {
                    logPasswordChangeSuccess()
                    // The result sheet is shown afterwards through the activity's fragment
                    // manager, not through this dismissed sheet.
                    dismiss()
                    val clientCred =
                        GsonBuilder().create().fromJson(
                            PreferencesHolder.getPreferences()
                                .getString("CLIENT_CREDENTIAL", null),
                            LoginRequest::class.java
                        )

                    // The login request stored under "CLIENT_CREDENTIAL" is saved again, paired
                    // with BiometricType.NONE, under "BIOMETRIC_CREDENTIAL". If that key is
                    // absent, clientCred is null.
                    PreferencesHolder.saveObject(
                        BiometricCredential(clientCred, BiometricHardwareManager.BiometricType.NONE),
                        "BIOMETRIC_CREDENTIAL"
                    )
                    showResultSheet(true)
                    // clearPasswordState runs on both outcomes, after the result has been handled.
                    homeViewModel.clearPasswordState()

                }

                is UiResult.Failure -> {
                    Logger.tag("").log("updateProfile: ")
                    homeViewModel.clearPasswordState()
                    // A missing server message falls back to the default message argument, so the
                    // result sheet still receives an "error" entry.
                    showResultSheet(false, it.detail.messageServer ?: "")

                }

                else -> {}
            }
        })
    }

    /**
     * Checks lengths only; the rules and the equality check are applied elsewhere. Example: a
     * current password "abc123" (6) with new and confirmation "Abcdefg1" (8 each) passes and gets
     * the solid gradient, while a seven-character new password fails and gets the transparent one.
     */
    private fun updateSubmitState() {
        val isValid = binding.thirdInput.text!!.length >= 6 &&
                binding.secondInput.text!!.length >= 8 &&
                binding.firstInput.text!!.length >= 8
        passwordsValid = isValid
        if (isValid) {
            binding.titleText.background = context?.let {
                ContextCompat.getDrawable(
                    it, DrawableIds.gradient_deep_purple_bg
                )
            }
        } else {
            binding.titleText.background = context?.let {
                ContextCompat.getDrawable(
                    it, DrawableIds.transparent_gradient_deep_purple_bg

                )
            }
        }
    }


    /**
     * Ignores modelClass and returns the component's HomeViewModel through an unchecked cast, so
     * it must only be used where HomeViewModel is requested, as the homeViewModel delegate does.
     */
    class ViewModelFactory(private val fragment: UpdatePasswordBottomSheetFragment) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return fragment.getAppComponent().homeViewModel() as T
        }
    }

}
