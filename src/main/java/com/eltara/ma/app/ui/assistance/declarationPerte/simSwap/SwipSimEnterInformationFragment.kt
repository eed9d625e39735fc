/*
 * Shows the names read from an identity scan, lets the user go back to rescan or confirm them, and
 * on confirmation sends an identity check for the active line. setupViews wires the clicks to the
 * view model, and observeState turns its result into screen changes: loading shows the progress
 * view, success navigates to the ICC step with the response and the scan, and failure shows the
 * server message. Both run in onCreateView once the binding exists.
 */
package com.eltara.ma.app.ui.assistance.declarationPerte.simSwap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.simSwap.CheckIdentitySimSwapRequest
import com.eltara.ma.app.data.models.simSwap.CheckIdentitySimSwapResponse
import com.eltara.ma.app.ui.identification.identity.VerifyIdentityViewModel
import com.eltara.ma.app.util.AppState
import com.eltara.ma.app.util.viewModel
import analytics.AnalyticsBundles
import analytics.AnalyticsTracker
import app.databinding.DetailCardBinding
import app.di.getAppComponent
import app.session.OfferManager

class SwipSimEnterInformationFragment : Fragment() {
    lateinit var binding: DetailCardBinding
    /**
     * Built lazily through the app component on first access, which here happens when observeState
     * subscribes in onCreateView.
     */
    private val viewModel: VerifyIdentityViewModel by viewModel {
        getAppComponent().verifyIdentityViewModel()
    }
    /**
     * Parsed lazily from the fragment arguments on first read; a missing or null postOcrResponse
     * makes that read throw.
     */
    val args: SwipSimEnterInformationFragmentArgs by navArgs()

    private fun setupViews() {
        binding.descriptionText.setText(args.postOcrResponse.identity?.firstName ?: "")
        binding.oldPriceText.setText(args.postOcrResponse.identity?.lastName ?: "")
        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.firstStatus.setOnClickListener {
            it.findNavController().navigateUp()
            AnalyticsBundles.create(context,StringResources.P015_M926)
           AnalyticsBundles.create(context, StringResources.P015_M926)
                .let { params ->
                    AnalyticsTracker.track(
                        "M922_As_init_rescan_id",
                        params
                    )
                }
        }

        binding.subtitleText.setOnClickListener {
            AnalyticsBundles.create(context, StringResources.P015_M927)
                .let { params ->
                    AnalyticsTracker.track(
                        "M923_As_valider_mes_info",
                        params
                    )
                }
            // Request fields come from the scan identity and the active line's mdn, and any of
            // them may be null when the identity or the active line is absent.
            val checkIdentitySimSwapRequest = CheckIdentitySimSwapRequest(
                args.postOcrResponse.identity?.firstName,
                args.postOcrResponse.identity?.cinId,
                args.postOcrResponse.identity?.lastName,
                OfferManager.getActiveLine()?.mdn
            )
            // The stored connected user is JSON; Gson returns null for a null string, so with no
            // stored user the check is sent with an empty token.
            val connectedUser = PreferencesHolder.getPreferences()
                .getString("connectedUser", null)
            val convertor: Gson = GsonBuilder().create()
            val clientResponse = convertor.fromJson(connectedUser, ClientResponse::class.java)
            viewModel.checkIdentitySimSwap(checkIdentitySimSwapRequest, clientResponse?.accessToken ?: "")
        }
    }

    private fun observeState() {
        viewModel.result.observe(viewLifecycleOwner) { result ->
            when (result) {
                is UiResult.Success -> {
                    // The success payload is cast without a check, so a payload of any other type
                    // throws ClassCastException here.
                    val data = result.data as CheckIdentitySimSwapResponse
                    AppState.setSelectedBillingAccount(data.identityToken)
                    binding.secondProgress.visibility = View.GONE
                    findNavController().navigate(
                        SwipSimEnterInformationFragmentDirections
                            .actionNavigateToIccFragment(data,args.postOcrResponse)
                    )
                    // Clearing after navigating keeps the stored success from being delivered
                    // again, and triggering a second navigation, when this view is recreated on
                    // return.
                    viewModel.clearResult()
                }
                is UiResult.Failure -> {
                  binding.secondProgress.visibility = View.GONE

                        // Cleared before the popup so the same failure is not shown again when the
                        // result is observed anew.
                        viewModel.clearResult()
                        (activity as MainActivity).showErrorPopupConfig(result.detail.messageServer)


                }
                UiResult.Loading ->     binding.secondProgress.visibility = View.VISIBLE
                // Null is the cleared state and changes nothing on screen.
                null -> Unit
            }


        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_swip_sim_enter_information,
            container,
            false
        )
        setupViews()
        observeState()
        return binding.root
    }



}
