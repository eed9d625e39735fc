/*
 * Lets the user pick one of three identity documents, then confirm the choice and move on to the
 * next step. Each row toggles: it selects itself and clears the other two, or clears itself if it
 * was already chosen. selectedIndex holds the choice and is the only source for documentType. The
 * firstSubtitle view acts as the confirm control and is enabled only while a row is chosen.
 * Confirming reports the label to args.handler and then navigates forward, passing all the other
 * nav arguments along. legacyMode switches the icon visibility, text alignment and colours.
 */
package com.eltara.ma.app.common.design.basefragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.eltara.ma.app.ColorRes
import app.callbacks.superChoiceConfirmClick
import androidx.core.content.ContextCompat.getColor
import app.image.applyInsetsMargins
import app.image.handleBackPress
import app.databinding.EltaraIdentityChoiceBinding

class EltaRaIdentityChoiceFragment : Fragment() {
    private val args by navArgs<EltaRaIdentityChoiceFragmentArgs>()
    private lateinit var binding: EltaraIdentityChoiceBinding
    private var selectedIndex = NO_SELECTION
    /**
     * Maps the index to the label sent on confirm. NO_SELECTION falls into the else branch, so it
     * also yields "passport". For example, 0 (THIRD_ITEM) gives "carte sejour".
     */
    private val documentType
        get() = when (selectedIndex) {
            FIRST_ITEM -> "cin"
            SECOND_ITEM -> "passport"
            THIRD_ITEM -> "carte sejour"
            else -> "passport"
        }

    private fun navigateBack(v: View) {
        findNavController().navigateUp()
    }

    private fun selectCarteSejour(v : View) {
        // Both conditions read selectedIndex before it changes, which makes the tap a toggle. If
        // the index is already 0, the row and radio turn off, the index becomes -1 and the confirm
        // control is disabled.
        binding.thirdLayout.isSelected = selectedIndex != THIRD_ITEM
        binding.thirdRadio.isChecked = selectedIndex != THIRD_ITEM
        binding.rootLayout.isSelected = false
        binding.secondLayout.isSelected = false
        binding.firstRadio.isChecked = false
        binding.secondRadio.isChecked = false
        // The new index comes from the layout state just set above, so this line must stay after
        // those assignments.
        selectedIndex = if (binding.thirdLayout.isSelected) THIRD_ITEM else NO_SELECTION
        // This keeps confirm from being tapped with no document chosen. documentType would still
        // fall back to "passport" if it were.
        binding.firstSubtitle.isEnabled = selectedIndex != NO_SELECTION
    }


    private fun selectCin(v : View) {
        // Same toggle as selectCarteSejour, with rootLayout acting as the CIN row. Tapping it
        // while the index is 1 clears the selection.
        binding.rootLayout.isSelected = selectedIndex != FIRST_ITEM
        binding.firstRadio.isChecked = selectedIndex != FIRST_ITEM
        binding.thirdLayout.isSelected = false
        binding.secondLayout.isSelected = false
        binding.thirdRadio.isChecked = false
        binding.secondRadio.isChecked = false
        selectedIndex = if (binding.rootLayout.isSelected) FIRST_ITEM else NO_SELECTION
        binding.firstSubtitle.isEnabled = selectedIndex != NO_SELECTION
    }

    private fun selectPassport(v : View) {
        // Same toggle for the passport row, which is index 2.
        binding.secondLayout.isSelected = selectedIndex != SECOND_ITEM
        binding.secondRadio.isChecked = selectedIndex != SECOND_ITEM
        binding.rootLayout.isSelected = false
        binding.thirdLayout.isSelected = false
        binding.firstRadio.isChecked = false
        binding.thirdRadio.isChecked = false
        selectedIndex = if (binding.secondLayout.isSelected) SECOND_ITEM else NO_SELECTION
        binding.firstSubtitle.isEnabled = selectedIndex != NO_SELECTION
    }

    private fun submitIdentity(v: View) {
        args.handler.superChoiceConfirmClick(documentType)
        findNavController().navigate(
            EltaRaIdentityNavDirections.create(
                args.handler,
                args.title,
                args.motif,
                args.token,
                documentType,
                args.actionCode,
                args.legacyMode
            )
        )
        // Clears the index so that the next tap on any row selects it instead of toggling it off.
        selectedIndex = NO_SELECTION
        binding.firstRadio.isChecked = false
        binding.thirdRadio.isChecked = false
        binding.secondRadio.isChecked = false
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EltaraIdentityChoiceBinding.inflate(inflater)
        // Back handling is set on the parent fragment. requireParentFragment throws if this
        // fragment is not hosted as a child.
        requireParentFragment().handleBackPress()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applyInsetsMargins()
        binding.header.setWording(args.title)
        binding.header.setOnBackClickListener(::navigateBack)
        // Legacy mode hides the icon frame and uses start-aligned text with a different colour
        // pair.
        binding.frameIcon.visibility = if (args.legacyMode) View.GONE else View.VISIBLE

        if (args.legacyMode) {
            binding.footerText.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            binding.firstDescription.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            binding.footerText.setTextColor(getColor(requireContext(),ColorRes.imperial))
            binding.firstDescription.setTextColor(getColor(requireContext(),ColorRes.old_silver))

        } else {
            binding.footerText.textAlignment = View.TEXT_ALIGNMENT_CENTER
            binding.firstDescription.textAlignment = View.TEXT_ALIGNMENT_CENTER
            binding.footerText.setTextColor(getColor(requireContext(),ColorRes.fandango))
            binding.firstDescription.setTextColor(getColor(requireContext(),ColorRes.my_line_button_color))
        }

        // Each row is wired to its own toggle. firstSubtitle is wired to submit, so tapping it is
        // the only way forward.
        binding.thirdLayout.setOnClickListener(::selectCarteSejour)
        binding.rootLayout.setOnClickListener(::selectCin)
        binding.secondLayout.setOnClickListener(::selectPassport)
        binding.firstSubtitle.setOnClickListener(::submitIdentity)
    }


    // Selection indices: THIRD_ITEM is the residence card, FIRST_ITEM the CIN, SECOND_ITEM the passport
    private companion object {
        /**
         * -1 cannot clash with any item index. The row indices do not follow screen order: the
         * residence card is 0.
         */
        const val NO_SELECTION = -1
        const val FIRST_ITEM = 1
        const val SECOND_ITEM = 2
        const val THIRD_ITEM = 0
    }
}
