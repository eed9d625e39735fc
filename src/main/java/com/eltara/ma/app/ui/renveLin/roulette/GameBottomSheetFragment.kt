/*
 * Shows a bottom sheet in which the user must tick a conditions checkbox before playing.
 * onCreateView inflates the binding and then calls setupViews. setupViews builds an HTML sentence
 * with the conditions phrase highlighted and opens the conditions dialog when that text is tapped.
 * It also ties the participate button's enabled state to the checkbox. Tapping participate logs
 * analytics and, only when the box is checked, sets RouletteFragment's canPlay and dismisses the
 * sheet; the value text and close button just dismiss it.
 */
package com.eltara.ma.app.ui.renveLin.roulette

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import analytics.AnalyticsTracker
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppUtils
import app.databinding.CheckboxRowBinding
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import app.locale.LocaleWrapper

class GameBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView just before setupViews runs; any access before that throws.
     */
    private lateinit var binding: CheckboxRowBinding
    private val textColor = "#818488"
    private val linkColor = "#669D1E78"

    /**
     * The text is inserted as is, so any markup it contains is interpreted later by Html.fromHtml.
     */
    private fun formatColoredText(text: String, color: String): String {
        return "<font color=$color>$text</font>"
    }

    private fun setupViews() {
        MainActivity.activityInstance.stopHandler()
        LocaleWrapper().applyLocale(requireContext())
        val conditions = "app_loy_002".getMessage()
        // The message must be non-null and contain the phrase for the current language, because
        // both split parts are read below. For example, "J'accepte des conditions générales du
        // jeu" gives "J'accepte " and " du jeu".
        val splitText = if (TextBindings.isFrench) conditions!!.split("des conditions générales")
        else conditions!!.split("الشروط العامة")

        // Rebuilds the sentence with the phrase in bold and in linkColor, the text around it in
        // textColor, and a space added on each side of the bold tag.
        val formattedText = if (TextBindings.isFrench) {
            formatColoredText(splitText[0], textColor) + " <b>" +
                    formatColoredText("des conditions générales", linkColor) + "</b> " +
                    formatColoredText(splitText[1], textColor)
        } else {
            formatColoredText(splitText[0], textColor) + " <b>" +
                    formatColoredText("الشروط العامة", linkColor) + "</b> " +
                    formatColoredText(splitText[1], textColor)

        }


        // FROM_HTML_MODE_COMPACT needs API 24 (N); older devices use the one-argument form.
        binding.titleText.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(formattedText, Html.FROM_HTML_MODE_COMPACT)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(formattedText)
        }


        binding.titleText.setOnClickListener {

            AppUtils.showConditionsDialog(context, binding.confirmationBtn,
                "app_loy_052", "app_id_059",
            )
        }

        binding.valueText.setOnClickListener { dismiss() }
        binding.closeButton.setOnClickListener { dismiss() }
        // The event is logged on every tap whether or not the box is checked; canPlay is set and
        // the sheet closed only when it is checked.
        binding.iconImage.setOnClickListener {
           val context = requireContext()
            val bundle = AnalyticsEvents.buildTombolaBundle(context)

           AnalyticsTracker.logEvent("MI301_Clic_je_participe", bundle)
            if (binding.confirmationBtn.isChecked) {
                RouletteFragment.instance.canPlay = true
                dismiss()
            }
        }

        // Fires only on changes, so the button's state before the first toggle comes from the
        // layout. Checking or unchecking swaps the background and the enabled and clickable flags
        // together.
        binding.confirmationBtn.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.iconImage.setBackgroundResource(R.drawable.gradient_deep_purple_bg)
                binding.iconImage.isEnabled = true
                binding.iconImage.isClickable = true
            } else {
                binding.iconImage.setBackgroundResource(R.drawable.transparent_gradient_deep_purple_bg)
                binding.iconImage.isEnabled = false
                binding.iconImage.isClickable = false
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 here means the style set comes from getTheme, which returns
        // CustomBottomSheetDialog.
        setStyle(STYLE_NO_FRAME, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.game_bottom_sheet, container, false
        )
        setupViews()
        return binding.root;
    }
}
