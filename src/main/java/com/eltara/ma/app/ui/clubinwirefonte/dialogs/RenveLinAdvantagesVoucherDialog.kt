/*
 * Shows one partner advantage as a voucher popup whose width is the screen width minus a margin.
 * For OFFERS, the code stays masked and the secondary button asks the view model to consume the
 * advantage. The observed result then shows a progress bar while loading, reveals the returned
 * exchange code on success, or shows an error popup on failure, and is cleared after success or
 * failure. For HISTORY, the stored exchange code is shown straight away. showVoucherCode must run
 * before any copy, because it stores the code that the copy action reads and installs that action
 * on the secondary button.
 */
package com.eltara.ma.app.ui.clubinwirefonte.dialogs

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.getSystemService
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.renveLin.ConsumePartnersAdvantageRequest
import com.eltara.ma.app.ui.renveLin.LoyaltyProfileViewModel
import com.eltara.ma.app.ui.clubinwirefonte.enums.AdvantagesState
import com.eltara.ma.app.ui.clubinwirefonte.enums.PartnersType
import com.eltara.ma.app.util.AppUtils
import com.eltara.ma.app.util.viewModel
import app.databinding.ClubAdvantageVoucherPopupBinding
import app.di.getAppComponent
import app.image.scaleAndRound
import com.eltara.ma.app.common.extensions.setLinkedText
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import app.session.OfferManager
import app.callbacks.VoucherDialogParams

class RenveLinAdvantagesVoucherDialog(
    private val launchParams: VoucherDialogParams? = null,
) : DialogFragment() {


    private val viewModel: LoyaltyProfileViewModel by viewModel { getAppComponent().loyaltyProfileViewModel() }
    val args: RenveLinAdvantagesVoucherDialogArgs by navArgs()
    /**
     * Set only by showVoucherCode; copyVoucherToClipboard copies whatever this holds at click
     * time.
     */
    private var voucherCode: String = ""


    private lateinit var binding: ClubAdvantageVoucherPopupBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Feeds the layout's binding variables from the navigation args, and the lifecycle owner
        // lets LiveData-backed expressions refresh.
        binding = ClubAdvantageVoucherPopupBinding.inflate(inflater).apply {
            lifecycleOwner = this@RenveLinAdvantagesVoucherDialog
            setAdvantageItem(args.advantage)
            setAdvantagesState(args.type)
            setPartnersType(args.category)
        }

        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setStyle(STYLE_NO_FRAME, android.R.style.Theme)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to -1 when there is no dialog window, which pushes calWidth below zero below.
        val displayWidth = dialog?.window?.windowManager?.run { AppUtils.getScreenWidth(this) } ?: -1
        dialog?.window?.apply {
            val margin = 32.scaleAndRound(resources.displayMetrics.density)
            val calWidth = displayWidth - margin

            // For example, a 1080 px screen minus a 96 px margin gives 984 px. A zero or negative
            // result, such as from the -1 fallback, uses MATCH_PARENT instead.
            val width = if (calWidth <= 0) WindowManager.LayoutParams.MATCH_PARENT else calWidth

            setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        }

        // Copies the shown code and marks the button as used
        val onCopyClick: (View) -> Unit = {
            copyVoucherToClipboard()
            binding.secondaryButton.text =
                "app_club_inwi_056".getMessage()
            binding.secondaryButton.isEnabled = false
        }

        val subtitle = if (TextBindings.isFrench) args.advantage.descFr else args.advantage.descAr
        binding.offerDescription.setLinkedText(subtitle)


        // Only OFFERS and HISTORY are handled; any other state leaves the layout's own texts and
        // no button action.
        if (args.type == AdvantagesState.OFFERS) {
            // Masks the code until a consume request succeeds and showVoucherCode replaces this
            // text.
            binding.button.text = "***********"
            binding.secondaryButton.text =
                "app_club_inwi_053".getMessage()
            // Observing with viewLifecycleOwner ties the observer to the view, so it is dropped
            // when the view is destroyed.
            viewModel.consumePartnersAdvantage
                .observe(viewLifecycleOwner) { state ->
                    binding.progress.visibility =
                        if (state is UiResult.Loading) View.VISIBLE else View.GONE
                    when (state) {
                        is UiResult.Success -> {
                            binding.setPartnersResponse(state.data)
                            // Applies the pending binding now, before showVoucherCode sets the
                            // button texts directly.
                            binding.executePendingBindings()
                            showVoucherCode(state.data.exchangeCode.orEmpty(), onCopyClick)
                            // The result is cleared once it has been handled, in both the success
                            // and failure branches.
                            viewModel.clearConsumePartnersAdvantage()
                        }

                        is UiResult.Failure -> {
                            (activity as MainActivity).showErrorPopupConfig(state.detail.messageServer)
                            viewModel.clearConsumePartnersAdvantage()
                        }

                        else -> {}
                    }
                }
            // Each click sends a new consume request until a success swaps this listener for the
            // copy action.
            binding.secondaryButton.setOnClickListener {
                viewModel.consumePartnersAdvantage(
                    PreferencesHolder.accessToken,
                    OfferManager.getActiveLine()?.mdnSegmentationToken.orEmpty(),
                    args.accountId,
                    ConsumePartnersAdvantageRequest(
                        title = args.advantage.titleFr,
                        type = args.advantage.type,
                        idLm = args.advantage.idLm
                    )
                )
            }
        } else if (args.type == AdvantagesState.HISTORY) {
            // History items already carry their code, so no request is made; a missing code is
            // shown as an empty string.
            showVoucherCode(args.advantage.exchangeCode ?: "", onCopyClick)
        }


    }

    /**
     * Reveals the code, optionally as a QR image, and turns the secondary button into a copy
     * button.
     */
    fun showVoucherCode(code: String, onCopyClick: (View) -> Unit) {

        // Only the CINEMA category gets a QR image; other categories show the code as text only.
        if (args.category == PartnersType.CINEMA) {
            val imageSize = resources.getDimensionPixelSize(R.dimen.cinema_qr_code_size)
            val qrCodeBitmap = AppUtils.generateQrCode(code, imageSize)
            binding.voucherImage.setImageBitmap(qrCodeBitmap)
        }
        binding.button.text = code
        binding.secondaryButton.text = "app_club_inwi_055".getMessage()
        voucherCode = code
        // Replaces any earlier listener, so after this call the button copies the code instead of
        // sending a consume request.
        binding.secondaryButton.setOnClickListener {
            onCopyClick(it)
        }

    }

    private fun copyVoucherToClipboard() {
        // If the clipboard service is unavailable, the safe call skips the copy without any error.
        val clipboard = requireContext().getSystemService<ClipboardManager>()
        val clip = ClipData.newPlainText("voucher", voucherCode)
        clipboard?.setPrimaryClip(clip)
    }
}
