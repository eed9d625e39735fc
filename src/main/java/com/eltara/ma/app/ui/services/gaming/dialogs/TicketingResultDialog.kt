/*
 * Shows a ticketing-outcome popup with a title, a message and an icon, all taken from fragment
 * arguments. The icon's selected state reflects success. Window setup and the 80% width sizing
 * match the game-result dialog. The single button and cancellation both report onBackClick() to
 * the optional listener.
 */
package com.eltara.ma.app.ui.services.gaming.dialogs

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.eltara.ma.app.ui.clubinwirefonte.listeners.TicketingListener
import com.eltara.ma.app.util.AppUtils
import app.databinding.TicketingResultPopupBinding

class TicketingResultDialog(
    private val listener: TicketingListener? = null
) : DialogFragment() {

    lateinit var binding: TicketingResultPopupBinding
    /**
     * Missing arguments give isSuccess false and an empty title and message.
     */
    val isSuccess by lazy { arguments?.getBoolean("isSuccess", false) ?: false }
    private val title by lazy { arguments?.getString("ticketingDialogTitle") ?: "" }
    private val description by lazy { arguments?.getString("ticketingDialogDescription") ?: "" }


    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // This covers back press and outside touch. The button reports onBackClick() itself before
        // dismissing, because dismiss() does not call onCancel.
        listener?.onBackClick()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TicketingResultPopupBinding.inflate(inflater).apply {
            lifecycleOwner = this@TicketingResultDialog
        }

        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setStyle(STYLE_NO_FRAME, android.R.style.Theme)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The width is 80% of the screen width. When the screen width cannot be read, the product
        // is not positive and MATCH_PARENT is used.
        val screenWidth = dialog?.window?.windowManager?.let { AppUtils.getScreenWidth(it) } ?: -1
        dialog?.window?.setLayout((screenWidth * 0.8).toInt().takeIf { it > 0 } ?: ViewGroup.LayoutParams.MATCH_PARENT,   ViewGroup.LayoutParams.WRAP_CONTENT)


        binding.messageText.text = description
        binding.titleText.text = title
        // The icon shows success or failure through its selected state rather than through a
        // separately loaded image.
        binding.iconImage.isSelected=isSuccess


        // Listeners
        binding.button.setOnClickListener {
            listener?.onBackClick()
            dismiss()
        }

    }
}
