/*
 * Supplies the compact cart view that is shown while the sheet is collapsed or dragged less than
 * halfway. It inflates fragment_cart and then attaches a click listener to the content text
 * through the binding.
 */
package com.eltara.ma.app.ui.recharge.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.eltara.ma.app.LayoutIds
import app.databinding.CardSummaryBinding

class SmallCartFragment : Fragment() {
    private lateinit var binding: CardSummaryBinding



    private fun setupClickListeners() {
        binding.contentText.setOnClickListener { onCartClicked(it) }
    }
    private fun onCartClicked(view: View) {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater,LayoutIds.fragment_cart, container, false)
        // Must run after the inflate above, because the listener is reached through the binding.
        setupClickListeners()
        return binding.root
    }
}
