/*
 * Runs the password-and-confirmation step of mobile client registration, giving live feedback as
 * the user types and then submitting the sign-up. Text watchers on both fields call
 * updateSubmitButton and updatePasswordStatus on every keystroke. A submit tap checks that the two
 * entries match and are valid, fills the shared AppState.clientRequest and starts
 * viewModel.signUp, then subscribes to viewModel.result. handleState shows the progress view and
 * locks or unlocks interaction. On success it saves the response, goes to the dashboard and resets
 * shared AppState values; on failure it shows a popup.
 */
package com.eltara.ma.app.ui.createAccountMobileClient.createPassword

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.gson.GsonBuilder
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.client.ClientResponse
import app.databinding.RegistrationFormBinding
import app.di.getAppComponent
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import com.eltara.ma.app.util.AppUtils
import com.eltara.ma.app.util.viewModel
import app.localization.LocalizedMessages
import app.session.OfferManager
import analytics.AnalyticsTracker
import java.util.ArrayList
import java.util.regex.Pattern
import app.image.ViewUtils
import logging.Logger
import androidx.core.content.ContextCompat
import validation.PasswordRules
import org.json.JSONException

class EnterPasswordMobileClientFragment : Fragment() {

    /**
     * Assigned in onCreateView, and every other method reads it, so none of them may run before
     * the layout is inflated.
     */
    private lateinit var binding: RegistrationFormBinding

    private val passwordPattern: Pattern = Pattern.compile(AppState.passwordPattern)

    /**
     * Created lazily through the app component's factory the first time it is read.
     */
    val viewModel: EnterPasswordMobileClientViewModel by viewModel {
        getAppComponent().enterPasswordMobileClientViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding =
            DataBindingUtil.inflate(inflater, LayoutIds.fragment_enter_password_mobile_client, container, false)
        // Listeners are attached before the root view is returned, so the first keystroke already
        // reaches the watchers.
        setupScreen()
        return binding.root
    }


    private fun setupScreen() {

        // Only when AppState.retryLimit equals 2 is the progress bar filled and the terms text
        // replaced; any other value keeps the layout's defaults.
        if (AppState.retryLimit == 2) {
            binding.validationProgress.progress = 100
            binding.termsText.text = getString(StringResources._5_5)
        }

        setupClickListeners()
        addTextWatchers()

    }

    /**
     * The progress view is visible only for Loading. Loading disables interaction, and both
     * Success and Failure enable it again, so every request that starts loading ends with
     * interaction unlocked.
     */
    private fun handleState(state: UiResult<ClientResponse>) {

        binding.progres.visibility =
            if (state is UiResult.Loading) View.VISIBLE else View.GONE

        when (state) {
            is UiResult.Success -> {
                MainActivity.activityInstance.enableInteraction()
                AnalyticsEvents.trackAccPassword(
                    requireContext(),
                    OfferManager.getActiveLine()?.segment,
                    "MI2108_chang_mot_de_passe_succes"
                )
                // Both analytics events are logged before onSignUpSuccess navigates away from this
                // screen.
                logAccountCreated()
                onSignUpSuccess(state.data)
            }

            is UiResult.Failure -> {
                MainActivity.activityInstance.enableInteraction()
                viewModel.clearResult()
                Logger.tag("signUpViewModel").log("initComponents: " + state.detail.messageServer);
                (activity as MainActivity).showErrorPopupConfig(state.detail.messageServer)
            }

            UiResult.Loading -> {
                MainActivity.activityInstance.disableInteraction()
            }
        }


    }

    private fun addTextWatchers() {
        // This watcher is on the password field. It re-evaluates the button against the
        // confirmation field's current text, tints the end icon and re-checks the typed text.
        binding.phoneInput.addTextChangedListener(object : android.text.TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                print("txtField password changed")
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int,
                count: Int, after: Int
            ) {
                print("txtField password before changing")
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int,
                before: Int, count: Int
            ) {

                // Called first because updateSubmitButton clears any error set by
                // showPasswordError, so an error disappears as soon as either field is edited.
                updateSubmitButton(s.toString(), binding.nameInput.text.toString())

                val textInputLayout = binding.phoneLayout

                // Example: clearing the field to "" gives the gray_login tint, and typing one
                // character switches it to pass_toogle_color. If the fragment has no context, the
                // tint list is set to null.
                if (s.toString().isNotEmpty()) {
                    textInputLayout.setEndIconTintList(context?.let {
                        ContextCompat.getColorStateList(
                            it,
                            ColorRes.pass_toogle_color
                        )
                    })
                } else {
                    textInputLayout.setEndIconTintList(context?.let {
                        ContextCompat.getColorStateList(
                            it,
                            ColorRes.gray_login
                        )
                    })
                }
                updatePasswordStatus(s.toString())


            }
        })

        // Does the same as the password watcher with the arguments swapped: the password field's
        // current text is paired with the typed confirmation.
        binding.nameInput.addTextChangedListener(object : android.text.TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                print("txtField confirm Password changed")
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int,
                count: Int, after: Int
            ) {
                print("txtField confirm Password before changing")
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int,
                before: Int, count: Int
            ) {

                updateSubmitButton(binding.phoneInput.text.toString(), s.toString())

                val textInputLayout = binding.nameLayout

                if (s.toString().isNotEmpty()) {
                    textInputLayout.setEndIconTintList(context?.let {
                        ContextCompat.getColorStateList(
                            it,
                            ColorRes.pass_toogle_color
                        )
                    })
                } else {
                    textInputLayout.setEndIconTintList(context?.let {
                        ContextCompat.getColorStateList(
                            it,
                            ColorRes.gray_login
                        )
                    })
                }

                // The status row is shared by both fields, so it reflects whichever field was
                // edited last. Example: a valid password followed by an invalid confirmation shows
                // the error icon.
                updatePasswordStatus(s.toString())
            }
        })
    }

    /**
     * The analytics event is logged on every tap, before any check runs. A mismatch shows
     * "clinsc_0002" and sends nothing.
     */
    private fun onSubmitClick(view: View) {
        ViewUtils.hideKeyboard(view)
        logSignUpEvent()

        val password = binding.phoneInput.text.toString()

        if (PasswordRules.passwordsMatch(password, binding.nameInput.text.toString())) {
            // AppState.clientRequest must be non-null here, or the !! throws. Its password and
            // token fields are written before the validity checks, so a rejected attempt still
            // leaves them set.
            AppState.clientRequest!!.password = binding.phoneInput.text.toString()
            AppState.clientRequest!!.firebaseToken = AppState.currentFilter ?: ""
            // otpToken is overwritten only when a current token exists. firebaseToken falls back
            // to an empty string.
            AppState.currentToken?.let { AppState.clientRequest!!.otpToken = it }


            if (!PasswordRules.isValidPassword(binding.phoneInput.text.toString())) {
                showPasswordError("err_pwd_0001")
                return
            }

            if (!PasswordRules.isValidPassword(binding.nameInput.text.toString())) {
                showPasswordError("err_pwd_0001")
                return
            }

            // The observer is attached after signUp is started. Because observeViewModel first
            // removes earlier observers, repeated submits do not stack observers.
            viewModel.signUp(AppState.clientRequest!!)
            observeViewModel()
        } else {
            showPasswordError("clinsc_0002")
        }


    }

    private fun onBackClick(view: View) {
        findNavController().popBackStack()
    }

    /**
     * Puts the raw key on both layouts as their error and hides each layout's second child when
     * exactly two are present. The localized text for the key is then shown in phoneLabel.
     */
    private fun showPasswordError(error: String) {
        binding.phoneLayout.error = error
        binding.nameLayout.error = error
        binding.phoneLayout.isErrorEnabled = true
        // hide the layouts' own error views; the message is shown in phoneLabel instead
        if (binding.phoneLayout.childCount == 2)
            binding.phoneLayout.getChildAt(1).visibility = View.GONE
        if (binding.nameLayout.childCount == 2)
            binding.nameLayout.getChildAt(1).visibility = View.GONE

        // Error icons are removed and nameStatusIcon is shown; the next call to updateSubmitButton
        // hides the icon again.
        binding.nameLayout.errorIconDrawable = null
        binding.nameStatusIcon.visibility = View.VISIBLE

        binding.phoneLayout.errorIconDrawable = null

        try {
            binding.phoneLabel.text = LocalizedMessages.findMessage(error)
        } catch (e: JSONException) {
            binding.phoneLabel.text = LocalizedMessages.findMessage(error)
        }

    }

    /**
     * A null key from AppUtils.validatePassword means valid: checked icon, visitor text color and
     * empty text. Any key gives the error icon, the error color and the localized message for that
     * key.
     */
    private fun updatePasswordStatus(password: String) {
        val errorMessageKey = AppUtils.validatePassword(password)
        if (errorMessageKey == null) {
            binding.cornerIcon.setImageResource(DrawableIds.ic_verif_checked)
            binding.termsLink.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    ColorRes.visitor_text_color
                )
            )
            binding.termsLink.text = ""
        } else {
            binding.cornerIcon.setImageResource(DrawableIds.ic_verif_error)
            binding.termsLink.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    ColorRes.error
                )
            )
            binding.termsLink.text = LocalizedMessages.findMessage(errorMessageKey)
        }
    }

    // Clears the errors and enables the submit button only when both passwords are valid
    fun updateSubmitButton(password: String, confirmPassword: String) {

        binding.phoneLayout.error = ""
        binding.nameLayout.error = ""
        binding.phoneLayout.isErrorEnabled = false
        binding.nameLayout.isErrorEnabled = false
        binding.phoneLabel.text = ""
        binding.nameStatusIcon.visibility = View.GONE

        if (PasswordRules.isValidPassword(password) && PasswordRules.isValidPassword(confirmPassword)) {
            binding.submitLabel.background = binding.submitLabel.context?.let {
                ContextCompat.getDrawable(
                    it,
                    DrawableIds.gradient_deep_purple_bg
                )
            }
            binding.submitLabel.isEnabled = true
        } else {
            binding.submitLabel.background = binding.submitLabel.context?.let {
                ContextCompat.getDrawable(
                    it,
                    DrawableIds.transparent_gradient_deep_purple_bg
                )
            }
            binding.submitLabel.isEnabled = false
        }
    }

    fun onSignUpSuccess(clientResponse: ClientResponse?) {
        // The response is kept in memory and also persisted under "connectedUser".
        AppState.clientResponse = clientResponse
        PreferencesHolder.saveObject(clientResponse, "connectedUser")
        AppState.paymentEnabled = true
        // Navigate to the dashboard
        findNavController()
            .navigate(ViewIds.dashboardFragment)

        // save the logged-in user
        viewModel.saveLastLoggedInUser(AppState.clientRequest!!)
        // These view-model calls run after navigate within the same call, so they still use this
        // fragment's view model.
        viewModel.markBottomSheetAppeared();
        viewModel.clearResult();


        // reset filter & default attributes
        AppState.selectedPosition = -1
        AppState.selectedIndex = -1
        AppState.selectedTabIndex = 0
        AppState.currentScreen = "home"
        AppState.cachedTransactions = ArrayList()
        // increment the stored connection count
        val previousCnx: Int? = GsonBuilder().create().fromJson(
            PreferencesHolder.getPreferences().getString("NBR_CNX", null),
            Int::class.javaObjectType
        )
        PreferencesHolder.saveObject(previousCnx?.plus(1), "NBR_CNX")
    }

    /**
     * The branch depends on AppState.retryLimit equalling 3. Any other value logs M011 with the
     * P001_M011 journey key.
     */
    fun logSignUpEvent() {

        if (AppState.retryLimit == 3) {
            val bundle = Bundle()
            bundle.putString("connexion_mode", "Client")
            AnalyticsTracker.logEvent("M017_new_mot_de_passe", bundle)

            AnalyticsEvents.trackAccPassword(
                requireContext(),
                OfferManager.getActiveLine()?.segment,
                "MI2107_confirmer_mot_de_passe"
            )
        } else {
            val bundle = Bundle()
            bundle.putString("connexion_mode", "Client")
            bundle.putString(
                getString(StringResources.fire_base_cle_parcours), getString(
                    StringResources.P001_M011
                )
            )
            AnalyticsTracker.logEvent("M011_CC_choix_mdp", bundle)
        }
    }

    fun observeViewModel() {
        // Bound to viewLifecycleOwner, so updates arrive only while the view exists. Null states
        // are ignored.
        viewModel.result.removeObservers(viewLifecycleOwner)
        viewModel.result.observe(viewLifecycleOwner) { state ->
            state?.let { handleState(it) }
        }
    }

    /**
     * Wires the submit label to onSubmitClick and the header icon to onBackClick, which pops the
     * back stack.
     */
    fun setupClickListeners() {
        binding.submitLabel.setOnClickListener {
            onSubmitClick(it)
        }
        binding.headerIcon.setOnClickListener {
            onBackClick(it)
        }
    }

    /**
     * Called only from the Success branch of handleState. It logs a tracking event and an
     * analytics event carrying the P001_M012 journey key.
     */
    fun logAccountCreated() {

        AnalyticsEvents.trackAdjustEvent("xalw29")

        val bundle = Bundle()
        bundle.putString(
            "connexion_mode", "Client"
        )
        bundle.putString(
            getString(StringResources.fire_base_cle_parcours), getString(
                StringResources.P001_M012
            )
        )
        AnalyticsTracker.logEvent("M012_CC_compte_cree", bundle)
    }

}
