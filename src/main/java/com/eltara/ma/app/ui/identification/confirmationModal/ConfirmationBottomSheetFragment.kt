/*
 * Shows a bottom sheet where the user must turn on three switches before confirming a contract,
 * then opens a signature screen. onCreateView inflates the binding and calls setupViews.
 * setupViews builds the coloured consent label, requests the terms text and links every switch to
 * updateAcceptButton. Tapping the terms row opens a full-screen dialog that shows the fetched
 * terms in the stored language, and confirming that dialog turns on the second switch. Both accept
 * and cancel dismiss the sheet and send analytics, and AppState.sessionActive decides which
 * migration events are sent and which signature screen opens.
 */
package com.eltara.ma.app.ui.identification.confirmationModal

import app.analytics.AnalyticsLogger
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.GsonBuilder
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.ui.createAccountMobileClient.enterOtp.EnterOtpMobileClientViewModel
import com.eltara.ma.app.ui.identification.ConfirmationIdentityFragment
import com.eltara.ma.app.ui.myLine.Migration.SavaLigneDetailFragment
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import com.eltara.ma.app.util.viewModel
import app.databinding.SwitchSettingsBinding
import app.di.getAppComponent
import logging.Logger
import app.session.OfferManager
import app.image.capitalizeFirst
import analytics.AnalyticsTracker

class ConfirmationBottomSheetFragment : BottomSheetDialogFragment() {
    lateinit var binding: SwitchSettingsBinding
    val textColor = "#6A6774" // Color for "J'accepte" and "du service mobile prépayé"
    val linkColor = "#669D1E78" // Color for "les conditions générales"

    /**
     * getCgu requests the terms, cguData delivers them as a UiResult, and clearCguResult resets
     * that result once a success or failure has been handled.
     */
    val viewModel: EnterOtpMobileClientViewModel by viewModel {
        getAppComponent().enterOtpViewModel()
    }

    /**
     * The colour is inserted without quotes, so wrapWithColor("J'accepte", "#6A6774") returns
     * <font color=#6A6774>J'accepte</font>, which Html.fromHtml turns into a coloured span.
     */
    private fun wrapWithColor(text: String, color: String): String {
        return "<font color=$color>$text</font>"
    }

    private fun setupViews() {
        MainActivity.activityInstance.stopHandler()
        // The label is built in French or Arabic depending on TextBindings.isFrench, with the
        // three parts joined by single spaces and the middle part in linkColor.
        if (TextBindings.isFrench) {
            val firstPart = wrapWithColor("J'accepte", textColor)
            val secondPart = wrapWithColor("les conditions générales ", linkColor)
            val thirdPart = wrapWithColor("du service mobile prépayé", textColor)
            binding.secondLabel.text = Html.fromHtml("$firstPart $secondPart $thirdPart")
        } else {
            val firstPart = wrapWithColor("أوافق", textColor)
            val secondPart = wrapWithColor("على الشروط العامة", linkColor)
            val thirdPart = wrapWithColor("لخدمة الهاتف النقال المسبق الدفع", textColor)
            binding.secondLabel.text = Html.fromHtml("$firstPart $secondPart $thirdPart")
        }
        // The terms are requested before any dialog exists, so a result that cguData already holds
        // is delivered as soon as the dialog starts observing it.
        viewModel.getCgu()
        binding.secondRow.setOnClickListener { showTermsDialog(context) }
        // Any change to any of the three switches re-checks whether the accept control may be
        // enabled.
        binding.firstSwitch.setOnCheckedChangeListener { _, _ -> updateAcceptButton() }
        binding.secondSwitch.setOnCheckedChangeListener { _, _ -> updateAcceptButton() }
        binding.thirdSwitch.setOnCheckedChangeListener { _, _ -> updateAcceptButton() }
        binding.infoButton.setOnClickListener {
            sendCancelAnalytics()
            dismiss()
        }
        binding.headerRow.setOnClickListener { dismiss() }
        // titleText is the accept control and stays disabled until all three switches are on. The
        // sheet is dismissed first, then either the migration confirmation event (active session)
        // or an attempt event is logged.
        binding.titleText.setOnClickListener {
            dismiss()
            if (AppState.sessionActive) sendAcceptAnalytics()
            else AnalyticsLogger.logAttemptEvent("M716_id_confirmation_contrat", requireContext(), 0, false)
            // Navigation goes through a static navController, so if it is null nothing opens after
            // the dismissal. The documentType argument is forwarded and defaults to an empty
            // string when it is absent.
            ConfirmationIdentityFragment.navController?.navigate(
                if (AppState.sessionActive) R.id.migrationSignatureFragment
                else R.id.identificationSignatureFragment,
                bundleOf("documentType" to (arguments?.getString("documentType") ?: ""))
            )
        }
        // Runs once after the listeners are set, so the accept control starts disabled unless
        // every switch already starts checked.
        updateAcceptButton()
    }

    /**
     * Does nothing when context is null.
     */
    private fun showTermsDialog(context: Context?) {
        context?.let { ctx ->
            val dialog = Dialog(ctx, android.R.style.Theme_Translucent_NoTitleBar)
            val dialogView: View =
                LayoutInflater.from(ctx).inflate(R.layout.condition_generale_dialog, null, false)
            val confirmBtn = dialogView.findViewById<TextView>(R.id.confirm_Btn)
            val closeBtn = dialogView.findViewById<ImageView>(R.id.img_close)
            val txtCondition = dialogView.findViewById<TextView>(R.id.condition_text_view)
            // A new observer is added on the fragment's viewLifecycleOwner each time the dialog
            // opens. The dismiss listener removes it again.
            viewModel.cguData.observe(viewLifecycleOwner, Observer {
                when (it) {
                    is UiResult.Success -> {
                        // The LANG preference holds a JSON-encoded string, which Gson decodes. Any
                        // value other than "fr", including a missing one, shows the Arabic text.
                        val userLang: String? = PreferencesHolder.getPreferences().getString("LANG", null)
                        val lang = GsonBuilder().create().fromJson(userLang, String::class.java)
                        if (lang == "fr")
                            txtCondition.text =
                                Html.fromHtml(it.data.textFr, Html.FROM_HTML_MODE_COMPACT)
                        else
                            txtCondition.text =
                                Html.fromHtml(it.data.textAr, Html.FROM_HTML_MODE_COMPACT)
                        // The result is cleared once it has been shown, so the same result is not
                        // delivered to a later observer.
                        viewModel.clearCguResult()
                    }
                    is UiResult.Failure -> {
                        viewModel.clearCguResult()
                        Logger.tag("tag").log("Failure..")
                    }
                    else -> {}
                }
            })
            // Confirming the terms turns on the second switch, and its listener then re-runs
            // updateAcceptButton.
            confirmBtn.setOnClickListener {
                dialog.dismiss()
                binding.secondSwitch.isChecked = true
            }
            closeBtn.setOnClickListener { dialog.dismiss() }
            // When the dialog closes, every cguData observer tied to viewLifecycleOwner is removed
            // and the terms are requested again, because the earlier result was cleared and the
            // next opening needs a fresh one.
            dialog.setOnDismissListener {
                viewModel.cguData.removeObservers(viewLifecycleOwner)
                viewModel.getCgu()
            }
            dialog.setContentView(dialogView)
            dialog.show()
        } ?: return
    }


    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    /**
     * Enables titleText only when all three switches are checked.
     */
    fun updateAcceptButton() {
        binding.titleText.isEnabled =
            binding.firstSwitch.isChecked && binding.secondSwitch.isChecked && binding.thirdSwitch.isChecked
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding must be assigned before setupViews runs, because setupViews reads it throughout.
        binding = DataBindingUtil.inflate(inflater, R.layout.confirmation_bottom_sheet, container, false)
        setupViews()
        return binding.root
    }

    /**
     * Sends an event only during an active session. Each offer field comes from the selected
     * forfait and falls back to "" when none is selected. planType is the active line's plan type
     * in upper case, and engagementType is the documentType argument, which may be null.
     */
    fun sendCancelAnalytics() {
        if (AppState.sessionActive) {
            AnalyticsTracker.trackEvent(
                "M1719_Migration_annulation_identifica",
                AnalyticsEvents.buildMigrationBundle(
                    requireContext(),
                    offerName = context.run { if (SavaLigneDetailFragment.hasSelectedForfait()) SavaLigneDetailFragment.getSelectedForfait()?.offerName else "" },
                    offerType = context.run { if (SavaLigneDetailFragment.hasSelectedForfait()) SavaLigneDetailFragment.getSelectedForfait()?.offerType?.lowercase() else "" },
                    planType = OfferManager.getActiveLine()?.planType?.uppercase(),
                    segment = context.run { if (SavaLigneDetailFragment.hasSelectedForfait()) SavaLigneDetailFragment.getSelectedForfait()?.segment?.lowercase()
                        ?.capitalizeFirst() else "" },
                    subscriptionType = context.run { if (SavaLigneDetailFragment.hasSelectedForfait()) SavaLigneDetailFragment.getSelectedForfait()?.subscriptionType?.lowercase() else "".capitalizeFirst() },
                    engagementType = arguments?.getString("documentType")
                )
            )
        }
    }

    /**
     * Builds the same fields as sendCancelAnalytics but has no session check. Its only caller, the
     * accept click, checks AppState.sessionActive first.
     */
    fun sendAcceptAnalytics() {
        AnalyticsTracker.trackEvent(
            "M1718_Migration_confirmation_contrat",
            AnalyticsEvents.buildMigrationBundle(
                requireContext(),
                offerName = context.run { if (SavaLigneDetailFragment.hasSelectedForfait()) SavaLigneDetailFragment.getSelectedForfait()?.offerName else "" },
                offerType = context.run { if (SavaLigneDetailFragment.hasSelectedForfait()) SavaLigneDetailFragment.getSelectedForfait()?.offerType?.lowercase() else "" },
                planType = OfferManager.getActiveLine()?.planType?.uppercase(),
                segment = context.run { if (SavaLigneDetailFragment.hasSelectedForfait()) SavaLigneDetailFragment.getSelectedForfait()?.segment?.lowercase()
                    ?.capitalizeFirst() else "" },
                subscriptionType = context.run { if (SavaLigneDetailFragment.hasSelectedForfait()) SavaLigneDetailFragment.getSelectedForfait()?.subscriptionType?.lowercase() else "".capitalizeFirst() },
                engagementType = arguments?.getString("documentType")
            )
        )
    }
}
