/*
 * Shows a bottom sheet describing new features from an optional WhatsNewResponse argument, with
 * its secondary labels listed in a vertical RecyclerView. Tapping the image container or the
 * subtitle text clears navigateBackOnCancel and pops the sheet. Any other cancel pops it through
 * onCancel, which checks the flag first so the sheet is not popped twice.
 */
package com.eltara.ma.app.ui.home.bottomsheets

import app.whatsnew.ui.SecondaryLabelAdapter
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.StyleResources
import app.databinding.WhatsNewBottomSheetBinding

class WhatsNewBottomSheetFragment : BottomSheetDialogFragment() {

    // Arguments
    val args: WhatsNewBottomSheetFragmentArgs by navArgs()

    // Binding
    lateinit var binding: WhatsNewBottomSheetBinding

    /**
     * Cleared by both tap handlers before they navigate up, so onCancel only navigates when no
     * handler has already done so.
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

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View = WhatsNewBottomSheetBinding.inflate(
        LayoutInflater.from(requireContext())
    ).apply {
        // The layout's whatsNew variable is assigned only when the argument is non-null; otherwise
        // it keeps its default value.
        args.whatsNew?.let { whatsNew = it }
    }.also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding used here was stored in onCreateView, which runs before this method.
        binding.imageContainer.setOnClickListener(::dismissSheet)

        // Secondary Labels
        initSecondaryLabels()

        binding.subtitleText.setOnClickListener(::dismissSheet2)
    }

    private fun initSecondaryLabels() {
        // A missing response or a null secondaryLabelFeature yields an empty list, so the adapter
        // is still created and simply shows no rows.
        val secondaryLabels = args.whatsNew?.secondaryLabelFeature ?: emptyList()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = SecondaryLabelAdapter(secondaryLabels)
        }
    }

    private fun dismissSheet(view: View) {
        navigateBackOnCancel = false
        findNavController().navigateUp()
    }

    private fun dismissSheet2(view: View) {
        navigateBackOnCancel = false
        findNavController().navigateUp()
    }
}
