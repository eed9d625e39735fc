/*
 * Confirmation screen at the end of a SIM swap. The fromMyLine argument picks the step indicator:
 * "3/3" when the flow started from the user's line, and otherwise "4/4" together with a success
 * analytics event. The close button navigates up, and valueOne leads to the home screen.
 */
package com.eltara.ma.app.ui.assistance.declarationPerte.simSwap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.StringResources

import analytics.AnalyticsBundles
import analytics.AnalyticsTracker

import app.databinding.ItemDetailBinding

class ConfirmationSwipeSimFragment : Fragment() {
    lateinit var binding: ItemDetailBinding
    /**
     * Lazily reads the fragment's arguments; an absent argument bundle makes the first access
     * throw.
     */
    val navArgs: ConfirmationSwipeSimFragmentArgs by navArgs()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_comfirmation_swipe_sim,
            container,
            false
        )
        // Must run after binding is assigned, because setupViews writes to its views.
        setupViews()
        return binding.root
    }

    private fun setupViews() {
        // For example, fromMyLine = true gives "3/3" and logs nothing.
        if (navArgs.fromMyLine) {
            binding.valueTwo.text = "3/3"
        } else {
            binding.valueTwo.text = "4/4"

            // Tracker
            val analyticsBundle = AnalyticsBundles.buildBundle(context,StringResources.P015_M933)
            // Runs on every onCreateView, so the event is logged again whenever the view is
            // recreated.
            AnalyticsTracker.logEvent("M929_As_swap_sim_succes",analyticsBundle)
        }
        binding.closeButton.setOnClickListener { onBackClick(it) }
        binding.valueOne.setOnClickListener { onNextClick(it) }
    }


    private fun onBackClick(view: View) {
        findNavController().navigateUp()
    }

    private fun onNextClick(view: View) {
        // Uses the home action from HomeNavigationDirections instead of navigateUp, leaving the
        // flow rather than stepping back through it.
        findNavController().navigate(HomeNavigationDirections.navigateToHome())


    }
}
