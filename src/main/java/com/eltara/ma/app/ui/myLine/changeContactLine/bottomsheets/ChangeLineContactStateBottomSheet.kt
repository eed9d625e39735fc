/*
 * Shows the result of a contact-number change as a fully expanded bottom sheet, with its success
 * flag, error key and number read lazily from the arguments bundle. onCreateView inflates the
 * layout and ties expansion to the dialog's show event. onViewCreated clears the container
 * background, then fills the row with either a success text (after logging an analytics event) or
 * an error text. Tapping the label or cancelling the sheet goes to the dashboard with myligne set,
 * while the close button only dismisses.
 */
package com.eltara.ma.app.ui.myLine.changeContactLine.bottomsheets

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

import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.StyleResources
import com.eltara.ma.app.util.linemanagement.LineManagementUtils

import app.databinding.ListRowBinding

import app.localization.LocalizedMessages


class ChangeLineContactStateBottomSheet : BottomSheetDialogFragment() {

    lateinit var binding: ListRowBinding

    /**
     * A missing bundle or flag gives false, so the sheet shows the error branch.
     */
    val state: Boolean by lazy { arguments?.getBoolean("changeContactLineState") == true }
    /**
     * When no key is supplied, the error text falls back to the app_chn_contact_017 message.
     */
    val errorMessage: String by lazy { arguments?.getString("changeContactLineErrorMessage") ?: "app_chn_contact_017" }

    /**
     * When absent this is empty, which leaves a blank where XX stood in the success text.
     */
    val mdn: String by lazy { arguments?.getString("changeContactLineMdn") ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.change_line_contact_state_bottom_sheet, container, false)

        // This runs expandBottomSheet each time the dialog is shown; if no dialog exists, no
        // listener is set.
        dialog?.setOnShowListener { dialog -> expandBottomSheet(dialog) }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The inflated view sits inside the sheet container; clearing the container's tint and
        // colour leaves only this layout's own background visible.
        val bottomSheet = view.parent as View
        bottomSheet.backgroundTintMode = PorterDuff.Mode.CLEAR
        bottomSheet.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)

        binding.apply {

            closeButton.setOnClickListener(::onDismissClick)

            if (state) {
                AnalyticsEvents.trackChangeContactNumberSuccess(
                    requireContext(),
                    LineManagementUtils.getCurrentLine()?.segment,
                    LineManagementUtils.getCurrentLine()?.subscriptionType,
                    eventName = "MI2013_changement_num_contact_succes"
                )

                arrowIcon.setImageResource(DrawableIds.ic_change_contact_line_success)
                hintText.setText(LocalizedMessages.findMessage("app_chn_contact_010"))
                // The description holds an XX placeholder for the contact number
                val description = LocalizedMessages.findMessage("app_chn_contact_011")
                    ?.replace("XX", mdn, true)
                valueText.setText(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT)
                    } else {
                        Html.fromHtml(description)
                    }
                )
            } else {
                arrowIcon.setImageResource(DrawableIds.ic_newerror)
                hintText.setText(LocalizedMessages.findMessage("app_chn_contact_012"))
                // The key app_chn_contact_013 is looked up as-is; any other value goes through
                // parseErrorMessage.
                valueText.text = if (errorMessage == "app_chn_contact_013") {
                    LocalizedMessages.findMessage(errorMessage)
                } else {
                    LocalizedMessages.parseErrorMessage(errorMessage, true)
                }
            }

            labelText.setOnClickListener(::onGoToDashboardClick)
        }
    }

    private fun expandBottomSheet(dialog: DialogInterface) {
        (dialog as BottomSheetDialog).findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.also { bottomSheet ->
            BottomSheetBehavior.from(bottomSheet).apply {
                setState(BottomSheetBehavior.STATE_EXPANDED)
                setSkipCollapsed(true)
            }
        }
    }

    private fun onDismissClick(v: View) {
        // dismiss does not trigger onCancel, so this closes the sheet without navigating.
        dismiss()
    }

    private fun onGoToDashboardClick(v: View) {
        dismiss()
        findNavController()
            .navigate(ViewIds.dashboardFragment, bundleOf("myligne" to true))
    }

    /**
     * A back press or an outside tap cancels the dialog and lands here, sending the user to the
     * dashboard just as the label does.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        findNavController()
            .navigate(ViewIds.dashboardFragment, bundleOf("myligne" to true))
    }

    override fun getTheme() = StyleResources.CustomBottomSheetDialogPayment
}
