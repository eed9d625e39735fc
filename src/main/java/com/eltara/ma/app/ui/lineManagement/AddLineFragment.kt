/*
 * Shows a screen with two options for adding a line. Both options log the same analytics event and
 * open the same mobile-number entry destination. The only difference between them is the value
 * passed to AppState.setAnalyticsEnabled: true for the header option and false for the bottom
 * option. The binding is created in onCreateView and its click listeners are attached in
 * onViewCreated.
 */
package com.eltara.ma.app.ui.lineManagement

import app.analytics.AnalyticsLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.util.AppState
import app.databinding.ExpandableOfferBinding
import app.image.handleBackPress

class AddLineFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ExpandableOfferBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireParentFragment throws IllegalStateException unless this fragment is hosted as a
        // child of another fragment.
        val parentFragment = requireParentFragment()
        parentFragment.handleBackPress()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_add_number,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.setOnClickListener {
            onBackButtonClicked(it)
        }

        binding.headerLayout.setOnClickListener {
            onFirstOptionClicked(it)
        }

        binding.thirdBottomLayout.setOnClickListener {
            onSecondOptionClicked(it)
        }
    }

    fun onBackButtonClicked(view: View) {
        findNavController().navigateUp()
    }

    fun onFirstOptionClicked(view: View) {
        var bundle: Bundle=Bundle()
        // The Bundle is sent empty, and both options pass identical strings, so the logged event
        // alone does not tell the two choices apart.
        AnalyticsLogger.sendEvent(bundle,requireContext(),getString(StringResources.P023_M1802), "M1802_GL_choix_categorie")
        // Set before navigate so the state is already updated when the next destination opens.
        AppState.setAnalyticsEnabled(true)
        findNavController().navigate(ViewIds.enterMobileAddLineFragment)
    }

    fun onSecondOptionClicked(view: View) {
        var bundle: Bundle=Bundle()
        AnalyticsLogger.sendEvent(bundle,requireContext(),getString(StringResources.P023_M1802), "M1802_GL_choix_categorie")
        // Passes false, where onFirstOptionClicked passes true; the target destination is the
        // same.
        AppState.setAnalyticsEnabled(false)
        findNavController().navigate(ViewIds.enterMobileAddLineFragment)
    }
}
