package com.eltara.ma.app.common.design.basefragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.ViewIds
import app.callbacks.superBackToDashboardClick
import androidx.core.content.ContextCompat.getColor
import app.image.applyInsetsMargins
import app.image.handleBackPress
import app.databinding.EltaRaIdentityNotVerifiedBinding
import app.localization.LocalizedMessages

/**
 * Shows why an identity check failed, with the parsed error message, a way back to the scan step
 * and a support action. The header back button and messageText both pop the back stack down to the
 * scan fragment. Passing false keeps that scan fragment, so it becomes the visible screen.
 * contactText only calls the handler and does no navigation here. As on the choice screen,
 * legacyMode hides a container and switches text alignment and colours.
 */
class EltaRaIdentityNotVerifiedFragment : Fragment() {
    private val args by navArgs<IdentityNotVerifiedFragmentArgs>()
    private lateinit var binding: EltaRaIdentityNotVerifiedBinding

    private fun navigateBackToScan(v: View) {
        // popBackStack returns false and leaves the stack unchanged if the scan destination is not
        // on the back stack. That result is ignored here.
        findNavController().popBackStack(ViewIds.eltaRaIdentityScanFragment, false)
    }


    private fun navigateToScan(v: View) {
        findNavController().popBackStack(ViewIds.eltaRaIdentityScanFragment, false)
    }


    private fun contactSupport(v: View) {
        // The handler from the nav arguments decides what happens next. This fragment does not
        // navigate itself.
        args.handler.superBackToDashboardClick()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EltaRaIdentityNotVerifiedBinding.inflate(inflater)
        // Back handling goes to the parent fragment, so this screen must be hosted as a child
        // fragment.
        requireParentFragment().handleBackPress()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applyInsetsMargins()
        binding.header.setWording(args.title)
        binding.header.setOnBackClickListener(::navigateBackToScan)
        // In legacy mode the container is hidden and the texts are start-aligned with the other
        // colour pair.
        binding.container.visibility = if (args.legacyMode) View.GONE else View.VISIBLE

        if (args.legacyMode) {
            binding.actionText.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            binding.subtitleText.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            binding.actionText.setTextColor(getColor(requireContext(), ColorRes.imperial))
            binding.subtitleText.setTextColor(getColor(requireContext(), ColorRes.old_silver))

        } else {
            binding.actionText.textAlignment = View.TEXT_ALIGNMENT_CENTER
            binding.subtitleText.textAlignment = View.TEXT_ALIGNMENT_CENTER
            binding.actionText.setTextColor(getColor(requireContext(), ColorRes.fandango))
            binding.subtitleText.setTextColor(getColor(requireContext(), ColorRes.my_line_button_color))
        }

        // Replaces the subtitle text with the message parsed from args.error. The styling set
        // above still applies.
        binding.subtitleText.text = LocalizedMessages.parseErrorMessage(args.error)
        binding.messageText.setOnClickListener(::navigateToScan)
        binding.contactText.setOnClickListener(::contactSupport)
    }

}
