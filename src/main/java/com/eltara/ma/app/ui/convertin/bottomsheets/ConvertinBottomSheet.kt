/*
 * Shows one of three conversion outcomes (validation, error or success), chosen by the
 * "convertinState" argument, and routes the user's response onward. onCreateView inflates the
 * binding and registers a show listener that fully expands the sheet. onViewCreated then reads the
 * arguments, makes the container transparent, sets the icon, texts and button style for the state,
 * and fills the balance row from convertinItem. Back, close and cancel go through backCallback,
 * and the action button goes through onActionButtonClick. Only in validation does the action hand
 * the item to the listener; otherwise the sheet is dismissed and the dashboard is opened.
 */
package com.eltara.ma.app.ui.convertin.bottomsheets

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.text.Html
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
import com.eltara.ma.app.util.linemanagement.LineManagementUtils
import app.databinding.ConvertinBottomSheetBinding
import app.localization.LocalizedMessages
import app.listeners.ConvertinListener
import app.image.formatNumber
import com.google.android.material.R as MaterialR

class ConvertinBottomSheet() : BottomSheetDialogFragment() {

    /**
     * Only this constructor sets listener. The arguments bundle is separate and must still be
     * filled by the caller for the state, texts and item to appear.
     */
    constructor(listener: ConvertinListener) : this() {
        this.listener = listener
    }

    /** The caller's listener, which a copy that the system re-creates (rotation, restored process) no longer has. */
    private var listener: ConvertinListener? = null

    /**
     * All five lateinit fields are assigned in onViewCreated. Reading one earlier throws
     * UninitializedPropertyAccessException, and backCallback and onActionButtonClick read state.
     */
    private lateinit var binding: ConvertinBottomSheetBinding
    private lateinit var state: String
    private lateinit var dataConvertin: String
    private lateinit var errorMessage: String
    private lateinit var convertinItem: ConvertinItem


    override fun getTheme(): Int = StyleResources.CustomBottomSheetDialogPayment


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, 0)
        // A re-created copy has no caller to hand the choice to, so it closes at once.
        if (listener == null) dismissAllowingStateLoss()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The show listener runs only once the dialog is displayed. So expansion is applied to a
        // sheet that is already laid out, not during inflation.
        dialog?.setOnShowListener {
            setupBottomSheet(it)
        }

        // This inflates from the fragment's context without the given container. The returned root
        // becomes the dialog's content.
        this.binding = ConvertinBottomSheetBinding.inflate(LayoutInflater.from(this.requireContext()))

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast needs the view to already have a parent. It throws if view.parent is null.
        val parent = view.parent as View
        // A missing state becomes "", which matches no branch below. The sheet keeps its layout
        // defaults, back, close and cancel do nothing, and the action button still runs dismiss() and
        // navigates to the dashboard.
        this.state = arguments?.getString("convertinState") ?: ""
        this.dataConvertin = arguments?.getString("convertinData") ?: ""
        // In the error state, this key is resolved through LocalizedMessages.findMessage.
        // "generic_exception" is used when no key was passed.
        this.errorMessage = arguments?.getString("errorMessage") ?: "generic_exception"
        // API 33 and later use the typed getSerializable overload, and older versions cast the
        // untyped result. Both fall back to an empty ConvertinItem(), whose null balances show as
        // 0h and 0Go.
        this.convertinItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("selectedConvertin", ConvertinItem::class.java) ?: ConvertinItem()
        } else {
            (arguments?.getSerializable("selectedConvertin") as ConvertinItem?) ?: ConvertinItem()
        }

        // The container behind the inflated layout gets a CLEAR tint mode, a transparent tint list
        // and a transparent color. This removes any background it would draw.
        parent.apply {
            backgroundTintMode = PorterDuff.Mode.CLEAR
            backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
            setBackgroundColor(Color.TRANSPARENT)
        }

        // The divider acts as the back control and shares the close path.
        this.binding.divider.setOnClickListener {
            onBackButtonClick(it)
        }
        this.binding.closeButton.setOnClickListener {
            onCloseButtonClick(it)
        }

        when (this.state) {
            "convertinValidation" -> {
                this.binding.stateIcon.setImageResource(DrawableIds.ic_convertin_validation)
                this.binding.titleText.text = LocalizedMessages.findMessage("app_convertin_007")
                this.binding.messageText.text = LocalizedMessages.findMessage("app_convertin_008")
                this.binding.actionButton.text = LocalizedMessages.findMessage("app_convertin_009")
                this.binding.actionButton.background = ContextCompat.getDrawable(requireContext(), DrawableIds.confirm_button_background_selector)
                this.binding.actionButton.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.white))
            }
            "convertinError" -> {
                this.binding.stateIcon.setImageResource(DrawableIds.ic_convertin_error)
                this.binding.titleText.text = LocalizedMessages.findMessage("app_convertin_012")
                // Unlike the other texts, the message here comes from the errorMessage argument,
                // not a fixed key.
                this.binding.messageText.text = LocalizedMessages.findMessage(this.errorMessage, true)
                this.binding.actionButton.text = LocalizedMessages.findMessage("app_convertin_013")
                this.binding.actionButton.background = ContextCompat.getDrawable(requireContext(), DrawableIds.back_to_dashboard_btn_background)
                this.binding.actionButton.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.my_line_button_color))
            }
            "convertinSuccess" -> {
                // The line fields come from three separate getCurrentLine() calls. Each passes
                // null if there is no current line, and a null balanceData is sent as null.
                AnalyticsEvents.trackConvertIn(
                    requireContext(),
                    LineManagementUtils.getCurrentLine()?.offerType,
                    LineManagementUtils.getCurrentLine()?.planType,
                    LineManagementUtils.getCurrentLine()?.segment,
                    convertinItem.balanceData?.toString(),
                    "MI604_succ\u00e8s_convertin"
                )
                this.binding.stateIcon.setImageResource(DrawableIds.ic_convertin_success)
                this.binding.titleText.text = LocalizedMessages.findMessage("app_convertin_010")
                this.binding.messageText.text = (
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // replace with ignoreCase true swaps every "XX" or "xx" in the
                            // template for the formatted dataConvertin. The result is parsed as
                            // HTML. The two-argument fromHtml with FROM_HTML_MODE_COMPACT needs
                            // API 24, so older devices use the single-argument form.
                            Html.fromHtml(LocalizedMessages.findMessage("app_convertin_011")?.replace("XX", dataConvertin.formatNumber(), true), Html.FROM_HTML_MODE_COMPACT)
                        } else {
                            Html.fromHtml(LocalizedMessages.findMessage("app_convertin_011")?.replace("XX", dataConvertin.formatNumber(), true))
                        }
                        )
                this.binding.actionButton.text = LocalizedMessages.findMessage("app_convertin_013")
                this.binding.actionButton.background = ContextCompat.getDrawable(requireContext(), DrawableIds.back_to_dashboard_btn_background)
                this.binding.actionButton.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.my_line_button_color))
            }
        }

        this.binding.contentBinding.rowLayout.background = ContextCompat.getDrawable(requireContext(), DrawableIds.ghost_rounded_rectangle)
        // The hours come from balanceVoice / 3600.0, truncated by toInt. For example, 7200 gives
        // 2.0, then 2, then "2h", while 5400 gives 1.5 and shows as 1h.
        this.binding.contentBinding.subtitleText.text = "${(this.convertinItem.balanceVoice?.div(3600.0) ?: 0.0).toInt().toString().formatNumber()}h"
        // The Go figure is balanceData / 1e9, truncated. For example, 2_500_000_000 gives 2.5,
        // then 2, then "2Go", and anything below 1e9 shows as 0Go.
        this.binding.contentBinding.descriptionText.text = "${(this.convertinItem.balanceData?.div(1000000000.0) ?: 0.0).toInt().toString().formatNumber()}Go"
        this.binding.contentBinding.titleText.text = LocalizedMessages.findMessage("app_convertin_006")

        this.binding.actionButton.setOnClickListener {
            onActionButtonClick(it)
        }
    }


    /**
     * In validation, backing out only closes the sheet, so the listener is never called on this
     * path.
     */
    private val validationCallback: () -> Unit = {
        dismiss()
    }

    /**
     * errorCallback and successCallback do the same thing: dismiss, then open the dashboard with
     * "myligne" set to true.
     */
    private val errorCallback: () -> Unit = {
        dismiss()
        findNavController().navigate(ViewIds.dashboardFragment, bundleOf("myligne" to true))
    }

    private val successCallback: () -> Unit = {
        dismiss()
        findNavController().navigate(ViewIds.dashboardFragment, bundleOf("myligne" to true))
    }


    /**
     * The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog. If the Material
     * design_bottom_sheet container is not found, nothing changes. Skipping the collapsed state
     * means a downward drag hides the sheet instead of stopping at the peek height.
     */
    private fun setupBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(MaterialR.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            behavior.setSkipCollapsed(true)

        }
    }


    /**
     * Back, close and cancel all end here. Validation only calls dismiss(), while error and success
     * also open the dashboard with "myligne" set to true.
     */
    private val backCallback: () -> Unit = {
        when (this.state) {
            "convertinValidation" -> this.validationCallback()
            "convertinError" -> this.errorCallback()
            "convertinSuccess" -> this.successCallback()
        }
    }


    /**
     * Cancelling by back press or an outside touch reaches this method. In error and success
     * states, cancelling also navigates to the dashboard, not just closing.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        backCallback()
    }


    /**
     * The clicked view is not used, and the result depends only on state.
     */
    private fun onBackButtonClick(view: View) {
        backCallback()
    }


    private fun onCloseButtonClick(view: View) {
        backCallback()
    }


    /**
     * dismiss() runs first in every state. Only validation hands convertinItem to the listener, and
     * every other state, including "", goes to the dashboard.
     */
    private fun onActionButtonClick(view: View) {
        // The sheet closes before the listener runs or navigation starts.
        this.dismiss()
        // If the listener is null, ?. skips the handoff. In validation, the click then only closes
        // the sheet.
        if (state == "convertinValidation") listener?.onConvertinSelected(convertinItem)
        else findNavController().navigate(ViewIds.dashboardFragment, bundleOf("myligne" to true))
    }


}
