/*
 * Shows the result of a line-state request. It reads the result arguments and uses the success
 * flag and the line state to pick the icon, the texts and the analytics event. onCreateView
 * inflates the layout and registers the system back handler, and onViewCreated then fills the
 * views, so binding must be set before that. The header back button, a tap on the title and the
 * system back button all pop the same destination.
 */
package com.eltara.ma.app.ui.assistance.sav

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.util.AnalyticsEvents
import app.databinding.HeaderScreenBinding
import app.image.applyInsetsMargins
import app.localization.LocalizedMessages
import app.session.OfferManager

class SAVResultFragment : Fragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: HeaderScreenBinding
    private val navArgs: SAVResultFragmentArgs by navArgs()

    /**
     * Pops the back stack up to and including savLineStateFragment, so the user lands on whatever
     * screen sat below it.
     */
    private fun navigateToLineState(view: View) = findNavController()
        .popBackStack(ViewIds.savLineStateFragment, true)

    private fun navigateToLineStateOnClick(view: View) = findNavController()
        .popBackStack(ViewIds.savLineStateFragment, true)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_sav_result, container, false)
        // The callback is registered against the view lifecycle, so it is removed with the view.
        // While it is enabled, it replaces the default back behaviour with the same inclusive pop
        // the header uses.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack(ViewIds.savLineStateFragment, true)
            }
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.applyInsetsMargins()

        binding.header.setOnBackClickListener { navigateToLineState(it) }
        binding.titleText.setOnClickListener { navigateToLineStateOnClick(it)}

        // Only the exact strings SUSPENDED and ACTIVE count as success cases. For example,
        // isSuccessful=true with state "" falls through to the failure branch.
        if (navArgs.isSuccessful && navArgs.state == "SUSPENDED") {
            AnalyticsEvents.trackEvent(
                requireContext(),
                OfferManager.getActiveLine()?.segment,
                navArgs.type,
                screenCode = "MI712_reactiver_succes"
            )
            binding.logo.setImageResource(DrawableIds.ic_sav_success)
            binding.footerText.text = LocalizedMessages.findMessage("app_sav_031")
            binding.subtitleText.text = LocalizedMessages.findMessage("app_sav_032")
        } else if (navArgs.isSuccessful && navArgs.state == "ACTIVE"){
            // Unlike the branch above, this event is sent without the type argument.
            AnalyticsEvents.trackEvent(
                requireContext(),
                OfferManager.getActiveLine()?.segment,
                screenCode = "MI716_suspendre_ligne_succes"
            )
            binding.logo.setImageResource(DrawableIds.ic_sav_success)
            binding.footerText.text = LocalizedMessages.findMessage("app_sav_042")
            binding.subtitleText.text = LocalizedMessages.findMessage("app_sav_043")
        } else {
            // On failure the event also carries simType, and the subtitle comes from errorMessage
            // through the error lookup instead of a fixed key.
            if (navArgs.state == "SUSPENDED") {
                AnalyticsEvents.trackSav(
                    requireContext(),
                    OfferManager.getActiveLine()?.segment,
                    navArgs.type,
                    navArgs.simType,
                    "MI713_reactiver_echouee"
                )
            } else {
                AnalyticsEvents.trackSav(
                    requireContext(),
                    OfferManager.getActiveLine()?.segment,
                    navArgs.type,
                    navArgs.simType,
                    "MI717_suspendre_ligne_echec"
                )
            }
            binding.logo.setImageResource(DrawableIds.ic_sav_error)
            binding.footerText.text = LocalizedMessages.findMessage("app_sav_033")
            binding.subtitleText.text = LocalizedMessages.findErrorMessage(navArgs.errorMessage)
        }

        // The title depends only on state, not on success, so a failed SUSPENDED request still
        // gets the app_sav_035 title.
        binding.titleText.text = if (navArgs.state == "SUSPENDED") LocalizedMessages.findMessage("app_sav_035") else LocalizedMessages.findMessage("app_sav_044")
    }
}
