/*
 * Shows a gift in one of three states taken from navigation arguments (CONSUME, SUCCESS or ERROR)
 * and reports the user's choice through args.listener. onCreateView forces the sheet to open
 * expanded and binds the gift. onViewCreated then sets the icon, texts and action button for the
 * state. The sheet can close through dismissSheet, the CONSUME button or a user cancel. Those
 * paths share notifyOnCancel, so a close the code starts does not also run the cancel handling. In
 * SUCCESS with an exchange code, the button works in two steps: the first tap copies the code and
 * the second closes.
 */
package com.eltara.ma.app.ui.clubinwirefonte.bottomsheets

import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.getSystemService
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.ClubGiftConsumeBottomSheetBinding
import app.localization.LocalizedMessages.findErrorMessage
import app.localization.LocalizedMessages.findMessage
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.StyleResources
import com.eltara.ma.app.common.design.TextBindings.isFrench
import com.eltara.ma.app.ui.clubinwirefonte.enums.KDOConsumeState

class KDOConsumeBottomSheet : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView, so onViewCreated and the click listeners may only use it after that
     * call.
     */
    private lateinit var binding: ClubGiftConsumeBottomSheetBinding
    private val args: KDOConsumeBottomSheetArgs by navArgs()

    override fun getTheme(): Int {
        return StyleResources.CustomBottomSheetDialogPayment
    }

    /**
     * Whether cancelling the dialog should navigate up and notify the listener.
     */
    private var notifyOnCancel = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drops the default dialog frame; the theme comes from getTheme.
        setStyle(STYLE_NO_FRAME, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When the dialog exists, the sheet opens fully expanded and skips the collapsed state, so
        // dragging it down hides it directly. If dialog is null here, no listener is set.
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheetBehavior.skipCollapsed = true
            }
        }
        // Inflated without a parent; the gift is bound at once so the layout has its data before
        // onViewCreated runs.
        binding = ClubGiftConsumeBottomSheetBinding.inflate(inflater)
        binding.giftItem = args.gift
        binding.executePendingBindings()
        return binding.root
    }

    /**
     * Dismisses the sheet and notifies the listener when the consumption has finished.
     */
    private fun dismissSheet() {
        // Cleared before dismissing, so no later onCancel navigates up or notifies a second time.
        notifyOnCancel = false
        dismiss()
        findNavController().navigateUp()
        // Only SUCCESS and ERROR report back; closing a CONSUME sheet by tapping the image or
        // divider gives the listener no callback.
        if (listOf(KDOConsumeState.SUCCESS, KDOConsumeState.ERROR).contains(args.state)) {
            args.listener.onBackClicked()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).apply {
            backgroundTintMode = PorterDuff.Mode.CLEAR
            backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
            setBackgroundColor(Color.TRANSPARENT)
        }
        binding.giftImage.setOnClickListener {
            dismissSheet()
        }
        binding.divider.setOnClickListener {
            dismissSheet()
        }
        when (args.state) {
            // The only path that calls consumeKDO; it closes the sheet itself instead of calling
            // dismissSheet, so onBackClicked is not called.
            KDOConsumeState.CONSUME -> {
                binding.iconImage.setImageResource(DrawableIds.ic_consume_gift)
                binding.priceText.text = findMessage("app_club_inwi_070")
                binding.subtitleText.text = findMessage("app_club_inwi_071")
                binding.actionButton.text = findMessage("app_club_inwi_072")
                binding.actionButton.isSelected = true
                binding.actionButton.setOnClickListener {
                    notifyOnCancel = false
                    dismiss()
                    findNavController().navigateUp()
                    args.listener.consumeKDO(args.gift)
                }
            }
            KDOConsumeState.SUCCESS -> {
                binding.iconImage.setImageResource(DrawableIds.ic_consume_gift)
                binding.priceText.text = findMessage("app_club_inwi_073")
                // Replaces the XX placeholder with the French or Arabic description, using an
                // empty string when that description is null. If the message lookup returns null,
                // the subtitle is set to null.
                binding.subtitleText.text =
                    findMessage("app_club_inwi_074")?.replace(
                        "XX",
                        if (isFrench) args.gift.descriptionFr ?: "" else args.gift.descriptionAr ?: ""
                    )
                // An empty exchange code hides the chip, shows the close label and leaves the
                // button unselected, so a tap closes at once.
                binding.actionButton.isSelected = args.exchangeCode.isNotEmpty()
                binding.chip.text = args.exchangeCode
                binding.chip.isVisible = args.exchangeCode.isNotEmpty()
                binding.actionButton.text =
                    if (args.exchangeCode.isNotEmpty()) findMessage("app_club_inwi_055")
                    else findMessage("app_club_inwi_075")
                binding.actionButton.setOnClickListener {
                    if (args.exchangeCode.isNotEmpty()) {
                        copyVoucherToClipboard()
                        binding.actionButton.isSelected = false

                        // The first tap swaps in this listener. With code "A1", tap one copies
                        // "A1" and relabels the button, and tap two calls dismissSheet.
                        binding.actionButton.setOnClickListener {
                            dismissSheet()
                        }
                        binding.actionButton.text = findMessage("app_club_inwi_075")
                    } else {
                        dismissSheet()
                    }
                }
            }
            KDOConsumeState.ERROR -> {
                binding.iconImage.setImageResource(DrawableIds.ic_newerror)
                // The title comes from a string resource, while the subtitle comes from the error
                // message in the arguments.
                binding.priceText.setText(getString(StringResources.sorry))
                binding.subtitleText.text = findErrorMessage(args.errorMessage, true)
                binding.actionButton.text = findMessage("app_club_inwi_072")
                binding.actionButton.isSelected = false
                binding.actionButton.setOnClickListener {
                    dismissSheet()
                }
            }
        }
    }

    /**
     * Attempts to copy the voucher to the system clipboard
     */
    private fun copyVoucherToClipboard() {
        // Attempt to copy the voucher code to the system clipboard.
        requireContext().getSystemService<ClipboardManager>()
            ?.setPrimaryClip(ClipData.newPlainText("voucher", args.exchangeCode))
    }

    /**
     * Runs on a user cancel such as back or an outside tap. It navigates up and notifies only
     * while notifyOnCancel is still true, with the same SUCCESS/ERROR rule as dismissSheet.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (notifyOnCancel) {
            findNavController().navigateUp()
            if (listOf(
                    KDOConsumeState.SUCCESS,
                    KDOConsumeState.ERROR
                ).contains(args.state)
            ) {
                args.listener.onBackClicked()
            }
        }
    }
}
