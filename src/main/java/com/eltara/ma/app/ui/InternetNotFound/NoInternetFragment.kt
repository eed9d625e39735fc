/*
 * Shows a no-connection screen built from a Lottie layout, whose bottom bar returns the user to
 * the previous navigation destination. Back-press handling is registered against the parent
 * fragment during onCreate, before the view exists.
 */
package com.eltara.ma.app.ui.InternetNotFound

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.eltara.ma.app.R
import app.databinding.LottieLayoutBinding
import app.image.TextUtils

class NoInternetFragment : Fragment() {
    lateinit var binding: LottieLayoutBinding
    lateinit var animationView : LottieAnimationView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
        // requireParentFragment throws IllegalStateException if this fragment is not nested inside
        // another fragment.
        TextUtils.handleBackPress(requireParentFragment())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container itself.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_no_internet, container, false)

        animationView = binding.animationView

        // navigateUp pops this destination off the navigation back stack.
        binding.bottomBar.setOnClickListener { findNavController().navigateUp() }
        return binding.root
    }

}
