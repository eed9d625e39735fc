/*
 * Shows the outcome of a campus line swap from three navigation arguments: a success flag, the
 * number and an error key. The flag picks the icon, footer and title, and it decides whether
 * rootLayout is shown. The subtitle with the number is set in both cases. The header back control
 * navigates up, and the action button opens the dashboard.
 */
package com.eltara.ma.app.ui.myLine.campus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.CampusSwapResultBinding
import app.image.handleBackPress
import app.image.toBold
import app.image.toHtmlSpanned
import app.localization.LocalizedMessages
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.ViewIds

open class CampusSwapResultFragment: Fragment() {
    /**
     * Assigned in onCreateView, so reading it before that throws.
     */
    lateinit var binding: CampusSwapResultBinding
    val args: CampusSwapResultFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CampusSwapResultBinding.inflate(inflater)
        // Called on the parent fragment, not on this one.
        requireParentFragment().handleBackPress()
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.setOnBackClickListener { goBack(it) }
        if(args.isSuccess) {
            binding.backIcon.setImageResource(DrawableIds.ic_campus_success)
            binding.footerText.text = LocalizedMessages.findMessage("app_campus_019")
            binding.titleText.text = LocalizedMessages.findMessage("app_campus_020")
        }else {
            binding.backIcon.setImageResource(DrawableIds.ic_phone_number)
            binding.footerText.text = LocalizedMessages.findMessage("app_campus_022")
            // On failure the title comes from the error key, which is generic_exception when the
            // swap response body could not be parsed.
            binding.titleText.text = LocalizedMessages.findErrorMessage(args.error, true)
        }
        binding.rootLayout.isVisible = args.isSuccess
        // XX in the message is replaced by the bold number and the result is rendered as HTML. If
        // the message is missing, the subtitle is set to null.
        binding.subtitleText.text = LocalizedMessages.findMessage("app_campus_021")
            ?.replace("XX", args.mdn.toBold())
            ?.toHtmlSpanned()
        binding.actionButton.setOnClickListener { goToDashboard(it) }
    }
    private fun goBack(view: View) {
        findNavController().navigateUp()
    }

    private fun goToDashboard(view: View) {
        // Opens the dashboard with myligne set to true, with no navigation options, so nothing is
        // popped from the back stack.
        findNavController().navigate(
            ViewIds.dashboardFragment, bundleOf(
                "myligne" to true
            )
        )
    }
}
