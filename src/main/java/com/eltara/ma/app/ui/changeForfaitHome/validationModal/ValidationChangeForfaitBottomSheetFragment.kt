/*
 * A bottom sheet that asks the user to confirm a plan change and then sends the change request.
 * setupViews builds the checkbox label from a localized template, filling in the active line's
 * renewal date and the selected ICCID. The confirm view is enabled only while the checkbox is
 * checked. A click on it logs an analytics event and calls ChangeOfferViewModel.updateOffer. The
 * observer registered in observeViewModel blocks the activity and shows a loading layout while the
 * request runs; on a result it either navigates on success or shows an error popup, and then
 * clears the view model's result.
 */
package com.eltara.ma.app.ui.changeForfaitHome.validationModal

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.GsonBuilder
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.StyleResources
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.ui.changeForfaitHome.ChangeOfferStepsFragment
import com.eltara.ma.app.ui.changeForfaitHome.ChangeOfferViewModel
import com.eltara.ma.app.ui.changeForfaitHome.RecapChangeForfaitFragment
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import com.eltara.ma.app.util.viewModel
import analytics.AnalyticsTracker
import app.databinding.CheckableItemBinding
import app.di.injector
import app.image.capitalizeFirst
import util.DateFormatter
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import app.session.OfferManager
import java.util.Locale
import retrofit2.Response

class ValidationChangeForfaitBottomSheetFragment :
    BottomSheetDialogFragment() {
    private val viewModel: ChangeOfferViewModel by viewModel {
        injector.changeOfferViewModel()
    }

    private lateinit var binding: CheckableItemBinding

    override fun getTheme(): Int {
        return StyleResources.CustomBottomSheetDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog is built with the theme that getTheme returns, so the 0 passed here does not
        // pick the theme.
        setStyle(DialogFragment.STYLE_NO_FRAME, 0)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.validation_change_forfait_bottom_sheet, container, false)
        setupViews()
        return binding.root
    }

    private fun setupViews() {
        MainActivity.activityInstance.stopHandler()
        val renewalDate = (OfferManager.getActiveLine()?.renewalDate ?: "")
        // The !! throws if no message exists for this key.
        val txt = "app_id_280".getMessage()!!
        // Keep only the integer part of the stored value
        if (AppState.getSelectedIccid().contains(".")) {
            // The truncated value is written back to AppState, so every later reader sees it; for
            // example, "123.0" becomes "123".
            AppState.setSelectedIccid(
                AppState.getSelectedIccid()
                    .split(".")[0]
            )
        }
        // French templates mark the date with JJ/MM/AAAA and the ICCID with X; replace changes
        // every occurrence of X.
        if (TextBindings.isFrench) {
            val newText = txt.replace("JJ/MM/AAAA", DateFormatter.formatDate("dd-MM-yyyy", renewalDate, "dd/MM/yyyy"))
            val newText2 = newText.replace("X", "<b>\u200e" +
                    AppState.getSelectedIccid().toIntOrNull()
                        ?.toString() + "</b> ")
            // The two-argument fromHtml exists only from API 24, so older devices use the
            // single-argument form.
            binding.checkBox.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                Html.fromHtml(
                    newText2,
                    Html.FROM_HTML_MODE_COMPACT
                )
            else
                Html.fromHtml(newText2)
        } else {
            // Other languages use "...." for both placeholders, so the date must replace only the
            // first one before the rest become the ICCID. Both calls match the text literally, not
            // as a regex.
            val newText = txt.replaceFirst("....", DateFormatter.formatDate("dd-MM-yyyy", renewalDate, "dd/MM/yyyy"))

            val newText2 = newText.replace(
                "....", "<b>\u200e" +
                        AppState.getSelectedIccid().toIntOrNull()?.toString() + "</b> "
            )
            binding.checkBox.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                Html.fromHtml(
                    newText2,
                    Html.FROM_HTML_MODE_COMPACT
                )
            else
                Html.fromHtml(newText2)
        }

        binding.iconView.setOnClickListener {
            dismiss()
        }
        binding.detailView.setOnClickListener {
            val context = requireContext()
            // The event is logged before the checks below, so it is recorded even when no request
            // is sent.
            AnalyticsTracker.logEvent("M1503_chang_forf_confirm", AnalyticsEvents.buildChangeOfferBundle(context,RecapChangeForfaitFragment.selectedOffer?.offerName,
                 OfferManager.getActiveLine()?.offerType?.lowercase(Locale.ROOT),
                 OfferManager.getActiveLine()?.planType?.uppercase(Locale.ROOT),
                 OfferManager.getActiveLine()?.segment?.lowercase(Locale.ROOT)?.capitalizeFirst(),
                 OfferManager.getActiveLine()?.subscriptionType?.lowercase(Locale.ROOT)?.capitalizeFirst()))

            // updateOffer runs only if the subscription id, offer name and segmentation token are
            // all non-null. The access token comes from the stored "connectedUser" JSON, with an
            // empty string when it is missing.
            AppState.getCurrentSubscriptionId()?.let { subscriptionId ->
                AppState.getSelectedOfferName()?.let { offerName ->
                    OfferManager.getActiveLine()?.mdnSegmentationToken?.let { mdnSegmentationToken ->
                        viewModel.updateOffer(
                            offerName, subscriptionId,
                            GsonBuilder().create().fromJson(
                                PreferencesHolder.mPreferences.getString("connectedUser", null),
                                ClientResponse::class.java
                            )?.accessToken ?: "", mdnSegmentationToken
                        )
                    }
                }
            }
        }

        observeViewModel()
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            // Enable the confirm button only while the checkbox is checked
            binding.detailView.isEnabled = isChecked
        }
    }

    fun observeViewModel() {
        // The observer is tied to the view lifecycle, so it stops when the sheet's view is
        // destroyed.
        viewModel.updateOffer.observe(viewLifecycleOwner) { uiResult ->
            when (uiResult) {
                is UiResult.Loading -> {
                    (activity as MainActivity).disableInteraction()
                    binding.itemLayout.visibility = View.VISIBLE
                }

                is UiResult.Success -> {
                    (activity as MainActivity).enableInteraction()
                    binding.itemLayout.visibility = View.GONE
                    dismiss()
                    // A Success only means a response arrived; isSuccessful then separates 2xx
                    // codes from HTTP errors, whose message is shown in a popup.
                    val offerUpdateResponse = uiResult.data as Response<*>
                    if (offerUpdateResponse.isSuccessful) {
                        ChangeOfferStepsFragment.instance?.findNavController()
                            ?.navigate(ViewIds.forfaitChangeSuccessFragment)
                    } else {
                        (activity as MainActivity).showErrorPopUpNumeroErrone(offerUpdateResponse.message())
                    }
                    // Clearing the stored result keeps an old outcome from being delivered again;
                    // a null value falls into the empty branch below.
                    viewModel.clearUpdateOffer()
                }

                is UiResult.Failure -> {
                    (activity as MainActivity).enableInteraction()
                    binding.itemLayout.visibility = View.GONE
                    viewModel.clearUpdateOffer()
                    (activity as MainActivity).showErrorPopupConfig(uiResult.detail.messageServer)
                }
                null -> {}
            }
        }
    }
}
