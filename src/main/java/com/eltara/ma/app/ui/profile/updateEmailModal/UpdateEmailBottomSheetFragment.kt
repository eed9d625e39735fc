/*
 * Bottom-sheet form that either saves a first email address or replaces the current one, depending
 * on whether the stored profile email is empty. In the first case only emailInput is used; in the
 * second, emailInput shows the current address read-only and passwordInput carries the new
 * address. Text watchers clear error state and enable or disable the confirm button. A confirm tap
 * runs validateEmails, then submitEmail, which calls sendUpdateRequest and observes topicsData for
 * the result. On success the sheet switches to a confirmation view whose footer label runs
 * applyEmailAndReturn, and most paths read AppState.getProfileData() with !!, so profile data must
 * already be loaded.
 */
package com.eltara.ma.app.ui.profile.updateEmailModal

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.GsonBuilder
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.StyleResources
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.profile.Adressmail
import com.eltara.ma.app.ui.home.HomeViewModel
import com.eltara.ma.app.ui.profile.ProfileFragment
import com.eltara.ma.app.util.AppState
import com.eltara.ma.app.util.viewModel
import analytics.AnalyticsBundles
import analytics.AnalyticsTracker
import androidx.core.content.ContextCompat
import app.databinding.FormPanelBinding
import app.di.getAppComponent
import app.localization.LocalizedMessages
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import validation.EmailValidator

class UpdateEmailBottomSheetFragment : BottomSheetDialogFragment() {
    private lateinit var binding: FormPanelBinding
    /**
     * Set only by validateEmails and read by submitEmail on the first-time path; it starts false,
     * so submitEmail without a prior validateEmails always shows the error.
     */
    private var isEmailValid = false
    /**
     * Same rule as isEmailValid, but for passwordInput on the replace path.
     */
    private var isNewEmailValid = false
    /**
     * Its topicsData carries the outcome of updateUserData, observed in sendUpdateRequest.
     */
    private val viewModel: HomeViewModel by viewModel {
        this.getAppComponent().provideHomeViewModel()
    }

    override fun getTheme(): Int = StyleResources.CustomBottomSheetDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME drops the dialog frame, and theme 0 passes no theme here, so the theme
        // still comes from the getTheme override.
        setStyle(DialogFragment.STYLE_NO_FRAME, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Logger.getLogger("update").info("onCreateView: ")
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.update_email_bottom_sheet,
            container,
            false
        )
        // Must run after binding is assigned, since every listener and initEmailFields dereference
        // it.
        setupListeners()
        return binding.root
    }

    private fun setupListeners() {
        MainActivity.activityInstance.stopHandler()
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
        // Runs before the text watchers are attached, so the setText call inside initEmailFields
        // does not fire them.
        initEmailFields()

        binding.inputRow.setOnClickListener {
            dismiss()
        }
        // This listener only dismisses until a successful update replaces it with
        // applyEmailAndReturn.
        binding.footerLabel.setOnClickListener {
            dismiss()
        }
        binding.emailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Each keystroke clears the field error, the shared status text and the custom
                // error icon set by showEmailError.
                binding.emailLayout.error = ""
                binding.emailLayout.isErrorEnabled = false
                binding.statusLabel.text = ""
                binding.emailIcon.visibility = View.GONE
            }

            override fun afterTextChanged(s: Editable) {
                // Only the first-time email entry toggles the submit button here
                if (AppState.getProfileData()!!.email.length == 0) {
                    // When an address is already stored, emailInput is disabled and this check is
                    // skipped, leaving the button to the passwordInput watcher.
                    if (EmailValidator.isValid(s.toString())) {
                        binding.confirmButton.background =
                            context?.let { ContextCompat.getDrawable(it, DrawableIds.gradient_deep_purple_bg) }
                        binding.confirmButton.isEnabled = true
                    } else {
                        binding.confirmButton.background =
                            context?.let { ContextCompat.getDrawable(it, DrawableIds.transparent_gradient_deep_purple_bg) }
                        binding.confirmButton.isEnabled = false
                    }
                }

            }
        })
        binding.passwordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.passwordLayout.error = ""
                binding.statusLabel.text = ""

                binding.passwordLayout.isErrorEnabled = false
                binding.passwordIcon.visibility = View.GONE
            }

            override fun afterTextChanged(s: Editable) {

                // passwordInput holds the new address on the replace path, so it is checked with
                // EmailValidator; unlike the watcher above, this toggle runs whatever the stored
                // email is.
                if (EmailValidator.isValid(s.toString())) {
                    binding.confirmButton.background =
                        context?.let { ContextCompat.getDrawable(it, DrawableIds.gradient_deep_purple_bg) }
                    binding.confirmButton.isEnabled = true
                } else {
                    binding.confirmButton.background =
                        context?.let { ContextCompat.getDrawable(it, DrawableIds.transparent_gradient_deep_purple_bg) }
                    binding.confirmButton.isEnabled = false
                }

            }
        })


        binding.confirmButton.setOnClickListener {
            AnalyticsTracker.track(
                "M406_Profil_saisie_new_email",
                AnalyticsBundles.BundleFactory.create(context, StringResources.P010_406)
            )
            // Order matters: submitEmail reads the flags that validateEmails has just computed.
            validateEmails()
            submitEmail()
        }

    }

    /**
     * Reachable only from the footer label after a successful update; it picks the field by the
     * same stored-email test as submitEmail, so an empty stored email copies emailInput and a
     * non-empty one copies passwordInput.
     */
    fun applyEmailAndReturn() {
        if (AppState.getProfileData()!!.email.length > 0) {
            AppState.getProfileData()?.email = binding.passwordInput.text.toString()
        } else {
            AppState.getProfileData()?.email = binding.emailInput.text.toString()
        }
        // Requires ProfileFragment.instance and its binding to already exist, or this line throws.
        ProfileFragment.instance.binding.mailTv.text = AppState.getProfileData()?.email

        dismiss()
        // Popping profileFragment inclusively and then navigating to it builds a fresh profile
        // screen instead of returning to the old one.
        findNavController().popBackStack(ViewIds.profileFragment, true)
        findNavController().navigate(ViewIds.profileFragment)

    }

    fun initEmailFields() {
        // The catch also covers a null profile from the !! call, logging it and leaving the
        // layout's default texts and visibility.
        try {
            if (AppState.getProfileData()!!.email.length > 0) {

                binding.emailInput.setText(AppState.getProfileData()?.email)
                // Disabled so the current address is shown but cannot be edited; the new one goes
                // in passwordInput.
                binding.emailInput.isEnabled = false
                binding.titleLabel.text = getString(StringResources.succes_update_mail_title)
                binding.subtitleLabel.text = getString(StringResources.success_update_mail_descriptipn)
            } else {
                // First-time path: the new-address section is hidden, so only emailInput is used.
                binding.newEmailSection.visibility = View.GONE
                binding.newEmailTitle.visibility = View.GONE
                binding.titleLabel.text = getString(StringResources.success_save_mail_title)
                binding.subtitleLabel.text = getString(StringResources.success_save_mail_description)

            }
        }
        catch (tr : Exception) {
            Logger.getLogger("initMail")
                .error(tr)
        }

    }

    /**
     * Chooses the field and flag by the stored email: empty means emailInput with isEmailValid,
     * otherwise passwordInput with isNewEmailValid; an invalid flag shows the matching field error
     * instead of sending.
     */
    fun submitEmail() {
        if (AppState.getProfileData()!!.email.length == 0) {
            if (isEmailValid) {
                val email = binding.emailInput.text.toString()
                sendUpdateRequest(Adressmail(email = email))
            } else {
                showEmailError()
            }
        } else {
            if (isNewEmailValid) {
                val email = binding.passwordInput.text.toString()
                sendUpdateRequest(Adressmail(email = email))
            } else {
                showNewEmailError()
            }

        }

    }

    fun showNewEmailError() {
        // The message key itself is used as the field error text, while statusLabel gets the
        // localized text below.
        binding.passwordLayout.error = "iamgeneral_0005"
        binding.passwordLayout.isErrorEnabled = true

        // When the layout has exactly two children, the second is hidden; any other count leaves
        // the children unchanged.
        if (binding.passwordLayout.childCount == 2)
            binding.passwordLayout.getChildAt(1).visibility = View.GONE

        // The built-in error icon is removed and passwordIcon is shown in its place.
        binding.passwordLayout.errorIconDrawable = null
        binding.passwordIcon.visibility = View.VISIBLE
        binding.statusLabel.text = "iamgeneral_0005"

        // Falls back to the raw key if the message lookup throws JSONException.
        try {
            binding.statusLabel.text =
                LocalizedMessages.findMessage("iamgeneral_0005")
        } catch (e: JSONException) {
            binding.statusLabel.text =
                "iamgeneral_0005"
        }


    }

    fun showEmailError() {
        binding.emailLayout.error = "iamgeneral_0005"
        binding.emailLayout.isErrorEnabled = true

        if (binding.emailLayout.childCount == 2)
            binding.emailLayout.getChildAt(1).visibility = View.GONE

        binding.emailLayout.errorIconDrawable = null
        binding.emailIcon.visibility = View.VISIBLE
        binding.statusLabel.text = "iamgeneral_0005"

        try {
            binding.statusLabel.text =
                LocalizedMessages.findMessage("iamgeneral_0005")
        } catch (e: JSONException) {
            binding.statusLabel.text =
                "iamgeneral_0005"
        }


    }

    /**
     * The token is read from the "connectedUser" JSON in preferences; if that entry is missing or
     * has no accessToken, an empty string is sent.
     */
    fun sendUpdateRequest(dataPofile: Adressmail) {

        Logger.getLogger("000000").info("updateProfile: %s", dataPofile)
        viewModel.updateUserData(
            dataPofile, GsonBuilder()
                .create()
                .fromJson(
                    PreferencesHolder.preferences
                        .getString("connectedUser", null),
                    ClientResponse::class.java
                )?.accessToken ?: ""
        )
        // Earlier observers are removed and one new observer is added to topicsData on every call,
        // tied to the view lifecycle.
        viewModel.topicsData.removeObservers(viewLifecycleOwner)
        // Success switches to the confirmation view; Failure shows the server error in a popup;
        // any other result does nothing.
        viewModel.topicsData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is UiResult.Success<*> -> {
                    AnalyticsTracker.track(
                        "M407_Profil_chang_email_succes",
                        AnalyticsBundles.BundleFactory.create(context, StringResources.P010_407)
                    )
                    binding.contentContainer.visibility = View.VISIBLE
                    binding.passwordContainer.visibility = View.GONE
                    binding.cancelButton.visibility = View.GONE
                    // From here the footer label saves the new address locally and reopens the
                    // profile screen instead of dismissing.
                    binding.footerLabel.setOnClickListener {
                        applyEmailAndReturn()
                    }
                    viewModel.clearRatingState()
                }

                is UiResult.Failure -> {
                    viewModel.clearRatingState()
                    (activity as MainActivity).showErrorPopup(
                        try {
                            // A null messageServer becomes "", which makes the JSONObject
                            // constructor throw, so the popup then gets an empty message; a body
                            // without an "error" key takes the same path.
                            JSONObject(result.detail.messageServer ?: "")
                                .getString("error")
                                .toString()
                        } catch (ex: java.lang.Exception) {
                            Logger.getLogger("responseUpdateProfile").error(ex)
                            ""
                        }
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Each flag is true when its field is empty or passes EmailValidator; for example, emailInput
     * empty gives isEmailValid true, while "abc" gives whatever EmailValidator.isValid("abc")
     * returns.
     */
    fun validateEmails() {
        isEmailValid =
            !(binding.emailInput.text?.length != null && binding.emailInput.text!!.isNotEmpty()) || EmailValidator.isValid(
                binding.emailInput.text.toString()
            )
        isNewEmailValid =
            !(binding.passwordInput.text?.length != null && binding.passwordInput.text!!.isNotEmpty()) || EmailValidator.isValid(
                binding.passwordInput.text.toString()
            )

    }
}
