/*
 * Asks the user to re-enter their password before suspending an active line or reactivating a
 * suspended one, with `args.state` choosing the texts and the branch. Submitting calls the view
 * model's password check, and the three LiveData handlers carry the flow onward. A suspended eSIM
 * line goes through CGU, identity choice and the eSIM basket; another suspended line goes to the
 * choice screen; an active line goes to a suspend confirmation, then the line-state update and the
 * result screen. The fragment passes itself as the callback to those screens, and `token` carries
 * the checked password's token from one step to the next.
 */
package com.eltara.ma.app.ui.assistance.sav

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import com.eltara.ma.app.AppNavDirections
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.baseenums.EsimServiceType
import com.eltara.ma.app.common.design.baseenums.SIMType
import com.eltara.ma.app.common.design.callbacks.CGUCallback
import com.eltara.ma.app.common.design.callbacks.IdentityCallback
import com.eltara.ma.app.common.design.callbacks.StateCallback
import com.eltara.ma.app.data.models.assistance.sav.CheckPasswordRequest
import com.eltara.ma.app.data.models.assistance.sav.CheckPasswordResponse
import com.eltara.ma.app.data.models.assistance.sav.UpdateLineStateRequest
import com.eltara.ma.app.data.models.cgu.CGU
import com.eltara.ma.app.ui.assistance.sav.callbacks.ConfirmSuspendCallback
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.viewModel
import app.databinding.SavVerifyPasswordBinding
import app.di.getAppComponent
import app.image.applyInsetsMargins
import app.image.optJsonValue
import app.callbacks.superFailure
import app.image.handleBackPress
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import app.session.OfferManager

/**
 * Implements the callbacks of the screens it opens. Their clicks and results come back here, so
 * one instance holds the token for the whole flow.
 */
class SAVVerifyPasswordFragment : Fragment(), ConfirmSuspendCallback, CGUCallback, IdentityCallback,
    StateCallback {

    private val viewModel: SAVViewModel by viewModel { getAppComponent().savViewModel() }

    /**
     * Empty until a valid check-password response arrives on the suspended-eSIM or active branch.
     * `onConfirmSuspendLine` does nothing while it is empty, and `validateCGU` forwards it to
     * identity choice.
     */
    var token: String = ""

    private lateinit var binding: SavVerifyPasswordBinding

    private val args: SAVVerifyPasswordFragmentArgs by navArgs()

    override fun onBack() {
        // The inclusive pop removes the line-state screen and everything above it, so back leaves
        // the whole flow rather than one step.
        findNavController().popBackStack(ViewIds.savLineStateFragment, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SavVerifyPasswordBinding.inflate(inflater)
        requireParentFragment().handleBackPress()
        return binding.root
    }

    /**
     * A failure reported through StateCallback skips the rest of the flow and opens the result
     * screen marked unsuccessful. It keeps the original state and SIM type so that screen can pick
     * its wording.
     */
    override fun onFailure(error: String) {
        findNavController().navigate(
            AppNavDirections.factory.createSavResult(
                args.state, false, error, simType = args.simType
            )
        )
    }


    override fun onIdentityBackToDashboardClick(documentType: String, actionCode: String) {
        // Uses the same inclusive pop as `onBack`, dropping the identity screens together with
        // this flow.
        findNavController().popBackStack(
            ViewIds.savLineStateFragment, true
        )
    }

    override fun onIdentityChoiceConfirmClick(documentType: String, actionCode: String) {
        // Every identity event is tagged `SIMType.ESIM`, because `validateCGU` opens identity
        // choice only after a CGU that is fetched on the suspended-eSIM branch.
        AnalyticsEvents.trackSav(
            requireContext(),
            OfferManager.getActiveLine()?.segment,
            documentType,
            SIMType.ESIM,
            "MI707_reactiver_valid_id"
        )
    }

    override fun onIdentityFailure(error: String) {
        (activity as MainActivity).showErrorPopup(error, true)
    }

    override fun onIdentityNotVerified(documentType: String, actionCode: String) {
        AnalyticsEvents.trackSav(
            requireContext(),
            OfferManager.getActiveLine()?.segment,
            documentType,
            SIMType.ESIM,
            "MI724_reactiver_scan_unmatched"
        )
    }


    override fun onIdentityRecapConfirmClick(documentType: String, actionCode: String) {
        AnalyticsEvents.trackSav(
            requireContext(),
            OfferManager.getActiveLine()?.segment,
            documentType,
            SIMType.ESIM,
            "MI709_reactiver_valid_recap"
        )
    }

    override fun onIdentityRescanClick(documentType: String, actionCode: String) {
        AnalyticsEvents.trackSav(
            requireContext(),
            OfferManager.getActiveLine()?.segment,
            documentType,
            SIMType.ESIM,
            "MI718_reactiver_valid_rescan"
        )
    }

    override fun onIdentityScanConfirmClick(documentType: String, actionCode: String) {
        AnalyticsEvents.trackSav(
            requireContext(),
            OfferManager.getActiveLine()?.segment,
            documentType,
            SIMType.ESIM,
            "MI708_reactiver_valid_scan"
        )
    }

    override fun onIdentityScanRectoClick(documentType: String, actionCode: String) {
        // Only forwards to the interface's own behaviour; there is no tracking for recto or verso
        // scans here.
        super.onIdentityScanRectoClick(documentType, actionCode)
    }

    override fun onIdentityScanVersoClick(documentType: String, actionCode: String) {
        super.onIdentityScanVersoClick(documentType, actionCode)
    }

    override fun onIdentitySuccess(
        ocrToken: String, actionCode: String, documentType: String, lifeCycleOwner: LifecycleOwner
    ) {
        // A non-empty OCR token opens the eSIM basket. The eligibility token comes from the
        // arguments, and the OCR token becomes the verification token. `this` is passed as the
        // state handler so the basket can report back through StateCallback. `popUpTo` with
        // inclusive removes identity choice and its screens, so back from the basket does not
        // return to scanning.
        if (ocrToken.isNotEmpty()) {
            findNavController().navigate(
                ViewIds.action_global_ESIMBasketFragment, bundleOf(
                    "title" to "app_sav_001",
                    "eligibility_token" to args.eligibilityToken,
                    "verification_token" to ocrToken,
                    "state_handler" to this,
                    "service_type" to EsimServiceType.SAV,
                    "document_type" to documentType
                ),
                navOptions {
                    popUpTo(ViewIds.eltaRaIdentityChoiceFragment) {
                        inclusive = true
                    }
                }
            )
        } else {
            // An empty OCR token counts as a failure: the identity screens are popped before
            // `superFailure` runs.
            findNavController().popBackStack(
                ViewIds.eltaRaIdentityChoiceFragment, true
            )
            superFailure()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applyInsetsMargins()
        // Only the exact value "ACTIVE" selects the suspend texts. "SUSPENDED" and any other value
        // fall to the reactivation set.
        if (args.state == "ACTIVE") {
            binding.errorText.text = "app_sav_039".getMessage()
            binding.subtitleText.text = "app_sav_040".getMessage()
            binding.submitButton.text = "app_sav_041".getMessage()
        } else {
            binding.errorText.text = "app_sav_005".getMessage()
            binding.subtitleText.text = "app_sav_006".getMessage()
            binding.submitButton.text = "app_sav_007".getMessage()
        }

        //navigation
        binding.header.setOnBackClickListener { navigateUp() }

        // Each edit clears the previous error. The submit button is enabled only while the field
        // holds text, so the button cannot send an empty password.
        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.inputLayout.isErrorEnabled = false
                binding.inputLayout.isSelected = !s.isNullOrEmpty()
                binding.submitButton.isEnabled = !s.isNullOrEmpty()
            }

        })

        //submit button click event
        binding.submitButton.setOnClickListener { submitPassword() }

        // Observers are bound to `viewLifecycleOwner`, so they stop when the view is destroyed and
        // are added again when it is recreated.
        viewModel.run {
            getCguLiveData.observe(viewLifecycleOwner) { state ->
                handleCguState(state)
            }

            checkPasswordLiveData.observe(viewLifecycleOwner) {
                handleCheckPasswordState(it)
            }

            updateLineStateLiveData.observe(viewLifecycleOwner) {
                handleSuspendLineState(it)
            }
        }

    }

    private fun navigateUp() {
        findNavController().navigateUp()
    }


    private fun submitPassword() {
        // The reactivation analytics event fires only for suspended lines; suspending an active
        // line sends no event here.
        if (args.state == "SUSPENDED") {
            AnalyticsEvents.trackAcquisitionAdsl(
                context = requireContext(),
                segment = OfferManager.getActiveLine()?.segment,
                cleBloc = "MI703_reactiver_validee"
            )
        }
        // A missing connected user or active line sends empty strings rather than skipping the
        // call. The request purpose is fixed to "SAV".
        viewModel.callCheckPassword(
            PreferencesHolder.connectedUser?.accessToken ?: "",
            OfferManager.getActiveLine()?.mdnSegmentationToken ?: "",
            CheckPasswordRequest("SAV", binding.inputField.text.toString())
        )
    }

    /**
     * The progress bar shows only while the state is Loading, so any other state, including null,
     * hides it.
     */
    private fun handleCguState(state: UiResult<CGU>?) {
        // Handle show progress bar
        binding.progress.isVisible = (state is UiResult.Loading)
        when (state) {
            is UiResult.Success -> {
                val cgu = state.data
                // Opens the CGU sheet with `this` as its callback; accepting it lands in
                // `validateCGU`.
                findNavController().navigate(
                    ActionVerifyPasswordFragmentDirections.toEltaRaCGUBottomSheet(
                        this,
                        cgu,
                        "app_sav_015",
                        "app_sav_016",
                        "#AD2184",
                        "app_sav_017"
                    )
                )
                // Clearing after use stops a recreated view from reopening the sheet when it
                // observes the same stored result again.
                viewModel.clearCgu()
            }

            is UiResult.Failure -> {
                // Handle errors
                (activity as MainActivity).apply {
                    showErrorPopupConfig(
                        state.detail.messageServer
                    )
                }
                viewModel.clearCgu()
            }

            is UiResult.Loading -> {
                // Already handled
            }
            null -> Unit
        }
    }

    private fun handleCheckPasswordState(state: UiResult<CheckPasswordResponse>?) {
        // Handle show progress bar
        binding.progress.isVisible = (state is UiResult.Loading)
        when (state) {
            is UiResult.Success -> {
                handleCheckPasswordResponse(state.data)
                viewModel.clearCheckPassword()
            }

            is UiResult.Failure -> {
                // A failed call shows the error under the field rather than in a popup, so the
                // user can retype. The server message is parsed when present, otherwise a generic
                // message is shown.
                binding.inputLayout.isErrorEnabled = true
                binding.inputLayout.error = state.detail.messageServer?.let { LocalizedMessages.parseErrorMessage(it) }
                    ?: LocalizedMessages.findErrorMessage("iamgeneral_0002")
                viewModel.clearCheckPassword()
            }

            is UiResult.Loading -> {
                // Already handled
            }
            null -> Unit
        }
    }

    private fun handleSuspendLineState(state: UiResult<*>?) {
        // Handle show progress bar
        binding.progress.isVisible = (state is UiResult.Loading)
        when (state) {
            is UiResult.Success, is UiResult.Failure -> {
                findNavController().navigate(
                    AppNavDirections.factory.createSavResult(
                        args.state,
                        state is UiResult.Success,
                        if (state is UiResult.Failure) state.detail.messageServer.optJsonValue("error") else "",
                        simType = args.simType
                    )
                )
                viewModel.clearUpdateLineState()
            }

            is UiResult.Loading -> {
                // Already handled
            }
            null -> Unit
        }
    }

    /**
     * Every accepted branch needs `isValid == true` and a non-empty token. For example, with
     * `isValid` true, token "t1", state SUSPENDED and `simType` ESIM, it stores "t1" and fetches
     * the CGU. The same response with another SIM type passes "t1" straight to the choice screen
     * without storing it. With state ACTIVE it stores "t1" and opens the suspend confirmation. A
     * false or null `isValid`, a null or empty token, or any other state shows the generic error
     * under the field.
     */
    fun handleCheckPasswordResponse(checkPasswordRes: CheckPasswordResponse) {
        if (checkPasswordRes.isValid == true && !checkPasswordRes.token.isNullOrEmpty() && args.state == "SUSPENDED" && args.simType == SIMType.ESIM) {
            token = checkPasswordRes.token!!
            viewModel.callGetCGU()
        } else if (checkPasswordRes.isValid == true && !checkPasswordRes.token.isNullOrEmpty() && args.state == "SUSPENDED") {
            findNavController().navigate(
                ActionVerifyPasswordFragmentDirections.toSAVChoiceFragment(
                    args.state,
                    checkPasswordRes.token!!
                )
            )
        } else if (checkPasswordRes.isValid == true && !checkPasswordRes.token.isNullOrEmpty() && args.state == "ACTIVE") {
            token = checkPasswordRes.token!!
            findNavController().navigate(
                ActionVerifyPasswordFragmentDirections.toSAVConfirmSuspendLineFragment(this)
            )
        } else {
            binding.inputLayout.isErrorEnabled = true
            binding.inputLayout.error = LocalizedMessages.findErrorMessage("iamgeneral_0002")
        }
    }

    /**
     * Called by the confirmation screen. The stored token is sent as a Bearer value inside the
     * request body with the action "SUSPEND", and the result arrives in `handleSuspendLineState`.
     */
    override fun onConfirmSuspendLine() {
        if (token.isNotEmpty()) {
            viewModel.callUpdateLineState(
                PreferencesHolder.connectedUser?.accessToken ?: "",
                OfferManager.getActiveLine()?.mdnSegmentationToken ?: "",
                UpdateLineStateRequest("Bearer $token", "SUSPEND")
            )
        }
    }

    /**
     * Runs once the CGU is accepted. It opens identity choice with `this` as the IdentityCallback,
     * the stored password token and `legacyMode` off.
     */
    override fun validateCGU() {
        findNavController().navigate(
            ActionVerifyPasswordFragmentDirections.toEltaRaIdentityChoiceFragment(
                this,
                "app_sav_001",
                legacyMode = false,
                token = token
            )
        )
    }
}
