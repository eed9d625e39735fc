package com.eltara.ma.app.common.design.bottomsheets

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.StyleResources
import com.eltara.ma.app.util.Utils

import app.databinding.CguBottomSheetBinding
import formatting.TextFormatter
import language.LanguageUtils
import locale.LocaleHelper
import localization.LocalizedStrings

@StabilityInferred(parameters = 0)
class EltaRaCGUBottomSheet : BottomSheetDialogFragment() {

    private val navArgs: EltaRaCGUBottomSheetArgs by navArgs()
    lateinit var binding: CguBottomSheetBinding
    private var navigateBackOnCancel = true

    override fun getTheme(): Int {
        return StyleResources.CustomBottomSheetDialog
    }


    /**
     * A cancel also unchecks the box. It calls a0() only if no button has already done so.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        binding.checkboxBtn.isChecked = false
        if (navigateBackOnCancel) findNavController().popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            titleText.text = LocalizedStrings.localize(navArgs.title)
            var cgu =
                LocalizedStrings.localize(navArgs.description)
            // This label must appear verbatim in the localized description, or replace leaves the
            // text unchanged.
            val txt = if (LanguageUtils.isFrench()) "Conditions G\u00e9n\u00e9rales d'Utilisation"
                else "\u0627\u0644\u0634\u0631\u0648\u0637 \u0627\u0644\u0639\u0627\u0645\u0629"
            // With an empty link the label is only emphasized.
            val k =
                navArgs.cguLink
            // The CGU label inside the text is emphasized, and linked when a link is given
            cgu = cgu?.replace(
                txt,
                if (k.length > 0) TextFormatter.emphasize(TextFormatter.link(txt, k))
                else TextFormatter.emphasize(txt)
            )
            // API 24 and above use the flags overload. Older versions only have the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                cguText.text = Html.fromHtml(cgu, Html.FROM_HTML_MODE_COMPACT)
            } else {
               cguText.text = Html.fromHtml(cgu)
            }
            validateButton.text = LocalizedStrings.localize(navArgs.buttonText)

          cancelButton.setOnClickListener {
            checkboxBtn.isChecked = false
            // Cleared before a0() so that a later onCancel does not call a0() a second time.
            navigateBackOnCancel = false
            findNavController().popBackStack()
        }

            closeButton.setOnClickListener {
                checkboxBtn.isChecked = false
                navigateBackOnCancel = false
                findNavController().popBackStack()
            }

            // Touching the text before the box is checked points the user to the checkbox
            cguText.setOnTouchListener { v, event ->
                if (event.getAction() == MotionEvent.ACTION_DOWN && !checkboxBtn.isChecked()) {
                    context?.let {
                        Utils.highlightCguCheckbox(it,
                            binding.checkboxBtn,
                            navArgs.checkboxHintTitle,
                            navArgs.checkboxHintMessage,
                            navArgs.checkboxHintAction)
                     }
                     return@setOnTouchListener true
                 }
                v.onTouchEvent(event)
            }
            // Validation is possible only while the box is checked.
            checkboxBtn.setOnCheckedChangeListener { _, isChecked ->
                validateButton.setEnabled(isChecked)
            }
           // The box is reset and the flag cleared before a0(), and validateCGU runs only after
           // that.
           validateButton.setOnClickListener {
                checkboxBtn.isChecked = false
               navigateBackOnCancel = false
               findNavController().popBackStack()
                navArgs.cguListener.validateCGU()
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        LocaleHelper.setup(context)
        // binding is set here, before onViewCreated and onCancel use it.
        binding = CguBottomSheetBinding.inflate(LayoutInflater.from(requireContext()))
        return binding.root
    }
}
