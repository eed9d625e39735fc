/*
 * Collects an email address to finish a cart payment and sends the user on to the next payment
 * step. onViewCreated fills headerTitles from the cached plans, builds paymentRequest and picks
 * the confirm handler by args.fromFacture. The bills route posts paymentRequest to billsViewModel.
 * The other route branches on args.paymentMethode: it either navigates with a bundle or, for card
 * payments, fetches a payment URL, or a CRM id followed by a change-number payment URL. Results
 * arrive as UiResult through LiveData observed on viewLifecycleOwner, where Loading shows the
 * loader, Success opens the card payment screen and Failure hides the loader.
 */
package com.eltara.ma.app.ui.dashboard

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import analytics.AnalyticsTracker
import compat.getCompatDrawable
import androidx.navigation.Navigation
import app.databinding.FragmentFourthPanierBinding
import app.di.appComponent
import app.localization.LocalizedMessages
import logging.Logger
import app.session.OfferManager
import app.image.capitalizeFirst
import app.image.removeWhitespace
import app.image.toBearerToken
import validation.EmailValidator
import app.image.applyInsetsMargins
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.bills.payment.BillsPaymentRequest
import com.eltara.ma.app.data.models.bills.payment.BillsPaymentResponse
import com.eltara.ma.app.data.models.bills.payment.Contact
import com.eltara.ma.app.data.models.bills.payment.RedirectUrls
import com.eltara.ma.app.data.models.myLine.RequestChangeNumberPayment
import com.eltara.ma.app.data.models.payment.CreditCardPaymentUrlResponse
import com.eltara.ma.app.data.models.profile.GetCRMidResponse
import com.eltara.ma.app.ui.bills.BillsOtherFragment
import com.eltara.ma.app.ui.bills.BillsViewModel
import com.eltara.ma.app.ui.payment.CreditCardPaymentDirections
import com.eltara.ma.app.ui.payment.PaymentsMethodeListViewModel
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class FourthPanierFragment : Fragment() {

    /**
     * Built by PaymentsViewModelFactory, which takes the instance from appComponent. It supplies
     * the card payment URLs observed in observeViewModels.
     */
    private val paymentsViewModel by viewModels<PaymentsMethodeListViewModel> {
        PaymentsViewModelFactory(this)
    }

    /**
     * Built by BillsViewModelFactory and shared by three flows: the bills payment URL, the CRM id
     * lookup and the change-number payment URL.
     */
    private val billsViewModel by viewModels<BillsViewModel> {
        BillsViewModelFactory(this)
    }

    /**
     * Assigned in onCreateView, so every handler and click method below needs the view to have
     * been created first.
     */
    private lateinit var binding: FragmentFourthPanierBinding

    val args: FourthPanierFragmentArgs by navArgs()
    /**
     * Holds one headerTitle string per cached plan and is passed as the product labels of
     * paymentRequest; onViewCreated clears and refills it.
     */
    private val headerTitles = ArrayList<String>()

    /**
     * prepareRequest replaces this request with a fixed contact, and onConfirmClicked overwrites
     * that contact with the entered email before sending.
     */
    private var paymentRequest = BillsPaymentRequest()

    /**
     * Handles change number state
     */
    private fun handleChangeNumberState(email: String, result: UiResult<Any?>) {
        // Both the Success and Failure branches build a RequestChangeNumberPayment and then clear
        // the CRM id; they differ only in where the CRM id and current number come from.
        when (result) {
            is UiResult.Loading -> binding.loader.visibility = View.VISIBLE
            is UiResult.Success -> {
                // Success takes the CRM id from the response and reformats the active line's
                // number the same way as prepareRequest, e.g. "06 12 34 56 78" becomes
                // "212612345678". The loader stays visible because a second request follows.
                val data = (result.data as GetCRMidResponse).crmId
                var selectedItem = arguments?.getString("newMdn")
                var currentMdn = OfferManager.getActiveLine()?.mdn.toString()
                currentMdn =
                    "212" + currentMdn.removeRange(0, 1).replace("\\s".toRegex(), "")
                val feesToken = arguments?.getString("feesToken")
                val currenttoken = AppState.currentToken
                val requestC = RequestChangeNumberPayment(
                    data,
                    selectedItem,
                    currentMdn,
                    email,
                    feesToken,
                    currenttoken,
                    redirectUrls = RedirectUrls(
                        "https://www.shop.example/success",
                        "https://www.shop.example/fail"
                    )
                )
                billsViewModel.fetchResponseChangeNumberPaymentUrl(requestC)
                billsViewModel.clearCrmId()
            }

            is UiResult.Failure -> {
                // On failure the CRM id falls back to the one in AppState.profileData, and the
                // number comes from OfferManager.getInternationalMdn() without the local
                // reformatting.
                binding.loader.visibility = View.GONE
                val data = AppState.profileData?.crmId
                var selectedItem = arguments?.getString("newMdn")
                val currentMdn = OfferManager.getInternationalMdn()
                val feesToken = arguments?.getString("feesToken")
                val currenttoken = AppState.currentToken
                val requestC = RequestChangeNumberPayment(
                    data,
                    selectedItem,
                    currentMdn,
                    email,
                    feesToken,
                    currenttoken,
                    redirectUrls = RedirectUrls(
                        "https://www.shop.example/success",
                        "https://www.shop.example/fail"
                    )
                )
                billsViewModel.fetchResponseChangeNumberPaymentUrl(requestC)
                billsViewModel.clearCrmId()
            }

            else -> {}
        }
    }

    /**
     * Handles card payment URLs from paymentsViewModel.getPaymentUrls. When the call fails, the
     * server message is shown in the email field. When it succeeds, the response is passed to the
     * credit card payment screen.
     */
    private fun handlePaymentState(result: UiResult<Any?>) {
        when (result) {
            UiResult.Loading -> {
                binding.loader.visibility = View.VISIBLE
            }

            is UiResult.Failure -> {
                result.detail.messageServer?.let { showEmailError(it) }
                binding.loader.visibility = View.GONE
            }

            is UiResult.Success -> {
                binding.loader.visibility = View.GONE
                // Runs only while the fragment still has a view; otherwise the result is dropped.
                view?.let { Navigation.findNavController(it)?.navigate(CreditCardPaymentDirections.actionNavigateToCreditCardPayment(result.data as CreditCardPaymentUrlResponse)) }
            }
        }
    }

    /**
     * Handles the change-number payment URL. Both outcomes clear the stored result in
     * billsViewModel after handling it.
     */
    private fun handlePaymentResultState(result: UiResult<Any?>) {
        when (result) {
            UiResult.Loading -> {
                binding.loader.visibility = View.VISIBLE
            }

            is UiResult.Failure -> {
                binding.loader.visibility = View.GONE
                Logger.tag("change_number").log("paymentResponse: %s", result.detail)
                (activity as MainActivity).showErrorPopupConfig(result.detail.messageServer)
                billsViewModel.clearChangeNumberPayment()
            }

            is UiResult.Success -> {
                binding.loader.visibility = View.GONE
                view?.let { Navigation.findNavController(it)?.navigate(CreditCardPaymentDirections.actionNavigateToCreditCardPayment(result.data as CreditCardPaymentUrlResponse)) }
                billsViewModel.clearChangeNumberPayment()
            }

            else -> {}
        }
    }

    /**
     * Handles the bills payment response by turning its payment link and reference number into a
     * CreditCardPaymentUrlResponse for the card payment screen.
     */
    private fun handleBillsState(result: UiResult<Any?>) {
        when (result) {
            is UiResult.Success -> {
                binding.loader.visibility = View.GONE
                // Navigates only while this fragment is still the current destination. If the
                // LiveData delivers a Success again, for example when it is observed anew after
                // the user returns here, navigate is not called from a destination that no longer
                // owns this action.
                if (NavHostFragment.findNavController(this).currentDestination?.id == ViewIds.fourthPanierFragment) {
                    NavHostFragment.findNavController(this).navigate(
                        PaymentDirections.toCreditCardPayment(
                            CreditCardPaymentUrlResponse(
                                (result.data as BillsPaymentResponse).result!!.paymentLiknUrl,
                                result.data.result!!.refNumber
                            )
                        )
                    )
                }
            }

            is UiResult.Failure -> {
                binding.loader.visibility = View.GONE
                Logger.tag("feature_fac").log("onViewCreated: %s", result.detail)
            }

            UiResult.Loading ->
                binding.loader.visibility = View.VISIBLE

            else -> {}
        }
    }

    fun onBackClicked(v: View) {
        NavHostFragment.findNavController(this).popBackStack()
    }

    /**
     * Bills route. The email must pass EmailValidator; otherwise the generic error
     * "clientgeneral_0005" is shown and nothing is sent.
     */
    fun onConfirmClicked(v: View) {
        if (EmailValidator.isValid(binding.emailEditText.text.toString())) {

            paymentRequest.contact = Contact(binding.emailEditText.text.toString())
            // Each header is added only when its token is non-empty, so an empty access token
            // means the request goes out with no Authorization header. Both values are wrapped by
            // toBearerToken.
            val headers = HashMap<String, String>().apply {
                PreferencesHolder.accessToken.takeIf { it.isNotEmpty() }?.let {
                    put(
                        "Authorization",
                        toBearerToken(it)
                    )
                }
                OfferManager.getCurrentSegmentationToken().takeIf { it.isNotEmpty() }?.let {
                    put(
                        "mdn-segmentation-token",
                        toBearerToken(it)
                    )
                }
            }
            billsViewModel.fetchResponseBillsPaymentUrl(
                headers,
                paymentRequest
            )
            // Observation starts only after the request has been made. handleBillsState therefore
            // sees this request's states from here on, as well as any value the LiveData already
            // holds.
            observeBillsResult()
        } else {
            showEmailError(LocalizedMessages.findErrorMessage("clientgeneral_0005").toString())
        }
    }


    fun onPayWithoutCardClicked(v: View) {
        onPayClicked()
    }

    /**
     * Shows the error both on the TextInputLayout and in emailErrorText. For emailErrorText, the
     * message is treated as a key and resolved through findMessage when parseErrorMessage gives a
     * non-empty result; otherwise the message is shown as it is.
     */
    private fun showEmailError(message: String) {


        binding.emailInputLayout.error = message
        binding.emailInputLayout.isErrorEnabled = true
        // Hides the layout's second child only when it has exactly two children, which leaves the
        // custom emailErrorText to show the text.
        if (binding.emailInputLayout.childCount == 2) {
            binding.emailInputLayout.getChildAt(1).visibility = View.GONE
        }
        binding.emailInputLayout.errorIconDrawable = context?.getCompatDrawable(DrawableIds.ic_error)
        binding.emailErrorText.text =
            if (LocalizedMessages.parseErrorMessage(
                    message, true
                ) != ""
            ) LocalizedMessages.findMessage(message) else message
    }

    /**
     * Non-bills route. Navigation runs inside the Bundle's apply block, so the `this` passed to
     * navigate is the bundle holding paymentEmail and, except for card payments, paymentMethode. A
     * method string not listed in the when does nothing.
     */
    fun onPayClicked() {
        val bundle = Bundle().apply {
            if (EmailValidator.isValid(binding.emailEditText.text.toString())) {
                putString("paymentEmail", binding.emailEditText.text.toString())
                // The check ignores case, but the when below matches exact strings only. For
                // example, "CarteBancaire" skips putString here and then matches no branch.
                if (!args.paymentMethode.equals("cartebancaire", ignoreCase = true))
                    putString("paymentMethode", args.paymentMethode)

                when (args.paymentMethode) {
                    "facture" ->
                        NavHostFragment.findNavController(this@FourthPanierFragment).navigate(ViewIds.facturePanierFragment, this)

                    "inwimoney" ->
                        NavHostFragment.findNavController(this@FourthPanierFragment).navigate(ViewIds.facturePanierFragment, this)

                    "*9" ->
                        NavHostFragment.findNavController(this@FourthPanierFragment).navigate(ViewIds.facturePanierFragment, this)

                    "cartebancaire" -> {
                        // When AppState.balanceAlertShown is set, the card payment goes through
                        // the change-number flow: fetch the CRM id first, and
                        // handleChangeNumberState then requests the payment URL.
                        if (AppState.balanceAlertShown) {

                            val token = PreferencesHolder.accessToken.orEmpty()
                            val segmentationToken = OfferManager.getActiveLine()?.mdnSegmentationToken.orEmpty()
                            val currentMdn = OfferManager.getActiveLine()?.mdn.orEmpty()

                            billsViewModel.fetchCrmId(token, segmentationToken, currentMdn)
                            observeChangeNumberResult(binding.emailEditText.text.toString())
                        } else {
                            // Track payment analytics event
                            sendPaymentAnalytics()
                            // The headers and the URL request run in a coroutine on the main
                            // thread, so reading binding.emailEditText here happens on the UI
                            // thread. The result reaches handlePaymentState through paymentUrls.
                            GlobalScope.launch(Dispatchers.Main) {
                                val headers = HashMap<String, String>().apply {
                                    PreferencesHolder.accessToken.takeIf { it.isNotEmpty() }?.let {
                                        put(
                                            "Authorization",
                                            toBearerToken(it)
                                        )
                                    }
                                    OfferManager.getCurrentSegmentationToken().takeIf { it.isNotEmpty() }
                                        ?.let {
                                            put(
                                                "mdn-segmentation-token",
                                                toBearerToken(it)
                                            )
                                        }

                                }
                                paymentsViewModel.getPaymentUrls(
                                    headers,
                                    binding.emailEditText.text.toString()
                                )
                            }
                        }
                    }

                    "fatourati" ->
                        NavHostFragment.findNavController(this@FourthPanierFragment).navigate(ViewIds.carteRechargeFragment, this)

                    "scratchcard" ->
                        NavHostFragment.findNavController(this@FourthPanierFragment).navigate(ViewIds.carteRechargeFragment, this)
                }
            } else {
                showEmailError(LocalizedMessages.findErrorMessage("clientgeneral_0005").toString())
            }
        }
    }

    /**
     * Builds the default bills request. The contact set here is replaced with the typed email in
     * onConfirmClicked before sending.
     */
    fun prepareRequest() {

        if (AppState.onboardingDone) {
            // After onboarding, AppState.selectedDateLabel is used as the first request field in
            // place of a reformatted line number.
            val callMdn = AppState.selectedDateLabel
            val productLabels = headerTitles
            paymentRequest = BillsPaymentRequest(
                callMdn,
                productLabels,
                contact = Contact("test@shop.example"),
                redirectUrls = RedirectUrls(
                    "https://www.shop.example/success",
                    "https://www.shop.example/fail"
                )
            )
        } else {
            // An id chosen in BillsOtherFragment takes priority outside the own bills route. The active line's number is used
            // only when that id is empty.
            var currentMdn =
                if (BillsOtherFragment.getSelectedIdOrEmpty().isEmpty() || AppState.getSelectedRoute() == "bills") OfferManager.getActiveLine()?.mdn.toString()
                else BillsOtherFragment.getSelectedIdOrEmpty()

            // Drops the first character, strips all whitespace and prepends "212". For example,
            // "06 12 34 56 78" gives "212612345678".
            currentMdn = "212" + currentMdn.removeRange(0, 1).replace("\\s".toRegex(), "")
            val productLabels = headerTitles
            paymentRequest = BillsPaymentRequest(
                currentMdn,
                productLabels,
                contact = Contact("test@shop.example"),
                redirectUrls = RedirectUrls(
                    "https://www.shop.example/success",
                    "https://www.shop.example/fail"
                )
            )
        }
    }

    /**
     * Prefills the profile email and enables the confirm button, but only when
     * AppState.onboardingDone is false. Because onViewCreated adds the TextWatcher afterwards,
     * this setText does not pass through updateConfirmButton, so the button is enabled explicitly.
     * profileData must be non-null in this case.
     */
    fun bindUserEmail() {
        val isOnboarding = AppState.onboardingDone
        if (!isOnboarding) {
            binding.emailEditText.setText(AppState.profileData!!.email)
            binding.confirmButton.isEnabled = true
            binding.confirmButton.background =
                context?.getCompatDrawable(DrawableIds.gradient_deep_purple_bg)
        }
    }

    fun observeChangeNumberResult(email: String) {
        // Removes earlier observers first so that repeated taps on pay do not stack handlers, each
        // of which would send its own change-number payment request.
        billsViewModel.crmIdLiveData.removeObservers(viewLifecycleOwner)
        billsViewModel.crmIdLiveData.observe(viewLifecycleOwner) {
            handleChangeNumberState(email, it as UiResult<Any?>)
        }
    }

    private fun observeViewModels() {
        // Registered once from onCreateView. Null values in paymentUrls are ignored.
        paymentsViewModel.paymentUrls.observe(viewLifecycleOwner) { it?.let { handlePaymentState(it) } }

        billsViewModel.changeNumberPaymentLiveData.observe(viewLifecycleOwner) {
            handlePaymentResultState(it as UiResult<Any?>)
        }

    }

    fun observeBillsResult() {
        billsViewModel.billsPaymentLiveData.observe(viewLifecycleOwner) {
            handleBillsState(it as UiResult<Any?>)
        }
    }

    /**
     * Spaces do not count, so an input of "  " has length 0 and keeps the button disabled. Any
     * other character enables it; the email itself is checked only on click.
     */
    fun updateConfirmButton(input: String) {
        val length = removeWhitespace(input).length
        when {
            length > 0 -> {
                binding.confirmButton.isEnabled = true
                binding.confirmButton.background =
                    context?.getCompatDrawable(DrawableIds.gradient_deep_purple_bg)
            }

            else -> {
                binding.confirmButton.isEnabled = false
                binding.confirmButton.background =
                    context?.getCompatDrawable(DrawableIds.transparent_gradient_deep_purple_bg)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates through data binding and turns on hardware acceleration for the whole activity
        // window. The observers are registered before the root view is returned.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_fourth_panier, container, false)
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
        observeViewModels()
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Disable initially
        binding.confirmButton.isEnabled = false

        binding.emailInputContainer.applyInsetsMargins(true)
        // Runs after the button is disabled, so a prefilled email can enable it again.
        bindUserEmail()

        binding.backButton.setOnClickListener { onBackClicked(it) }


        // Listen for text changes
        binding.emailEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateConfirmButton(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Clearing first stops the titles from doubling when the view is recreated.
        // AppState.cachedPlans must be non-null. prepareRequest reads headerTitles, so it has to
        // run after this fill.
        headerTitles.clear()
        AppState.cachedPlans!!.forEach { headerTitles.add(it.headerTitle.toString()) }
        prepareRequest()
        // fromFacture decides between the bills confirm flow and the payment-method flow of
        // onPayClicked.
        if (args.fromFacture) {
            binding.confirmButton.setOnClickListener { onConfirmClicked(it) }
        } else {
            binding.confirmButton.setOnClickListener { onPayWithoutCardClicked(it) }
        }
    }

    private class PaymentsViewModelFactory(
        private val fragment: Fragment
    ) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and returns whatever appComponent provides, cast to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return fragment.appComponent.providePaymentsViewModel() as T
        }
    }

    private class BillsViewModelFactory(
        private val fragment: Fragment
    ) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass like the other factory, so it is only correct when it is used for
         * BillsViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return fragment.appComponent.provideBillsViewModel() as T
        }
    }

    /**
     * Sends the M310_P_CB_saisie_email event with amounts and line details. It is called only in
     * the non-balance-alert card payment path, before the payment URL is requested.
     */
    fun sendPaymentAnalytics() {
        val bundle = AnalyticsEvents.buildPaymentBundle(
            context = requireContext(),
            paymentMode = args.paymentMethode,
            billsAmount = if (args.fromFacture) {
                // Sums the plan prices as doubles, counting a missing price as "0.0". For example,
                // "49.0" plus a null price gives "49.0".
                AppState.cachedPlans
                    ?.map { it.price ?: "0.0" }
                    ?.sumOf { it.toDouble() }
                    .toString()
            } else null,
            rechargesAmount = if (args.fromRecharge) {
                // Sums the final prices of recharge lines as integers, counting a missing price as
                // "0". For example, "10" and "20" give "30"; a decimal string would make toInt
                // throw.
                AppState.cachedLines
                    ?.map { it.pricing?.finalPrice ?: "0" }
                    ?.sumOf { it.toInt() }
                    .toString()
            } else null,
            offerName = OfferManager.getActiveLine()?.offerName?.lowercase(),
            offerType = OfferManager.getActiveLine()?.offerType?.lowercase(),
            planType = OfferManager.getActiveLine()?.planType?.uppercase(),
            segment = OfferManager.getActiveLine()?.segment
                ?.lowercase()
                ?.capitalizeFirst(),
            subscriptionType = OfferManager.getActiveLine()?.subscriptionType
                ?.lowercase()
                ?.capitalizeFirst(),
            rechargeType = if (args.fromRecharge) {
                // Joins the product names with ";", so A and B give "A;B". An empty list gives
                // null through reduceOrNull.
                AppState.cachedLines
                    ?.map { it.productName ?: "" }
                    ?.reduceOrNull { acc, name -> "$acc;$name" }
            } else null
        )
        AnalyticsTracker.track("M310_P_CB_saisie_email", bundle)
    }

}
