/*
 * Shows a bottom sheet that offers identification for a phone line: submitting checks the selected
 * line's eligibility, and an eligible result requests an OTP for the active line before navigating
 * to the identification steps screen. Two fragment-scoped view models come from the app component
 * through small factories, and sharedViewModel is injected in onAttach. onCreateView binds the
 * layout and wires the clicks, then onViewCreated starts observing eligibility and OTP LiveData.
 * Companion handlers turn each UiResult into a progress change, a navigation or an error popup,
 * then clear the view model state they consumed.
 */
package com.eltara.ma.app.ui.identification.identificationModal

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.GsonBuilder
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.StyleResources
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.SharedViewModel
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.identification.IdentificationEligibilityResponse
import com.eltara.ma.app.ui.createAccountMobileClient.enterOtp.EnterOtpMobileClientViewModel
import com.eltara.ma.app.ui.identification.IdentificationViewModel
import com.eltara.ma.app.util.AppState
import app.databinding.ItemTicketingBindingBase
import app.di.getAppComponent
import app.session.OfferManager
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger
import org.json.JSONObject

class IdentificationBottomSheetFragment(
    showForm: Boolean? = false
) : BottomSheetDialogFragment() {

    private lateinit var binding: ItemTicketingBindingBase

    /**
     * Created lazily on first access and scoped to this fragment, so it lives as long as the sheet
     * does.
     */
    private val enterOtpViewModel: EnterOtpMobileClientViewModel by viewModels{EnterOtpViewModelFactory(this)}

    private class EnterOtpViewModelFactory(
        private val fragment: IdentificationBottomSheetFragment
    ) : ViewModelProvider.Factory {

        /**
         * The requested modelClass is ignored and the component's instance is returned whatever
         * class is asked for. The cast is unchecked because T is erased at runtime.
         */
        override fun <T: ViewModel> create(modelClass: Class<T>): T {
            val factory = fragment
                .getAppComponent()
                .enterOtpViewModel()
            @Suppress("UNCHECKED_CAST")
            return factory as T
        }
    }


    private val identificationViewModel: IdentificationViewModel by viewModels{ IdentificationViewModelFactory(this) }
    private class IdentificationViewModelFactory(
        private val fragment: IdentificationBottomSheetFragment
    ) : ViewModelProvider.Factory {

        /**
         * Works the same way as the OTP factory, returning the component's
         * identificationViewModel() for any requested class.
         */
        override fun <T: ViewModel> create(modelClass: Class<T>): T {
            val factory = fragment
                .getAppComponent()
                .identificationViewModel()
            @Suppress("UNCHECKED_CAST")
            return factory as T
        }
    }

    /**
     * Set by the injection in onAttach and read only when the eligibility result is negative.
     */
    @Inject
    lateinit var sharedViewModel: SharedViewModel


    override fun getTheme(): Int = StyleResources.CustomBottomSheetDialog

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injecting here, before any view exists, means sharedViewModel is set before a click or
        // an observer can reach it.
        getAppComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Frameless dialog; the theme comes from getTheme()
        setStyle(DialogFragment.STYLE_NO_FRAME, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding must be assigned before setupViews runs, because setupViews and every companion
        // handler read it. attachToParent is false, so the dialog attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate<ItemTicketingBindingBase>(
            inflater,
            LayoutIds.identification_bottom_sheet,
            container,
            false
        )

        setupViews()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both observers use viewLifecycleOwner, so they are removed with the view rather than
        // with the fragment.
        observeOtpState()
        observeIdentificationStatus()
    }

    private fun setupViews() {

        val instance = MainActivity.activityInstance
        instance.stopHandler()

        val selectedPosition = AppState.selectedPosition
        // A selected position of -1 or an empty or null transaction cache leaves txtAmount at its
        // layout value. Otherwise it gets the active line's mdn, which can be null.
        val isValid = selectedPosition != -1 && !AppState.cachedTransactions.isNullOrEmpty()

        if (isValid) {
            // txtAmount shows the active line's number, while onSubmitClicked reads the line at
            // AppState.selectedIndex. The two can differ.
            val currentUserNumber = OfferManager.getActiveLine()?.mdn
            binding.txtAmount.text = currentUserNumber
        }


        // Each click listener hands the fragment to a companion function. checkboxLayout only
        // dismisses, cstMain stores the reminder choice and then dismisses, and tvValidationText
        // starts the eligibility check.
        binding.checkboxLayout.setOnClickListener { onDismissClicked(this, it) }
        binding.cstMain.setOnClickListener { onReminderClicked(this, it) }
        binding.tvValidationText.setOnClickListener { onSubmitClicked(this, it) }
    }


    private fun observeIdentificationStatus() {
        // Null values are skipped, so handleIdentificationStatus only ever receives a real
        // UiResult.
        identificationViewModel.eligibilityLive
            .observe(viewLifecycleOwner, FunctionObserver<UiResult<*>?> { if (it != null) handleIdentificationStatus(this, it) })
    }


    private fun observeOtpState() {
        // The sendOtp call made from handleIdentificationStatus reports back through this
        // LiveData.
        enterOtpViewModel.otpRequestData
            .observe(viewLifecycleOwner, FunctionObserver<UiResult<*>?> { if (it != null) handleOtpState(this, it) })
    }


    // Forwards every LiveData value to the given function
    private class FunctionObserver<T>(
        private val function: (T) -> Unit
    ) : Observer<T> {

        override fun onChanged(value: T) {
            function(value)
        }
    }


    companion object {


        fun onDismissClicked(
            view: IdentificationBottomSheetFragment,
            view1: View
        ) {
            view.dismiss()
        }


        fun onSubmitClicked(
            view: IdentificationBottomSheetFragment,
            view1: View
        ) {
            // The eligibility check uses the line at AppState.selectedIndex, not the active line.
            val mdn = OfferManager.getLineAt(AppState.selectedIndex)?.mdn!!
            val connectedUser = PreferencesHolder.getPreferences().getString("connectedUser", null)
            // The connected user is stored as JSON and parsed back into a ClientResponse. If
            // nothing is stored, Gson returns null and an empty access token is sent.
            val token: ClientResponse? = GsonBuilder().create()
                .fromJson(connectedUser, ClientResponse::class.java)
            view.identificationViewModel
                .callGetIdentificationEligibility(mdn, token?.accessToken ?: "")
        }

        fun handleIdentificationStatus(
            view: IdentificationBottomSheetFragment,
            result: UiResult<*>
        ) {

            when (result) {
                is UiResult.Success<*> -> {

                    view.binding.validationProgress.visibility = View.GONE

                    // The cast assumes a successful eligibility result always carries an
                    // IdentificationEligibilityResponse.
                    val status = (result.data as IdentificationEligibilityResponse).isEligible

                    if(status){

                        val activeMnd = OfferManager.getActiveLine()?.mdn ?: ""

                        // The OTP is requested for the active line with the purpose
                        // "identification". If there is no active line, an empty number is sent.
                        view.enterOtpViewModel.sendOtp(
                            activeMnd,
                            "identification"
                        )


                    }else {

                        view.dismiss()
                        // The reset is emitted from a coroutine on the fragment's lifecycleScope,
                        // which was started just after dismiss was called.
                        view.lifecycleScope.launch {
                            view.sharedViewModel.emitReset()
                        }
                    }

                    // Clearing runs after both branches, so a stored success is not replayed when
                    // LiveData redelivers its latest value to a new observer.
                    view.identificationViewModel.clearEligibilityState()
                }


                is UiResult.Failure -> {
                    view.binding.validationProgress.visibility = View.GONE
                    // Failure also clears the state before the popup shows the server message.
                    view.identificationViewModel.clearEligibilityState()
                    (view.activity as MainActivity).showErrorPopupConfig(result.detail.messageServer)
                }

                UiResult.Loading -> {
                    // Loading only shows the progress bar. Every other state hides it again.
                    view.binding.validationProgress.visibility = View.VISIBLE
                }
            }
        }

        fun handleOtpState(
            view: IdentificationBottomSheetFragment,
            result: UiResult<*>
        ) {

            when (result) {

                is UiResult.Success<*> -> {
                    view.binding.validationProgress.visibility = View.GONE
                    // Only the fromDialogIdent flag is passed, which tells the steps screen it was
                    // opened from this sheet.
                    val args = bundleOf(
                        "fromDialogIdent" to true
                    )
                    view.dismiss()
                    // The controller is looked up from the activity's nav host, not from this
                    // dialog's own view.
                    Navigation.findNavController(
                        view.requireActivity(),
                        ViewIds.nav_host_fragment_content_main
                    ).navigate(ViewIds.identificationStepsFragment, args)

                    // Clearing the OTP request after navigating stops the same success from
                    // triggering a second navigation.
                    view.enterOtpViewModel.clearCheckOtpAndOtpRequest()

                }


                is UiResult.Failure -> {
                    view.binding.validationProgress.visibility = View.GONE
                    // The progress bar is hidden first, then the failure is parsed for a blocking
                    // period.
                    view.handleSendOtpResponse(result)
                    view.enterOtpViewModel.clearCheckOtpAndOtpRequest()

                }


                UiResult.Loading -> {
                    view.binding.validationProgress.visibility = View.VISIBLE
                }
            }
        }



        fun onReminderClicked(
            view: IdentificationBottomSheetFragment,
            view1: View
        ) {
            // A checked box stores "Showing" and an unchecked one stores "PlusTard", both through
            // saveObject with 1. The sheet is dismissed in either case.
            val isChecked = view.binding.checkBox.isChecked

            if (isChecked) {
                // Show Dialog
                PreferencesHolder.saveObject(
                    1,
                    "Showing"
                )
            } else {
                // Remind Me Later
                PreferencesHolder.saveObject(
                    1,
                    "PlusTard"
                )

            }

            view.dismiss()

        }


    }


    /**
     * Reads the server message as JSON and looks for a blocPeriod value. For example,
     * {"blocPeriod":"30"} opens the steps screen with blocPeriod "30". A null message becomes "",
     * which is not valid JSON and so throws. That error, or a missing key, is logged and the raw
     * message is shown in the error popup. The sheet is dismissed before any of this happens.
     */
    private fun handleSendOtpResponse(result: UiResult.Failure) {

        dismiss()

        try {

            val extractedErrorMessage = JSONObject(result.detail.messageServer ?: "")
                .getString("blocPeriod")

            val args = Bundle().apply {
                putString("blocPeriod", extractedErrorMessage)
            }

            findNavController().navigate(
                ViewIds.identificationStepsFragment,
                args
            )

        } catch (e: Exception) {
            Logger.tag("responseSendOtp").logException(e)
            // The popup goes through the static activity instance, since the sheet has already
            // been dismissed.
            MainActivity.activityInstance.showErrorPopupConfig(result.detail.messageServer)
        }
    }
}
