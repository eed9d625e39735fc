/*
 * Inflates the final line-deletion screen. The close button pops back to the previous destination,
 * and tapping nameText goes to the dashboard destination.
 */
package com.eltara.ma.app.ui.assistance.declarationPerte

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds

import app.databinding.ProgressHeaderBinding2

class FinalDeleteLigneFragment :Fragment() {

    lateinit var binding: ProgressHeaderBinding2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater,
            LayoutIds.fragment_final_delete_ligne, container, false)
        // Listeners are attached right after inflation, in onCreateView, because onViewCreated is
        // not overridden.
        binding.closeButton.setOnClickListener { onBackClick(it) }
        binding.nameText.setOnClickListener { onHomeClick(it) }

        return binding.root
    }

    private fun onBackClick(view: View) {
        // Goes up the navigation hierarchy to whatever destination sits above this one.
        findNavController().navigateUp()
    }

    private fun onHomeClick(view: View) {
        // Navigates by destination ID rather than through an action, so no action-defined pop
        // behaviour applies.
        findNavController().navigate(ViewIds.dashboardFragment)
    }


}
