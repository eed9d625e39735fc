/*
 * Runs the eSIM swap (SWAP) or reactivation (SAV) payment screen: it lists one bank-card method,
 * calls callGetESIMFees when the view is created, and waits for the pay button. A pay click
 * fetches the CRM id, and the swap request is then sent with fees. Its payment URL opens in a web
 * view that reports back through onSuccess or onFailure. The refNumber from the swap response is
 * the only state carried between those steps: it is stored before leaving for the web view and
 * read once when payment succeeds.
 */
package com.eltara.ma.app.ui.esim

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.eltara.ma.app.AppNavDirections
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.baseenums.EsimServiceType
import com.eltara.ma.app.common.design.baseenums.SIMType
import com.eltara.ma.app.common.design.basefragments.EltaRaListFragment
import com.eltara.ma.app.common.design.callbacks.PaymentCallback
import app.listeners.DeleteClickHandler
import paymentchoice.PaymentFlow
import com.eltara.ma.app.data.models.bills.payment.RedirectUrls
import com.eltara.ma.app.data.models.esim.ESIMSwapRequest
import com.eltara.ma.app.data.models.esim.ESIMSwapResponse
import com.eltara.ma.app.data.models.payment.Methods
import com.eltara.ma.app.data.models.profile.GetCRMidResponse
import app.di.getAppComponent
import app.image.TextUtils
import app.localization.LocalizedMessages
import app.purchase.adapters.PaymentMethodAdapter
import app.session.OfferManager
import com.eltara.ma.app.ui.bills.BillsViewModel
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState

class ESIMPaymentMethodsFragment : EltaRaListFragment(), DeleteClickHandler, PaymentCallback {

    //region ViewModels
    private val esimViewModel: ESimViewModel by viewModels {
        // The factory ignores modelClass and always returns the component's eSIM view model cast
        // to T, so it only works for the ESimViewModel type this delegate asks for.
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                this@ESIMPaymentMethodsFragment.getAppComponent().esimViewModel() as T
        }
    }
    /**
     * Same pattern as above: whatever class is requested, the component's bills view model is
     * returned.
     */
    private val billsViewModel: BillsViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                this@ESIMPaymentMethodsFragment.getAppComponent().billsViewModel() as T
        }
    }
    //endregion

    //region Properties
    val args: EsimPaymentMethodsFragmentArgs by navArgs()
    /**
     * The list starts with one hard-coded card entry, and the fragment itself is passed as the
     * listener for the adapter's callbacks.
     */
    val adapter: PaymentMethodAdapter by lazy {
        PaymentMethodAdapter(arrayListOf(Methods("cartebancaire", "app_w_675")), this)
    }
    /**
     * An empty value means no payment is pending. It is set when the payment URL arrives, read in
     * onSuccess, and reset after success, failure or back.
     */
    private var refNumber: String = ""
    //endregion

    //region Delegates
    private fun submitSwapRequest(crmId: String?) {
        // The single verificationToken goes to otpToken for SWAP and to ocrToken for SAV, and the
        // other field stays empty. For any other service type both are empty.
        esimViewModel.callESIMSwap(
            authorization = PreferencesHolder.accessToken,
            segmentationToken = OfferManager.getCurrentSegmentationToken(),
            request = ESIMSwapRequest(
                motif = args.serviceType.type,
                mdn = OfferManager.getInternationalMdn(),
                clientId = crmId,
                feesToken = args.feesToken,
                otpToken = if (args.serviceType == EsimServiceType.SWAP) args.verificationToken else "",
                ocrToken = if (args.serviceType == EsimServiceType.SAV) args.verificationToken else "",
                email = esimViewModel.email,
                redirectUrls = RedirectUrls(
                    success = "https://www.operator.example/success",
                    fail = "https://www.operator.example/fail",
                ),
            ),
            withFees = true,
        )
    }
    //endregion

    //region Data handlers
    private fun onCrmIdResult(result: UiResult<GetCRMidResponse>?) {
        // The spinner shows only while Loading, so any Success, Failure or null result hides it.
        binding.progressBar.visibility = if (result is UiResult.Loading) View.VISIBLE else View.GONE
        when (result) {
            is UiResult.Success -> {
                // The CRM id from the response is used here. On failure below, the cached profile
                // id is used instead, which may be null, so the swap request is sent in both
                // cases.
                submitSwapRequest(result.data.crmId)
                // The result is cleared right after it is handled, so a later delivery of the same
                // value does not lead to a second swap submission.
                billsViewModel.clearCrmId()
            }
            is UiResult.Failure -> {
                submitSwapRequest(AppState.profileData?.crmId)
                billsViewModel.clearCrmId()
            }
            else -> Unit
        }
    }

    private fun onPaymentUrlResult(result: UiResult<ESIMSwapResponse>?) {
        // Same spinner rule as the CRM id handler.
        binding.progressBar.visibility = if (result is UiResult.Loading) View.VISIBLE else View.GONE
        when (result) {
            is UiResult.Success -> {
                // A Success counts only with a non-empty URL, which also makes the later !! on
                // paymentUrl hold. A null or empty URL falls to the error popup with an empty
                // message.
                if (!result.data.paymentUrl.isNullOrEmpty()) {
                    // A missing reference becomes "", and that empty value reaches the QR code
                    // screen unchanged on success.
                    refNumber = result.data.refNumber ?: ""
                    findNavController().navigate(EsimPaymentMethodsFragmentDirections.actionToPaymentWebView(
                        handler = this@ESIMPaymentMethodsFragment,
                        header = LocalizedMessages.findMessage("app_esim_049") ?: "",
                        title = LocalizedMessages.findMessage("app_esim_053") ?: "",
                        url = result.data.paymentUrl!!,
                    ))
                    // The fees result is cleared in every terminal branch, so the same result is
                    // not handled twice.
                    esimViewModel.clearSwapFees()
                } else {
                    (activity as MainActivity).showErrorPopupConfig("")
                    esimViewModel.clearSwapFees()
                }
            }
            is UiResult.Failure -> {
                (activity as MainActivity).showErrorPopupConfig(result.detail.messageServer)
                esimViewModel.clearSwapFees()

            }
            else -> Unit
        }
    }
    //endregion

    //region Events
    private fun onPayClick(view: View) {
        // Only SWAP and SAV are tracked; other service types send no event.
        when (args.serviceType) {
            EsimServiceType.SWAP -> AnalyticsEvents.trackEsimSwap(requireContext(), OfferManager.getActiveLine()?.segment, SIMType.ESIM, "MI1019_swap_esim_paver")
            EsimServiceType.SAV -> AnalyticsEvents.trackSav(requireContext(), OfferManager.getActiveLine()?.segment, args.documentType, SIMType.ESIM, "MI720_reactiver_paiement")
            else -> Unit
        }

        // A pay click starts the chain: the CRM id result, then submitSwapRequest, then the
        // swapFees result, then navigation to the payment web view.
        billsViewModel.fetchCrmId(
            PreferencesHolder.accessToken,
            OfferManager.getCurrentSegmentationToken(),
            OfferManager.getActiveMdn()
        )
    }

    /**
     * Clears the pending reference before handing back navigation to the state handler.
     */
    override fun onBackPress() {
        refNumber = ""
        args.stateHandler.onBack()
    }

    // 🔹 Delete card
    override fun onDeleteClick() = PaymentFlow.handleDeleteClick(this)

    // 🔹 Payement successful
    override fun onSuccess() {
        // Only SAV sends a success event here; SWAP sends nothing.
        when (args.serviceType) {
            EsimServiceType.SWAP -> { }
            EsimServiceType.SAV -> AnalyticsEvents.trackSav(requireContext(), OfferManager.getActiveLine()?.segment, args.documentType, SIMType.ESIM, "MI721_reactiver_paiement_reussi")
            else -> Unit
        }

        // refNumber is read into the navigation arguments here, before the reset below.
        findNavController().navigate(AppNavDirections.factory.createEsimQrCodeDisplay(
            stateHandler = args.stateHandler,
            title = args.title,
            verificationToken = args.verificationToken,
            eligibilityToken = args.eligibilityToken,
            serviceType = args.serviceType,
            refNumber = refNumber,
        ))
        // Reset only after the arguments are built, or the QR screen would get an empty reference.
        refNumber = ""
    }

    // 🔹 Payment failed
    override fun onFailure() {
        // Only SAV sends a failure event here; SWAP sends nothing.
        when (args.serviceType) {
            EsimServiceType.SWAP -> {}
            EsimServiceType.SAV -> AnalyticsEvents.trackSav(requireContext(), OfferManager.getActiveLine()?.segment, args.documentType, SIMType.ESIM, "MI722_reactiver_paiement_echec")
            else -> Unit
        }
        // The reference is dropped on failure, so a later payment cannot reuse it.
        refNumber = ""
        args.stateHandler.onBack()
    }

    override fun onPaymentMethodChoice(method: String?, isDeletable: Boolean) {
        // The pay button is enabled only when a deletable "cartebancaire" method is chosen. Any
        // other choice disables it.
        binding.titleText.isEnabled = isDeletable && method == "cartebancaire"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        TextUtils.handleBackPress(requireParentFragment())
        return view
    }
    //endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        //region UI Setup
        binding.header.setWording("app_esim_049")
        // The header's back button pops the navigation stack directly and does not call
        // onBackPress or the state handler.
        binding.header.setOnBackClickListener { findNavController().popBackStack() }
        binding.emptyText.visibility = View.VISIBLE
        binding.emptyText.text = LocalizedMessages.findMessage("app_esim_052")
        binding.subtitleText.visibility = View.GONE
        binding.titleText.text = LocalizedMessages.findMessage("app_esim_054")

        // The adapter is attached once per view creation, with a vertical linear layout.
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(binding.list.context)
        //endregion

        //region Data Observers
        billsViewModel.crmIdLiveData.observe(viewLifecycleOwner, ::onCrmIdResult)
        // Both observers use viewLifecycleOwner, so results are delivered only while the view
        // exists.
        esimViewModel.swapFees.observe(viewLifecycleOwner, ::onPaymentUrlResult)
        //endregion

        //region Data loading
        binding.titleText.isEnabled = false
        // The fees call passes the matching enum's own type string. Service types other than SWAP
        // and SAV load no fees.
        when (args.serviceType) {
            EsimServiceType.SWAP -> esimViewModel.callGetESIMFees(PreferencesHolder.accessToken, OfferManager.getCurrentSegmentationToken(), args.eligibilityToken, args.verificationToken, EsimServiceType.SWAP.type)
            EsimServiceType.SAV -> esimViewModel.callGetESIMFees(PreferencesHolder.accessToken, OfferManager.getCurrentSegmentationToken(), args.eligibilityToken, args.verificationToken, EsimServiceType.SAV.type)
            else -> Unit
        }
        //endregion

        //region Event Handlers
        binding.titleText.setOnClickListener(::onPayClick)
        //endregion
    }
}
