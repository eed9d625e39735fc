/*
 * Shows a terms-acceptance bottom sheet built from CGUBottomSheetArgs: a title, an HTML
 * description with the conditions phrase styled, a checkbox and two exits. Touching the
 * description while the box is unchecked opens the conditions dialog, which receives the checkbox.
 * Each button unchecks the box, clears popOnCancel and pops the back stack itself. Only
 * declineText also calls handler.validateCGU().
 */
package com.eltara.ma.app.common.design.bottomsheets

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.CguBottomSheetBinding
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.StyleResources
import com.eltara.ma.app.common.design.TextBindings.isFrench
import com.eltara.ma.app.util.AppUtils
import app.image.toBold
import app.image.wrapInFontColor
import app.locale.LocaleWrapper

class EltaRaCGUBottomSheetFragment : BottomSheetDialogFragment() {

    private lateinit var binding: CguBottomSheetBinding
    val args: CGUBottomSheetArgs by navArgs()
    /**
     * Every button clears this before popping, so a later onCancel does not pop a second time.
     */
    private var popOnCancel = true
    override fun getTheme(): Int = StyleResources.CustomBottomSheetDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, 0)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        binding.checkboxBtn.isChecked = false
        if (popOnCancel) {
            findNavController().popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LocaleWrapper().applyLocale(requireContext())
        binding = CguBottomSheetBinding.inflate(LayoutInflater.from(requireContext()))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.acceptText.text = args.title.getMessage()

        val baseHtml = args.description.getMessage()
        // The phrase to match depends on isFrench. If the description does not contain it exactly,
        // replace changes nothing and the text renders without styling.
        val conditionsText = if (isFrench) "Conditions Générales d'Utilisation" else "الشروط العامة"
        val stylishedHtml = baseHtml?.replace(
            conditionsText,
            if (args.conditionColor.isNotEmpty()) {
                conditionsText.wrapInFontColor(args.conditionColor).toBold()
            } else {
                conditionsText.toBold()
            }
        )
        // Android N and later use FROM_HTML_MODE_COMPACT; older versions use the one-argument
        // overload.
        binding.titleText.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(stylishedHtml, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(stylishedHtml)
        }
        binding.declineText.text = args.buttonText.getMessage()
        // backButton and contentLayout both close the sheet without calling validateCGU.
        binding.backButton.setOnClickListener {
            binding.checkboxBtn.isChecked = false
            popOnCancel = false
            findNavController().popBackStack()
        }
        binding.contentLayout.setOnClickListener {
            binding.checkboxBtn.isChecked = false
            popOnCancel = false
            findNavController().popBackStack()
        }

        // Until the box is ticked, a touch opens the conditions dialog instead of reaching the text
        binding.titleText.setOnTouchListener { touchedView, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (!binding.checkboxBtn.isChecked) {
                    context?.let {
                        AppUtils.showConditionsDialog(
                            it,
                            binding.checkboxBtn,
                            args.conditionTitle,
                            args.conditionButtonText,
                            args.cgu
                        )
                    }
                    // Returning true consumes ACTION_DOWN, so the text view never sees the touch.
                    return@setOnTouchListener true
                }
            }
            // Once the box is checked, or for any event other than ACTION_DOWN, the event goes to
            // the view's own onTouchEvent.
            touchedView.onTouchEvent(event)
        }

        // declineText is enabled only while the checkbox stays checked, including when the
        // conditions dialog changes it.
        binding.checkboxBtn.setOnCheckedChangeListener { _, isChecked ->
            binding.declineText.isEnabled = isChecked
        }
        binding.declineText.setOnClickListener {
            binding.checkboxBtn.isChecked = false
            popOnCancel = false
            findNavController().popBackStack()
            // validateCGU runs after popBackStack returns, so the handler is called after the
            // navigation pop has been requested.
            args.handler.validateCGU()
        }
    }


}
