/*
 * Logs an analytics event with a path value once its view exists. It then lets the user go back
 * one step in the navigation graph, or close the like sheet held by RatingBottomSheetFragment.
 */
package com.eltara.ma.app.ui.rating

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.eltara.ma.app.R
import app.databinding.ToolbarBinding2

class SecondNotationFragment : Fragment() {
    lateinit var binding: ToolbarBinding2
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_second_notation, container, false
        )
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bundle carries a single string, keyed by the fire_base_cle_parcours resource with
        // the P017_M1209 resource as its value.
        val bundleCause = Bundle()
        bundleCause.putString(
            getString(R.string.fire_base_cle_parcours),
            getString(R.string.P017_M1209)
        )
        AnalyticsTracker.showAnalyticsData(
            "M1209_Not_autres_succes",
            bundleCause
        )

        binding.textView3.setOnClickListener {
            onRatingClicked(it)
        }
        binding.backButton.setOnClickListener {
            onBackClicked(this)
        }
    }


    fun onBackClicked(fragment: SecondNotationFragment) {
        fragment.findNavController().navigateUp()

    }

    fun onRatingClicked(view: View) {
        // The clicked view is not used. The sheet is reached through the static instance, which
        // throws if no RatingBottomSheetFragment has created its view yet.
        RatingBottomSheetFragment.getInstance().dismissNotationLike()
    }
}
