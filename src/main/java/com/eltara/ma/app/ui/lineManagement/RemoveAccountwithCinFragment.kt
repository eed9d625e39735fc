/*
 * Shows a single text input with a confirm label that stays disabled until the input holds exactly
 * ten characters. A TextWatcher on the field switches the label between a transparent and a solid
 * gradient background and enables or disables it to match. The back icon pops the navigation
 * stack. Back-press handling is handed to the parent fragment when this fragment is created.
 */
package com.eltara.ma.app.ui.lineManagement

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import androidx.core.content.ContextCompat
import app.databinding.TextInputRowBinding
import app.image.handleBackPress

class RemoveAccountwithCinFragment : Fragment() {

    private lateinit var binding: TextInputRowBinding



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireParentFragment throws IllegalStateException when this fragment is not hosted
        // inside another fragment.
        requireParentFragment().handleBackPress()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            LayoutIds.fragment_remove_accountwith_cin,
            container,
            false
        )

        setupViews()
        return binding.root
    }


    private fun setupViews() {

        with(binding) {
            // The label starts disabled with the transparent background, which matches an empty
            // field.
            labelText.isEnabled = false
            iconImage.setOnClickListener {  findNavController().popBackStack() }
            labelText.background = context?.let { ContextCompat.getDrawable(it, DrawableIds.transparent_gradient_deep_purple_bg) }
            // Enables the action once a 10-character input has been entered
            inputField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }
                // This only ever enables the label; afterTextChanged runs after it on each edit
                // and sets the final state in both directions.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(s.toString().length == 10){
                    binding.labelText.background = context?.let { ContextCompat.getDrawable(it, DrawableIds.gradient_deep_purple_bg) }
                    binding.labelText.isEnabled = true

                }

                }
                override fun afterTextChanged(s: Editable?) {
                    // For example, at 9 characters the label is disabled, at 10 it is enabled, and
                    // an 11th character disables it again.
                    if(s.toString().length == 10){
                        binding.labelText.background = context?.let { ContextCompat.getDrawable(it, DrawableIds.gradient_deep_purple_bg) }
                        binding.labelText.isEnabled = true

                    } else {
                        binding.labelText.background = context?.let { ContextCompat.getDrawable(it, DrawableIds.transparent_gradient_deep_purple_bg) }
                        binding.labelText.isEnabled = false
                    }
                }
            })

        }


    }



}
