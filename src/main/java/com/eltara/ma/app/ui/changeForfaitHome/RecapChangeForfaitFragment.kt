/*
 * Shows the recap screen for a chosen plan change: it displays the offer from the shared
 * selectedOffer, requests its setup fees and then starts verification of the active line. Fees
 * come from changeOfferViewModel and are written into AppState before the price fields are
 * redrawn. A click on dateText sends home subscriptions through a contact lookup
 * (enterWifiViewModel) and other lines through an OTP request (enterMobileViewModel). Each flow
 * ends by navigating with a "fromchangeForfait" flag. selectedOffer must be set before the view is
 * created, because the whole screen is built from it.
 */
package com.eltara.ma.app.ui.changeForfaitHome

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.GsonBuilder
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.changeOffer.ChangeOfferDisplayItem
import com.eltara.ma.app.data.models.changeOffer.DisplaySetupFeesResponse
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.otp.RequestOtp
import com.eltara.ma.app.ui.changeForfaitHome.validationModal.ValidationChangeForfaitBottomSheetFragment
import com.eltara.ma.app.ui.createAccountMobileClient.enterMobilenumber.EnterMobileNumberClientViewModel
import com.eltara.ma.app.ui.createAccountWifi.EnterWifiNumberViewModel
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import app.databinding.ServiceListBinding
import app.image.capitalizeFirst
import app.image.handleBackPress
import app.di.getAppComponent
import app.localization.LocalizedMessages
import logging.Logger
import org.json.JSONObject
import app.session.OfferManager
import java.util.Locale

/**
 * Also implements ChangeOfferListener, but both callbacks are left empty, so the screen reacts to
 * no offer selection.
 */
class RecapChangeForfaitFragment : Fragment(), ChangeOfferListener {

    /**
     * Assigned in onCreateView; every observer callback writes to it, so none may run before the
     * view exists.
     */
    private lateinit var binding: ServiceListBinding

    // ViewModel
    private val changeOfferViewModel by viewModels<ChangeOfferViewModel> {
        // The factory ignores modelClass and returns the instance built by the app component, with
        // an unchecked cast; viewModels keeps it in this fragment's store, so create runs once per
        // store.
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return getAppComponent(this@RecapChangeForfaitFragment).changeOfferViewModel() as T
            }
        }
    }

    private val enterMobileViewModel by viewModels<EnterMobileNumberClientViewModel> {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return getAppComponent(this@RecapChangeForfaitFragment).enterMobileNumberClientViewModel() as T
            }
        }
    }

    val enterWifiViewModel by viewModels<EnterWifiNumberViewModel> {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return getAppComponent(this@RecapChangeForfaitFragment).enterWifiNumberViewModel() as T
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireParentFragment throws if this fragment is not nested inside a parent fragment, so
        // it must be hosted as a child.
        handleBackPress(requireParentFragment())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_recap_change_forfait,
            container,
            false
        )

        populateRecap()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This observer belongs to the view lifecycle and handles the contact lookup that
        // fetchWifiContact starts for home lines.
        enterWifiViewModel.result.observe(viewLifecycleOwner, Observer { state ->
            onContactState(state)
        })
    }

    private fun populateRecap() {
        // autoPaymentOn acts as a one-shot flag: it opens the validation sheet once and is reset
        // so that rebuilding the view does not open it again; otherwise the stepper is set to step
        // 2 as "offerStep".
        if (AppState.autoPaymentOn) {
            openValidationSheet()
            AppState.autoPaymentOn = false
        } else {
            ChangeOfferStepsFragment.instance?.updateStep(2, "offerStep")
        }

        val lineIndex = OfferManager.getActiveLineIndex()
        val currentOfferName = AppState.selectedOfferName

        // Fees are requested only when there is an offer name, a selected offer with a profile and
        // a segmentation token on the active line; if any is missing, the prices stay at the zero
        // written below.
        if (currentOfferName != null && selectedOffer != null) {
            val offer = selectedOffer
            val profile = offer!!.profile

            if (profile != null) {
                val mdnSegmentationToken = OfferManager.getLine(lineIndex)?.mdnSegmentationToken

                if (mdnSegmentationToken != null) {
                    val connectedUser = PreferencesHolder.getPreferences().getString("connectedUser", null)
                    // When no "connectedUser" is stored, Gson returns null for a null string, so
                    // an empty access token is sent.
                    val user = GsonBuilder().create().fromJson(connectedUser, ClientResponse::class.java)
                    val mobileToken = user?.accessToken ?: ""

                    changeOfferViewModel.fetchDisplaySetupFees(
                        currentOfferName,
                        profile,
                        mobileToken,
                        mdnSegmentationToken
                    )
                }
            }
        }

        // Prices are reset to zero before the fee request answers; toInt truncates, so a fee of
        // 49.9 would show as 49.
        AppState.totalAmount = 0.0
        binding.oldPriceText.text = AppState.totalAmount?.toInt().toString()
        binding.priceText.text = LocalizedMessages.findMessage("app_id_276")
        binding.codeText.text = (AppState.totalAmount!!.toInt().toString() + " " + LocalizedMessages.findMessage("app_id_277"))

        observeSetupFees()

        val offerName = selectedOffer?.planType

        // The comparison ignores case, so "idar" also selects the change-offer icon.
        if ("IDAR".equals(offerName, ignoreCase = true)) {
            binding.iconImage.setImageResource(DrawableIds.icon_change_offer)
        } else {
            binding.iconImage.setImageResource(DrawableIds.ic_selected_forfait)
        }

        binding.amountText.text = selectedOffer?.offerName
        binding.detailText.text = selectedOffer?.recurringAmount

        // The adapter is null when the fragment has no context, which leaves the list empty.
        val adapter = context?.let { it1 -> GenerosityAdapter(it1, selectedOffer?.generosity) }
        binding.listView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.listView.adapter = adapter

        // Btn choose number
        binding.dateText.setOnClickListener { v ->
            // 🔥 Track click

            AnalyticsTracker.logEvent(
                "M1502_chang_forf_validation_choix", AnalyticsEvents.buildChangeOfferBundle(
                    requireContext(),
                    selectedOffer?.offerName,
                    OfferManager.getActiveLine()?.offerType?.lowercase(Locale.ROOT),
                    OfferManager.getActiveLine()?.planType?.uppercase(Locale.ROOT),
                    OfferManager.getActiveLine()?.segment?.lowercase(Locale.ROOT)
                        ?.capitalizeFirst(),
                    OfferManager.getActiveLine()?.subscriptionType?.lowercase(Locale.ROOT)
                        ?.capitalizeFirst()
                )
            )

            // The line is read again at click time, so it reflects the active line when the user
            // taps, not when the screen was built.
            val activeLine = OfferManager.getActiveLine()
            val request = RequestOtp("change-offer", activeLine?.mdn ?: "", "mdn")
            // The check is case-sensitive: only exactly "home" takes the contact path; any other
            // value, or a missing line, takes the OTP path with an empty mdn.
            val isWifi = activeLine?.subscriptionType == "home"

            if (isWifi) {
                // Wifi flow
                val cleanNumber = activeLine?.mdn ?: ""
                fetchWifiContact(cleanNumber)
            } else {
                val cleanNumber = activeLine?.mdn ?: ""
                // The number is stored in AppState for the OTP screen that the success branch
                // navigates to.
                AppState.currentPhoneNumber = cleanNumber

                enterMobileViewModel.callSendOtp(request)
                // Observing after each call is done in observeSendOtp, which first removes the
                // earlier observers so repeated clicks do not stack handlers.
                observeSendOtp()
            }
        }
    }

    fun fetchWifiContact(mdn: String) {
        enterWifiViewModel.getContact(mdn)
    }

    private fun onContactState(state: UiResult<*>) {
        // Set loading visibility
        binding.progress.visibility = if (state is UiResult.Loading) View.VISIBLE else View.GONE

        when (state) {
            is UiResult.Success -> {
                // The contact is saved in preferences under "contact" before navigating, for use
                // by the number-choice screen.
                PreferencesHolder.saveObject(state.data, "contact")

                Logger.tag("mdn").log("getContact: %s", state.data)

                val fragmentId = Bundle()
                fragmentId.putBoolean("fromchangeForfait", true)
                findNavController().navigate(
                    ViewIds.changeOfferChooseNumber,
                    fragmentId
                )

                // The result is cleared after both success and failure; Loading and any other
                // state only change the progress visibility.
                enterWifiViewModel.clearResult()
            }

            is UiResult.Failure -> {
                Logger.tag("mdn").log("getContact: %s", state.detail.messageServer)
                (activity as MainActivity).showErrorPopupConfig(state.detail.messageServer)

                enterWifiViewModel.clearResult()
            }

            else -> {}
        }
    }

    private fun observeSendOtp() {
        // Without this removal, each click would add one more observer and one Success could
        // trigger several navigations.
        enterMobileViewModel.sendOtpData.removeObservers(viewLifecycleOwner)
        enterMobileViewModel.sendOtpData.observe(viewLifecycleOwner, Observer { state ->
            onSendOtpState(state)
        })
    }

    private fun onSendOtpState(state: UiResult<*>?) {
        // Set loading visibility
        binding.progress.visibility = if (state is UiResult.Loading) View.VISIBLE else View.GONE

        when (state) {
            is UiResult.Success -> {
                Logger.tag("otp").log("observeSendOtp: ")

                val args = Bundle()
                args.putBoolean("fromchangeForfait", true)
                // Navigate to change offer OTP
                findNavController().navigate(
                    ViewIds.changeOfferOtp,
                    args
                )

                enterMobileViewModel.clearSendOtp()
            }

            is UiResult.Failure -> {
                // A failure body that parses as JSON with a "blocPeriod" key still goes to the OTP
                // screen, carrying the block period; plain text or a missing key throws and falls
                // to the error popup.
                try {
                    // Parse blocPeriod from the error JSON
                    val jsonObject = JSONObject((state.detail.messageServer ?: ""))
                    val blocPeriod = jsonObject.getString("blocPeriod")

                    // Create a bundle to pass data to the next fragment
                    val bundle = Bundle()
                    bundle.putString("blocPeriod", blocPeriod)
                    bundle.putBoolean("fromchangeForfait", true)

                    // Navigate to change offer OTP with the bundle
                    findNavController().navigate(ViewIds.changeOfferOtp, bundle)
                } catch (e: Exception) {
                    // Unlike the other failure handlers, this uses the static activityInstance
                    // rather than this fragment's activity.
                    MainActivity.activityInstance.showErrorPopupConfig(state.detail.messageServer ?: "")
                }

                enterMobileViewModel.clearSendOtp()
            }

            else -> {}
        }
    }

    // Setup fees
    fun observeSetupFees() {
        // Called from populateRecap during onCreateView, so the observer is bound to the view
        // lifecycle created for that call.
        changeOfferViewModel.setupFees.observe(viewLifecycleOwner, Observer { state ->
            onDisplayFeesState(state)
        })
    }

    private fun onDisplayFeesState(state: UiResult<*>?) {
        if (state is UiResult.Success) {
            // Hide the progress indicator
            binding.progress.visibility = View.GONE

            // The cast assumes setupFees only carries DisplaySetupFeesResponse on success; any
            // other type throws ClassCastException.
            val response = state.data as DisplaySetupFeesResponse
            Logger.tag("00000").log("observeDataDisplayFees: %s", response.fees)

            // The fee becomes the shared total, so later screens read the amount shown here.
            AppState.totalAmount = response.fees
            AppState.selectedIccid = response.fees.toString()

            binding.oldPriceText.text = AppState.totalAmount?.toInt().toString()
            binding.priceText.text = LocalizedMessages.findMessage("app_id_276")
            binding.codeText.text = "${AppState.totalAmount!!.toInt()} ${LocalizedMessages.findMessage("app_id_277")}"

            // Clearing after handling stops the same response being applied again on a later
            // observation.
            changeOfferViewModel.clearSetupFees()
        } else if (state is UiResult.Failure) { // Gérer l'erreur
            // On nettoie la variable
            changeOfferViewModel.clearSetupFees()

            // On remet les prix affichés
            binding.oldPriceText.text = AppState.totalAmount?.toInt().toString()
            // The prices are redrawn from whatever total AppState holds, which is zero unless an
            // earlier success set it.
            binding.priceText.text = LocalizedMessages.findMessage("app_id_276")
            binding.codeText.text = "${AppState.totalAmount!!.toInt()} ${LocalizedMessages.findMessage("app_id_277")}"

            // After the error popup the screen goes back, so a failed fee request never leaves the
            // user on the recap.
            binding.progress.visibility = View.GONE
            (activity as MainActivity).showErrorPopupConfig(state.detail.messageServer)
            (activity as MainActivity).onBackPressed()
        } else if (state == UiResult.Loading) {
            // Loading is compared by equality, so only the Loading object itself shows the
            // progress indicator.
            binding.progress.visibility = View.VISIBLE
            Logger.tag("00000").log("observeDataDisplayFees: Loading")
        }
    }

    override fun onOfferSelected(offerId: Int, item: ChangeOfferDisplayItem) {

    }

    override fun onOfferDetails(offerId: Int, item: ChangeOfferDisplayItem) {

    }

    fun openValidationSheet() {
        // The profile and the offer are copied into AppState for the bottom sheet to read.
        AppState.currentSubscriptionId = selectedOffer?.profile
        AppState.selectedChangeOffer = selectedOffer
        val sheet = ValidationChangeForfaitBottomSheetFragment()
        val fm = requireActivity().supportFragmentManager

        fm.beginTransaction().remove(sheet).commit()

        // show the fragment
        val activity = activity
        if (activity != null) {
            val manager = activity.supportFragmentManager

            if (!sheet.isAdded) {
                // The stepper moves to the confirmation step only when the sheet is about to be
                // shown.
                ChangeOfferStepsFragment.instance?.updateStep(2, "confirmationStep")

                sheet.show(manager, "ModalBottomSheet")
            }
        }
    }

    companion object {
        /**
         * Shared by every instance and kept after this screen closes; the offer stays set until
         * something else replaces it.
         */
        var selectedOffer: ChangeOfferDisplayItem? = null
    }
}
