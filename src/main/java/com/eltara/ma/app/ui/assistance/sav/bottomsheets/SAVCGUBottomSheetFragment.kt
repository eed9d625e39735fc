/*
 * Shows a bottom sheet where the user must accept terms before confirming, and reports only that
 * confirmation back through the handler passed in the navigation arguments. onViewCreated builds
 * the checkbox label from a localized message with the terms phrase styled through HTML, then
 * routes each view's clicks to the handler methods. Checking the box opens the conditions dialog
 * for the supplied CGU, and the checked state turns the confirm control on or off. Every button
 * and a plain cancel each pop the sheet once, guarded by popOnCancel, and only the confirm path
 * calls onValidate.
 */
package com.eltara.ma.app.ui.assistance.sav.bottomsheets

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.CheckableItemBinding3
import app.image.TextUtils
import app.localization.LocalizedMessages
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.util.AppUtils

class SAVCGUBottomSheetFragment : BottomSheetDialogFragment() {
    private lateinit var binding: CheckableItemBinding3
    private val navArgs: SAVCGUBottomSheetFragmentArgs by navArgs()

    /**
     * Each button handler clears this before calling navigateUp, so onCancel calls navigateUp
     * only when the sheet is cancelled without a button.
     */
    private var popOnCancel: Boolean = true

    fun onDismissClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        popOnCancel = false
        findNavController().navigateUp()
    }

    fun onRejectClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        popOnCancel = false
        findNavController().navigateUp()
    }

    fun onConfirmClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        popOnCancel = false
        findNavController().navigateUp()
        // The callback runs only after navigateUp; neither the dismiss nor the reject path calls it.
        navArgs.handler.onValidate()
    }

    fun onConfirmationCheckboxClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // CompoundButton toggles its state before it dispatches the click, so isChecked already
        // holds the new value here. The dialog opens only when the box becomes checked; unchecking
        // is handled solely by the checked-change listener.
        if (binding.confirmationBtn.isChecked) {
            context?.let {
                AppUtils.showConditionsDialog(it, binding.confirmationBtn, "", "", navArgs.cgu)
            }
        }
    }

    fun onConfirmationChecked(@Suppress("UNUSED_PARAMETER") button: CompoundButton, isChecked: Boolean) {
        // secondText is the confirm control, so it accepts taps only while the box is checked.
        binding.secondText.isEnabled = isChecked
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (popOnCancel) findNavController().navigateUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog, not this call, adds the view to the sheet's
        // container.
        binding = DataBindingUtil.inflate(layoutInflater, LayoutIds.sav_cgu_bottom_sheet, container, false)

        TextUtils.handleBackPress(requireParentFragment())

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // findMessage may return null, and the safe calls below then leave message null.
        var message = LocalizedMessages.findMessage("app_sav_016")
        // The phrase to highlight depends on the language. The replace matches only the exact
        // wording, so a message worded differently is shown without styling.
        message = if (TextBindings.isFrench)
            message?.replace("Conditions Générales d'Utilisation", "<b><font color='#AD2184'>Conditions Générales d'Utilisation</font></b>")
        else
            message?.replace("الشروط العامة", "<b><font color='#AD2184'>الشروط العامة</font></b>")
        // API 24 and above take an explicit compact HTML mode; older versions fall back to the
        // single-argument form.
        binding.confirmationBtn.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT)
        else
            Html.fromHtml(message)

        // A tap on the background layout leaves the sheet the same way as reject, with no
        // callback.
        binding.layout.setOnClickListener { onDismissClicked(it) }
        binding.rejectButton.setOnClickListener { onRejectClicked(it) }
        binding.secondText.setOnClickListener { onConfirmClicked(it) }
        binding.confirmationBtn.setOnClickListener { onConfirmationCheckboxClicked(it) }
        binding.confirmationBtn.setOnCheckedChangeListener { button, isChecked -> onConfirmationChecked(button, isChecked) }
    }
}
