/*
 * Collects a SIM card's ICC and a new SIM number, then either sends a SIM swap request or stores
 * the values and moves on to OTP, depending on the fromMyLine navigation argument. onCreateView
 * inflates the binding, sets the step text and input formatters, wires click listeners and text
 * watchers, and starts observing the identity view model. The submit button is enabled only while
 * both formatted fields are at full length. On the fromMyLine path, submitSimSwapWithResult and
 * submitSimSwapRequest send the request through MyLineViewModel and react to its LiveData states
 * by toggling the loading bar and navigating. Three panel methods switch which of four layout
 * groups is visible, and the click listeners they set move between them.
 */
package com.eltara.ma.app.ui.assistance.declarationPerte.simSwap

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.analytics.AnalyticsLogger
import app.databinding.TextInputFormBinding3
import app.di.getAppComponent
import app.text2.EditTextFormatter
import app.localization.LocalizedMessages
import phone.format.PhoneFormatter
import app.image.TextUtils

import com.google.gson.GsonBuilder
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.assistance.SimSwapRequest
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.ui.assistance.declarationPerte.simSwap.barcodescan.ScanActivity
import com.eltara.ma.app.ui.assistance.declarationPerte.simSwap.barcodescan.ScanSecondActivity
import com.eltara.ma.app.ui.identification.identity.VerifyIdentityViewModel
import com.eltara.ma.app.ui.myLine.MyLineViewModel
import com.eltara.ma.app.util.AppState
import com.eltara.ma.app.util.viewModel

class IccAndNewNumberFragment : Fragment() {

    private val myLineViewModel: MyLineViewModel by viewModel { getAppComponent().myLineViewModel() }
    private val verifyIdentityViewModel: VerifyIdentityViewModel by viewModel { getAppComponent().verifyIdentityViewModel() }
    /**
     * Supplies fromMyLine, which picks the step labels, the close target and the submit path, and
     * postOcrResponse, which is passed back when closing off that path.
     */
    private val args: IccAndNewNumberFragmentArgs by navArgs()
    private lateinit var binding: TextInputFormBinding3

    companion object {
        /**
         * Static handles to the two inputs, readable from outside but set only here. They are
         * filled in initViews and reset to null in onDestroyView.
         */
        var iccEditText: EditText? = null
            private set
        var simNumberEditText: EditText? = null
            private set
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned before initViews, because showFirstPanel and every later
        // step read it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_icc_and_new_number, container, false)

        initViews()
        observeIdentityState()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling the static handles keeps them from holding the destroyed view hierarchy after
        // the view is gone.
        iccEditText = null
        simNumberEditText = null
    }

    private fun initViews() {
            showFirstPanel()
            if (args.fromMyLine) {
                // The label and the bar show the same step: 2 of 3 gives 66 percent, and 3 of 4
                // gives 75.
                binding.hintText.text = "2/3"
                binding.titleText.text = LocalizedMessages.findMessage("app_id_155")
                binding.subtitleText.text = LocalizedMessages.findMessage("app_id_156")
                binding.submitProgress.progress = 66
            } else {
                binding.hintText.text = "3/4"
                binding.titleText.text = LocalizedMessages.findMessage("app_id_140")
                binding.subtitleText.text = LocalizedMessages.findMessage("app_id_141")
                binding.submitProgress.progress = 75
            }


        // These hints have the lengths the validators require: 18 X's plus 4 spaces make 22, and
        // "06 00 00 00 00" is 10 digits plus 4 spaces, making 14.
        binding.iccEditText.hint = "XXXX XXXX XXXX XXXX XX"
        binding.simNumberEditText.hint = "Ex: 06 00 00 00 00"

        iccEditText = binding.iccEditText
        simNumberEditText = binding.simNumberEditText
        // The validity checks count the text these formatters produce, not the raw digits.
        EditTextFormatter.attach(binding.iccEditText)
        PhoneFormatter.attachPairSpacing(binding.simNumberEditText)

        setupClickListeners()
        addTextWatchers()
    }


    private fun observeIdentityState() {
        // Success hides the loader and navigates to OTP. Failure shows the server message through
        // MainActivity. A null state is ignored.
        verifyIdentityViewModel.reset.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiResult.Success<*> -> {
                    binding.loadingBar.visibility = View.GONE
                    val action = AcquisitionMdnsFragmentDirections.navigateToOtp(true)
                    findNavController().navigate(action)
                }

                is UiResult.Failure -> {
                    binding.loadingBar.visibility = View.GONE
                    (activity as MainActivity).showErrorPopupConfig(state.detail.messageServer)
                }

                UiResult.Loading -> binding.loadingBar.visibility = View.VISIBLE

                null -> Unit
            }
        }
    }

    private fun setupClickListeners() {
        // After clearImage or helpImage is tapped, tapping iccPanel or confirmLayout hides all
        // panels, because both listeners are replaced here.
        binding.clearImage.setOnClickListener {
            showFirstPanel()
            binding.socialRow.visibility = View.GONE

            binding.iccPanel.setOnClickListener { hidePanels() }
            binding.confirmLayout.setOnClickListener { hidePanels() }
        }

        binding.helpImage.setOnClickListener {
            showSecondPanel()
            // Hides the two rows whose listeners showSecondPanel sets, so the help view shows
            // neither of them.
            binding.buttonRow.visibility = View.GONE
            binding.actionRow.visibility = View.GONE

            binding.iccPanel.setOnClickListener { hidePanels() }
            binding.confirmLayout.setOnClickListener { hidePanels() }
        }

        binding.closeImage.setOnClickListener {
            // Close returns to OTP on the fromMyLine path, and otherwise to the information
            // screen, carrying the same postOcrResponse back.
            if(args.fromMyLine) {
                val action = AcquisitionMdnsFragmentDirections.navigateBackToOtp(fromMyLine = true)
                findNavController().navigate(action)
            } else {
                val action = AcquisitionMdnsFragmentDirections.navigateBackToInformation(args.postOcrResponse)
                findNavController().navigate(action)
            }
        }

        binding.signupText.setOnClickListener {
            // Spaces are stripped, so "1234 5678 9012 3456 78" is sent as its 18 characters.
            val iccPart1 = TextUtils.removeWhitespace(binding.iccEditText.text.toString())
            // mdn comes from the cached transaction at the selected position. It is null when the
            // cache or that entry is null.
            val mdn = AppState.getCachedTransactions()?.get(
                AppState.getSelectedPosition()
            )?.mdn
            val iccPart2 = TextUtils.removeWhitespace(binding.simNumberEditText.text.toString())
            val token = AppState.getCurrentToken()
            // The request built here is sent only on the fromMyLine path.
            val request = SimSwapRequest(iccPart1, null, mdn, iccPart2, token, true)

            if (args.fromMyLine) {
                submitSimSwapWithResult(request)
            } else {
                // On the other path, the ICC is stored through setSelectedServiceName and the
                // number through setSelectedCity, both stripped of spaces, before going to OTP.
                AppState.setSelectedServiceName( TextUtils.removeWhitespace(binding.iccEditText.text.toString()))
                AppState.setSelectedCity( TextUtils.removeWhitespace(binding.simNumberEditText.text.toString()))
                val action = AcquisitionMdnsFragmentDirections.navigateToOtp(true)
                findNavController().navigate(action)
            }
        }

        binding.eyeImage.setOnClickListener {
            // An analytics event is logged before the scanner activity starts. checkImage below
            // does the same for the number scanner.
            AnalyticsLogger.sendEvent(bundleOf(), requireContext(), getString(R.string.P015_M928), "M924_As_init_scan_icc")
            startActivity(Intent(context, ScanActivity::class.java))
        }
        binding.checkImage.setOnClickListener {
            AnalyticsLogger.sendEvent(bundleOf(), requireContext(), getString(R.string.P015_M929), "M925_As_scan_new_num_sim")
            val intent = Intent(context, ScanSecondActivity::class.java)
            activity?.startActivity(intent)
        }
    }

    private fun addTextWatchers() {
        binding.iccEditText.addTextChangedListener(object : TextWatcher {
            // Both afterTextChanged and onTextChanged call updateButtonState, so each edit runs
            // the validation twice.
            override fun afterTextChanged(s: Editable?) { updateButtonState() }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { updateButtonState() }
        })

        binding.simNumberEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) { updateButtonState() }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { updateButtonState() }
        })
    }

    private fun updateButtonState() {
        // Because && short-circuits, isNewNumberValid and its analytics event run only when the
        // ICC length is already valid.
        val isValid = isIccValid() && isNewNumberValid()

        if (isValid) {
            binding.signupText.isEnabled = true
            binding.signupText.background = ContextCompat.getDrawable(requireContext(), R.drawable.gradient_deep_purple_bg)
        } else {
            binding.signupText.isEnabled = false
            binding.signupText.background = ContextCompat.getDrawable(requireContext(), R.drawable.transparent_gradient_deep_purple_bg)
        }
    }
    // Lengths are those of the formatted text, spaces included
    private fun isIccValid(): Boolean {
        // This event is sent on every check, so it fires twice for each ICC edit.
        AnalyticsLogger.sendEvent(Bundle(), requireContext(), getString(R.string.P015_M930), "M926_As_saisie_icc")
        // The !! assumes the field text is never null.
        return binding.iccEditText.text!!.length == 22
    }
    private fun isNewNumberValid(): Boolean {
        AnalyticsLogger.sendEvent(Bundle(), requireContext(), getString(R.string.P015_M931), "M927_As_saisie_new_num_sim")
        return binding.simNumberEditText.text!!.length == 14
    }
    fun submitSimSwapWithResult(request: SimSwapRequest) {
        // The request is sent right away. The catalog status observed below can trigger a second
        // send of the same request.
        submitSimSwapRequest(request)
        // Removing the earlier observer first keeps repeated submits from stacking observers on
        // catalogStatusLive.
        myLineViewModel.catalogStatusLive.removeObservers(viewLifecycleOwner)
        myLineViewModel.catalogStatusLive.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiResult.Success -> {
                    binding.loadingBar.visibility = View.GONE
                    // Only data equal to the string "true" resends the request. Any other value
                    // just hides the loader.
                    val success = state.data == "true"
                    if (success) {
                        submitSimSwapRequest(request)
                    }
                }
                is UiResult.Failure -> {
                    binding.loadingBar.visibility = View.GONE
                    MainActivity.activityInstance.showEr()
                    // On failure, the error popup is shown and the sim swap state in the view
                    // model is cleared.
                    myLineViewModel.clearSimSwap()
                }
                UiResult.Loading -> {
                    binding.loadingBar.visibility = View.VISIBLE
                }
                null -> Unit
            }
        }
    }

    fun submitSimSwapRequest(request: SimSwapRequest) {
        // Reads the stored connectedUser JSON. If nothing is stored or it has no accessToken, the
        // call still goes ahead with an empty token.
        val json = GsonBuilder().create().fromJson(PreferencesHolder.getPreferences().getString("connectedUser", null), ClientResponse::class.java)
        val authToken = json?.accessToken ?: ""
        // A result left from an earlier send is cleared, so the new observer waits for this one.
        myLineViewModel.clearSimSwap()
        myLineViewModel.callGetSimSwap(request, authToken)
        // Each call replaces the previous observer on simSwapLive, tied to the view lifecycle.
        myLineViewModel.simSwapLive.removeObservers(viewLifecycleOwner)
        myLineViewModel.simSwapLive.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiResult.Success -> {
                    binding.loadingBar.visibility = View.GONE
                    // Success leads to the confirmation screen. Failure shows the activity's error
                    // popup and stays here.
                    val action = AcquisitionMdnsFragmentDirections.navigateToConfirmation(true)
                    findNavController().navigate(action)
                }
                is UiResult.Failure -> {
                    binding.loadingBar.visibility = View.GONE
                    MainActivity.activityInstance.showEr()
                }
                UiResult.Loading -> {
                    binding.loadingBar.visibility = View.VISIBLE
                }
                null -> Unit
            }
        }
    }

    fun showFirstPanel() {
        binding.iccPanel.visibility = View.VISIBLE
        binding.confirmLayout.visibility = View.GONE
        binding.emailLayout.visibility = View.VISIBLE
        binding.stepLayout.visibility = View.GONE
        // From the first panel, tapping socialRow switches to the second panel.
        binding.socialRow.setOnClickListener {
            showSecondPanel()
        }
        }

    fun showSecondPanel() {
        binding.iccPanel.visibility = View.GONE
        binding.confirmLayout.visibility = View.VISIBLE
        binding.emailLayout.visibility = View.GONE
        binding.stepLayout.visibility = View.VISIBLE

        binding.buttonRow.setOnClickListener {
            // Records false under IS_ICC_FIRST_LAUNCH before hiding every panel. actionRow instead
            // returns to the first panel.
            PreferencesHolder.saveObject(false, "IS_ICC_FIRST_LAUNCH")
            hidePanels()
        }
        binding.actionRow.setOnClickListener {
            showFirstPanel()
        }
    }

    /**
     * Hides all four groups, which both panel methods toggle in opposite pairs.
     */
    fun hidePanels() {
        binding.iccPanel.visibility = View.GONE
        binding.confirmLayout.visibility = View.GONE
        binding.emailLayout.visibility = View.GONE
        binding.stepLayout.visibility = View.GONE
    }

}
