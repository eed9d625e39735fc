/*
 * Shows the result of the eligibility check by reading a boolean from the fragment arguments,
 * choosing the icon and texts for that result, and sending the user to the dashboard with a flag
 * that depends on the result. The result is read lazily, once, and the same cached value decides
 * both the displayed content and the navigation.
 */
package com.eltara.ma.app.ui.myLine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.core.os.bundleOf
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import app.databinding.CardGuidelineBinding
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage

class SwapWifi6ResultFragment : Fragment() {
    private lateinit var binding: CardGuidelineBinding
    /**
     * Read first in onViewCreated and cached, so the click handler uses the same value that chose
     * the displayed content.
     */
    private val eligible by lazy { readEligibility() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_swap_wifi6_result,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each branch sets the same four views from different message keys, so both layouts show
        // matching pieces.
        if (eligible) {
            with(binding) {
                iconView.setImageResource(DrawableIds.ic_wifi_eligible_icon)
                secondText.text = "app_swap_ftth_010".getMessage()
                titleText.text = "app_swap_ftth_011".getMessage()
                firstText.text = "app_sub_ftth_039".getMessage()
            }
        } else {
            with(binding) {
                iconView.setImageResource(DrawableIds.ic_wifi_not_eleigible_icon)
                secondText.text = "app_swap_ftth_012".getMessage()
                titleText.text = "app_swap_ftth_013".getMessage()
                firstText.text = "app_swap_ftth_014".getMessage()
            }
        }

        // firstText acts as the action button, and its label was set in the branch above.
        binding.firstText.setOnClickListener { onDashboardClicked(it) }
    }

    /**
     * An eligible result opens the dashboard with "myligne" set to true; otherwise it opens the
     * dashboard with "boutique" stored as a serializable true.
     */
    private fun onDashboardClicked(view: View) {
        if (eligible) {
            findNavController().navigate(
                ViewIds.dashboardFragment,
                bundleOf(
                    "myligne" to true
                )
            )
        } else {
            val bundle = Bundle();
            bundle.putSerializable("boutique", true)
            findNavController().navigate(ViewIds.dashboardFragment, bundle)
        }
    }

    private fun readEligibility(): Boolean {
        // With no arguments the result is false, and Bundle.getBoolean also returns false for a
        // missing key, so the screen falls back to the not-eligible content.
        val args = arguments ?: return false
        return args.getBoolean("swapWifi6Eligibility")
    }
}
