/*
 * Shows a bottom sheet for one of three conversion outcomes: validation, error or success. The
 * outcome and its data come from the fragment arguments in onViewCreated, which pick the icon,
 * texts and button style. The same step also fills a row with the item's voice balance in hours
 * and data balance in Go. The close button, the divider and a cancel all go through closeAction.
 * The action button either hands the item to the listener (validation) or returns to the
 * dashboard. When the dialog appears, it is forced fully open.
 */
package com.eltara.ma.app.ui.convertin.bottomsheets

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.StyleResources
import com.eltara.ma.app.data.models.myLine.ConvertinItem
import com.eltara.ma.app.util.AnalyticsEvents
import app.image.formatNumber
import app.image.toHtmlSpanned
import app.listeners.ConvertinListener
import app.databinding.ConvertinBottomSheetBinding
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import app.session.OfferManager

class ConvertinBottomSheetFragment() : BottomSheetDialogFragment() {

    /**
     * The system re-creates the fragment through the no-argument constructor, so only an instance
     * built here carries a listener.
     */
    constructor(listener: ConvertinListener) : this() {
        this.listener = listener
    }

    /** The caller's listener, which a copy that the system re-creates (rotation, restored process) no longer has. */
    private var listener: ConvertinListener? = null

    private lateinit var binding: ConvertinBottomSheetBinding
    /**
     * Holds one of the three state strings and is set in onViewCreated; closeAction reads it, so
     * it must be set before any close or cancel runs.
     */
    private lateinit var state: String
    private lateinit var convertinItem: ConvertinItem
    private lateinit var dataConvertin: String
    private lateinit var errorMessage: String

    /**
     * Validation only closes the sheet, leaving the user on the current screen.
     */
    private val validationAction: () -> Unit = {
        dismiss()
    }

    /**
     * The sheet is dismissed first, then the dashboard opens with the "myligne" flag set to true.
     */
    private val errorAction: () -> Unit = {
        dismiss()
        findNavController().navigate(
            ViewIds.dashboardFragment,
            bundleOf("myligne" to true)  )
    }

    private val successAction: () -> Unit = {
        dismiss()
        findNavController().navigate(
            ViewIds.dashboardFragment,
            bundleOf("myligne" to true))
    }

    /**
     * Any state other than the three listed does nothing here.
     */
    private val closeAction: () -> Unit = {
        when (state) {
            "convertinValidation" -> validationAction()
            "convertinError"      -> errorAction()
            "convertinSuccess"    -> successAction()
        }
    }

    override fun getTheme(): Int {
        return StyleResources.CustomBottomSheetDialogPayment
    }

    /**
     * A back press or tap outside cancels the sheet, and the cancel is routed through closeAction
     * so it navigates like the close button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        closeAction()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME lets the transparent container and theme below decide the sheet's look.
        setStyle(DialogFragment.STYLE_NO_FRAME, 0)
        // A re-created copy has no caller to hand the choice to, so it closes at once.
        if (listener == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The dialog already exists here because a DialogFragment creates it before its view; the
        // listener runs each time the dialog is shown.
        dialog?.setOnShowListener { dialog -> expandBottomSheet(dialog) }
        binding = ConvertinBottomSheetBinding.inflate(LayoutInflater.from(requireContext()))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The parent is the bottom-sheet container the dialog wraps around this view.
        val parentView = view.parent as View

        // A missing state becomes an empty string, which matches no branch below.
        state = arguments?.getString("convertinState") ?: ""
        dataConvertin = arguments?.getString("convertinData") ?: ""
        // Without an error key, the generic exception message is looked up.
        errorMessage = arguments?.getString("errorMessage") ?: "generic_exception"
        // API 33 and later use the typed getSerializable. Older versions cast the result instead,
        // and a missing or wrongly typed value falls back to a default ConvertinItem.
        convertinItem =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable(
                    "selectedConvertin",
                    ConvertinItem::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                arguments?.getSerializable(("selectedConvertin")) as? ConvertinItem
            } ?: ConvertinItem()

        // Make the sheet's container transparent
        parentView.backgroundTintMode = PorterDuff.Mode.CLEAR
        parentView.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        parentView.setBackgroundColor(Color.TRANSPARENT)

        binding.closeButton.setOnClickListener {
            closeAction()
        }
        binding.divider.setOnClickListener {
            closeAction()
        }

        when (state) {
            "convertinValidation" -> {
                binding.stateIcon.setImageResource(DrawableIds.ic_convertin_validation)
                binding.titleText.text = "app_convertin_007".getMessage()
                binding.messageText.text = "app_convertin_008".getMessage()
                binding.actionButton.text = "app_convertin_009".getMessage()
                binding.actionButton.background = ContextCompat.getDrawable(requireContext(), DrawableIds.confirm_button_background_selector)
                binding.actionButton.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.white))
            }
            "convertinError" -> {
                binding.stateIcon.setImageResource(DrawableIds.ic_convertin_error)
                binding.titleText.text = "app_convertin_012".getMessage()
                // The error text is resolved from the errorMessage key rather than shown raw.
                binding.messageText.text =  LocalizedMessages.findErrorMessage(errorMessage, true)
                binding.actionButton.text = "app_convertin_013".getMessage()
                binding.actionButton.background = ContextCompat.getDrawable(requireContext(), DrawableIds.back_to_dashboard_btn_background)
                binding.actionButton.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.my_line_button_color))
            }
            "convertinSuccess" -> {
                // Success is tracked with the active line's offer, plan and segment plus the
                // item's data balance.
                AnalyticsEvents.trackConvertIn(
                    requireContext(),
                    OfferManager.getActiveLine()?.offerType,
                    OfferManager.getActiveLine()?.planType,
                    OfferManager.getActiveLine()?.segment,
                    convertinItem.balanceData?.toString(),
                    "MI604_succ\u00e8s_convertin"
                )

                binding.stateIcon.setImageResource(DrawableIds.ic_convertin_success)
                binding.titleText.text = "app_convertin_010".getMessage()
                // "XX" is replaced ignoring case with the formatted converted amount, and the
                // result is rendered as HTML spans.
                binding.messageText.text = "app_convertin_011".getMessage()?.replace("XX", dataConvertin.formatNumber(), true)?.toHtmlSpanned()
                binding.actionButton.text = "app_convertin_013".getMessage()
                binding.actionButton.background = ContextCompat.getDrawable(requireContext(), DrawableIds.back_to_dashboard_btn_background)
                binding.actionButton.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.my_line_button_color))
            }
        }

        binding.contentBinding.rowLayout.background = ContextCompat.getDrawable(requireContext(), DrawableIds.ghost_rounded_rectangle)
        // Voice balance is divided by 3600 and truncated: 5400 gives 1.5, shown as "1h". A null
        // balance shows "0h".
        binding.contentBinding.subtitleText.text = ((convertinItem.balanceVoice?.let { it / 3600.0 } ?: 0.0).toInt())
            .toString().formatNumber() + "h"
        // Data balance is divided by 1e9 and truncated: 2,500,000,000 gives 2.5, shown as "2Go".
        binding.contentBinding.descriptionText.text = ((convertinItem.balanceData?.let { it / 1e9 } ?: 0.0).toInt())
            .toString().formatNumber() + "Go"
        binding.contentBinding.titleText.text = "app_convertin_006".getMessage()

        // The sheet is dismissed before acting. In validation, a missing listener means the choice
        // goes nowhere; other states return to the dashboard.
        binding.actionButton.setOnClickListener {
            dismiss()
            if (state == "convertinValidation") listener?.onConvertinSelected(convertinItem)
            else findNavController().navigate(ViewIds.dashboardFragment, bundleOf("myligne" to true))
        }
    }

    companion object {

        /**
         * The sheet is found by the Material id inside the BottomSheetDialog; if it is absent,
         * nothing changes. Setting skipCollapsed makes a downward drag hide the sheet instead of
         * stopping at the peek height.
         */
        private fun expandBottomSheet(dialog: DialogInterface) {
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let {
                BottomSheetBehavior.from(it).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
        }

    }
}
