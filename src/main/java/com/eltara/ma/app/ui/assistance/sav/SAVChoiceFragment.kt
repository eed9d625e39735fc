/*
 * The fragment passes itself into the CGU bottom sheet and identification directions, so those
 * screens receive it as their callback. Two SAVViewModel streams drive the flow: the CGU fetch
 * opens the bottom sheet, and the line-state update opens the result screen. Each observer clears
 * its stream after acting. args.token serves both as the identification token and as the Bearer
 * value of the reactivation request.
 */
package com.eltara.ma.app.ui.assistance.sav

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.eltara.ma.app.AppNavDirections
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.baseenums.SIMType
import com.eltara.ma.app.common.design.callbacks.CGUCallback
import com.eltara.ma.app.common.design.callbacks.IdentityCallback
import com.eltara.ma.app.data.models.assistance.sav.UpdateLineStateRequest
import com.eltara.ma.app.ui.assistance.sav.callbacks.ValidationCallback
import com.eltara.ma.app.util.viewModel
import app.databinding.HeaderFormBinding2
import app.di.getAppComponent
import app.image.applyInsetsMargins
import app.image.handleBackPress
import app.image.optJsonValue
import app.session.OfferManager

/** Reactivating a suspended line after the password check: the current SIM (terms, then the request) or a new SIM (identity, then SAVNewLineFragment). */
class SAVChoiceFragment : Fragment(), CGUCallback, ValidationCallback, IdentityCallback {

    private val viewModel: SAVViewModel by viewModel { getAppComponent().savViewModel() }

    private val args: SAVChoiceFragmentArgs by navArgs()

    private lateinit var binding: HeaderFormBinding2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_sav_choice, container, false)
        // requireParentFragment throws IllegalStateException if this fragment is not nested in a
        // parent fragment.
        requireParentFragment().handleBackPress()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applyInsetsMargins()
        binding.myinwiheader.setOnBackClickListener { findNavController().navigateUp() }
        // The tap only fetches the CGU, and the bottom sheet opens from the getCguLiveData
        // observer below.
        binding.containerSubscription.setOnClickListener { viewModel.callGetCGU() }
        binding.panel.setOnClickListener {
            findNavController().navigate(SAVChoiceFragmentDirections.actionToIdentification(this, "app_sav_001", token = args.token))
        }

        // Both observers set the same progress view, so the latest emission from either stream
        // decides whether it is visible.
        viewModel.getCguLiveData.observe(viewLifecycleOwner) { state ->
            binding.progress.isVisible = state is UiResult.Loading
            when (state) {
                is UiResult.Success -> {
                    findNavController().navigate(
                        SAVChoiceFragmentDirections.actionToCguBottomSheet(this, state.data, "app_sav_015", "app_sav_016", "#AD2184", "app_sav_017")
                    )
                    // LiveData redelivers its last value to a new observer, so without this clear,
                    // returning to this view would open the sheet again.
                    viewModel.clearCgu()
                }
                is UiResult.Failure -> {
                    (activity as MainActivity).showErrorPopupConfig(state.detail.messageServer)
                    // The cast throws if the host activity is not MainActivity.
                    viewModel.clearCgu()
                }
                else -> Unit
            }
        }

        viewModel.updateLineStateLiveData.observe(viewLifecycleOwner) { state ->
            binding.progress.isVisible = state is UiResult.Loading
            // Loading only toggles the progress view, and only Success or Failure navigate.
            if (state is UiResult.Success || state is UiResult.Failure) {
                // A failure passes the "error" value that optJsonValue reads from messageServer,
                // and a success passes an empty string. The SIM type is OLD_SIM because this path
                // keeps the current SIM.
                findNavController().navigate(
                    AppNavDirections.factory.createSavResult(
                        args.state,
                        state is UiResult.Success,
                        if (state is UiResult.Failure) state.detail.messageServer.optJsonValue("error") else "",
                        simType = SIMType.OLD_SIM
                    )
                )
                viewModel.clearUpdateLineState()
            }
        }
    }

    /**
     * onValidate and validateCGU share one path, so either callback sends the same reactivation
     * request.
     */
    override fun onValidate() = validateCGU()

    override fun validateCGU() {
        // A missing access token or segmentation token is sent as an empty string rather than
        // stopping the call.
        viewModel.callUpdateLineState(
            PreferencesHolder.connectedUser?.accessToken ?: "",
            OfferManager.getActiveLine()?.mdnSegmentationToken ?: "",
            UpdateLineStateRequest("Bearer ${args.token}", "REACTIVATE")
        )
    }

    override fun onIdentitySuccess(status: String, resultMessage: String, errorType: String, scope: LifecycleOwner) {
        // status is forwarded as "ocrToken" and errorType as "type", while resultMessage and scope
        // are not used.
        findNavController().navigate(
            ViewIds.action_global_SAVNewLineFragment,
            bundleOf("state" to args.state, "ocrToken" to status, "type" to errorType)
        )
    }

    override fun onIdentityFailure(resultMessage: String) {
        (activity as MainActivity).showErrorPopup(resultMessage, true)
    }

    /**
     * These identity steps have empty bodies and cause no action on this screen.
     */
    override fun onIdentityNotVerified(status: String, resultMessage: String) {}

    override fun onIdentityRescanClick(status: String, resultMessage: String) {}

    override fun onIdentityChoiceConfirmClick(status: String, resultMessage: String) {}

    override fun onIdentityRecapConfirmClick(status: String, resultMessage: String) {}

    override fun onIdentityScanConfirmClick(status: String, resultMessage: String) {}

    override fun onIdentityBackToDashboardClick(status: String, resultMessage: String) {
        // The pop is inclusive, so savLineStateFragment is removed too, leaving the destination
        // below it.
        findNavController().popBackStack(ViewIds.savLineStateFragment, true)
    }
}
