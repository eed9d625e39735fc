/*
 * Runs the cart invoice payment screen. Tapping the pay action logs a click event with the cart
 * total and, while onboarding is not done, asks the view model for an invoice payment using the
 * active line's segmentation token and the stored client token. The view model's invoiceResult
 * drives the screen: loading shows the progress bar and disables the action. Success logs a
 * success event and navigates to the final cart screen. Failure only re-enables the action.
 */
package com.eltara.ma.app.ui.payment

import app.analytics.AnalyticsLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.gson.GsonBuilder
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.ui.recharge.RechargeFragment
import com.eltara.ma.app.util.AppState
import com.eltara.ma.app.util.viewModel
import app.databinding.ImageButtonHeaderBinding
import app.di.getAppComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.session.OfferManager

class FacturePanierFragment : Fragment() {

    /**
     * Supplied by the app component; invoicePayment starts the request and invoiceResult reports
     * its Loading, Success or Failure state.
     */
    private val viewModel: CardRechargeViewModel by viewModel { getAppComponent().cardRechargeViewModel() }

    /**
     * When paymentMethode is empty, both the navigation bundle and the success event fall back to
     * "facture".
     */
    val args: FacturePanierFragmentArgs by navArgs()

    lateinit var binding: ImageButtonHeaderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // binding must be assigned before the two calls below, because both read it.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_facture_panier, container, false)
        setPayClickListener()
        // The observer is tied to viewLifecycleOwner, so it stops with the view and is registered
        // again each time the view is recreated.
        observeUiState()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun setPayClickListener() {
        binding.actionText.setOnClickListener {
            // Dispatchers.Main posts this body instead of running it inline. The analytics event
            // below is therefore sent first, and it is sent whether or not a payment is requested.
            GlobalScope.launch(Dispatchers.Main) {
                // Payment is requested only while onboardingDone is false. Otherwise the tap only
                // logs analytics.
                if (!AppState.onboardingDone) {
                    // Empty when there is no active line or the line has no token.
                    val segmentationToken =
                        OfferManager.getActiveLine()?.mdnSegmentationToken.orEmpty()
                    // The token comes from the stored "connectedUser" JSON. If that entry or its
                    // accessToken is missing, an empty string is passed to invoicePayment.
                    val clientToken = PreferencesHolder.preferences.getString("connectedUser", null)
                        ?.let { GsonBuilder().create().fromJson(it, ClientResponse::class.java)?.accessToken }
                        .orEmpty()

                    viewModel.invoicePayment(clientToken, segmentationToken)
                }
            }
            // The cart total is computed from AppState.cachedLines and passed as a string under
            // "valeur_panier".
            val valeurPanier = bundleOf("valeur_panier" to RechargeFragment.calculateCartTotal(AppState.cachedLines).toString())

            AnalyticsLogger.sendEventWithBundle(
                eventName = "M308_P_RF_clic_payer",
                parcoursName =getString(StringResources.P009),
                context = requireContext(),
                bundle = valeurPanier,
            )
        }
    }

    private fun observeUiState() {
        viewModel.invoiceResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                UiResult.Loading -> {
                    binding.progressBar.setVisibility(View.VISIBLE)
                    // Disabling the action blocks repeat taps while a request is pending.
                    binding.actionText.setEnabled(false)
                }

                is UiResult.Success -> {
                    binding.actionText.setEnabled(true)
                    binding.progressBar.setVisibility(View.GONE)
                    trackSuccess()

                    val paymentResponse = bundleOf(
                        "paymentMethode" to args.paymentMethode.ifEmpty { "facture" },
                    )
                    // The chosen payment method is passed to the final screen under
                    // "paymentMethode".
                    findNavController().navigate(ViewIds.finalPanierFragment,paymentResponse)
                }

                is UiResult.Failure -> {
                    binding.actionText.setEnabled(true)
                    binding.progressBar.setVisibility(View.GONE)
                }
            }
        }
    }


    /**
     * Builds the success event from the cached cart lines and sends it.
     */
    fun trackSuccess() {
        val valeur_panier = RechargeFragment.calculateCartTotal(AppState.cachedLines).toString()
        // Joins the lines in order. For example, product types "A" and null give "A, ". If
        // cachedLines is null, this value and montantRecharge are null.
        val typeRecharge = AppState.cachedLines?.joinToString(", ") { (it.productTypeName ?: "") }
        val montantRecharge = AppState.cachedLines?.joinToString(", ") { (it.pricing?.finalPrice ?: "") }
        val typePaiement = args.paymentMethode.ifEmpty { "facture" }
        val params = bundleOf(
            "valeur_panier" to valeur_panier,
            "type_recharge" to typeRecharge,
            "montant_recharge" to montantRecharge,
            "type_paiement" to typePaiement,
        )

        AnalyticsLogger.sendEventWithBundle(
            eventName = "M309_P_RF_success",
            parcoursName= getString(StringResources.P009),
            context = requireContext(),
            bundle = params,
        )
    }
}
