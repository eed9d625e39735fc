/*
 * Collects a last name, first name, civility and acceptance of the terms while creating a mobile
 * client account, stores them in AppState as a ClientRequest and then moves to the password
 * screen. onCreateView inflates the binding and calls setupListeners, which requests the terms
 * text, prefills fields from AppState's contact response when a USER_CONTACT_INFO argument is
 * passed, and wires the inputs. Text edits and the terms checkbox recompute formValid through
 * updateSubmitState. The submit click navigates only when formValid is true. The two civility
 * checkboxes act as a pair and keep the civility field in step with them.
 */
package com.eltara.ma.app.ui.createAccountMobileClient.enterAccountInfo

import analytics.AnalyticsTracker
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.gson.GsonBuilder
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.cgu.CGU
import com.eltara.ma.app.data.models.client.ClientRequest
import com.eltara.ma.app.data.models.contact.GetContactClientContactResponse
import com.eltara.ma.app.ui.createAccountMobileClient.enterOtp.EnterOtpMobileClientViewModel
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import com.eltara.ma.app.util.viewModel
import app.databinding.ContentBinding
import app.di.getAppComponent
import app.image.TextUtils
import app.localization.LocalizedMessages
import logging.Logger
import app.session.OfferManager

class EnterAccountInfoMobileClientFragment : Fragment() {
    /**
     * Assigned in onCreateView before setupListeners runs, so any method that touches views must
     * not run before that point.
     */
    lateinit var binding: ContentBinding
    private var inputViews: List<View>? = null

    private val viewModel: EnterOtpMobileClientViewModel by viewModel {
        getAppComponent().enterOtpMobileClientViewModel()
    }

    /**
     * Set only from the USER_CONTACT_INFO argument; a missing argument leaves any earlier value in
     * place.
     */
    var contact : GetContactClientContactResponse? = null
    /**
     * Written by updateSubmitState and read by the submit click, so it reflects the form as of the
     * last text or terms change.
     */
    var formValid: Boolean = false
    val TAG = this.javaClass.simpleName
    /**
     * Holds "mr", "mme" or null and is passed as the last ClientRequest argument;
     * updateSubmitState treats null as missing.
     */
    var civility : String? = "mr"


    private fun setupListeners() {
        AppState.setSimpleMode(false)
        viewModel.getCgu()
        setHeaderText()
        // This runs before any listener below is attached, so the prefilled names and checkboxes
        // leave formValid unchanged; the prefill sets civility itself.
        populateContactInfo()
        inputViews = listOf(binding.inputField, binding.secondInputField)

        binding.secondCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // The other box is unchecked first, and its listener may set civility to null, so
                // the assignment after it is what sticks and the result is "mme".
                binding.firstCheckBox.isChecked = false
                civility ="mme"
            }else{
                civility = null
            }
        }
        binding.firstCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Same ordering as the second box: unchecking the other box may null civility,
                // which is then overwritten with "mr".
                binding.secondCheckBox.isChecked = false
                civility ="mr"
            }else{
                civility = null
            }
        }

        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                updateSubmitState()
            }
        }
        binding.termsCheckbox.setOnCheckedChangeListener { _, _ ->
            updateSubmitState()
        }

        binding.secondInputField.addTextChangedListener(textWatcher)
        binding.inputField.addTextChangedListener(textWatcher)
        binding.actionText.setOnClickListener{
            val bundle = Bundle().apply {
                putString("connexion_mode", "Client")
            }
            bundle.putString(getString(R.string.fire_base_cle_parcours),getString(R.string.P001_M010))
            AnalyticsTracker.logEvent("M010_CC_saisie_donnees_cpte", bundle)
            // The analytics event above is logged on every click, but the request is built and the
            // screen changes only when the form is valid.
            if (formValid) {
                AnalyticsEvents.trackAccPassword(
                    requireContext(),
                    OfferManager.getActiveLine()?.segment,
                    "MI2106_valider_donnees"
                )
                // The first argument comes from secondInputField, which the prefill fills with the
                // first name, and the third from inputField, the last name. The language
                // preference is parsed as a JSON string, and "fr" is used when the preference is
                // absent.
                AppState.setClientRequest(
                    ClientRequest(
                        binding.secondInputField.text.toString(),
                        GsonBuilder().create().fromJson(PreferencesHolder.getPreferences().getString("LANG", null),
                            String ::class.java) ?: "fr",
                        binding.inputField.text.toString(),
                        "",
                        AppState.getCurrentPhoneNumber(),
                        "",
                        "",
                        civility
                    )
                )

                findNavController().navigate(R.id.enterPasswordMobileClientFragment)
                // The stored contact is cleared only after navigating, so the prefill data is used
                // once per successful submit.
                AppState.setContactResponse(null)
            }
        }
        binding.back.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.conditionsUtilisation.setOnClickListener{
            showConditionsDialog(context)
        }
    }

    // The submit button is only enabled once both names, the civility and the terms are filled in
    private fun updateSubmitState() {
        val isValid= !(binding.secondInputField.text.isNullOrEmpty()
                || binding.inputField.text.isNullOrEmpty()
                || civility.isNullOrEmpty()
                ||!binding.termsCheckbox.isChecked)
        formValid = isValid
        if(isValid){
            binding.actionText.background = context?.let { ContextCompat.getDrawable(it,R.drawable.gradient_deep_purple_bg) }
        }else {
            binding.actionText.background = context?.let { ContextCompat.getDrawable(it,R.drawable.transparent_gradient_deep_purple_bg) }
        }

    }

    private fun showConditionsDialog (context: Context?) {
        if (context == null) return
        val dialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar)
        val dialogView = LayoutInflater.from(context).inflate(R.layout.condition_generale_dialog, null, false)
        val btnAccept = dialogView.findViewById<TextView>(R.id.confirm_Btn)
        val imgClose = dialogView.findViewById<ImageView>(R.id.img_close)
        val txt = dialogView.findViewById<TextView>(R.id.condition_text_view)

        // The observer receives the getCgu result requested in setupListeners and fills the dialog
        // text when the request succeeds; failure and loading are only logged.
        viewModel.cguData.observe(viewLifecycleOwner,
            Observer {
                when (it) {
                    is UiResult.Failure -> {
                        Logger.tag(TAG).log("Failure..")
                    }
                    UiResult.Loading -> {
                        Logger.tag(TAG).log("Loading..")
                    }
                    is UiResult.Success<*> -> {
                        // isEN is true when the stored language is "fr", which selects textFr; any
                        // other language, or none, shows textAr.
                        val isEN =  GsonBuilder().create().fromJson(PreferencesHolder.getPreferences().getString("LANG", null),
                            String ::class.java) == "fr"
                        setHtmlText(isEN, txt, (it.data as CGU).textFr, it.data.textAr)
                    }
                    else -> {}
                }

            })


        btnAccept.setOnClickListener {
            dialog.dismiss()

            // Accepting the dialog ticks the terms checkbox, and its listener then re-runs
            // updateSubmitState.
            binding.termsCheckbox.isChecked = true
        }
        imgClose.setOnClickListener { dialog.dismiss()
        }

        dialog.setContentView(dialogView)
        dialog.show()
    }


    /**
     * country chooses the French string when true and the Arabic string otherwise. API 24 and
     * above use the flag-taking fromHtml overload with compact mode.
     */
    fun setHtmlText(country: Boolean, view: TextView, valFr: String?, valAr:String?){
        if(country){
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N){
                view.text = Html.fromHtml(valFr, Html.FROM_HTML_MODE_COMPACT)
            }else {
                view.text = Html.fromHtml(valFr)
            }
        }else{
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N){
                view.text = Html.fromHtml(valAr, Html.FROM_HTML_MODE_COMPACT)
            }else {
                view.text = Html.fromHtml(valAr)
            }
        }
    }

    fun setHeaderText(){
        // The localized message is wrapped in colour, bold and underline tags, so the terms link
        // appears styled once parsed as HTML.
        val htmlRes ="<font color=#371A48> <b><u>"+ LocalizedMessages.findMessage("app_w_0040")+"</u></b></font>"

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N){
            // FROM_HTML_MODE_LEGACY matches the pre-API 24 call below.
            binding.conditionsUtilisation.text = Html.fromHtml(htmlRes, Html.FROM_HTML_MODE_LEGACY)
        }else {
            binding.conditionsUtilisation.text = Html.fromHtml(htmlRes)

        }
    }
    fun populateContactInfo() {
        // From API 33 the typed getSerializable overload is used; older versions fall back to the
        // untyped call with a cast.
        val serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("USER_CONTACT_INFO", GetContactClientContactResponse::class.java)
        } else {
            arguments?.getSerializable("USER_CONTACT_INFO") as GetContactClientContactResponse?
        }
        if (serializable != null) {
            contact = serializable
        }
        if(contact!= null){
            // The values come from AppState.getContactResponse() rather than from contact, which
            // only acts as the signal to prefill.
            binding.inputField.setText(AppState.getContactResponse()?.lastname)
            binding.secondInputField.setText(AppState.getContactResponse()?.firstname)
            // Any civility other than "M", including null, selects the second box and "mme".
            if (AppState.getContactResponse()?.civility == "M") {
                binding.firstCheckBox.isChecked = true
                binding.secondCheckBox.isChecked = false
                civility = "mr"
            } else {
                binding.secondCheckBox.isChecked = true
                binding.firstCheckBox.isChecked = false
                civility = "mme"
            }
        }

        // With a retry limit of exactly 2, the progress bar shows 80 and the step label switches
        // to the _4_5 string; any other value keeps the layout's defaults.
        if(AppState.getRetryLimit() == 2){
                binding.profilLine.setProgress(80)
                binding.etape.setText(getString(R.string._4_5))
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TextUtils.handleBackPress(requireParentFragment())

    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_enter_account_info_mobile_client,
            container,
            false
        )
        // Listeners are attached as soon as the view is inflated, so the prefill inside
        // setupListeners already has a binding to write to.
        setupListeners()
        return binding.root
    }

}
