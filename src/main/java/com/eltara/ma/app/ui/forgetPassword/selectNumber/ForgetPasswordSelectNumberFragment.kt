/*
 * Lets the user choose where a reset-password one-time code is sent, either to the phone number or
 * to the stored contact, and then sends the request. bindViews fills the labels from the "contact"
 * preference and the number without whitespace, then wires the two mode cards and the send button.
 * The chosen mode is kept in the shared view model's isEnabled flag. Once a request is sent,
 * sendOtpData states go to handleState, which toggles the progress view and activity interaction,
 * then opens the OTP screen or shows an error.
 */
package com.eltara.ma.app.ui.forgetPassword.selectNumber

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.gson.GsonBuilder
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.contact.UserContact
import com.eltara.ma.app.data.models.otp.RequestOtp
import com.eltara.ma.app.ui.createAccountMobileClient.enterMobilenumber.EnterMobileNumberClientViewModel
import com.eltara.ma.app.util.AppState
import app.databinding.UsageDetailBinding
import app.di.getAppComponent
import app.image.handleBackPress
import androidx.core.content.ContextCompat
import org.json.JSONObject
import phone.format.PhoneFormatter
import androidx.core.os.bundleOf

class ForgetPasswordSelectNumberFragment : Fragment() {

    private lateinit var binding: UsageDetailBinding
    /**
     * The factory ignores modelClass and always returns the app component's
     * EnterMobileNumberClientViewModel, cast unchecked to the requested type.
     */
    private val viewModel: EnterMobileNumberClientViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return getAppComponent().getEnterMobileNumberClientViewModel() as T
            }
        }
    }
    /**
     * Copy of AppState's current number with whitespace removed, set in bindViews. It is
     * validated, sent in RequestOtp, saved back to AppState and passed to the OTP screen.
     */
    private var phoneNumber: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireParentFragment throws if this fragment has no parent fragment, so it must be
        // hosted inside one.
        requireParentFragment().handleBackPress()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_forget_password_select_number,
            container,
            false
        )
        bindViews()
        return binding.root
    }
    private fun bindViews() {

        val json: String? = PreferencesHolder.preferences.getString("contact", null)
        // Gson returns null for a missing preference, so in that case both labels read "null"
        // after the mark.
        val usernameContact: UserContact? = GsonBuilder().create().fromJson(json, UserContact::class.java)

        binding.label8Text.text = "\u200E${usernameContact?.username}"


        val json1: String? = PreferencesHolder.preferences.getString("contact", null)
        val usernameContact1: UserContact? = GsonBuilder().create().fromJson(json1, UserContact::class.java)

        binding.label4Text.text = "\u200E${usernameContact1?.usernameContact}"


        val str = AppState.getCurrentPhoneNumber()
        // For example, "06 12 34 56 78" becomes "0612345678" before it is validated.
        var newString = str.replace("\\s".toRegex(), "")

        phoneNumber = newString

        binding.contentLayout.setOnClickListener {
            selectEmailMode()
        }


        binding.footerLayout.setOnClickListener { selectPhoneMode() }
        binding.label6Text.setOnClickListener {
            // The event is logged on every click, before the number is validated.
            val firebaseAnalytics = Bundle()

            val json: String? = PreferencesHolder.preferences.getString("LANG", null)
            // LANG holds a JSON-encoded string. When it is absent, the language parameter defaults
            // to "fr".
            val certificatType: String? = GsonBuilder().create().fromJson(json, String::class.java)
            firebaseAnalytics.putString(
                "langue_choisie", (if (certificatType == null) "fr" else certificatType))
            firebaseAnalytics.putString(
                getString(StringResources.fire_base_cle_parcours),
                getString(StringResources.P006_M022)
            )
            AnalyticsTracker.logEvent("M019_choix_mode_contact", firebaseAnalytics)


            // With an invalid number the click sends nothing and attaches no observer.
            if (PhoneFormatter.isValidPhone(phoneNumber)) {
                // isEnabled is set to true by selectPhoneMode and to false by selectEmailMode;
                // phone mode always requests with receivedChannel "mdn".
                if (viewModel.isEnabled) {

                    val sendOtp = RequestOtp(action = "reset-password", mdn = phoneNumber, receivedChannel = "mdn")
                    viewModel.callSendOtp(sendOtp)

                } else {

                    if (binding.label8Text.text.toString()==binding.label4Text.text.toString()){
                        val sendOtp = RequestOtp(action = "reset-password", mdn = phoneNumber, receivedChannel = "mdn")
                        viewModel.callSendOtp(sendOtp)

                    } else {
                        val sendOtp = RequestOtp(action = "reset-password", mdn = phoneNumber, receivedChannel = "contact")
                        viewModel.callSendOtp(sendOtp)
                    }


                }
                // Observation starts only after a request has been sent from this click handler,
                // not when the view is created.
                observeViewModel()

            }

       }


        binding.iconView.setOnClickListener {
            findNavController().navigateUp()

        }

    }
    private fun observeViewModel() {
        viewModel.sendOtpData.observe(viewLifecycleOwner) { state ->
            handleState(state)
        }
    }
    /**
     * Contact mode stores usernameContact through AppState.setSelectedLanguageKey and clears
     * isEnabled. It gives contentLayout the bordered background and footerLayout the plain one.
     */
    fun selectEmailMode() {

        val json2: String? = PreferencesHolder.preferences.getString("contact", null)
        val usernameContact2: UserContact? = GsonBuilder().create().fromJson(json2, UserContact::class.java)
        AppState.setSelectedLanguageKey(usernameContact2?.usernameContact )

        viewModel.isEnabled = false
        binding.contentLayout.background = context?.let { ContextCompat.getDrawable(it, DrawableIds.white_rounded_rectangle_with_border) }
        binding.footerLayout.background = context?.let { ContextCompat.getDrawable(it, DrawableIds.white_rounded_rectangle) }

        binding.label6Text.background = context?.let { ContextCompat.getDrawable(it, DrawableIds.gradient_deep_purple_bg) }




    }

     /**
      * Mirror of selectEmailMode: sets isEnabled, clears the stored key to null and moves the
      * border to footerLayout.
      */
     fun selectPhoneMode() {

        viewModel.isEnabled = true

        AppState.setSelectedLanguageKey(null )

        binding.footerLayout.background = context?.let { ContextCompat.getDrawable(it, DrawableIds.white_rounded_rectangle_with_border) }

        binding.contentLayout.background = context?.let { ContextCompat.getDrawable(it, DrawableIds.white_rounded_rectangle) }

        binding.label6Text.background = context?.let { ContextCompat.getDrawable(it, DrawableIds.gradient_deep_purple_bg) }




    }

    private fun handleState(state: UiResult<*>?) {

        // Any state other than Loading, including null, hides the progress view.
        val isLoading = state is UiResult.Loading

        binding.progres.setVisibility(if (isLoading) View.VISIBLE else View.GONE)

        when (state) {
            is UiResult.Success<*> -> {


                // Re-enables the interaction that the Loading branch disabled.
                MainActivity.activityInstance.enableInteraction()

                AppState.setCurrentPhoneNumber(phoneNumber)
                // Saves the number and resets the retry limit to 3 before leaving this screen.
                AppState.setRetryLimit(3)

                // Popping inclusively removes this fragment, so going back from the OTP screen
                // skips it.
                findNavController().popBackStack(
                    ViewIds.forgetPasswordSelectNumberFragment,
                    true
                )
                findNavController().navigate(
                    ViewIds.enter_otp_mobile_client_fragment,
                    bundleOf("phone" to phoneNumber)
                )
                viewModel.clearSendOtp()

            }

            is UiResult.Failure -> {
                MainActivity.activityInstance.enableInteraction()
                binding.secondaryProgress.setVisibility(View.GONE)
                // If the failure message parses as JSON with a "blocPeriod" field, the user goes
                // to the OTP screen with that period. A message that is not JSON, or lacks the
                // field, throws and falls through to the error popup with the raw message.
                try {
                    val jsonObject = JSONObject(state.detail.messageServer)
                    val blockPeriod: String = jsonObject.getString("blocPeriod")

                    findNavController().navigate(
                        ViewIds.enter_otp_mobile_client_fragment,
                        bundleOf("blocPeriod" to blockPeriod)
                    )




                } catch (e: Exception) {
                    (activity as MainActivity).showErrorPopupConfig(state.detail.messageServer)


                }

                // clearSendOtp runs after both the success and failure branches, never after
                // Loading.
                viewModel.clearSendOtp()
            }

            UiResult.Loading -> {

                binding.progres.setVisibility(View.VISIBLE)
                MainActivity.activityInstance.disableInteraction()
            }
            null -> {}
        }
    }

}
