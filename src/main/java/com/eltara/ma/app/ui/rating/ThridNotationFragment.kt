/*
 * Collects a free-text description and, on submit, stores it in the rating item held by AppState
 * before moving to the forth screen. A text watcher enables the submit view with the filled
 * background once the input holds more than two characters. With two or fewer it disables the view
 * and gives it the faded background. Back pops one step in the navigation graph.
 */
package com.eltara.ma.app.ui.rating

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.eltara.ma.app.R
import com.eltara.ma.app.util.AppState
import app.databinding.InputFieldBinding

class ThridNotationFragment : Fragment() {
    lateinit var binding: InputFieldBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_thrid_notation, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.hintText.setOnClickListener {
            onSubmitClicked(this)
        }

        binding.backButton.setOnClickListener {
            onBackClicked(this)
        }
        binding.inputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // For example, "ab" keeps submit disabled and "abc" enables it, and the check runs
                // after every edit, deletions included.
                if (s.toString().length > 2) {
                    // If the fragment has been detached, context is null and the background is set
                    // to null.
                    binding.hintText.background =
                        context?.let { ContextCompat.getDrawable(it, R.drawable.gradient_deep_purple_bg) }
                    binding.hintText.isEnabled = true
                } else {
                    binding.hintText.background =
                        context?.let { ContextCompat.getDrawable(it, R.drawable.transparent_gradient_deep_purple_bg) }
                    binding.hintText.isEnabled = false

                }
            }

        })
    }


    fun onSubmitClicked(fragment: ThridNotationFragment) {
        // Only empty input is rejected here, so a click with one or two characters is blocked only
        // by the watcher having disabled the view.
        if (binding.inputEdit.text.toString().length != 0) {
            // If AppState holds no rating item, the text is dropped but navigation still goes
            // ahead.
            AppState.getRatingItem()?.setOtherDescription(binding.inputEdit.text.toString())
            fragment.findNavController()
                .navigate(ThridNotationFragmentDirections.toForthNotationFragment())
        }
    }

    fun onBackClicked(fragment: ThridNotationFragment) {
        fragment.findNavController().navigateUp()

    }

}
