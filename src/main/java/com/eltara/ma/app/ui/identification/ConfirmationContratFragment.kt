/*
 * Shows a progress form whose controls go back, move on to the signature destination or open the
 * exit-identification bottom sheet. The binding is created in onCreateView and the listeners are
 * attached in onViewCreated, so setClickListeners must not run before the view exists.
 */
package com.eltara.ma.app.ui.identification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.ui.identification.exitIdentificationModal.ExitIdentificationBottomSheetFragment
import app.databinding.ProgressFormBinding
import app.image.TextUtils

class ConfirmationContratFragment : Fragment() {

    private lateinit var binding: ProgressFormBinding
    private fun initViews(){

        setClickListeners()
    }

    fun setClickListeners(){

        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.firstLabel.setOnClickListener {
            findNavController().navigate(ViewIds.signature_Fragment)
        }

        binding.secondText.setOnClickListener {
            val modalBottomSheet = ExitIdentificationBottomSheetFragment()
            // The sheet is shown only while the fragment is attached to an activity, and otherwise
            // the tap is ignored.
            activity?.let { modalBottomSheet.show(it.supportFragmentManager, "ModalBottomSheet") }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireParentFragment throws IllegalStateException when this fragment is not nested in a
        // parent fragment.
        TextUtils.handleBackPress(requireParentFragment())

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_confirm_contrat, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }
}
