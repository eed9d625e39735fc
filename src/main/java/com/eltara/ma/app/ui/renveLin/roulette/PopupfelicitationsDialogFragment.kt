/*
 * Shows a congratulations dialog for a roulette result, with optional scratch-card handling. The
 * caller sets the public fields before the dialog is created. onCreateDialog builds a gray message
 * followed by pink link text, chooses the French or other-language texts by TextBindings.isFrench,
 * loads imageUrl with Glide and calls updateScratchCard. Close hides the scratch view when it is
 * enabled, clears RouletteFragment's popupShown and reopens roulette with the same raffle and
 * showCGU false. Share logs analytics and then hands off to AppUtils.shareApp.
 */
package com.eltara.ma.app.ui.renveLin.roulette

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import analytics.AnalyticsTracker
import com.bumptech.glide.Glide
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppUtils
import com.eltara.ma.app.util.AppState.getSelectedTitle
import app.databinding.ScratchCardBinding
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage

class PopupfelicitationsDialogFragment : DialogFragment() {
    /**
     * The scratch-view calls below use safe calls, so they do nothing while this is null.
     */
    var binding: ScratchCardBinding? = null

    private val grayColor = "#6A6774"
    private val pinkColor = "#BE2C93"
    var imageUrl: String? = null
    /**
     * The fields ending in Cgu are shown when TextBindings.isFrench is true and the plain ones
     * otherwise. All of them are read once, in onCreateDialog.
     */
    var titleTextCgu: String? = null
    var titleText: String? = null
    var linkTextCgu: String? = null
    var linkText: String? = null
    var descriptionTextCgu: String? = null
    var descriptionText: String? = null
    /**
     * Selects the branch taken in updateScratchCard and decides whether close hides scratchView.
     */
    var showScratchCard: Boolean = false
    private fun formatColoredText(text: String, color: String): String {
        return "<font color=$color>$text</font>"
    }



    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
       val conditions = "app_loy_051".getMessage()
      // The whole conditions message is wrapped in gray; the link text is appended after it below.
      val  splitText = conditions?.let { formatColoredText(it, grayColor) }
       // French uses linkTextCgu; other languages use linkText.
       val linkColor =  (if (TextBindings.isFrench) linkTextCgu else linkText)
               ?.let { formatColoredText(it, pinkColor) }

        val dialog = context?.let { Dialog(it, R.style.CustomDialogTheme) }
        dialog?.setContentView(R.layout.game_popup_dialog)
        dialog?.setCancelable(false)

        val img_close = dialog?.findViewById<View>(R.id.img_close) as ImageButton

        val confirm_Btn = dialog.findViewById<View>(R.id.confirm_Btn) as RelativeLayout
        val img = dialog.findViewById<View>(R.id.img) as ImageView
        val txt_1 = dialog.findViewById<View>(R.id.txt_1) as TextView
        val txt = dialog.findViewById<View>(R.id.txt) as TextView
        val txt_src = dialog.findViewById<View>(R.id.txt_src) as TextView
        txt_src.text = "app_stg_006".getMessage()
        val btn_share = dialog.findViewById<View>(R.id.btn_share) as TextView
        btn_share.text = "app_loy_030".getMessage()
        val detail_third = dialog.findViewById<View>(R.id.detail_third) as TextView
        MainActivity.activityInstance.stopHandler()
        // Produces the gray message, a space, then the pink link text in bold.
        detail_third.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(
                "$splitText <b>$linkColor",
                Html.FROM_HTML_MODE_COMPACT
            )
        } else {
            Html.fromHtml("$splitText <b>$linkColor")
        }


        updateScratchCard()
        if (TextBindings.isFrench) {
            txt_1.text = titleTextCgu
            txt.text= descriptionTextCgu
        } else {
            txt_1.text = titleText
            txt.text= descriptionText
        }

        context?.let {
            Glide.with(it)
                .load(imageUrl)
                .into(img);
        }

        img_close.setOnClickListener {
            if (showScratchCard) {
                // Hides the scratch view before dismissing, and only when the scratch card is
                // enabled.
                binding?.scratchView?.visibility = View.GONE
            }
            dialog.dismiss()
            RouletteFragment.instance.popupShown = false
            val raffle = RouletteFragment.instance.args.raffle
            findNavController().popBackStack()
            findNavController().navigate(
                R.id.rouletteFragment,
                bundleOf("raffle" to raffle, "showCGU" to false)
            )

        }

        // The analytics event is logged before the share, each time the button is tapped.
        confirm_Btn.setOnClickListener {
            val context = requireContext()
            val bundle = AnalyticsEvents.buildTombolaBundle(context)

            AnalyticsTracker.logEvent("MI303_Partager_app", bundle)

            AppUtils.shareApp(requireContext())
        }
        dialog.setCanceledOnTouchOutside(false)

        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        return dialog
    }
   /**
    * When showScratchCard is true, loads the selected title image into footerIcon, but only if the
    * fragment has a view. Otherwise it adds the scratch drawable as an overlay on scratchView,
    * resets the view and asks RouletteFragment to attach its reveal listener.
    */
   fun updateScratchCard(){
        if (showScratchCard){
            val selectedTitle = getSelectedTitle()
           selectedTitle?.let {
                view?.let { view ->
                    Glide.with(view)
                        .load(it)
                        .into(binding!!.footerIcon);
                }
            }
        }else{
            val scratchDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.scratch_card)
            if (scratchDrawable != null) {
                binding?.scratchView?.overlay?.add(scratchDrawable)
            }
            binding?.scratchView?.reset()
            RouletteFragment.instance.attachRevealListener();
        }
    }


}
