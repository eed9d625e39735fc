/*
 * Shows a QR code for the active line, or for a chosen recharge product, and lets the user pick a
 * recharge or go back to the line's own code. An observer on the navigation back stack entry's
 * lifecycle decides on each resume which request to send. It reads a recharge item left in the
 * saved state handle, then the deeplink arguments, then a back marker, and otherwise asks for the
 * line (MDN) code. The view model's quickResponse LiveData switches a view flipper between a
 * shimmer and the QR image and turns successful payloads into a bitmap. It clears the result after
 * a success or a failure.
 */
package com.eltara.ma.app.ui.myLine.qrcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.myLine.qrCode.QrCodeRechargeItem
import com.eltara.ma.app.data.models.myLine.qrCode.enums.QrCodeRequestType
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppUtils
import com.eltara.ma.app.util.viewModel
import androidx.core.content.ContextCompat
import app.databinding.DisplayMdnQrCodeBinding
import app.image.scaleAndRound
import com.eltara.ma.app.common.extensions.gone
import app.image.show
import com.eltara.ma.app.common.extensions.visible
import app.di.getAppComponent
import app.localization.LocalizedMessages
import app.session.OfferManager

/**
 * Every request here passes the stored access token and the current segmentation token together
 * with a request type.
 */
class DisplayMdnQrCodeFragment : Fragment() {

    private val viewModel: QrCodeViewModel by viewModel { getAppComponent().qrCodeViewModel() }
    val rechargeArgs: DisplayMdnQrCodeFragmentArgs by navArgs()

    lateinit var binding: DisplayMdnQrCodeBinding
    /**
     * Set only by the selected-recharge branch and cleared by the reset button and the MDN branch.
     * The back-marker branch uses it to decide whether the recharge views are shown.
     */
    var selectedRechargeItem: QrCodeRechargeItem? = null
    /**
     * Holds the last non-empty QR string from a success and is never cleared here. This lets the
     * back-marker branch redraw the previous code without a new request.
     */
    var qrCodeContent: String? = null
    /**
     * navArgs stay the same for the whole fragment instance, so without this flag every resume
     * would send the deeplink recharge request again.
     */
    private var deeplinkHandled = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DisplayMdnQrCodeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Captured once so that the observer follows the entry's lifecycle rather than the view's.
        // It therefore also fires when the user comes back from the recharge screen.
        val backStackEntry = findNavController().currentBackStackEntry

        // On resume, picks the QR code to show from the recharge selection, the deeplink arguments or the line itself
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && backStackEntry != null &&
                backStackEntry.savedStateHandle.contains(SELECTED_RECHARGE_ARG_KEY)
            ) {
                binding.myQrcodeFabButton.visible()
                binding.selectedRechargeLayout.visible()
                selectedRechargeItem =
                    backStackEntry.savedStateHandle.get<QrCodeRechargeItem>(SELECTED_RECHARGE_ARG_KEY)
                // Removed right after reading, so the next resume does not enter this branch again
                // and repeat the recharge request.
                backStackEntry.savedStateHandle.remove<QrCodeRechargeItem>(SELECTED_RECHARGE_ARG_KEY)
                binding.hintText.text = selectedRechargeItem?.pictoText
                // The price, or an empty string when there is none, is joined directly to the
                // localized suffix with no separator.
                binding.footerText.text = "${selectedRechargeItem?.pricing?.finalPrice ?: ""}${
                    LocalizedMessages.findMessage("app_id_189")
                }"

                // If the item is null, an empty product id is sent.
                viewModel.callQrCodeQuickResponse(
                    PreferencesHolder.accessToken,
                    OfferManager.getCurrentSegmentationToken(),
                    QrCodeRequestType.RECHARGE.type,
                    selectedRechargeItem?.productId ?: ""
                )
            } else if (event == Lifecycle.Event.ON_RESUME && rechargeArgs.fromdeeplink && !deeplinkHandled) {
                deeplinkHandled = true
                binding.myQrcodeFabButton.visible()
                binding.selectedRechargeLayout.visible()
                binding.hintText.text = rechargeArgs.pictoText
                binding.footerText.text = "${rechargeArgs.finalPrice ?: ""}${
                    LocalizedMessages.findMessage("app_id_189")
                }"

                viewModel.callQrCodeQuickResponse(
                    PreferencesHolder.accessToken,
                    OfferManager.getCurrentSegmentationToken(),
                    QrCodeRequestType.RECHARGE.type,
                    rechargeArgs.productId ?: ""
                )

            } else if (event == Lifecycle.Event.ON_RESUME && backStackEntry != null &&
                backStackEntry.savedStateHandle.contains(BACK_RECHARGE_KEY)
            ) {
                // Branch order matters: a freshly selected recharge and a pending deeplink take
                // priority over this marker. This branch sends no request and only restores views
                // and the cached code.
                val canClickable =
                    if (selectedRechargeItem != null) View.VISIBLE else View.GONE
                binding.myQrcodeFabButton.visibility = canClickable
                binding.selectedRechargeLayout.visibility = canClickable
                binding.hintText.text = selectedRechargeItem?.pictoText
                binding.footerText.text = "${selectedRechargeItem?.pricing?.finalPrice ?: ""}${
                    LocalizedMessages.findMessage("app_id_189")
                }"

                // Nothing is drawn if no code has been cached yet.
                qrCodeContent?.let {
                    val svgBitmap = AppUtils.generateQrCode(
                        it,
                        132.scaleAndRound(resources.displayMetrics.density),
                        ContextCompat.getColor(requireContext(), R.color.my_line_button_color)
                    )
                    svgBitmap?.let { bitmap ->
                        binding.qrCode.setImageBitmap(bitmap)
                    }
                }

            } else if (event == Lifecycle.Event.ON_RESUME) {
                // Reached on any other resume, including the first display. It hides the recharge
                // views and requests the line's own code.
                binding.myQrcodeFabButton.gone()
                binding.selectedRechargeLayout.gone()
                selectedRechargeItem = null

                viewModel.callQrCodeQuickResponse(
                    PreferencesHolder.accessToken,
                    OfferManager.getCurrentSegmentationToken(),
                    QrCodeRequestType.MDN.type
                )
            }
        }

        // If there is no current entry, no observer is attached and no request is ever triggered
        // on resume.
        backStackEntry?.lifecycle?.addObserver(observer)

        // Each view creation adds a new observer to the same back stack entry. Removing it when
        // the view is destroyed keeps observers from piling up and stops an old one from writing
        // to a stale binding.
        viewLifecycleOwner.lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY && backStackEntry != null) {
                    backStackEntry.lifecycle.removeObserver(observer)
                }
            }
        )

        viewModel.quickResponse.observe(viewLifecycleOwner) {
            // Loading shows the shimmer, and every other state, including failure, shows the QR
            // image view.
            val view = when (it) {
                is UiResult.Loading -> {
                    binding.shimmer
                }
                else -> {
                    binding.qrCode
                }
            }
            binding.viewFlipper.displayedChild = binding.viewFlipper.indexOfChild(view)

            when (it) {
                is UiResult.Success -> {
                    // A null or empty code leaves the current image and qrCodeContent unchanged.
                    val code = it.data.qrCode?.takeIf {
                        it.isNotEmpty()
                    }

                    code?.let {
                        qrCodeContent = code
                        val svgBitmap = AppUtils.generateQrCode(
                            it,
                            132.scaleAndRound(resources.displayMetrics.density),
                            ContextCompat.getColor(requireContext(), R.color.my_line_button_color)
                        )
                        svgBitmap?.let { bitmap ->
                            binding.qrCode.setImageBitmap(bitmap)
                        }
                    }

                    // Called once the result is consumed, as in the failure branch below.
                    viewModel.clearQuickResponse()
                }
                is UiResult.Failure -> {
                    (activity as MainActivity).showErrorPopupConfig(
                        it.detail.messageServer
                    )
                    viewModel.clearQuickResponse()
                }

                else -> {}
            }
        }

        binding.header.setOnBackClickListener {
            findNavController().navigateUp()
        }

        // Opens the recharge selection. When the user returns, the first branch of the resume
        // observer reads the item stored under SELECTED_RECHARGE_ARG_KEY in this entry's saved
        // state.
        binding.constraintLayout14.setOnClickListener {
            val line = OfferManager.getActiveLine()

            AnalyticsEvents.trackRecharge(
                requireContext(),
                line?.segment,
                null,
                "MI1302_init_recharge"
            )

            findNavController().navigate(
                DisplayMdnQrCodeFragmentDirections.actionToQrCodeRecharge()
            )
        }

        binding.myQrcodeFabButton.setOnClickListener {

            val line = OfferManager.getActiveLine()

            // Logged before selectedRechargeItem is cleared, so the event still carries the
            // selected price.
            AnalyticsEvents.trackSoldeQr(
                requireContext(),
                line?.segment,
                selectedRechargeItem?.pricing?.finalPrice,
                "MI1304_reinitialiser_code_QR"
            )
            binding.myQrcodeFabButton.gone()
            binding.selectedRechargeLayout.gone()
            selectedRechargeItem = null
            viewModel.callQrCodeQuickResponse(
                PreferencesHolder.accessToken,
                OfferManager.getCurrentSegmentationToken(),
                QrCodeRequestType.MDN.type
            )
        }
    }

    /**
     * Keys read from the saved state handle of this fragment's back stack entry.
     */
    companion object {
        private const val SELECTED_RECHARGE_ARG_KEY = "selectedRechargeKey"
        private const val BACK_RECHARGE_KEY = "backRecharge"
    }
}
