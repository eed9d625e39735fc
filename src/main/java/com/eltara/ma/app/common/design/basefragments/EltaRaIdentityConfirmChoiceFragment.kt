/*
 * Inflates the identity confirmation layout and wires only the header's back button, which
 * navigates up. The class is open and binding is public, so subclasses can add behaviour, but
 * binding is usable only after onCreateView has run.
 */
package com.eltara.ma.app.common.design.basefragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.databinding.IdentityConfirmTypeBinding

open class EltaRaIdentityConfirmChoiceFragment : Fragment() {
    lateinit var binding: IdentityConfirmTypeBinding

    private fun navigateBack(v: View) {
        findNavController().navigateUp()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = IdentityConfirmTypeBinding.inflate(inflater)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.myinwiheader.setOnBackClickListener(::navigateBack)
    }
}
