/*
 * Shows the result of a contact-number change as a bottom sheet, choosing a success or error
 * layout from lazily read fragment arguments. On success it also sends an analytics event and puts
 * the number into a localized message, which is rendered as HTML. The sheet opens fully expanded.
 * Cancelling it or tapping the label returns to the dashboard with the "myligne" flag, while the
 * close button only dismisses it.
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
import androidx.navigation.fragment.findNavController
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.R
import com.eltara.ma.app.data.models.userProfile.Line
import com.eltara.ma.app.util.AnalyticsEvents
import app.databinding.ListRowBinding
import app.localization.LocalizedMessages
import app.session.OfferManager

class ChangeLineContactStateBottomSheetFragment : BottomSheetDialogFragment() {

    override fun getTheme() = R.style.CustomBottomSheetDialogPayment

    private lateinit var binding: ListRowBinding

    /**
     * Each argument is read on first use; a missing boolean counts as failure, and a missing error
     * key falls back to "app_chn_contact_017".
     */
    private val contactStateChanged by lazy { arguments?.getBoolean("changeContactLineState") ?: false }
    private val mdn by lazy { arguments?.getString("changeContactLineMdn").orEmpty() }
    private val errorMessage by lazy { arguments?.getString("changeContactLineErrorMessage") ?: "app_chn_contact_017" }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        findNavController().navigate(R.id.dashboardFragment, bundleOf("myligne" to true))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the dialog is built, so the frameless style applies to it.
        setStyle(STYLE_NO_FRAME, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.change_line_contact_state_bottom_sheet, container, false)

        // The dialog already exists here because a DialogFragment creates it before the view;
        // waiting for the show event lets the sheet container be found once it is attached.
        dialog?.setOnShowListener { dialogInterface ->
            expandBottomSheet(dialogInterface)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The default sheet container is made transparent so only the inflated layout's own
        // background shows.
        val parent = view.parent as View
        parent.backgroundTintMode = PorterDuff.Mode.CLEAR
        parent.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        parent.setBackgroundColor(Color.TRANSPARENT)

        // dismiss() does not trigger onCancel, so this closes the sheet without navigating to the
        // dashboard.
        binding.closeButton.setOnClickListener { dismiss() }

        if (contactStateChanged) {
            AnalyticsEvents.trackChangeContactNumberSuccess(
                requireContext(),
                OfferManager.getActiveLine()?.segment,
                OfferManager.getActiveLine()?.subscriptionType,
                eventName = "MI2013_changement_num_contact_succes")
            binding.arrowIcon.setImageResource(R.drawable.ic_change_contact_line_success)
            binding.hintText.text = LocalizedMessages.findMessage("app_chn_contact_010")
            // Replaces every "XX", ignoring case, with the number passed in; an absent number
            // becomes an empty string.
            val nMsg = LocalizedMessages.findMessage("app_chn_contact_011")?.replace(
                "XX",
                mdn, true
            )
            // The fromHtml overload that takes flags exists only from API 24, so older devices use
            // the single-argument form.
            binding.valueText.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(nMsg, Html.FROM_HTML_MODE_COMPACT)
            } else {
                Html.fromHtml(nMsg)
            }
        } else {
            binding.arrowIcon.setImageResource(R.drawable.ic_newerror)
            binding.hintText.text = LocalizedMessages.findMessage("app_chn_contact_012")
            // Only this one key goes through parseErrorMessage; any other key goes through
            // findErrorMessage.
            binding.valueText.text =
                if (errorMessage == "app_chn_contact_013") LocalizedMessages.parseErrorMessage(errorMessage)
                else LocalizedMessages.findErrorMessage(errorMessage, true)
        }
        // Navigates explicitly after dismissing, since dismiss() skips onCancel and its
        // navigation.
        binding.labelText.setOnClickListener {
            dismiss()
            findNavController().navigate(R.id.dashboardFragment, bundleOf("myligne" to true))
        }
    }

    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheet =
            (dialogInterface as BottomSheetDialog).findViewById<View>(MaterialR.id.design_bottom_sheet) as FrameLayout?
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            // With skipCollapsed, dragging the sheet down hides it instead of stopping at the peek
            // height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
    }
}
