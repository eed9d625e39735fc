/*
 * Runs a recharge payment screen whose view model reports the request through a UiResult state.
 * Clicking titleText launches the request, and the fragment reacts to each published state:
 * Loading shows progress and disables titleText, Success navigates to the final screen with the
 * reference number, and Failure shows the server error, restyles titleText and sends an analytics
 * event. The fromFacture navigation argument decides which cached amounts go into that event.
 */
package com.eltara.ma.app.ui.dashboard

import app.localization.LocalizedMessages
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import analytics.AnalyticsTracker
import app.databinding.StatusRowBinding
import com.google.gson.GsonBuilder
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.requestRechage.RechargeRequest
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import app.di.getAppComponent
import app.image.capitalizeFirst
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.session.OfferManager

class ThirdPanierFragment : Fragment() {

    /**
     * The factory ignores modelClass and returns the app component's ThirdPanierViewModel cast to
     * T; viewModels keeps that instance for the fragment across configuration changes.
     */
    private val viewModel by viewModels<ThirdPanierViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return getAppComponent()
                    .getThirdPanierViewModel() as T
            }
        }
    }

    private val navArgs: ThirdPanierFragmentArgs by navArgs()

    /**
     * Set in onCreateView; being lateinit, any earlier access throws.
     */
    private lateinit var binding: StatusRowBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment returns the root and the framework attaches
        // it.
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_third_panier,
            container,
            false
        )
        // Observation is bound to viewLifecycleOwner, so it stops when the view is destroyed and a
        // new view receives the latest state.
        observeViewModel()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            backButton.setOnClickListener(::onBackClick)
            titleText.setOnClickListener(::onPayClick)
        }
    }


    private fun observeViewModel() {
        viewModel.state.observe(viewLifecycleOwner) { result ->
            handleCheckoutState(result)
        }
    }

    /**
     * Any other UiResult subclass falls into the empty else branch and leaves the screen
     * unchanged.
     */
    private fun handleCheckoutState(result: UiResult<*>) {
        when (result) {
            is UiResult.Success<*> -> {
                binding.progressBar.visibility = View.GONE
                binding.titleText.isEnabled = true
                val bundle = Bundle()
                // Success data must be a Map or this cast throws; a missing refNumber key puts
                // null into the bundle.
                val result = result.data as Map<*, *>
                bundle.putString("refNumber", result["refNumber"] as String?)
                bundle.putString("paymentMethode", "solderecharge")
                findNavController()
                    .navigate(ViewIds.finalPanierFragment, bundle)
            }
            is UiResult.Failure -> {
                binding.progressBar.visibility = View.GONE
                binding.titleText.isEnabled = true
                // The event is sent before the error text replaces the subtitle.
                logInsufficientBalance()
                binding.bodyText.text = LocalizedMessages.parseErrorMessage(result.detail.messageServer.toString())
                binding.bodyText.visibility = View.VISIBLE
                binding.subtitleText.visibility = View.GONE
                // If the fragment has no context, let yields null and the background is cleared.
                binding.titleText.background =
                    context?.let { ContextCompat.getDrawable(it, DrawableIds.transparent_gradient_deep_purple_bg) }
            }
            is UiResult.Loading -> {
                // titleText stays disabled while a request is in flight, so it cannot be sent
                // twice; both Success and Failure enable it again.
                binding.progressBar.visibility = View.VISIBLE
                binding.titleText.isEnabled = false
            }
            else -> {}
        }
    }

    fun onBackClick(view: View) {
        findNavController().navigateUp()
    }

    /**
     * A request is sent only when onboardingDone is false: the segmentation token then comes from
     * the active line and the access token from the stored connectedUser JSON, each defaulting to
     * an empty string. When onboardingDone is true, mdnSegmentation is null, so nothing is sent.
     */
    fun onPayClick(view: View) {
        GlobalScope.launch(Dispatchers.Main) {
            val body = RechargeRequest(AppState.selectedUsername ?: "")
            var token: String? = ""
            var mdnSegmentation = if (!AppState.onboardingDone) {
                OfferManager.getActiveLine()?.mdnSegmentationToken ?: ""
            } else {
                null
            }

            mdnSegmentation?.let {
                if (!AppState.onboardingDone) {
                    val sharedPreferences = PreferencesHolder.getPreferences()
                    val connectedUser = sharedPreferences.getString("connectedUser", null)
                    // A missing connectedUser string makes Gson return null, which gives an empty
                    // token.
                    val user = GsonBuilder().create().fromJson(connectedUser, ClientResponse::class.java)
                    token = user?.accessToken ?: ""
                } else {
                    token = null
                }

                token?.let { value ->
                    viewModel.getsolde(body, value, it)
                }
            }
        }
    }

    /**
     * Only one amount is filled. With fromFacture true, the cached plan prices are summed (10.5
     * and 20 give "30.5"). Otherwise the cached lines' final prices are summed, each passed
     * through toInt, with a missing price counting as 0. A null cache turns into the string
     * "null".
     */
    private fun logInsufficientBalance() {

        val ctx = requireContext()

        val totalOrder = if (navArgs.fromFacture) {
            AppState.getCachedPlans()?.sumOf { it.price?.toDouble() ?: 0.0 }.toString()
        } else {
            null
        }

        val totalInvoice = if (!navArgs.fromFacture) {
            AppState.getCachedLines()?.sumOf { it.pricing?.finalPrice?.toInt() ?: 0 }.toString()
        } else {
            null
        }

        // The active line is read again for each field, and a missing line leaves every field
        // null.
        val personaName = OfferManager.getActiveLine()?.offerName?.lowercase()
        val offerType = OfferManager.getActiveLine()?.offerType?.lowercase()
        val offerNature = OfferManager.getActiveLine()?.planType?.uppercase()
        val motive = OfferManager.getActiveLine()?.segment?.lowercase()?.capitalizeFirst()
        val pathMenu = OfferManager.getActiveLine()?.subscriptionType?.lowercase()?.capitalizeFirst()

        val lines = if (!navArgs.fromFacture) {
            // An empty list becomes null through takeIf; a missing product name still leaves its
            // separator, as in "A;;B".
            AppState.getCachedLines()?.map { it.productName ?: "" }?.takeIf { it.isNotEmpty() }?.joinToString(";")
        } else {
            null
        }

        // The plan total is sent as billsAmount and the line total as rechargesAmount.
        val bundle = AnalyticsEvents.buildPaymentBundle(
            ctx,
            paymentMode = "solderecharge",
            billsAmount = totalOrder,
            rechargesAmount = totalInvoice,
            rechargeType = lines,
            offerName = personaName,
            offerType = offerType,
            planType = offerNature,
            segment = motive,
            subscriptionType = pathMenu
        )

        AnalyticsTracker.track("M319_P_SD_insuffisant", bundle)
    }
}
