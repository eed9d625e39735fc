/*
 * Bottom sheet that asks the user to accept the general terms before going on. The phrase naming
 * the terms is found inside a localized message and shown bold and colored. The confirm row
 * (rowValue) follows the checkbox: checking it enables the row, and unchecking disables it. While
 * the checkbox is unchecked, touching the title shows a tooltip on the checkbox. The cancel, close
 * and confirm paths all uncheck the checkbox, and only the confirm row calls
 * listener.validateCGU().
 */
package com.eltara.ma.app.ui.services.gaming.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.eltara.ma.app.common.design.callbacks.CGUCallback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.StyleResources
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.util.AppUtils
import app.databinding.CheckableRowBinding
import app.localization.LocalizedMessages
import app.locale.LocaleWrapper
import app.image.TextUtils

class CGUBottomSheetFragment(
    private val listener: CGUCallback
) : BottomSheetDialogFragment() {

    override fun getTheme(): Int = StyleResources.CustomBottomSheetDialog
    private lateinit var binding: CheckableRowBinding

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // This runs on back press or an outside touch. binding must already exist here, because it
        // is assigned only in onCreateView.
        binding.checkboxBtn.isChecked = false
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, 0)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.inwi_gaming_bottom_sheet,
            container, false
        )

        LocaleWrapper().applyLocale(requireContext())

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Detect language
        val isFrench = TextBindings.isFrench
        // The phrase must match the text of app_inwi_game_007 in the active language. If it does
        // not match, replace changes nothing and the title shows no highlight.
        val lang1 = if (isFrench) "des conditions générales" else "الشروط العامة"

        // A missing message makes finalText null, so rowTitle is set to null. Otherwise the phrase
        // is replaced, ignoring case, by an HTML fragment that toSpanned renders.
        val localizedText = LocalizedMessages.findMessage("app_inwi_game_007")

        // highlight the terms label in bold and color
        val finalText = localizedText
            ?.replace(lang1, TextUtils.toBold(TextUtils.wrapInFontColor(lang1, "#AD2184")),true)
        //apply text
        binding.rowTitle.text = finalText?.let { TextUtils.toSpanned(it) }


        // The close button unchecks the checkbox and dismisses without notifying the listener.
        binding.actionButton.setOnClickListener {
            binding.checkboxBtn.isChecked=false
            dismiss()
        }

        // click row title with disable checkbox
        binding.rowTitle.setOnTouchListener { v, event ->

            if (event.action == MotionEvent.ACTION_DOWN && !binding.checkboxBtn.isChecked) {

                // The tooltip appears only on ACTION_DOWN while the checkbox is unchecked. The
                // context is null once the fragment is detached, and then the tooltip is skipped.
                context?.let {
                    AppUtils.showInfoTooltip(
                        context = it,
                        anchorView = binding.checkboxBtn,
                        stringId1 = "app_inwi_game_009",
                        stringId2 = "app_inwi_game_010"

                    )
                }

                true // consume touch when it disable
            } else {
                // When the checkbox is checked, and for later events of the same gesture such as
                // ACTION_UP, the view handles the touch normally.
                v.onTouchEvent(event)
            }
        }

        // click checkbox enabled  button
        binding.checkboxBtn.setOnCheckedChangeListener { _, isChecked ->
            binding.rowValue.isEnabled = isChecked
        }

        // The confirm row clears the checkbox, dismisses the sheet, and only then calls
        // validateCGU().
        binding.rowValue.setOnClickListener {
            binding.checkboxBtn.isChecked=false
            binding.root.context.apply {
                dismiss()
                listener.validateCGU()
            }
        }



    }



}
