/*
 * Shows a bottom sheet that asks the user to confirm a phone-number change. When the view is
 * built, it stops the main activity's handler and wires the listeners. It then fills the title and
 * the checkbox text from localized messages chosen by the active line's segment, putting in price
 * plus fees and the pending number. The confirm view acts only while the checkbox is ticked.
 * Confirming dismisses the sheet, logs an analytics event, sets the balance-alert flag, and asks
 * the recap fragment's shared instance to open either the payment sheet or the change-number
 * sheet. AppState must already hold a selected number and a pending message, because both are read
 * with !!.
 */
package com.eltara.ma.app.ui.myLine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.CheckableItemBinding2
import app.localization.LocalizedMessages
import app.session.OfferManager
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.StyleResources
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.util.AppState
import phone.format.PhoneFormatter
import analytics.AnalyticsBundles
import analytics.AnalyticsTracker

class ValidationChangeNumberBottomSheetFragment : BottomSheetDialogFragment()
{
    lateinit var binding: CheckableItemBinding2
    val changeNumberSheet = ChangeNumberBottomSheetFragment()

    override fun getTheme() = StyleResources.CustomBottomSheetDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 leaves the dialog theme to the getTheme override.
        setStyle(DialogFragment.STYLE_NO_FRAME, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be inflated before bindContent, which reads its views. Touching the
        // lateinit binding earlier throws.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.validation_change_number_bottom_sheet, container, false )

        bindContent()

        return binding.root
    }

    private fun bindContent() {
        // This runs each time the view is created, so the handler is stopped every time the sheet
        // is shown.
        MainActivity.activityInstance.stopHandler()
        bindListeners()

        // With no active line the comparison is null.equals("cameleon"), which is false, so the
        // non-cameleon text is used. This match is case-sensitive, while the prepaid check ignores
        // case.
        binding.titleText.text = if (OfferManager.getActiveLine()?.segment.equals("cameleon")){
            LocalizedMessages.findMessage("app_cam_011")
        }else{
             LocalizedMessages.findMessage("app_chn_049")
        }

        val subtitleMessage = if (OfferManager.getActiveLine()?.segment.equals("cameleon")){
            "app_cam_012"
        }else if (OfferManager.getActiveLine()?.segment?.equals("prepaid",true) == true){
            "app_chn_prp_001"
        }else {
            "app_chn_050"
        }
        var messageSubtitle = LocalizedMessages.findMessage(subtitleMessage)
        // Each branch's last expression becomes formattedMessage.
        val formattedMessage : String? =  if (OfferManager.getActiveLine()?.segment.equals("cameleon")){
            // Throws if no number is selected.
            val price = AppState.getSelectedNumber()!!.price?.toDouble()
            val fees = AppState.getSelectedNumber()!!.fees?.toDouble()
            // Missing fees count as 0, and "%.0f" prints a whole number, e.g. price "100" and fees
            // "9" give "109". A missing price makes the sum null, which prints as "null".
            val priceFees = String.format("%.0f", price?.plus(fees ?: 0.0))
            // A leading "212" in the pending message becomes "0", e.g. "212612345678" becomes
            // "0612345678".
            messageSubtitle!!.replace(getString(StringResources.exapmle_number), AppState.getPendingMessage()!!.replaceFirst(Regex("^212"), "0"))
                .replace("X", priceFees)
        }else if (TextBindings.isFrench){
            // Only the currency and placeholder replacements are guarded. If the price fails to
            // parse, the error is printed and the unchanged subtitle is kept.
            try {
                val price = AppState.getSelectedNumber()!!.price?.toDouble()
                val fees = AppState.getSelectedNumber()!!.fees?.toDouble()
                val priceFees = String.format("%.0f", price?.plus(fees ?: 0.0))

                messageSubtitle = messageSubtitle?.replace("Dh", priceFees + " "+ LocalizedMessages.findMessage("app_id_383"))
                    ?.replace(getString(StringResources.exapmle_number),"")?.replace("X", "")
            }catch (e:Exception){
                e.printStackTrace()
            }
            // This expression, not the try block, is the branch's value. It puts the pending
            // number in international format after "vers". A null pending message throws here
            // outside the try.
            messageSubtitle?.replace("vers","vers ${PhoneFormatter.toInternationalFormat(AppState.getPendingMessage()!!.replaceFirst(Regex("^212"), "0"))}")
                ?.replace(getString(StringResources.exapmle_number),"")
                ?.replace("X","")

        }else{
            val price = AppState.getSelectedNumber()!!.price?.toDouble()
            val fees = AppState.getSelectedNumber()!!.fees?.toDouble()
            val priceFees = String.format("%.0f", price?.plus(fees ?: 0.0))

            // The same steps for the Arabic text. Any "X" is also stripped from the pending number
            // before formatting.
            messageSubtitle?.replace("درهم", priceFees + " "+ LocalizedMessages.findMessage("app_id_383"))
                        ?.replace(getString(StringResources.exapmle_number),"")
                        ?.replace("إلى","إلى ${PhoneFormatter.toInternationalFormat(AppState.getPendingMessage()!!
                            .replaceFirst(Regex("^212"), "0")
                            .replace("X",""))}")
                        ?.replace(getString(StringResources.exapmle_number),"")
                        ?.replace("X","")
        }
        // The confirmation sentence is the checkbox's own label, so the user ticks the text
        // itself.
        binding.checkBox.text = formattedMessage
    }

    fun bindListeners() {

        binding.iconView.setOnClickListener{ onCloseClick() }
        // The checkbox state swaps this view's background. Clicks are handled only while the
        // checkbox is ticked.
        binding.subtitleText.setOnClickListener{ if (binding.checkBox.isChecked) onConfirmClick() }
        // Only swaps the confirm view's background. The click guard reads isChecked directly.
        binding.checkBox.setOnCheckedChangeListener{ buttonView, isChecked -> onTermsCheckedChanged(buttonView, isChecked) }
    }

    private fun onTermsCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked){
            binding.subtitleText.setBackgroundResource(DrawableIds.gradient_deep_purple_bg)
        }else{
            binding.subtitleText.setBackgroundResource(DrawableIds.transparent_gradient_deep_purple_bg)
        }
    }

    private fun onConfirmClick() {
        dismiss()
        AnalyticsTracker.track(
            "M1406_chang_num_valider",
            AnalyticsBundles.createBundle(context, StringResources.P019_M1406)
        )
        // The segment check matches the one in bindContent. Cameleon lines set the flag to true
        // and open payment, and every other segment sets it to false and opens the change-number
        // sheet.
        if (OfferManager.getActiveLine()?.segment.equals("cameleon")){
            AppState.setBalanceAlertShown(true)
            // Relies on the recap fragment's shared instance having been set.
            ChangeNumberRecapFragment.instance.showPaymentSheet()
        }else{
            AppState.setBalanceAlertShown(false)
            ChangeNumberRecapFragment.instance.showChangeNumberSheet()
        }
    }

    private fun onCloseClick() {
        // Closing only dismisses, with no tracking and no flag change.
        dismiss()
    }

    companion object
}
