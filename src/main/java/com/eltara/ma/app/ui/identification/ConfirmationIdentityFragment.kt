/*
 * Shows the identity fields from an OCR response, passed in as navigation arguments, and lets the
 * user go back or confirm. Confirming takes one of two routes, picked by the
 * fromChangeNumberContact argument. One route navigates to the new contact line screen with the
 * OCR token. The other stores a CRM update request in AppState and opens a confirmation bottom
 * sheet that receives the document type. The companion navController is set when the view is
 * created and cleared when the view is destroyed.
 */
package com.eltara.ma.app.ui.identification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ui.identification.confirmationModal.ConfirmationBottomSheetFragment
import app.databinding.OfferFormBinding
import com.eltara.ma.app.data.models.identification.UpdateCostumerCrmRequest
import com.eltara.ma.app.util.AppState

class ConfirmationIdentityFragment : Fragment() {

    companion object {
        /**
         * Shared by every instance of this class. onViewCreated sets it and onDestroyView sets it
         * back to null.
         */
        var navController: NavController? = null
    }

    private lateinit var binding: OfferFormBinding
    private val args: ConfirmationIdentityFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_confirm_identity, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        // identity is nullable, so when it is null the safe calls pass null to every identity
        // field below.
        val identity = args.postOcrResponse.identity
        binding.textView2.text = args.title
        binding.textView37.text = args.type
        binding.textView31.text = identity?.lastName
        binding.textView36.text = identity?.firstName
        binding.textView32.text = identity?.passportNumber
        binding.textView33.text = identity?.cinId
        binding.textView29.text = identity?.address
        binding.textView38.text = identity?.city
        binding.imageButton1.setOnClickListener { findNavController().navigateUp() }
        binding.mboundView18.setOnClickListener {
            if (args.fromChangeNumberContact)
                // A missing OCR token becomes an empty string on this route, while the CRM request
                // route keeps it null.
                findNavController().navigate(ConfirmIdentityFragmentDirections.toNewContactLine(ocrToken = args.postOcrResponse.ocrToken ?: ""))
            else {
                // The request is written to shared AppState before the sheet is created, so it is
                // already set when the sheet opens.
                AppState.crmRequest = UpdateCostumerCrmRequest(fromOcr = true, ocrToken = args.postOcrResponse.ocrToken, recto = AppState.selectedAddress, verso = AppState.selectedService, isFromOcr = true)
                ConfirmationBottomSheetFragment().apply { arguments = bundleOf("documentType" to args.type) }
                    .show(parentFragmentManager, "ModalBottomSheet")
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the static field stops pointing at this fragment's controller
        // once the view is gone.
        navController = null
        super.onDestroyView()
    }
}
