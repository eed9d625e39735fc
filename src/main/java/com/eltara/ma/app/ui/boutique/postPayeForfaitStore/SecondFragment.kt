/*
 * Shows fragment_second through a ButtonTextBinding whose confirm button navigates to the
 * dashboardFragment destination; it keeps no other state.
 */
package com.eltara.ma.app.ui.boutique.postPayeForfaitStore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.databinding.ButtonTextBinding
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds

class SecondFragment : Fragment() {


    private lateinit var binding: ButtonTextBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_second, container, false)

        binding.confirmBtn.setOnClickListener {
            // findNavController throws IllegalStateException unless this fragment sits inside a
            // navigation host, and that host's graph must contain dashboardFragment.
            findNavController().navigate(ViewIds.dashboardFragment)
        }

        return binding.root
    }






}
