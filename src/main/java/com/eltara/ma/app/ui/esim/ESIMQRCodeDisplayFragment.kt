/*
 * Shows eSIM activation details, either for a newly requested eSIM or for an existing order, and
 * lets the user pass the activation URL to an external app. onViewCreated registers observers on
 * the view model's esim and order streams, then starts one of two fetches depending on whether
 * refNumber is empty. Each render method switches between the shimmer and the content, sends
 * successful data through showQrCode, and calls the view model's clear method after handling.
 * showQrCode binds the data and wires the install button to launchEsimInstall, which tries two URI
 * schemes in turn before opening a bottom sheet. Both system back and header back are handed to
 * args.stateHandler.
 */
package com.eltara.ma.app.ui.esim

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.baseenums.EsimServiceType
import com.eltara.ma.app.common.design.baseenums.SIMType
import com.eltara.ma.app.data.models.esim.ESIMOrderResponse
import com.eltara.ma.app.data.models.esim.ESIMResponse
import com.eltara.ma.app.util.AppUtils
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.viewModel
import logging.Logger
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import app.image.TextUtils
import app.image.applyInsetsMargins
import app.session.OfferManager
import app.di.getAppComponent
import app.databinding.EsimQrDisplayBinding

/**
 * QR code display / eSIM install intent fragment.
 *
 * Two entry paths:
 *   1. **Fresh QR** — [EsimQrCodeDisplayFragmentArgs.refNumber] is empty → call
 *      `ESimViewModel.callGetESIM()`.
 *   2. **Order details** — [EsimQrCodeDisplayFragmentArgs.refNumber] is present → show
 *      details of the order via `ESimViewModel.callGetESIMOrder()`.
 *
 * Shows a shimmer while loading and launches the install via esimmanagerfromqr/esim schemes.
 */
open class ESIMQRCodeDisplayFragment : Fragment() {

    /**
     * Navigation arguments supply the title, refNumber, serviceType, tokens and the stateHandler
     * that owns back navigation.
     */
    private val args by navArgs<EsimQrCodeDisplayFragmentArgs>()
    /**
     * The view model comes from the app component factory and exposes the esim and order LiveData
     * observed below.
     */
    private val viewModel: ESimViewModel by viewModel { getAppComponent().provideEsimViewModel() }
    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: EsimQrDisplayBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EsimQrDisplayBinding.inflate(inflater)
        // Enabled from the start and tied to viewLifecycleOwner, so every system back press goes
        // to stateHandler for as long as this view lives.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = args.stateHandler.onBack()
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title argument may be a message key or literal text; the raw value is shown when no
        // localized message matches.
        binding.header.setText(LocalizedMessages.findMessage(args.title) ?: args.title)
        binding.header.setOnBackClickListener { args.stateHandler.onBack() }

        binding.root.applyInsetsMargins()

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.esim.observe(viewLifecycleOwner, ::renderQrState)
        viewModel.order.observe(viewLifecycleOwner, ::renderDetailsState)

        // Determine entry path based on refNumber presence
        if (args.refNumber.isEmpty()) {
            // The fresh path needs the session access token, the current segmentation token and
            // both tokens passed in the arguments.
            viewModel.callGetESIM(PreferencesHolder.accessToken, OfferManager.getCurrentSegmentationToken(), args.eligibilityToken, args.verificationToken)
        } else {
            // The order path needs only the reference number.
            viewModel.callGetESIMOrder(args.refNumber)
        }
    }

    /** Renders the eSIM state (ESIMResponse). */
    private fun renderQrState(state: UiResult<ESIMResponse>?) {
        with(binding) {
            // Toggle shimmer visibility based on loading state
            flipper.displayedChild = flipper.indexOfChild(if (state is UiResult.Loading) shimmerLayout else scrollView)

            when (state) {
                is UiResult.Success -> {
                    // Analytics tracking based on service type
                    when(args.serviceType) {
                        // SAV success is not tracked; SWAP and DISPLAY log different keys.
                        EsimServiceType.SAV -> Unit
                        EsimServiceType.SWAP -> AnalyticsEvents.trackEsimDisplay(requireContext(),OfferManager.getActiveLine()?.segment, SIMType.ESIM,
                            cleBloc = "MI1020_swap_esim_qr_genere")
                        EsimServiceType.DISPLAY -> AnalyticsEvents.trackEsimDisplay(requireContext(),OfferManager.getActiveLine()?.segment, SIMType.ESIM,
                            cleBloc = "MI1214_aa_esim_qr_genere")
                    }

                    // Display QR code and eSIM data
                    showQrCode(state.data)
                    // Clear the handled state
                    viewModel.clearEsim()
                }

                is UiResult.Failure -> {
                    // Only DISPLAY logs a failure event.
                    when(args.serviceType) {
                        EsimServiceType.SAV -> Unit
                        EsimServiceType.SWAP -> Unit
                        EsimServiceType.DISPLAY -> AnalyticsEvents.trackEsimDisplay(requireContext(),OfferManager.getActiveLine()?.segment, SIMType.ESIM,
                            cleBloc = "MI1215_scan_esim_qr_failed")
                    }
                    // API failure: show error
                    (activity as MainActivity).showErrorPopupConfig(state.detail.messageServer) {
                        // Dismissing the error popup leaves the screen through the same handler as
                        // a back press.
                        args.stateHandler.onBack()
                    }
                    viewModel.clearEsim()
                }

                else -> { /* Loading state handled by flipper visibility */ }
            }
        }
    }

    /** Renders the order state (ESIMOrderResponse). */
    private fun renderDetailsState(state: UiResult<ESIMOrderResponse>?) {
        with(binding) {
            flipper.displayedChild = flipper.indexOfChild(if (state is UiResult.Loading) shimmerLayout else scrollView)

            // Order results are reshaped into ESIMResponse so both paths share showQrCode.
            when (state) {
                is UiResult.Success -> {
                    // Convert ESIMOrderResponse to ESIMResponse format
                    val esimResponse = ESIMResponse(
                        mdn = state.data.customer?.mdn,
                        pin = state.data.pin,
                        puk = state.data.puk,
                        url = state.data.url,
                        qrCode = state.data.qrCode
                    )
                    // Display converted data
                    showQrCode(esimResponse)
                    // Clear the handled order state
                    viewModel.clearOrder()
                }
                is UiResult.Failure -> {
                    // API failure: show the error's "message" value
                    (activity as MainActivity).showErrorPopupMessage(
                        TextUtils.optJsonValue(state.detail.messageServer, "message", "generic_exception")
                    )
                    // Cleared after the popup is shown, matching the success branch.
                    viewModel.clearOrder()
                }
                else -> { /* Loading handled by flipper visibility */ }
            }
        }
    }

    /** Shared QR display logic. */
    private fun showQrCode(data: ESIMResponse) {
        with(binding) {
            // Binding variables are set first; executePendingBindings applies them at once, before
            // the code below changes actionIcon directly.
            setEsimResponse(data)
            setIccid(OfferManager.getActiveIccid())
            setMsisdn(OfferManager.getActiveMdn())
            executePendingBindings()

            // If no QR code is provided, generate one from the url.
            if (data.qrCode.isNullOrEmpty()) {
                data.url?.takeIf { it.isNotEmpty() }?.let { lpa ->
                    val bmp = AppUtils.generateQrCode(lpa, actionIcon.width)
                    // A null bitmap leaves the icon unchanged.
                    if (bmp != null) actionIcon.setImageBitmap(bmp)
                }
            }

            // The listener is replaced on each call, so it always installs the most recently shown
            // data.
            installButton.setOnClickListener { launchEsimInstall(data) }
        }
    }

    /**
     * Try to hand off the `url` to an eSIM management app via the
     * `esimmanagerfromqr://` or `esim://` scheme.
     *
     * Chain of attempts: esimmanagerfromqr → esim → error sheet.
     */
    private fun launchEsimInstall(data: ESIMResponse) {
        // With a null url the button does nothing: no attempt, no error sheet.
        data.url?.let { url ->
            try {
                Logger.tag("ESIMQRCodeDisplayFragment").debug("Trying to launch with esimmanagerfromqr")
                // The url is placed as is into the lpa query parameter of the first scheme.
                Intent(Intent.ACTION_VIEW, "esimmanagerfromqr://launch?lpa=$url".toUri()).apply {
                    // Required when starting an activity from a context that may not be an
                    // activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // If no app handles this scheme, startActivity throws and the catch block
                    // tries the next scheme.
                    requireContext().startActivity(this)
                }
            } catch (e: Exception) {
                // The first failure is logged and reported before the fallback runs.
                Logger.tag("QrCode esimmanagerfromqr").error(e)
                AppUtils.reportCrash(e)
                try {
                    Logger.tag("ESIMQRCodeDisplayFragment").debug("Trying to launch with esim scheme")
                    // Second attempt uses the esim scheme with the same url.
                    Intent(Intent.ACTION_VIEW, "esim://install?lpa=$url".toUri()).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        requireContext().startActivity(this)
                    }
                } catch (e1: Exception) {
                    Logger.tag("QrCode esim").error(e1)
                    AppUtils.reportCrash(e1)
                    // Both schemes failed, so a bottom sheet is shown with localized title and
                    // error text, each falling back to an empty string.
                    findNavController().navigate(
                        EsimQrCodeDisplayFragmentDirections.actionToEligibilityBottomSheet(
                            title =  "app_esim_err_001".getMessage() ?: "",
                            error = LocalizedMessages.findMessage("app_esim_058") ?: ""

                        )
                    )
                }
            }
        }
    }
}
