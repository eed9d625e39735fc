/*
 * Drives one step of an offer change. When the view is built it either requests setup fees for the
 * selected offer or reuses the fees already held in `data`. It shows the offer's name, recurring
 * amount and generosity list, and its button opens a validation bottom sheet. As the
 * ValidationCallback for the bottom sheets it opens, it sends the change-offer OTP, fetches a CRM
 * id and builds the payment request, and either submits the offer change or opens the payment web
 * view. Three fragment-scoped view models report through observed UiResult streams, each cleared
 * after handling. Step progress goes to ChangeOfferStepsFragment.instance, and `data` must be set
 * before the payment paths that dereference it with !!.
 */
package com.eltara.ma.app.ui.changeForfaitHome.cameleon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsTracker
import util.DateFormatter
import app.databinding.ScrollableListBinding
import app.di.getAppComponent
import androidx.core.content.ContextCompat
import app.image.capitalizeFirst
import app.image.TextUtils.formatNumber
import app.localization.LocalizedMessages
import logging.Logger
import app.session.OfferManager
import com.google.gson.GsonBuilder
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.bills.BillsResponse
import com.eltara.ma.app.data.models.bills.payment.RedirectUrls
import com.eltara.ma.app.data.models.changeOffer.DisplaySetupFeesResponse
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.myLine.changeOffer.Billing
import com.eltara.ma.app.data.models.myLine.changeOffer.RequestChangeOfferPayment
import com.eltara.ma.app.data.models.otp.RequestOtp
import com.eltara.ma.app.ui.bills.BillsViewModel
import com.eltara.ma.app.ui.changeForfaitHome.ChangeOfferStepsFragment
import com.eltara.ma.app.ui.changeForfaitHome.ChangeOfferViewModel
import com.eltara.ma.app.ui.changeForfaitHome.GenerosityAdapter
import com.eltara.ma.app.ui.changeForfaitHome.RecapChangeForfaitFragment
import com.eltara.ma.app.ui.changeForfaitHome.cameleon.callbacks.ValidationCallback
import com.eltara.ma.app.ui.createAccountMobileClient.enterMobilenumber.EnterMobileNumberClientViewModel
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import retrofit2.Response
import org.json.JSONObject

class StepsChangeOfferFragment : Fragment(), ValidationCallback {

    /**
     * Last successful setup-fees response. When it is non-null, setupView binds it directly
     * instead of fetching again. buildBillingList, navigateToRecap, onResume, callChangeOffer,
     * observeSubmitPayment and showPaymentSuccessBottomSheet all read it.
     */
    var data: DisplaySetupFeesResponse? = null
    private lateinit var binding: ScrollableListBinding
    /**
     * The view model is scoped to this fragment, and its instance comes from the app component
     * through the nested factory.
     */
    private val viewModel: ChangeOfferViewModel by viewModels {
        ChangeOfferViewModelFactory(this)
    }

    private val sendOtpViewModel: EnterMobileNumberClientViewModel by viewModels {
        EnterMobileNumberViewModelFactory(this)
    }

    private val billVewModel: BillsViewModel by viewModels {
        BillsViewModelFactory(this)
    }

    val args: StepsChangeOfferFragmentArgs by navArgs()

    /**
     * Ignores modelClass and returns the component's change-offer view model cast to T, so it
     * serves only the property it is passed to.
     */
    class ChangeOfferViewModelFactory(private val fragment: StepsChangeOfferFragment) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return getAppComponent(fragment).changeOfferViewModel() as T
        }
    }

    /**
     * Same pattern as above, returning the component's mobile-number view model, which this
     * fragment uses for sending the OTP.
     */
    class EnterMobileNumberViewModelFactory(private val fragment: StepsChangeOfferFragment) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return getAppComponent(fragment).enterMobileNumberViewModel() as T
        }
    }

    /**
     * Same pattern, returning the bills view model that handles the CRM id lookup and the payment
     * URL request.
     */
    class BillsViewModelFactory(private val fragment: StepsChangeOfferFragment) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return getAppComponent(fragment).billsViewModel() as T
        }
    }

    /**
     * Binds the fee section, the offer header and the generosity list, and wires the validation
     * button. It must run after binding is inflated.
     */
    private fun setupView() {

        // The active line's index is used to look up its mdnSegmentationToken, which the fees
        // request needs.
        val activeIndex = OfferManager.getActiveLineIndex()
        if (data == null) {
            val selectedOffer = AppState.getSelectedOfferName()

            // The fees request is sent only when the selected offer name, the item's profile and
            // the line's segmentation token are all non-null. Otherwise no request goes out,
            // although the observer is still registered.
            selectedOffer?.let { newOffer ->
                args.forfaitItem.profile?.let { profile ->
                    val line = OfferManager.getLineAt(activeIndex)
                    val subscriptionType = line?.mdnSegmentationToken

                    subscriptionType?.let {
                        // The selected offer name goes in as mdn. The access token is read from
                        // the stored "connectedUser" JSON, and if that entry is missing, Gson
                        // yields null and the token falls back to "".
                        viewModel.fetchDisplaySetupFees(
                            mdn = newOffer,
                            offerId = profile,
                            token = GsonBuilder().create().fromJson(
                                PreferencesHolder.getPreferences().getString("connectedUser", null),
                                ClientResponse::class.java
                            )?.accessToken
                                ?: "",
                            mdnSegmentation = subscriptionType
                        )
                    }
                }
            }

            (ChangeOfferStepsFragment.instance)?.updateStep(2, "offerStep")
            // Registers the observer that drives the progress indicator, the content visibility
            // and the button's enabled state from the fees result.
            observeDisplayFees()
        } else {
            // Reuse path for fees already fetched: the button is enabled and the content is shown
            // at once, with no request.
            binding.textView1.isEnabled = true
            binding.progress.visibility = View.GONE
            binding.scrollContainer.visibility = View.VISIBLE
            bindFees(data!!)
        }

        binding.textView6.text = args.forfaitItem.offerName
        // The recurring amount is shown through formatNumber, the same formatting used for the fee
        // amounts.
        binding.textView7.text =
            formatNumber(args.forfaitItem.recurringAmount)

        val adapter =
            GenerosityAdapter(
                requireContext(),
                args.forfaitItem.generosity
            )
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter



        // Logs the validation analytics event, then calls navigateToRecap, which does nothing
        // while data is still null.
        binding.textView1.setOnClickListener {
            val bundle = AnalyticsEvents.buildCameleonBundle(
                requireContext(),
                args.forfaitItem.offerName,
                OfferManager.getActiveLine()?.offerType?.lowercase(),
                OfferManager.getActiveLine()?.planType?.uppercase(),
                OfferManager.getActiveLine()?.segment?.lowercase()
                    ?.capitalizeFirst(),
                OfferManager.getActiveLine()?.subscriptionType?.lowercase()
                    ?.capitalizeFirst()

            )
            AnalyticsTracker.logEvent("M1502_chang_forf_validation_choix", bundle)
            navigateToRecap()
        }
    }

    private fun observeDisplayFees() {
        // Every non-null result updates the shared views first; then the when block handles each
        // case.
        viewModel.setupFees.observe(viewLifecycleOwner) { result ->
            result?.let {
                // Loading shows the progress indicator and hides the content. Success and Failure
                // both show the content, but only Success enables the button.
                binding.progress.visibility = if (it is UiResult.Loading) View.VISIBLE else View.GONE
                binding.scrollContainer.visibility = if (it is UiResult.Success || it is UiResult.Failure) View.VISIBLE else View.GONE
                binding.textView1.isEnabled = it is UiResult.Success
            }

            when (result) {
                is UiResult.Loading -> {
                    print("Loading")
                    Logger.forTag("00000").i("observeDataDisplayFees: ")
                }

                is UiResult.Success -> {
                    Logger.forTag("00000").i("observeDataDisplayFees: %s", result.data.fees)
                    bindFees(result.data)
                    // Stores the fees in AppState as a number and also, formatted as text, through
                    // setSelectedIccid.
                    AppState.setTotalAmount(result.data.fees)
                    AppState.setSelectedIccid((formatNumber(result.data.fees.toString()))
                    )
                    // Kept so that a rebuilt view takes the reuse branch of setupView and so the
                    // later steps can read feesToken and totalFees.
                    data = result.data

                    // Cleared after handling, as every observer in this class does with its
                    // result.
                    viewModel.clearSetupFees()
                }

                is UiResult.Failure -> {
                    viewModel.clearSetupFees()

                    // On failure, the stored totals are zeroed, the bill and fee rows show 0, an
                    // error popup appears and the user is sent back to the dashboard.
                    AppState.setTotalAmount(0.0)
                    AppState.setSelectedIccid("0.0")

                    binding.relativeLayout1.visibility = View.VISIBLE
                    binding.relativeLayout2.background = ContextCompat.getDrawable(
                        requireContext(),
                        DrawableIds.factures_selected_bg
                    )

                    binding.textView5.text = "0 " + LocalizedMessages.findMessage("app_id_276")
                    binding.textView8.text = "0 " + LocalizedMessages.findMessage("app_id_276")
                    binding.valueText.text = "0 " + LocalizedMessages.findMessage("app_id_277")
                    (activity as MainActivity).showErrorPopupConfig(result.detail.messageServer);
                    backToDashboard()

                }

                else -> {}
            }
        }
    }

    /**
     * Shows fees and totalFees with their localized unit labels, then fills the bill row from
     * customerbill.
     */
    fun bindFees(data: DisplaySetupFeesResponse) {
        binding.textView8.text =
            formatNumber(data.fees.toString()) + " " + LocalizedMessages.findMessage("app_id_276")
        binding.valueText.text =
            formatNumber(data.totalFees) + " " + LocalizedMessages.findMessage("app_id_277")

        bindBill(data.customerbill)
    }


    /**
     * Builds a billing list with at most one entry, taken from the first customer bill. It is
     * empty when data is null or has no bills. For example, two bills produce one Billing carrying
     * bills[0]'s billNo and formatted amountDue.
     */
    fun buildBillingList(): List<Billing> {
        return if (data?.customerbill.isNullOrEmpty()) {
            emptyList()
        } else {
            listOf(
                Billing(
                    reference = data!!.customerbill[0].billNo,
                    amount = formatNumber(data!!.customerbill[0].amountDue.toString())
                )
            )
        }
    }

    /**
     * Hides the bill row and uses the plain background when there are no bills. Otherwise it shows
     * the first bill's month, labels and amount on the selected background.
     */
    fun bindBill(bills: List<BillsResponse>?) {
        if (bills.isNullOrEmpty()) {
            binding.relativeLayout1.visibility = View.GONE
            binding.relativeLayout2.background = ContextCompat.getDrawable(
                requireContext(),
                DrawableIds.white_rounded_rectangle_recap
            )
        } else {

            // The localized title's "MM AAAA" placeholder is replaced, ignoring case, by the bill
            // date reformatted to month name and year. If the message is missing, the title is
            // empty.
            binding.titleText.text = (LocalizedMessages.findMessage("app_cam_006") ?: "")
                .replace(
                    "MM AAAA", DateFormatter.formatDate(
                        "yyyy-MM-dd'T'HH:mm:ss'Z[UTC]'",
                        bills[0].billDate, "MMMM yyyy"
                    ), true
                )
            binding.textView3.text = LocalizedMessages.findMessage("app_cam_007")
            binding.dateText.text = LocalizedMessages.findMessage("app_cam_008")
            binding.relativeLayout1.visibility = View.VISIBLE
            binding.relativeLayout2.background = ContextCompat.getDrawable(
                requireContext(),
                DrawableIds.factures_selected_bg
            )
            binding.textView5.text =
                formatNumber(bills[0].amountDue.toString()) + " " + LocalizedMessages.findMessage(
                    "app_id_276"
                )

        }
    }


    /**
     * Watches the CRM id lookup started by onValidateEmail. Both Success and Failure build the
     * same payment request and start the payment URL request. They differ only in clientId: the
     * fetched crmId on Success, and the profile data's crmId on Failure.
     */
    fun observeSubmitPayment(email: String) {

        billVewModel.crmIdLiveData.observe(viewLifecycleOwner) { result ->
            binding.progress.visibility =
                if (result is UiResult.Loading) View.VISIBLE else View.GONE

            when (result) {

                is UiResult.Success -> {


                    // The request carries the first bill, the active line's profile and
                    // international mdn, the entered email, data's feesToken and the current OTP
                    // token, so data must be set before this runs.
                    val request = RequestChangeOfferPayment(
                        billings = buildBillingList(),
                        profileId = OfferManager.getActiveLine()?.profile,
                        clientId = result.data.crmId,
                        mdn = OfferManager.getInternationalMdn(),
                        email = email,
                        feesToken = data!!.feesToken,
                        otpToken = AppState.getCurrentToken(),
                        redirectUrls = RedirectUrls(
                            success = "https://www.shop.example/success",
                            fail = "https://www.shop.example/fail"
                        )
                    )


                    billVewModel.fetchResponseChangeOfferPaymentUrl(request)
                    // The payment result observer is registered right after the request is
                    // started.
                    observePaymentResult()
                    billVewModel.clearCrmId()


                }

                is UiResult.Failure -> {
                    val request = RequestChangeOfferPayment(
                        billings = buildBillingList(),
                        profileId = OfferManager.getActiveLine()?.profile,
                        clientId = AppState.getProfileData()?.crmId,
                        mdn = OfferManager.getInternationalMdn(),
                        email = email,
                        feesToken = data!!.feesToken,
                        otpToken = AppState.getCurrentToken(),
                        redirectUrls = RedirectUrls(
                            success = "https://www.shop.example/success",
                            fail = "https://www.shop.example/fail"
                        )
                    )

                    billVewModel.fetchResponseChangeOfferPaymentUrl(request)
                    observePaymentResult()
                    billVewModel.clearCrmId()

                }

                else -> {
                    // Loading and null results have no effect here apart from the progress
                    // indicator above.
                    null
                }


            }
        }
    }


    /**
     * Handles the payment URL request. Loading blocks interaction with the activity, and both
     * outcomes restore it. Failure shows the server message and returns the steps to 2.
     */
    fun observePaymentResult() {
        billVewModel.changeOfferPaymentLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is UiResult.Loading -> {
                    (activity as MainActivity).disableInteraction()
                    binding.progress.visibility = View.VISIBLE
                }

                is UiResult.Failure -> {

                    (activity as MainActivity).enableInteraction()
                    binding.progress.visibility = View.GONE
                    Logger.forTag("change_offer").i("paymentResponse: %s", result.detail)
                    (activity as MainActivity).showErrorPopupConfig(result.detail.messageServer);
                    (ChangeOfferStepsFragment.instance)?.updateStep(
                        2,
                        "offerStep"
                    )
                    billVewModel.clearChangeOfferPayment()

                }

                is UiResult.Success -> {
                    (activity as MainActivity).enableInteraction()
                    binding.progress.visibility = View.GONE
                    // A null URL or a failed navigation throws inside the try block and is only
                    // logged. The step moves to 3 only after navigate succeeds.
                    try {
                        val action =
                            StepsChangeOfferFragmentDirections.actionToPaymentWebviewBottomSheet(
                                this,
                                result.data.url!!
                            )
                        findNavController().navigate(action)
                        ChangeOfferStepsFragment.instance?.updateStep(
                            3,
                            "confirmationStep"
                        )

                    } catch (e: Exception) {
                        Logger.forTag("StepsChangeOfferFragment").e(e)

                    }
                    // Cleared whether or not the navigation succeeded.
                    billVewModel.clearChangeOfferPayment()

                }

                else -> {}
            }
        }
    }


    /**
     * Handles the OTP send started in onValidateChangeOffer. Both outcomes reset the auto-payment
     * flag.
     */
    private fun observeSendOtp() {

        sendOtpViewModel.sendOtpData.observe(viewLifecycleOwner) { result ->
            binding.progress.visibility = if (result is UiResult.Loading) View.VISIBLE else View.GONE

            when (result) {

                is UiResult.Success -> {
                    AppState.setAutoPaymentOn(false)
                    Logger.forTag("otp").i("observeSendOtp: ")
                    // On success, opens the OTP screen with fromChangeForfait set and no
                    // blocPeriod.
                    val action = StepsChangeOfferFragmentDirections.actionToChangeOfferOtp(
                        fromChangeForfait = true
                    )
                    findNavController().navigate(action)

                    sendOtpViewModel.clearSendOtp()

                }

                is UiResult.Failure -> {
                    AppState.setAutoPaymentOn(false)
                    navigateOnBlocPeriodError(result)
                    sendOtpViewModel.clearSendOtp()
                }

                else -> {
                    null
                }


            }
        }
    }

    /**
     * Reads blocPeriod from the server message parsed as JSON. A non-empty value opens the OTP
     * screen with it, and an empty value does nothing. A missing key or text that is not JSON
     * throws, which leads to an error popup; a null message becomes the text "null", which fails
     * to parse.
     */
    private fun navigateOnBlocPeriodError(result: UiResult.Failure) {
        try {
            val blocPeriod = JSONObject(result.detail.messageServer.toString()).getString("blocPeriod")
            if (blocPeriod.isNotEmpty()) {
                val action = StepsChangeOfferFragmentDirections.actionToChangeOfferOtp(
                    fromChangeForfait = true, blocPeriod = blocPeriod)
                findNavController().navigate(action)
            }
        } catch (e: Exception) {
            (MainActivity.activityInstance).showErrorPopupConfig(result.detail.messageServer ?: "")
        }
    }

    /**
     * Opens the validation bottom sheet with formatted fees and totalFees, and sets step 1 to
     * confirmationStep. It does nothing while data is null.
     */
    fun navigateToRecap() {
        data?.let {
            val action =
                StepsChangeOfferFragmentDirections.actionToValidationBottomSheet(
                    this,
                    formatNumber(data!!.fees.toString()),
                    formatNumber(data!!.totalFees.toString())
                )
            findNavController().navigate(action)
            ChangeOfferStepsFragment.instance?.updateStep(1, "confirmationStep")

        }
    }

    /**
     * Navigates through the parent steps fragment's nav controller with home=true. It does nothing
     * when that instance is null.
     */
    override fun backToDashboard() {
        val bundle = Bundle().apply {
            putBoolean("home", true)
        }
        ChangeOfferStepsFragment.instance?.findNavController()
            ?.navigate(ViewIds.dashboardFragment, bundle)
    }


    /**
     * Registers the update observer first, then submits the offer change. The request goes out
     * only when the offer name, profile and segmentation token are all present, and feesToken is
     * "" when data is null.
     */
    fun callChangeOffer() {
        viewModel.updateOffer.observe(viewLifecycleOwner) { result ->
            when (result) {
                is UiResult.Loading -> {
                    binding.progress.visibility = View.VISIBLE

                }

                is UiResult.Success -> {
                    // The result is treated as a Retrofit Response. isSuccessful holds only for
                    // HTTP 200–299; any other code returns the steps to 2 and shows
                    // response.message().
                    binding.progress.visibility = View.GONE; val response = result.data as Response<*>
                    if (response.isSuccessful) {
                        showPaymentSuccessBottomSheet()
                    } else {
                        (ChangeOfferStepsFragment.instance)?.updateStep(
                            2,
                            "offerStep"
                        )
                        (activity as MainActivity).showErrorPopUpNumeroErrone(response.message());
                    }

                    viewModel.clearUpdateOffer()
                }

                is UiResult.Failure -> {

                    // A failed call hides progress, returns the steps to 2 and shows the server
                    // message.
                    binding.progress.visibility = View.GONE
                    (ChangeOfferStepsFragment.instance)?.updateStep(
                        2,
                        "offerStep"
                    )
                    (activity as MainActivity).showErrorPopupConfig(result.detail.messageServer);
                    viewModel.clearUpdateOffer()


                }

                else -> {}
            }
        }

        // Same inputs and guards as the fees request in setupView, with the fees token added.
        val activeIndex = OfferManager.getActiveLineIndex()
        val selectedOffer = AppState.getSelectedOfferName()
        selectedOffer?.let { newOffer ->
            args.forfaitItem.profile?.let { profile ->
                val line = OfferManager.getLineAt(activeIndex)
                val subscriptionType = line?.mdnSegmentationToken

                subscriptionType?.let {
                    viewModel.updateOfferWithFees(
                        mdn = newOffer,
                        offerId = profile,
                        token = GsonBuilder().create().fromJson(
                            PreferencesHolder.getPreferences().getString("connectedUser", null),
                            ClientResponse::class.java
                        )?.accessToken
                            ?: "",
                        mdnSegmentation = subscriptionType,
                        feesToken = data?.feesToken ?: ""
                    )


                }
            }
        }
    }


    /**
     * Inflates the layout through data binding before setupView, which reads binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_first_step_change_offer,
            container,
            false
        )
        setupView()

        return binding.root
    }

    /**
     * When AppState's auto-payment flag is set, the fee total decides the next step. "150.00"
     * opens the payment method sheet, while "0", null or unparsable text gives 0.0 and submits the
     * change directly. The flag is reset afterwards so a later resume does not repeat this.
     * Without the flag, the steps show 2 offerStep.
     */
    override fun onResume() {
        super.onResume()


        try {
            if (AppState.getAutoPaymentOn()) {
                val hasFees = (data?.totalFees?.toDoubleOrNull() ?: 0.0) > 0.0
                (ChangeOfferStepsFragment.instance)?.updateStep(
                    2,
                    "confirmationStep"
                )

                if (hasFees) {
                    showPaymentMethodBottomSheet()
                } else {
                    callChangeOffer()
                }
                AppState.setAutoPaymentOn(false)
            } else {

                (ChangeOfferStepsFragment.instance)?.updateStep(2, "offerStep")
            }


        } catch (e: Exception) {
            // Any exception resets the flag, restores step 2 and shows its message in a popup.
            Logger.forTag("cameleon").e(e)
            AppState.setAutoPaymentOn(false)
            (ChangeOfferStepsFragment.instance)?.updateStep(2, "offerStep")
            (activity as MainActivity).showErrorPopupConfig(e.message);
        }
    }

    /**
     * Logs the confirmation event using the recap screen's selected offer, then requests a
     * change-offer OTP for the active line's mdn.
     */
    override fun onValidateChangeOffer() {
        val bundle = AnalyticsEvents.buildCameleonBundle(
            requireContext(),
            RecapChangeForfaitFragment.selectedOffer?.offerName,
            OfferManager.getActiveLine()?.offerType?.lowercase(),
            OfferManager.getActiveLine()?.planType?.uppercase(),
            OfferManager.getActiveLine()?.segment?.lowercase()?.capitalizeFirst(),
            OfferManager.getActiveLine()?.subscriptionType?.lowercase()?.capitalizeFirst()

        )
        AnalyticsTracker.logEvent("M1503_chang_forf_confirm", bundle)

        val request = RequestOtp(
            action = "change-offer",
            mdn = OfferManager.getActiveLine()?.mdn,
            receivedChannel = "mdn"
        )
        // Stores the active mdn, or "" when there is no active line, as the current phone number.
        AppState.setCurrentPhoneNumber(
            OfferManager.getActiveLine()?.mdn ?: ""
        )
        // The observer is attached before the request is sent.
        observeSendOtp()
        sendOtpViewModel.callSendOtp(request)

    }

    /**
     * Moves to step 3 and looks up the CRM id with the stored access token and the line's
     * segmentation token and mdn, each defaulting to "". observeSubmitPayment then turns the
     * result into the payment request.
     */
    override fun onValidateEmail(email: String) {

        (ChangeOfferStepsFragment.instance)?.updateStep(3, "confirmationStep")

        billVewModel.fetchCrmId(

            GsonBuilder().create().fromJson(
                PreferencesHolder.getPreferences()
                    .getString(
                        "connectedUser",
                        null
                    ),
                ClientResponse::class.java
            )?.accessToken
                ?: "",
            OfferManager.getActiveLine()?.mdnSegmentationToken ?: "",
            OfferManager.getActiveLine()?.mdn ?: ""
        )

        observeSubmitPayment(email)

    }

    /**
     * Moves to step 3 and opens the email bottom sheet with this fragment as its handler.
     */
    override fun showPaymentEmailBottomSheet() {

        (ChangeOfferStepsFragment.instance)?.updateStep(3, "confirmationStep")


        val action = StepsChangeOfferFragmentDirections.actionToPaymentEmailBottomSheet(
            handler = this
        )
        findNavController().navigate(action)
    }

    /**
     * Resets the steps to 2 offerStep and opens the payment method sheet with this fragment as its
     * handler.
     */
    override fun showPaymentMethodBottomSheet() {
        (ChangeOfferStepsFragment.instance)?.updateStep(2, "offerStep")

        val action = StepsChangeOfferFragmentDirections.actionToPaymentMethodBottomSheet(
            handler = this
        )
        findNavController().navigate(action)

    }

    /**
     * Marks the payment as successful on the steps fragment before opening the success sheet with
     * the offer, this handler and data. It does nothing while data is null.
     */
    override fun showPaymentSuccessBottomSheet() {

        data?.let {
            ChangeOfferStepsFragment.markPaymentSuccess()

            val action =
                StepsChangeOfferFragmentDirections.actionToPaymentSuccessBottomSheet(args.forfaitItem, this, data!!)
            findNavController().navigate(action)
        }

    }

}
