/*
 * Shows a choice between a contact OTP option and a CIN option, with texts, icons and header style
 * all taken from the navigation arguments. Tapping a row sets `selectedOption`, and
 * `updateSelectionState` turns that value into the rows' selected state and the confirm button's
 * enabled state. The confirm button then hands the chosen option to `navArgs.handler`. Back
 * presses, the header back action and the stepper icon all pop the stack through
 * `navigateToAddLine`.
 */
package com.eltara.ma.app.common.design.basefragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.eltara.ma.app.ViewIds
import app.image.applyInsetsMargins
import app.databinding.EltaraHomeChooseCanalFragmentBinding
import app.localization.LocalizedMessages

class EltaRaHomeChooseCanalFragment : Fragment() {
    lateinit var binding: EltaraHomeChooseCanalFragmentBinding
    val navArgs: EltaRaHomeChooseCanalFragmentArgs by navArgs()

    /**
     * Changed only through `selectOption`. It is read by `updateSelectionState` and by the confirm
     * listener.
     */
    private var selectedOption: Int = -1 // -1 = none, 0 = contact OTP, 1 = CIN

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EltaraHomeChooseCanalFragmentBinding.inflate(inflater)

        // The callback is tied to the view lifecycle, so it is removed with the view. While
        // active, it replaces the default back behaviour with the same pop used by the header.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner
        ) {
            navigateToAddLine()

        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindContent()
    }

    private fun bindContent() {

        binding.screenContainer.applyInsetsMargins()

        binding.icon.visibility = if (navArgs.iconVisible) View.VISIBLE else View.GONE
        binding.icon.setImageResource(navArgs.icon)

        binding.header.setWording(navArgs.header)
        binding.labelFive.text = LocalizedMessages.findMessage(navArgs.title)
        binding.footerText.text = LocalizedMessages.findMessage(navArgs.description)

        binding.labelOne.text = LocalizedMessages.findMessage(navArgs.contactOtpTitle)
        binding.titleText.text = LocalizedMessages.findMessage(navArgs.cinTitle)
        binding.subtitleText.text = LocalizedMessages.findMessage(navArgs.buttonText)

        // With no hint, the contact OTP row cannot be tapped and its label and image are drawn at
        // half opacity, so only the CIN row stays usable.
        if (navArgs.hint.isNullOrEmpty()) {
            binding.contactLine.visibility = View.GONE
            binding.contactLine.text = navArgs.hint
            binding.contentLayout.isClickable = false
            binding.contentLayout.isFocusable = false
            binding.contentLayout.isEnabled = false
            binding.labelOne.alpha = 0.5f
            binding.imageThree.alpha = 0.5f


        } else {
            binding.contactLine.visibility = View.VISIBLE
            binding.contactLine.text = navArgs.hint
            binding.contentLayout.isClickable = true
            binding.contentLayout.isFocusable = true
            binding.contentLayout.isEnabled = true


            binding.labelOne.alpha = 1f
            binding.imageThree.alpha = 1f
        }

        // The flipper shows exactly one of its children. `indexOfChild` turns the chosen header
        // view into that child's position.
        binding.flipper.displayedChild = binding.flipper.indexOfChild(
            if (navArgs.showStepperHeader) binding.stepperHeader else binding.header
        )

        if (navArgs.showStepperHeader) {
            binding.labelFour.text = LocalizedMessages.findMessage(navArgs.header)
            binding.labelThree.text = LocalizedMessages.findMessage(navArgs.stepperHeaderDescription)
            binding.labelTwo.text = navArgs.stepperHeaderStep

            binding.progressTwo.progress = navArgs.stepperHeaderPercentage
            binding.progressTwo.max = 100

            // An `iconHeader` of 0 means no override. In stepper mode, the top icon also serves as
            // the back control.
            navArgs.iconHeader.takeIf { it != 0 }?.let {  binding.icon.setImageResource(it) }
            binding.icon.setOnClickListener { navigateToAddLine() }
        } else {
            binding.header.setWording(navArgs.header)
            navArgs.iconHeader.takeIf { it != 0 }?.let { binding.header.setBackIcon(it) }
            binding.header.setOnBackClickListener { navigateToAddLine() }
        }


        // Each tap toggles this row. The highlight callback still runs when the tap clears the
        // selection.
        binding.contentLayout.setOnClickListener {
            selectOption(0)
            navArgs.handler.onContactOtpHighlighted()
        }

        binding.headerLayout.setOnClickListener {
            selectOption(1)
            navArgs.handler.onCINHighlighted()
        }


        // Does nothing while `selectedOption` is -1. The selection is cleared before the handler
        // runs, so the screen shows nothing selected if the user comes back to it.
        binding.subtitleText.setOnClickListener {
            when(selectedOption) {
                0 -> {
                    selectOption(-1)

                    navArgs.handler.onContactOtpSelected(viewLifecycleOwner)
                }
                1 -> {
                    selectOption(-1)
                    navArgs.handler.onCinSelected()
                }
            }
        }
    }

    /**
     * Re-applies the selection state each time the fragment resumes, such as after returning from
     * the handler's next step.
     */
    override fun onResume() {
        super.onResume()
        updateSelectionState()
    }

    /**
     * With `inclusive` set to true, the add-line destination is popped as well, leaving the screen
     * below it on top.
     */
    private fun navigateToAddLine() {
        findNavController().popBackStack(
            destinationId = ViewIds.enterMobileAddLineFragment,
            inclusive = true
        )
    }

    /**
     * Uses `binding`, so it may only be called after `onCreateView` has run.
     */
    fun updateSelectionState() {
        binding.contentLayout.isSelected = selectedOption == 0
        binding.headerLayout.isSelected = selectedOption == 1
        binding.subtitleText.isEnabled = selectedOption == 0 || selectedOption == 1
    }


    /**
     * Selecting the current option clears it. For example, with 1 selected, `selectOption(1)`
     * gives -1, while `selectOption(0)` gives 0.
     */
    fun selectOption(option: Int) {
        selectedOption = if (option == selectedOption) -1 else option
        updateSelectionState()
    }
}
