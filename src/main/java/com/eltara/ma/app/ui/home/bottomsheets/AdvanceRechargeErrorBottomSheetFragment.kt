/*
 * Shows a bottom-sheet error for an advance recharge. The title comes from the debt argument and
 * the message from the error key. The sheet has two ways out. The close button, or cancelling the
 * sheet, pops it off the navigation stack. The retry chip pops it and opens the recharge screen,
 * passing a bundle built from AppState.cachedTransactions and OfferManager's line index.
 * navigateBackOnCancel is shared by the click handlers and onCancel, so a close a button has
 * already handled is not popped a second time.
 */
package com.eltara.ma.app.ui.home.bottomsheets

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.StyleResources
import com.eltara.ma.app.data.models.userProfile.Line
import com.eltara.ma.app.util.AppState
import app.databinding.AdvanceRechargeErrorBottomSheetBinding
import java.io.Serializable
import java.util.ArrayList
import app.session.OfferManager

class AdvanceRechargeErrorBottomSheetFragment : BottomSheetDialogFragment() {

    // Arguments
    val args: AdvanceRechargeErrorBottomSheetFragmentArgs by navArgs()

    // Binding
    lateinit var binding: AdvanceRechargeErrorBottomSheetBinding

    /**
     * Stays true until dismissSheet runs, and onCancel reads it to decide whether it must pop the
     * destination itself.
     */
    var navigateBackOnCancel = true

    override fun getTheme(): Int = StyleResources.CustomBottomSheetDialog

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (navigateBackOnCancel) {
            findNavController().navigateUp()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme argument 0 leaves the dialog theme to the getTheme() override above.
        setStyle(STYLE_NO_FRAME, 0)
    }

    /**
     * Inflates from the fragment's own context without attaching to the container, binds both
     * navigation arguments, and stores the binding before onViewCreated reads it.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = AdvanceRechargeErrorBottomSheetBinding.inflate(
        LayoutInflater.from(requireContext())
    ).apply {
        setTitle(args.debt)
        setMessage(args.errorKey)
    }.also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setOnClickListener(::dismissSheet)

        binding.retryChip.setOnClickListener(::onRechargeClick)
    }

    private fun dismissSheet(view: View) {
        navigateBackOnCancel = false
        findNavController().navigateUp()
    }

    private fun onRechargeClick(view: View) {
        val args = Bundle()
        // When retryLimit is anything but 1, HOME lines are filtered out; when it is exactly 1,
        // the cached list is passed unchanged.
        if (AppState.retryLimit != 1) {
            val newList = ArrayList<Line>()
            AppState.cachedTransactions?.forEach {
                // A null subscriptionType does not equal "HOME", so such lines are kept.
                if (!it.subscriptionType?.uppercase().equals("HOME")) { // Exclude HOME lines in the list
                    newList.add(it)
                }
            }

            // If every line is HOME, for example 2 of 2, the filtered list is empty and the full
            // cached list is sent instead; with 3 lines of which 1 is HOME, 2 are sent.
            if (newList.size > 0) {
                args.putSerializable("list_line_offer", newList)
            } else {
                args.putSerializable("list_line_offer", AppState.cachedTransactions as Serializable?)
            }
        } else {
            args.putSerializable("list_line_offer", AppState.cachedTransactions as Serializable?)
        }
        args.putInt("main_position", OfferManager.getLineIndexOrZero())

        // Pops the sheet first, so the recharge screen is pushed from the destination beneath it
        // rather than on top of the dialog.
        findNavController().navigateUp()
        findNavController().navigate(ViewIds.myRechargeFragment, args)
    }
}
