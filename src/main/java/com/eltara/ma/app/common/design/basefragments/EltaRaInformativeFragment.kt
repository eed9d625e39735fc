/*
 * Base fragment for an informational screen with a header: it inflates its layout through data
 * binding, registers back handling on its parent fragment, and makes the header's back button
 * navigate up.
 */
package com.eltara.ma.app.common.design.basefragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.eltara.ma.app.LayoutIds
import app.databinding.HeaderScreenBinding
import app.image.handleBackPress

open class EltaRaInformativeFragment : Fragment() {
    /**
     * Set in onCreateView; subclasses that read it earlier hit
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: HeaderScreenBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.eltara_informative_layout,
            container,
            false
        )
        // requireParentFragment throws IllegalStateException when this fragment is not nested
        // inside another fragment.
        requireParentFragment().handleBackPress()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.setOnBackClickListener {
            this@EltaRaInformativeFragment.findNavController().navigateUp()
        }

    }
}
