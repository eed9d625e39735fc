/*
 * Base list screen that inflates its binding and makes the header's back button navigate up the
 * navigation stack.
 */
package com.eltara.ma.app.common.design.basefragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.databinding.EltaraListBinding

open class EltaRaListFragment : Fragment() {
    /**
     * Only valid after onCreateView; onViewCreated relies on it being set.
     */
    lateinit var binding: EltaraListBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated without the container, so the root's layout params are not resolved against a
        // parent.
        binding = EltaraListBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.setOnBackClickListener {
            this@EltaRaListFragment.findNavController().navigateUp()
        }

    }
}
