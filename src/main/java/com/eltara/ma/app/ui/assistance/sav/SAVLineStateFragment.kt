/*
 * Shows a line-state screen whose image and texts depend on the state navigation argument, and
 * sends the action button down a path chosen by the SIM type argument. For eSIM it starts an
 * eligibility call on the view model, and the result comes back through the observer registered in
 * observeEligibility. There, a non-empty token leads to password verification with the state, SIM
 * type and token. A success without a token, or a failure, leads to the eligibility screen with
 * localized texts. For a physical SIM it logs an analytics event and goes straight to password
 * verification, while any other SIM type shows an error popup.
 */
package com.eltara.ma.app.ui.assistance.sav

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.baseenums.EsimServiceType
import com.eltara.ma.app.common.design.baseenums.SIMType
import app.databinding.SavLineStateBinding
import app.di.getAppComponent
import app.image.applyInsetsMargins
import app.image.handleBackPress
import app.localization.LocalizedMessages
import app.session.OfferManager
import com.eltara.ma.app.data.models.esim.ESIMEligibilityResponse
import com.eltara.ma.app.ui.esim.ESimViewModel
import com.eltara.ma.app.util.AnalyticsEvents

class SAVLineStateFragment : Fragment() {

    private lateinit var binding: SavLineStateBinding
    private val navArgs: SAVLineStateFragmentArgs by navArgs()
    /**
     * Scoped to this fragment and built by the nested factory, which takes the instance from the
     * app component.
     */
    private val viewModel: ESimViewModel by viewModels { ESimViewModelFactory(this) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SavLineStateBinding.inflate(inflater)
        // Back presses are bound to the parent fragment, not to this one.
        handleBackPress(requireParentFragment())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applyInsetsMargins()
       updateStateUi()
        // The observer is tied to viewLifecycleOwner, so it only runs while this view exists and
        // can safely touch binding.
        observeEligibility()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.actionButton.setOnClickListener {
            // ESIM waits for an asynchronous eligibility check, SIM navigates at once, and any
            // other value shows an error.
            if (navArgs.simType == SIMType.ESIM) {
                // Nothing is returned here; the result, including the progress indicator, is
                // handled by the serviceEligibility observer.
                viewModel.callServiceESIMEligibility(
                    authorization = PreferencesHolder.accessToken,
                    segmentationToken = OfferManager.getCurrentSegmentationToken(),
                    type = EsimServiceType.SAV.type
                )
                return@setOnClickListener
            } else if (navArgs.simType != SIMType.SIM) {
                (activity as MainActivity).showErrorPopup("app_err_sav_001", true)
            } else {
                // The analytics key depends on the state: exactly "ACTIVE" gives the suspend key,
                // and every other state gives the reactivate key.
                AnalyticsEvents.trackSav(
                    requireContext(),
                    segment = OfferManager.getActiveLine()?.segment,
                    cleBloc = if (navArgs.state == "ACTIVE") {
                        "MI714_suspendre_ma_ligne"
                    } else {
                        "MI702_reactiver_ligne"
                    }
                )
                // This path passes only the state, while the eSIM path also passes the SIM type
                // and the eligibility token.
                findNavController().navigate(
                    SAVLineStateFragmentDirections.actionToVerifyPassword(
                        navArgs.state
                    )
                )
            }
        }

        binding.header.setOnBackClickListener {
            // pop the back stack up to and including this screen
            findNavController().popBackStack(ViewIds.savLineStateFragment, true)
        }

    }
    private fun observeEligibility() {
        // The progress indicator is visible only during Loading and is hidden for Success, Failure
        // and any other state.
        viewModel.serviceEligibility.observe(viewLifecycleOwner) { state ->
            binding.progress.visibility =
                if (state is UiResult.Loading) View.VISIBLE else View.GONE

            when (state) {
                is UiResult.Success -> {
                    // eligible: a token was returned, go on with it
                    val token = (state.data as ESIMEligibilityResponse).eligibilityToken
                    // A null or empty token is treated like ineligibility and falls through to the
                    // code below.
                    if (!token.isNullOrEmpty()) {
                        (activity as MainActivity).enableInteraction()

                        findNavController().navigate(
                            SAVLineStateFragmentDirections.actionToVerifyPassword(
                                navArgs.state,
                                navArgs.simType,
                                token
                            )
                        )
                        // The consumed result is cleared so that a re-attached observer does not
                        // receive it again and navigate a second time.
                        viewModel.clearServiceEligibility()
                        return@observe
                    }

                    // a success without a token means the line is not eligible
                    AnalyticsEvents.trackSav(
                        requireContext(),
                        segment = OfferManager.getActiveLine()?.segment,
                        typeSim = SIMType.ESIM,
                        cleBloc = "MI723_reactiver_ligne_ineligible"
                    )
                    (activity as MainActivity).enableInteraction()

                    // If either message is missing, an empty string is used so that the navigation
                    // arguments are never null.
                    val title = LocalizedMessages.findMessage("app_esim_055") ?: ""
                    val description =
                        LocalizedMessages.findErrorMessage("generic_exception", true) ?: ""

                    // The eligibility action takes the description first and the title second.
                    findNavController().navigate(
                        SAVLineStateFragmentDirections.actionToEsimEligibility(
                            description,
                            title
                        )
                    )
                    viewModel.clearServiceEligibility()
                }
                is UiResult.Failure -> {
                    // A failure gets the same handling as a success without a token: the same
                    // analytics key, messages and destination.
                    AnalyticsEvents.trackSav(
                        requireContext(),
                        segment = OfferManager.getActiveLine()?.segment,
                        typeSim = SIMType.ESIM,
                        cleBloc = "MI723_reactiver_ligne_ineligible"
                    )
                    (activity as MainActivity).enableInteraction()

                    val title = LocalizedMessages.findMessage("app_esim_055") ?: ""
                    val description =
                        LocalizedMessages.findErrorMessage("generic_exception", true) ?: ""

                    findNavController().navigate(
                        SAVLineStateFragmentDirections.actionToEsimEligibility(
                            description,
                            title
                        )
                    )
                    viewModel.clearServiceEligibility()
                }

                else -> Unit
            }
        }
    }

    private fun updateStateUi() {
        // Only the exact string "ACTIVE" selects the active-line texts, so any other or unexpected
        // state shows the suspended-line set.
        if (navArgs.state == "ACTIVE") {
            binding.image.setImageResource(DrawableIds.ic_active_ligne)
            binding.emptyText.text = LocalizedMessages.findMessage(
                "app_sav_036"
            )
            binding.subtitleText.text = LocalizedMessages.findMessage(
                "app_sav_037"
            )
            binding.actionButton.text =
                LocalizedMessages.findMessage(
                    "app_sav_038"
                )
        } else {
            binding.image.setImageResource(DrawableIds.ic_suspended_line)
            binding.emptyText.text =
                LocalizedMessages.findMessage(
                    "app_sav_002"
                )
            binding.subtitleText.text =
                LocalizedMessages.findMessage(
                    "app_sav_003"
                )
            binding.actionButton.text =
                LocalizedMessages.findMessage(
                    "app_sav_004"
                )
        }
    }


    /**
     * Lets the viewModels delegate get the view model from the app component instead of building
     * it with a constructor.
     */
    class ESimViewModelFactory(
        private val fragment: SAVLineStateFragment
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored and the result is cast unchecked, so this factory only fits
            // requests for ESimViewModel.
            return fragment.getAppComponent().eSimViewModel() as T
        }
    }



}
