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
import com.eltara.ma.app.util.AppUtils
import com.eltara.ma.app.common.design.TextBindings.isFrench

import app.databinding.CguBottomSheetBinding
import app.image.toBold
import app.image.wrapInFontColor
import app.locale.LocaleWrapper
import app.localization.LocalizedMessages.getMessage

@StabilityInferred(parameters = 0)
class EltaRaCGUBottomSheet : BottomSheetDialogFragment() {

    private val navArgs: CGUBottomSheetArgs by navArgs()
    lateinit var binding: CguBottomSheetBinding
    private var navigateBackOnCancel = true

    override fun getTheme(): Int {
        return StyleResources.CustomBottomSheetDialog
    }


    /**
     * A cancel also unchecks the box. It pops the back stack only if no button has already done so.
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
            acceptText.text = navArgs.title.getMessage()
            var cgu =
                navArgs.description.getMessage()
            // This label must appear verbatim in the localized description, or replace leaves the
            // text unchanged.
            val txt = if (isFrench) "Conditions G\u00e9n\u00e9rales d'Utilisation"
                else "\u0627\u0644\u0634\u0631\u0648\u0637 \u0627\u0644\u0639\u0627\u0645\u0629"
            // With an empty colour the label is only made bold.
            val k =
                navArgs.conditionColor
            // The CGU label inside the text is made bold, and coloured when a colour is given
            cgu = cgu.replace(
                txt,
                if (k.length > 0) txt.wrapInFontColor(k).toBold()
                else txt.toBold()
            )
            // API 24 and above use the flags overload. Older versions only have the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                titleText.text = Html.fromHtml(cgu, Html.FROM_HTML_MODE_COMPACT)
            } else {
               titleText.text = Html.fromHtml(cgu)
            }
            declineText.text = navArgs.buttonText.getMessage()

          backButton.setOnClickListener {
            checkboxBtn.isChecked = false
            // Cleared before popBackStack() so that a later onCancel does not pop a second time.
            navigateBackOnCancel = false
            findNavController().popBackStack()
        }

            contentLayout.setOnClickListener {
                checkboxBtn.isChecked = false
                navigateBackOnCancel = false
                findNavController().popBackStack()
            }

            // Touching the text before the box is checked points the user to the checkbox
            titleText.setOnTouchListener { v, event ->
                if (event.getAction() == MotionEvent.ACTION_DOWN && !checkboxBtn.isChecked()) {
                    context?.let {
                        AppUtils.showConditionsDialog(it,
                            binding.checkboxBtn,
                            navArgs.conditionTitle,
                            navArgs.conditionButtonText,
                            navArgs.cgu)
                     }
                     return@setOnTouchListener true
                 }
                v.onTouchEvent(event)
            }
            // Validation is possible only while the box is checked.
            checkboxBtn.setOnCheckedChangeListener { _, isChecked ->
                declineText.setEnabled(isChecked)
            }
           // The box is reset and the flag cleared before popBackStack(), and validateCGU runs only
           // after that.
           declineText.setOnClickListener {
                checkboxBtn.isChecked = false
               navigateBackOnCancel = false
               findNavController().popBackStack()
                navArgs.handler.validateCGU()
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        LocaleWrapper().applyLocale(requireContext())
        // binding is set here, before onViewCreated and onCancel use it.
        binding = CguBottomSheetBinding.inflate(LayoutInflater.from(requireContext()))
        return binding.root
    }
}
