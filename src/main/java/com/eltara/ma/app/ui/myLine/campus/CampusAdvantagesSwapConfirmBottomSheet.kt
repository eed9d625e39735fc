/*
 * Bottom sheet that asks the user to confirm the campus advantages swap and reports the choice to
 * a handler received through its navigation arguments. Four clickable views close it. Two of them
 * only step back, and two also pass "advantagesSwap" or "backToDashboard" to the handler. onCancel
 * pops the back stack for a back press or outside tap that no button handled.
 */
package com.eltara.ma.app.ui.myLine.campus

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.ConfirmCampusSwapBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CampusAdvantagesSwapConfirmBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ConfirmCampusSwapBinding

    private val navArgs: CampusAdvantagesSwapConfirmBottomSheetArgs by navArgs()

    // Cleared once a button has already popped the back stack
    private var popOnCancel = true

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (popOnCancel) {
            findNavController().navigateUp()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated without a parent view, and the returned root becomes the sheet's content.
        binding = ConfirmCampusSwapBinding.inflate(LayoutInflater.from(requireContext()))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every button clears the flag before its own navigateUp call, so a later onCancel will
        // not repeat it.
        binding.leftIcon.setOnClickListener {
            popOnCancel = false
            findNavController().navigateUp()
            dismiss()
        }

        // Unlike leftIcon, this path pops the back stack without an explicit dismiss call.
        binding.divider.setOnClickListener {
            popOnCancel = false
            findNavController().navigateUp()
        }

        binding.cancelButton.setOnClickListener {
            popOnCancel = false
            findNavController().navigateUp()
            // The handler is called only after this sheet's own navigateUp call.
            navArgs.handler.onConfirmAdvantagesSwap("advantagesSwap")
            dismiss()
        }

        binding.button.setOnClickListener {
            popOnCancel = false
            findNavController().navigateUp()
            navArgs.handler.onConfirmAdvantagesSwap("backToDashboard")
            dismiss()
        }
    }
}
