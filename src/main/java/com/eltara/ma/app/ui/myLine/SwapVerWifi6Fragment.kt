/*
 * Collects a full name and a phone number, lets the user submit only when both are valid, then
 * asks the view model for swap eligibility and opens the result screen with a true or false flag.
 * onCreateView inflates the layout and calls bindListeners, which starts observing the view model,
 * disables the button and attaches the text and focus listeners. The two validity flags are
 * shared: each validator sets only its own flag but reads both to set the button state. A success
 * result logs an analytics event, navigates and clears the view model state, while a failure logs,
 * clears and shows a popup.
 */
package com.eltara.ma.app.ui.myLine

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.GsonBuilder
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.identification.IdentificationEligibilityResponse
import com.eltara.ma.app.ui.identification.IdentificationViewModel
import com.eltara.ma.app.util.AnalyticsEvents
import androidx.core.content.ContextCompat
import app.databinding.CardFormBinding
import app.image.applyInsetsMargins
import app.localization.LocalizedMessages
import app.session.OfferManager

class SwapVerWifi6Fragment : Fragment() {
    /**
     * Assigned in onCreateView, and every helper below reads it, so none of them may run before
     * the layout is inflated.
     */
    private lateinit var binding: CardFormBinding
    /**
     * Both flags start false, which matches the button being disabled at start; only
     * validateFullName and validatePhone change them.
     */
    private var fullNameValid = false
    private var phoneValid = false

    /**
     * The view model is scoped to this fragment and built by a factory that receives the fragment.
     */
    private val viewModel: IdentificationViewModel by viewModels {
        IdentificationViewModelFactory(this)
    }

    /**
     * labelText acts as the submit button, and the background swap gives the disabled look
     * alongside isEnabled.
     */
    private fun disableSubmitButton() {
        binding.labelText.isEnabled = false
        binding.labelText.background = ContextCompat
            .getDrawable(
                requireContext(),
                DrawableIds.transparent_gradient_deep_purple_bg,
            )
    }

    private fun enableSubmitButton() {
        binding.labelText.isEnabled = true
        binding.labelText.background = ContextCompat
            .getDrawable(
                requireContext(),
                DrawableIds.gradient_deep_purple_bg,
            )
    }

    /**
     * When hasError is false the error text is set to an empty string and key is ignored, which is
     * why the focus listeners pass an empty key.
     */
    private fun showError(
        layout: TextInputLayout,
        hasError: Boolean,
        key: String
    ) {
        layout.isErrorEnabled = hasError
        layout.error = if (hasError) LocalizedMessages.findMessage(key) else ""
    }

    /**
     * Both watchers validate with showError false, so typing updates the button state without
     * showing errors until the field loses focus.
     */
    private fun bindTextWatchers() {
        binding.fullNameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) { validateFullName(binding.fullNameEditText, false) }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.phoneEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) { validatePhone(binding.phoneEditText, false) }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun bindListeners() {
        observeViewModel()

        // The button is disabled here because the watchers only fire on a text change, so an
        // untouched form never passes through a validator.
        disableSubmitButton()
        bindTextWatchers()
        // Gaining focus hides any phone error; losing focus validates the field again and shows
        // the error if it is invalid.
        binding.phoneEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) showError(binding.phoneLayout, false, "") else validatePhone(binding.phoneEditText)
        }

        binding.fullNameEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) showError(binding.fullNameLayout, false, "") else validateFullName(binding.fullNameEditText)
        }
        // Submit logs an analytics event, reads the stored connected user, and requests
        // eligibility with the entered phone, the name and the user's token.
        binding.labelText.setOnClickListener {
            AnalyticsEvents.trackFtthWifi6(
                requireContext(),
                OfferManager.getActiveLine()?.segment,
                "MI2902_saisi_info",
                OfferManager.getActiveLine()?.offerName,
            )
            val json = PreferencesHolder.preferences.getString("connectedUser", null)
            // Gson returns null for a null JSON string, so a missing "connectedUser" preference
            // gives a null user and an empty token.
            val connectedUser = GsonBuilder().create().fromJson(json, ClientResponse::class.java)
            val accessToken = connectedUser?.accessToken ?: ""
            viewModel.getSwapWifi6Eligibility(
                binding.phoneEditText.text.toString(),
                binding.fullNameEditText.text.toString(),
                accessToken
            )
        }
        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    /**
     * Any non-empty text counts as a valid name, so a name made only of spaces also passes.
     */
    fun validateFullName(field: TextInputEditText, showError: Boolean = true) {
        fullNameValid = !field.text.isNullOrEmpty()
        if (showError) {
            showError(
                binding.fullNameLayout,
                !fullNameValid,
                "app_swap_ftth_009"
            )
        }
        // The button state is recomputed from both flags, so an edit that invalidates either field
        // disables the button again.
        if (fullNameValid && phoneValid) enableSubmitButton() else disableSubmitButton()
    }

    /**
     * Validity comes from phoneRegex alone, but the error key depends on emptiness: an empty field
     * gives "app_sub_err_004" and any other failing text gives "app_sub_err_013".
     */
    private fun validatePhone(field: TextInputEditText, showError: Boolean = true) {
        val phone = field.text.toString()
        phoneValid = PreferencesHolder.phoneRegex.matches(phone)
        if (showError) {
            showError(
                binding.phoneLayout,
                !phoneValid,
                if (field.text.isNullOrEmpty()) "app_sub_err_004" else "app_sub_err_013"
            )
        }
        if (fullNameValid && phoneValid) enableSubmitButton() else disableSubmitButton()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated with attachToRoot false because the fragment returns the root
        // view and the container attaches it.
        binding =
            DataBindingUtil.inflate(inflater, LayoutIds.fragment_swap_ver_wifi6, container, false)
        bindListeners()
        binding.root.applyInsetsMargins()
        return binding.root
    }

    fun observeViewModel() {
        // The progress view shows only while the result is Loading, and every other result hides
        // it.
        viewModel.swapWifi6Live.observe(viewLifecycleOwner) { result ->
            binding.progress.visibility = if (result is UiResult.Loading) View.VISIBLE else View.GONE
            when (result) {
                is UiResult.Success -> {
                    // The data is cast to IdentificationEligibilityResponse, and both branches
                    // open the same destination, differing only in the boolean argument and the
                    // analytics event.
                    val eligible = (result.data as IdentificationEligibilityResponse).isEligible
                    when {
                        eligible -> {
                            AnalyticsEvents.trackFtthWifi6(
                                requireContext(),
                                OfferManager.getActiveLine()?.segment,
                                "MI2903_demande_eligible",
                                OfferManager.getActiveLine()?.offerName,
                            )
                            val args = Bundle()
                            args.putBoolean("swapWifi6Eligibility", true)
                            findNavController().navigate(ViewIds.swapWifi6ResultFragment, args)
                        }
                        !eligible -> {
                            AnalyticsEvents.trackFtthWifi6(
                                requireContext(),
                                OfferManager.getActiveLine()?.segment,
                                "MI2904_demande_ineligible",
                                OfferManager.getActiveLine()?.offerName,
                            )
                            val args = Bundle()
                            args.putBoolean("swapWifi6Eligibility", false)
                            findNavController().navigate(ViewIds.swapWifi6ResultFragment, args)
                        }
                    }
                    // Clearing the state after handling stops LiveData from delivering the same
                    // success again when a new observer attaches, which would otherwise navigate a
                    // second time.
                    viewModel.clearSwapWifi6State()
                }
                is UiResult.Failure -> {
                    AnalyticsEvents.trackFtthWifi6(
                        requireContext(),
                        OfferManager.getActiveLine()?.segment,
                        "MI2905_demande_echouee",
                        OfferManager.getActiveLine()?.offerName,
                    )
                    // On failure the state is cleared first, then the hosting activity shows the
                    // server message in an error popup.
                    viewModel.clearSwapWifi6State()
                    (activity as MainActivity).showErrorPopupConfig(result.detail.messageServer)
                }
                else -> {}
            }
        }
    }
}
