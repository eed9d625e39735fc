/*
 * Shows a bottom sheet asking the user to confirm suspending the active line, with localized texts
 * and that line's number split into pairs of digits. Confirming logs an analytics event, calls the
 * handler from the navigation arguments and pops the sheet. messageView acts as the cancel
 * control. popOnCancel makes sure a plain dialog cancel also pops the sheet, exactly once.
 */
package com.eltara.ma.app.ui.assistance.sav.bottomsheets

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.SuspendSheetBinding
import app.image.TextUtils
import app.image.applyInsetsMargins
import app.localization.LocalizedMessages
import app.session.OfferManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.util.AnalyticsEvents

class SAVConfirmSuspendLineFragment : BottomSheetDialogFragment() {
    private val navArgs: SAVConfirmSuspendLineFragmentArgs by navArgs()
    private lateinit var binding: SuspendSheetBinding

    /**
     * The button handlers clear this before calling navigateUp, so onCancel calls navigateUp
     * only when the sheet is cancelled without a button.
     */
    private var popOnCancel: Boolean = true

    fun onConfirmSuspendClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        popOnCancel = false
        // segment is null when there is no active line, and the event is still tracked.
        AnalyticsEvents.trackContactLine(requireContext(), OfferManager.getActiveLine()?.segment, cleBloc = "MI715_suspendre_saisi_mdp")
        navArgs.handler.onConfirmSuspendLine()
        // Here the handler is notified before navigateUp, the opposite order to the confirm path in
        // SAVCGUBottomSheetFragment.
        findNavController().navigateUp()
    }

    fun onCancelClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        popOnCancel = false
        findNavController().navigateUp()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (popOnCancel) findNavController().navigateUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so the sheet's dialog supplies the layout parameters when it
        // attaches the view.
        binding = SuspendSheetBinding.inflate(LayoutInflater.from(requireContext()))

        TextUtils.handleBackPress(requireParentFragment())

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.applyInsetsMargins()

        binding.amountView.text = LocalizedMessages.findMessage("app_id_174")
        binding.confirmButton.text = LocalizedMessages.findMessage("app_id_176")
        binding.messageView.text = LocalizedMessages.findMessage("app_id_177")

        val mdn = OfferManager.getActiveLine()?.mdn
        // Each pair of characters gets a trailing space: "0612345678" becomes "06 12 34 56 78 ",
        // and "12345" becomes "12 34 5". With no active line the text is set to null.
        binding.actionView.text = mdn?.replace("..".toRegex(), "$0 ")

        binding.confirmButton.setOnClickListener { onConfirmSuspendClicked(it) }
        // messageView carries the app_id_177 text and doubles as the cancel button.
        binding.messageView.setOnClickListener { onCancelClicked(it) }
    }
}
