/*
 * Pays the current recharge cart through the "etoile9" mode and reacts to the outcome.
 * onCreateView inflates the binding and creates both click listeners, then setupViews attaches the
 * pay listener and observes the view model's etoile9Result. A pay click logs an analytics event,
 * builds a request from AppState and OfferManager, reads the access token from stored preferences
 * and calls paymentEtoile9. handleState then toggles progress and error views: success navigates
 * to the final cart screen with the reference number, and failure turns the main button into a
 * back action. Both outcomes call clearEtoile9Result after handling.
 */
package com.eltara.ma.app.ui.payment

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
import com.google.gson.GsonBuilder
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.card.Item
import com.eltara.ma.app.data.models.card.PaymentEtoile9Request
import com.eltara.ma.app.data.models.card.PaymentEtoile9Response
import com.eltara.ma.app.ui.recharge.RechargeFragment
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import analytics.AnalyticsTracker
import androidx.core.os.bundleOf
import app.databinding.ImageCardBinding
import app.di.appComponent
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getParsedErrorMessage
import app.localization.LocalizedMessages.getMessage
import org.json.JSONObject
import app.session.OfferManager
import app.image.TextUtils

class Etoile9Fragment : Fragment() {
    /**
     * The factory ignores modelClass and always returns appComponent's cardRechargeViewModel cast
     * to T. viewModels keeps one instance per fragment, so the factory only runs on first access.
     */
    val viewModel: CardRechargeViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(
                modelClass: Class<T>
            ): T {
                return appComponent.cardRechargeViewModel() as T
            }
        }
    }

    /**
     * These three fields are assigned in onCreateView. Reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ImageCardBinding
    lateinit var paymentClickListener: View.OnClickListener
    lateinit var backClickListener: View.OnClickListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_etoile9, container, false)

        // Both listeners must exist before setupViews runs, because it attaches
        // paymentClickListener. handleState later swaps textView38 between the two.
        paymentClickListener=View.OnClickListener{ view: View ->onPayClicked(view)
        }

        backClickListener=View.OnClickListener { view: View -> onBackClicked(view) }

        setupViews()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // textView7 runs the same track-and-go-back path as the failure back button.
        binding.textView7.setOnClickListener { onOtherModesClicked(it) }
    }


    private fun setupViews() {
        binding.textView38.text =
            "app_w_0419".getMessage()
        binding.freebiesOfferImage.isEnabled=true
        binding.textView38.setOnClickListener(paymentClickListener)
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed and
        // registers again when the view is recreated.
        viewModel.etoile9Result.observe(getViewLifecycleOwner(), Observer { state: UiResult<PaymentEtoile9Response>? ->
                this.handleState(state)
            })
    }

    private fun handleState(state: UiResult<PaymentEtoile9Response>?) {
        // A null state leaves every view as it is.
        if (state != null) {
            val isLoading = state is UiResult.Loading
            binding.progress.visibility = if (isLoading) View.VISIBLE else View.GONE
            // textView39 stays visible during loading and after success, and is hidden on failure
            // and in any other state.
            binding.textView39.visibility = if (isLoading || state is UiResult.Success<*>) View.VISIBLE else View.GONE
            binding.errorView.visibility = if (state is UiResult.Failure) View.VISIBLE else View.GONE
            // The button is disabled while loading and in any state other than Success or Failure,
            // so a payment cannot be resubmitted mid-request.
            binding.textView38.isEnabled = state is UiResult.Success || state is UiResult.Failure
        }

        if (state is UiResult.Success) {
            binding.freebiesOfferImage.isEnabled = true
            binding.textView38.setOnClickListener(paymentClickListener)

            binding.textView38.text =
                "app_w_0419".getMessage()
            // A null refNumber is passed on as an empty string rather than omitted.
            val args = bundleOf("refNumber" to (state.data.refNumber ?: ""))
            findNavController().navigate(R.id.action_etoile9Fragment_to_finalPanierFragment, args)
            viewModel.clearEtoile9Result()
        } else if (state is UiResult.Failure) {
            trackPaymentFailure()

            // On failure the main button turns into a "back" action
            binding.freebiesOfferImage.isEnabled = false
            binding.textView38.text =
                "app_etoile9_004".getMessage()
            binding.textView38.setOnClickListener(backClickListener)
            binding.day.text = this.getErrorMessage(state)
            viewModel.clearEtoile9Result()
        }
    }

    private fun onPayClicked(view: View) {
        val ctx = requireContext()
        // The cart total comes from RechargeFragment's calculation over the cached lines, sent as
        // a string.
        val qtte = RechargeFragment.calculateCartTotal(AppState.cachedLines).toString()
        // Each attribute re-reads the active line. If there is none, every one of them is null.
        val typeOffer = OfferManager.getActiveLine()?.offerName?.lowercase()
        val categorie = OfferManager.getActiveLine()?.offerType?.lowercase()
        val typology = OfferManager.getActiveLine()?.planType?.uppercase()
        val typeLigne = OfferManager.getActiveLine()?.segment?.lowercase()?.let { TextUtils.capitalizeFirst(it) }
        val typePaiement = OfferManager.getActiveLine()?.subscriptionType?.lowercase()?.let { TextUtils.capitalizeFirst(it) }
        // Names are joined with ";", and a null name becomes empty: names "A" and null give "A;".
        // An empty or null line list gives null, not "".
        val produitName = AppState.cachedLines?.map { it.productName ?: "" }?.takeIf { it.isNotEmpty() }?.joinToString(";")

        val bundle = AnalyticsEvents.buildPaymentBundle(
            context = ctx,
            paymentMode = "etoile9",
            rechargesAmount = qtte,
            offerName = typeOffer,
            offerType = categorie,
            planType = typology,
            segment = typeLigne,
            subscriptionType = typePaiement,
            rechargeType = produitName
        )
        AnalyticsTracker.track("M324_P_etoile9_clic_payer", bundle)

        // Index fallback: selectedPosition if it is non-negative, else selectedTabIndex if
        // non-negative, else 0. For example, positions -1 and 2 give 2.
        val idx: Int = if (AppState.selectedPosition > -1) AppState.selectedPosition else if (AppState.selectedTabIndex > -1) AppState.selectedTabIndex else 0

        // With data loaded, the request has one Item per cached line, all with the same number.
        // Otherwise it carries only the username, or "" if that is null.
        val request: PaymentEtoile9Request = if (AppState.dataLoaded) {
            val items = AppState.cachedLines?.map { product ->
                val phoneNumber = AppState.selectedMsisdn
                // Drop the leading digit so the number can be prefixed with the 212 country code
                val cleanedNumber = if (phoneNumber.isNullOrEmpty()) "" else TextUtils.removeWhitespace(phoneNumber.removeRange(0, 1)) ?: ""
                // For "0612" the first character is dropped and "212" is prefixed, giving
                // "212612". A null or empty number gives just "212".
                Item("212$cleanedNumber", product.productId ?: "")
            } ?: ArrayList()
            PaymentEtoile9Request(items = items)
        } else {
            val username = AppState.selectedUsername
            PaymentEtoile9Request(username ?: "")
        }

        // Gson returns null for a null JSON string, so a missing connectedUser entry yields an
        // empty token instead of an exception.
        val json = PreferencesHolder.getPreferences().getString("connectedUser", null)
        val gson = GsonBuilder().create()
        val client = gson.fromJson(json, com.eltara.ma.app.data.models.client.ClientResponse::class.java)
        val authToken = client?.accessToken ?: ""
        // The segmentation token comes from the line at idx, or "" if there is no such line.
        viewModel.paymentEtoile9(request, authToken, OfferManager.getLineAt(idx)?.mdnSegmentationToken ?: "")
    }

    private fun onBackClicked(view: View) {
        this.trackOtherModesAndGoBack()
    }

    private fun onOtherModesClicked(view: View) {
        this.trackOtherModesAndGoBack()
    }

    /**
     * This logs M320 with the same payment bundle fields as the other events, then leaves the
     * screen.
     */
    fun trackOtherModesAndGoBack() {
        val ctx = requireContext()
        val qtte = RechargeFragment.calculateCartTotal(AppState.cachedLines).toString()
        val typeOffer = OfferManager.getActiveLine()?.offerName?.lowercase()
        val categorie = OfferManager.getActiveLine()?.offerType?.lowercase()
        val typology = OfferManager.getActiveLine()?.planType?.uppercase()
        val typeLigne = OfferManager.getActiveLine()?.segment?.lowercase()?.let { TextUtils.capitalizeFirst(it) }
        val typePaiement = OfferManager.getActiveLine()?.subscriptionType?.lowercase()?.let { TextUtils.capitalizeFirst(it) }
        val produitName = AppState.cachedLines?.map { it.productName ?: "" }?.takeIf { it.isNotEmpty() }?.joinToString(";")

        val bundle = AnalyticsEvents.buildPaymentBundle(
            context = ctx,
            paymentMode = "etoile9",
            rechargesAmount = qtte,
            offerName = typeOffer,
            offerType = categorie,
            planType = typology,
            segment = typeLigne,
            subscriptionType = typePaiement,
            rechargeType = produitName
        )
        AnalyticsTracker.track("M320_P_choix_autres_modes", bundle)

        // Tell the previous screen that it is being shown again from the back stack
        findNavController().previousBackStackEntry?.savedStateHandle?.set("fromBackStack", true)
        // The flag is set before navigateUp so the previous entry can read it when it resumes.
        findNavController().navigateUp()
    }

    /**
     * handleState calls this on each Failure, before the button is changed.
     */
    fun trackPaymentFailure() {
        val ctx = requireContext()
        val qtte = RechargeFragment.calculateCartTotal(AppState.cachedLines).toString()
        val typeOffer = OfferManager.getActiveLine()?.offerName?.lowercase()
        val categorie = OfferManager.getActiveLine()?.offerType?.lowercase()
        val typology = OfferManager.getActiveLine()?.planType?.uppercase()
        val typeLigne = OfferManager.getActiveLine()?.segment?.lowercase()?.let { TextUtils.capitalizeFirst(it) }
        val typePaiement = OfferManager.getActiveLine()?.subscriptionType?.lowercase()?.let { TextUtils.capitalizeFirst(it) }
        val produitName = AppState.cachedLines?.map { it.productName ?: "" }?.takeIf { it.isNotEmpty() }?.joinToString(";")

        val bundle = AnalyticsEvents.buildPaymentBundle(
            context = ctx,
            paymentMode = "etoile9",
            rechargesAmount = qtte,
            offerName = typeOffer,
            offerType = categorie,
            planType = typology,
            segment = typeLigne,
            subscriptionType = typePaiement,
            rechargeType = produitName
        )
        AnalyticsTracker.track("M326_P_etoile9_echec", bundle)
    }

    /**
     * The server message is parsed as JSON. Code "payment-056" maps to a dedicated localized text,
     * and any other code uses the parsed server message.
     */
    fun getErrorMessage(failure: UiResult.Failure): CharSequence? {
        try {
            return if ("payment-056" == JSONObject(failure.detail.messageServer!!).getString("code")) {
                "app_etoile9_003".getMessage()
            } else {
                (failure.detail.messageServer?: "").getParsedErrorMessage()
            }
        } catch (e: Exception) {
            // The same fallback covers a null messageServer (from the !!), a message that is not
            // JSON and a missing "code" field. A null message becomes "" before parsing.
            return (failure.detail.messageServer?: "").getParsedErrorMessage()
        }
    }
}
