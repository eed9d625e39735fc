/*
 * Builds and drives a bottom sheet where the user types a phone number for a recharge.
 * showBottomSheetPayerProcheDialog sets the layout, fills its texts from LocalizedMessages,
 * attaches spacing and an ErrorResetWatcher, and routes the confirm button to onConfirmClick. That
 * handler logs analytics and validates the number. On success it stores the number in AppState,
 * requests the recharge list from RechargeViewModel and dismisses the sheet; otherwise it shows an
 * inline error. Either way it then navigates through NavigationUtilsFragment.
 */
package com.eltara.ma.app.common

import analytics.AnalyticsBundles
import analytics.AnalyticsTracker
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import com.eltara.ma.app.R
import com.eltara.ma.app.ui.recharge.RechargeViewModel
import com.eltara.ma.app.util.AppState
import app.image.hideKeyboard
import app.image.removeWhitespace
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.localization.LocalizedMessages
import phone.format.PhoneFormatter

object NavigationUtils {
    private fun dismissBottomSheet(bottomSheetDialog: BottomSheetDialog, view: View) {
        bottomSheetDialog.dismiss() // Fermer le BottomSheet
    }


    private fun onConfirmClick(
        editText: EditText,
        context: Context,
        bottomSheetDialog: BottomSheetDialog,
        layout: TextInputLayout?,
        icon: ImageView?,
        messageView: TextView?,
        rechargeViewModel: RechargeViewModel,
        fragment: Fragment,
        position: Int,
        view: View?
    ) {
        // Empty text skips everything, including analytics and navigation.
        if (editText.text.toString().isNotEmpty()) {
            // Analytics tracking

            val index = AppState.getSelectedPosition()

            // The analytics event fires only when a position is selected, meaning not -1, and
            // AppState holds a non-empty transaction cache.
            if (index != -1) {
                val cachedLines = AppState.getCachedTransactions()

                if (!cachedLines.isNullOrEmpty()) {
                    AnalyticsTracker.logEvent(
                        "M205_Rech_saisie_numero_MV",
                        AnalyticsBundles.create(
                            context,
                            R.string.P008_M205
                        )
                    )
                }
            }

            // Callers must pass a non-null view, because the !! throws NullPointerException on
            // null.
            view!!.hideKeyboard()

            // Validation sees the number with whitespace removed, while setSelectedMsisdn below
            // stores the raw text, spaces included.
            if (PhoneFormatter.isValidPhone(removeWhitespace(editText.text.toString()))) {
                // Mettre à jour l'état global
                AppState.setDataLoaded(true)
                AppState.setSelectedMsisdn(editText.text.toString())


                // The IO launch switches straight to Main, so getRechargeList is called on the
                // main thread, and the scope is tied to no lifecycle.
                CoroutineScope(Dispatchers.IO).launch {

                    withContext(Dispatchers.Main) {

                        rechargeViewModel.getRechargeList(AppState.getSelectedMsisdn()!!)


                    }
                }

                // Only a valid number closes the sheet; on error it stays open so the message can
                // be seen.
                bottomSheetDialog.dismiss()

            } else {
                // Gérer les erreurs de saisie
                layout?.isErrorEnabled = true
                icon?.visibility = View.VISIBLE

                // When the layout has exactly two children, its second child is hidden while the
                // error is shown.
                layout?.getChildAt(1)?.let {
                    if (layout.childCount == 2) it.visibility = View.GONE
                }

                messageView?.text = context.getString(R.string.msg_error_proche)
            }


            // This runs after both outcomes, so navigation happens even when the number was
            // rejected.
            NavigationUtilsFragment.navigateToRechargeForOther(
                fragment,
                position,
                context
            )
        }
    }

    /**
     * Public wrapper that forwards every argument unchanged to the private onConfirmClick.
     */
    fun handleRechargeClick(editText: EditText, context: Context, bottomSheetDialog: BottomSheetDialog, layout: TextInputLayout?, icon: ImageView?, messageView: TextView?, rechargeViewModel: RechargeViewModel, fragment: Fragment, position: Int, view: View?) =
        onConfirmClick(editText, context, bottomSheetDialog, layout, icon, messageView, rechargeViewModel, fragment, position, view)

    fun showBottomSheetPayerProcheDialog(
        instance: Fragment,
        position: Int,
        bottomSheetDialog: BottomSheetDialog,
        viewModel: RechargeViewModel,
        context: Context
    ) {
        // Resets the cached lines to an empty list each time the sheet is opened.
        AppState.setCachedLines(arrayListOf())

        // The content must be set before the findViewById calls below, which search this layout.
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_recharge_proche)

        val confirmBtn = bottomSheetDialog.findViewById<TextView>(R.id.confirm_Btn)
        val arrowImage = bottomSheetDialog.findViewById<ImageView>(R.id.back_arrow)
        val recipientBankAccount = bottomSheetDialog.findViewById<EditText>(R.id.numberEditText)
        val underText = bottomSheetDialog.findViewById<TextView>(R.id.under_text)
        val description = bottomSheetDialog.findViewById<TextView>(R.id.description_text)
        val layout = bottomSheetDialog.findViewById<TextInputLayout>(R.id.email_layout)
        val messageView = bottomSheetDialog.findViewById<TextView>(R.id.message_error_text_view)
        val icon = bottomSheetDialog.findViewById<ImageView>(R.id.error_ic)

        confirmBtn?.text = LocalizedMessages.findMessage("app_w_0472")
        underText?.text = LocalizedMessages.findMessage("app_w_0359")

        layout?.hint = LocalizedMessages.findMessage("app_w_645")
        description?.text = LocalizedMessages.findMessage("app_w_644")
        recipientBankAccount?.hint = LocalizedMessages.findMessage("app_w_647")

        // This throws if the layout lacks numberEditText; every other view is optional and is
        // handled with ?.
        PhoneFormatter.attachPairSpacing(recipientBankAccount!!)

        // Until the first edit, the confirm button keeps whatever enabled state the layout gives
        // it, since refreshButtonState is only called from this watcher.
        recipientBankAccount.addTextChangedListener(
            ErrorResetWatcher(
                layout,
                messageView,
                icon,
                context,
                confirmBtn
            )
        )


        confirmBtn?.setOnClickListener { view ->
            onConfirmClick(
                recipientBankAccount,
                context,
                bottomSheetDialog,
                layout,
                icon,
                messageView,
                viewModel,
                instance,
                position,
                view
            )
        }


        arrowImage?.setOnClickListener { view -> dismissBottomSheet(bottomSheetDialog, view) }
        bottomSheetDialog.show()
    }

    /**
     * A valid number, with whitespace ignored, gets the solid gradient and an enabled button.
     * Anything else, including empty text, gets the transparent gradient and a disabled button.
     */
    fun refreshButtonState(context: Context, confirmBtn: TextView?, s: String) {
        val phoneNumber = s
        if (PhoneFormatter.isValidPhone(removeWhitespace(phoneNumber))) {
            confirmBtn?.background = ContextCompat.getDrawable(
                context,
                R.drawable.gradient_deep_purple_bg
            )
            confirmBtn?.isEnabled = true
        } else {
            confirmBtn?.background = ContextCompat.getDrawable(
                context,
                R.drawable.transparent_gradient_deep_purple_bg
            )
            confirmBtn?.isEnabled = false
        }
    }
}
