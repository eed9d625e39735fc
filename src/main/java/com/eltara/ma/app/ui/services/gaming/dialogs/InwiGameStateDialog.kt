/*
 * Builds a frameless popup that reports a game result from the fragment's arguments, with a winner
 * layout (title, highlighted prize text, remote icon, info section) or a loser layout (error icon,
 * translated message). onCreate sets the frameless style, onCreateView inflates the binding and
 * clears the window background, and onViewCreated sizes the window, fills the views and wires the
 * two buttons. Each exit path calls the optional listener before or while the dialog closes.
 */
package com.eltara.ma.app.ui.services.gaming.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.eltara.ma.app.util.Utils
import app.databinding.InwiGamingStatePopupBinding
import app.callbacks.VoucherDialogParams
import app.localization.LocalizedMessages
import android.content.DialogInterface

/**
 * Shows a win or lose result, built only from its arguments bundle. The listener hears handleBack
 * when the user closes, contacts or cancels.
 */
@StabilityInferred(parameters = 0)
class InwiGameStateDialog(
    private val listener: VoucherDialogParams? = null,
) : DialogFragment() {
    /**
     * Lazy delegates read the bundle on first use, so they only work once arguments are attached;
     * a missing key yields false or an empty string.
     */
    private val isWinner: Boolean by lazy { arguments?.getBoolean("isWinner", false) ?: false }
    private val title: String by lazy { arguments?.getString("title") ?: "" }
    private val description: String by lazy { arguments?.getString("description") ?: "" }
    private val iconUrl: String by lazy { arguments?.getString("iconUrl") ?: "" }
    private val infoDescription: String by lazy { arguments?.getString("infoDescription") ?: "" }

    /**
     * Assigned in onCreateView; onViewCreated and setInfoVisibility depend on it already being
     * set.
     */
    private lateinit var binding: InwiGamingStatePopupBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect when called before the dialog is created, which is why it
        // sits in onCreate.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.handleBack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = InwiGamingStatePopupBinding.inflate(LayoutInflater.from(requireContext()))

        binding.lifecycleOwner = this

        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background leaves only the inflated layout's own drawing visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // -1 marks that no window was available to measure.
        val screenWidth = dialog?.window?.windowManager?.let { Utils.getScreenWidth(it) } ?: -1

        // Width is 80% of the screen, e.g. 1080 px gives 864; with -1 the product truncates to 0,
        // fails the check and falls back to MATCH_PARENT.
        val seventy =
            (screenWidth * 0.8).toInt().takeIf { it > 0 }
                ?: ViewGroup.LayoutParams.MATCH_PARENT

        dialog?.window?.setLayout(seventy, ViewGroup.LayoutParams.WRAP_CONTENT)

        if (isWinner) {
            binding.footerText.text = title
            // The prize description is wrapped in a bold coloured font tag and appended to the
            // localized prefix, then parsed as HTML.
            val descriptionText =
                "${LocalizedMessages.findMessage("app_loy_051")} <font color='#BE2C93'><b>$description</b></font>"
            binding.resultText.text =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(descriptionText, Html.FROM_HTML_MODE_COMPACT)
                } else {
                    Html.fromHtml(descriptionText)
                }

            Glide.with(requireContext())
                .load(iconUrl)
                .into(binding.iconImage)
        } else {
            // In the losing case, description is treated as a message key, not as display text.
            binding.footerText.text = LocalizedMessages.findMessage("app_loy_028")

            // A translation equal to its key counts as missing; fall back to the generic error
            var message = LocalizedMessages.findMessage(description)
            // For example, a key "err_x" whose lookup returns "ERR_X" becomes null and shows
            // generic_exception.
            if (message != null && message.equals(description, ignoreCase = true)) {
                message = null
            }

            binding.resultText.text = message
                ?: LocalizedMessages.findMessage("generic_exception")
        }

        binding.infoTitle.text = LocalizedMessages.findMessage("app_stg_006")

        binding.confirmButton.text = LocalizedMessages.findMessage("app_loy_030")

        binding.infoDescription.text = infoDescription

        // The info section shows only for winners, while errorIcon below shows only for losers.
        setInfoVisibility(isWinner)

        binding.errorIcon.visibility = if (isWinner) View.GONE else View.VISIBLE

        binding.closeButton.setOnClickListener(this::onCloseButtonClick)
        binding.confirmButton.setOnClickListener(this::onContactButtonClick)
    }

    private fun onCloseButtonClick(view: View) {
        listener?.handleBack()
        dismiss()
    }

    private fun onContactButtonClick(view: View) {
        // Sharing starts before the listener is told and the dialog dismissed; requireContext
        // throws if the fragment is detached.
        Utils.shareApp(requireContext())
        listener?.handleBack()
        dismiss()
    }

    private fun setInfoVisibility(isVisible: Boolean) {
        binding.separator.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.infoTitle.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.infoDescription.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
