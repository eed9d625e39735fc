/*
 * Shows a failure dialog for the roulette flow that cannot be cancelled. It displays the supplied
 * message, or a generic error if there is none, along with a close action and a share action. The
 * caller sets message before the dialog is built. Close clears RouletteFragment's popupShown flag
 * and reopens the roulette destination with the same raffle and showCGU false. Share logs an
 * analytics event and then opens a system chooser offering a plain-text store link.
 */
package com.eltara.ma.app.ui.renveLin.roulette

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import analytics.AnalyticsTracker
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.util.AnalyticsEvents
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getErrorMessage
import app.localization.LocalizedMessages.getMessage
import app.image.TextUtils

class EchecPopUpFragment : androidx.fragment.app.DialogFragment() {

    /**
     * Read only once, in onCreateDialog, so it must be set before the dialog is created. If it is
     * null, or converts to an empty Spanned, the generic error text is shown instead.
     */
    var message: String? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = context?.let { Dialog(it, R.style.CustomDialogTheme) }
        dialog?.setContentView(R.layout.occupe_popup_dialog)
        dialog?.setCancelable(false)

        val img_close = dialog?.findViewById<View>(R.id.img_close) as ImageButton
        val confirm_Btn = dialog.findViewById<View>(R.id.confirm_Btn) as RelativeLayout
        val detail_third = dialog.findViewById<View>(R.id.detail_third) as TextView
        detail_third.text =
            message?.let { TextUtils.toSpanned(it) }?.takeIf { it.isNotEmpty() }
                ?: "generic_exception".getErrorMessage()
        MainActivity.activityInstance.stopHandler()
        val btn_share = dialog.findViewById<View>(R.id.btn_share) as TextView
        btn_share.text = "app_loy_030".getMessage()

        val recuText = dialog.findViewById<View>(R.id.recu_txt) as TextView
        recuText.text = "app_loy_028".getMessage()

        // Set up close button
        img_close.setOnClickListener {
            dialog.dismiss()
            // The raffle is read from the current RouletteFragment instance's args before
            // popBackStack removes that entry, so the same raffle can be passed on.
            RouletteFragment.instance.popupShown = false
            val raffle = RouletteFragment.instance.args.raffle
            // After popping, this navigates to rouletteFragment with showCGU false.
            // RouletteFragmentArgs.fromBundle therefore gets that value instead of its default of
            // true.
            findNavController().popBackStack()
            findNavController().navigate(
                R.id.rouletteFragment,
                bundleOf("raffle" to raffle, "showCGU" to false)
            )
        }

        // Set up share button
        confirm_Btn.setOnClickListener {
            val context = requireContext()
            val bundle = AnalyticsEvents.buildTombolaBundle(context)

            AnalyticsTracker.logEvent("MI303_Partager_app", bundle)
            val share = Intent()
            share.action = Intent.ACTION_SEND
            share.putExtra(Intent.EXTRA_SUBJECT, "je vous recommande cette application");
            share.putExtra(
                Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.selfcaremobile"
            )
            share.type = "text/plain"
            // A null title leaves the chooser heading to the system default.
            startActivity(Intent.createChooser(share, null))

        }

        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Together with setCancelable(false), this means neither back nor an outside touch closes
        // the dialog; only the close button's dismiss does.
        dialog.setCanceledOnTouchOutside(false) // Prevent dismissing when clicking outside

        return dialog
    }


}
