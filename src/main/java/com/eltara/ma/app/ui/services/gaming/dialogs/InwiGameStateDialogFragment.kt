/*
 * Shows a game-result popup whose content comes entirely from fragment arguments, each read lazily
 * on first access. onCreateView inflates the layout and makes the dialog window titleless and
 * transparent. onViewCreated then sizes the window, fills text and images according to isWinner,
 * and wires the buttons. Localized strings come from LocalizedMessages, and the winner's text is
 * built as HTML. The listener is optional, so every callback is null-safe.
 */
package com.eltara.ma.app.ui.services.gaming.dialogs

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.callbacks.VoucherDialogParams
import com.bumptech.glide.Glide
import com.eltara.ma.app.util.AppUtils
import app.databinding.InwiGamingStatePopupBinding
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage

/**
 * Popup for a game result. Winners see the prize, the icon and the info block; others see a
 * translated error and the error icon. Close, confirm and cancel all report handleBack().
 */
class InwiGameStateDialogFragment(
    private val listener: VoucherDialogParams? = null
) : DialogFragment() {

    private lateinit var binding: InwiGamingStatePopupBinding
    /**
     * Each argument is read once, on first access. A missing bundle or key yields false or an
     * empty string.
     */
    val isWinner by lazy { arguments?.getBoolean("isWinner", false) ?: false }
    val title by lazy { arguments?.getString("title") ?: "" }
    val description by lazy { arguments?.getString("description") ?: "" }
    val iconUrl by lazy { arguments?.getString("iconUrl") ?: "" }
    val infoDescription by lazy { arguments?.getString("infoDescription") ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME with the platform theme removes the default dialog frame, and it is set
        // before the dialog is created.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // This covers back press and outside touch. The button paths call handleBack() themselves,
        // because dismiss() does not trigger onCancel.
        listener?.handleBack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InwiGamingStatePopupBinding.inflate(LayoutInflater.from(requireContext())).apply {
            lifecycleOwner = this@InwiGameStateDialogFragment
        }

        // Both calls are skipped when the dialog is null.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The width is 80% of the screen, so a width of 1080 px gives 864. If no window manager is
        // reachable, -1 * 0.8 truncates to 0, takeIf rejects it, and MATCH_PARENT is used.
        val screenWidth = dialog?.window?.windowManager?.let { AppUtils.getScreenWidth(it) } ?: -1
        dialog?.window?.setLayout((screenWidth * 0.8).toInt().takeIf { it > 0 } ?: ViewGroup.LayoutParams.MATCH_PARENT,   ViewGroup.LayoutParams.WRAP_CONTENT)

        if (isWinner) {
            binding.footerText.text = title
            val orangeColor = "#BE2C93"
            // The text is a localized prefix followed by description in bold and the given color,
            // and it is parsed as HTML below.
            val message =
                LocalizedMessages.findMessage("app_loy_051") + " <font color='$orangeColor'><b>" + description + "</b></font>"

            // FROM_HTML_MODE_COMPACT needs API 24, so older devices use the single-argument form.
            binding.resultText.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT)
            } else {
                Html.fromHtml(message)
            }
            // Glide loads iconUrl into the icon. When the argument is missing, the URL is an empty
            // string.
            Glide.with(requireContext()).load(iconUrl).into(binding.iconImage)
        } else {
            binding.footerText.text =
                LocalizedMessages.findMessage("app_loy_028")

            // description is treated as a message key. If its resolved text contains description
            // itself (ignoring case), generic_exception is shown instead. An empty description
            // always matches, because every string contains the empty string.
            val message = description.getMessage()
            binding.resultText.text =
              if (message.contains(description, ignoreCase = true))
                  "generic_exception".getMessage() else message
        }

        // These labels are set for both outcomes, and the info block is hidden afterwards for
        // non-winners.
        binding.infoTitle.text = LocalizedMessages.findMessage("app_stg_006")
        binding.confirmButton.text = LocalizedMessages.findMessage("app_loy_030")
        binding.infoDescription.text = infoDescription

        // Visibility of extra info
        setInfoVisible(isWinner)
        // errorIcon does the opposite of the info block: it is shown only for non-winners.
        binding.errorIcon.visibility = if (isWinner) View.GONE else View.VISIBLE

        // Listeners
        binding.closeButton.setOnClickListener {
            listener?.handleBack()
            dismiss()
        }

        binding.confirmButton.setOnClickListener {
            // This shares the app first, then reports handleBack(), then closes.
            AppUtils.shareApp(requireContext())
            listener?.handleBack()
            dismiss()
        }
    }

    /**
     * This toggles the separator, info title and info description together. Call it only after
     * onCreateView, because binding is lateinit.
     */
    fun setInfoVisible(visible: Boolean) {
        binding.apply {
            separator.visibility = if (visible) View.VISIBLE else View.GONE
            infoTitle.visibility = if (visible) View.VISIBLE else View.GONE
            infoDescription.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}
