/*
 * Inflates and returns the larger view that the cart sheet shows once it is expanded or dragged at
 * least halfway, keeping the binding for the fragment's lifetime.
 */
package com.eltara.ma.app.ui.recharge.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.eltara.ma.app.LayoutIds
import app.databinding.ContainerBinding

class CharNavContainerFragment : Fragment() {
    private lateinit var binding: ContainerBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is not attached here, because the fragment manager adds it to the container.
        binding = DataBindingUtil.inflate(inflater,LayoutIds.fragment_cart_nav_container, container, false)
        return binding.root
    }
}
