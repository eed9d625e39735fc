/*
 * Shows an informative screen about campus advantages and acts as the callback for the swap
 * confirmation sheet. Tapping the title logs an analytics event and opens the sheet, passing this
 * fragment as its handler. The sheet later calls onConfirmAdvantagesSwap with an action string.
 * That call either logs an event and opens the campus line screen, or steps back.
 */
package com.eltara.ma.app.ui.myLine.campus

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.common.design.basefragments.EltaRaInformativeFragment
import com.eltara.ma.app.ui.myLine.campus.callbacks.CampusCallback
import com.eltara.ma.app.util.AnalyticsEvents
import app.localization.LocalizedMessages
import app.session.OfferManager

class CampusAdvantagesFragment : EltaRaInformativeFragment(), CampusCallback {

    /**
     * Only "advantagesSwap" and "backToDashboard" are acted on, and any other string is ignored.
     * The sheet pops itself before calling here, so each navigation starts from this screen.
     */
    override fun onConfirmAdvantagesSwap(action: String) {

        if (action == "advantagesSwap") {
            // The active line's segment is passed as null when there is no active line.
            AnalyticsEvents.trackCampus(
                requireContext(),
                OfferManager.getActiveLine()?.segment,
                "MI803_attention_poursuivre"
            )
            //Swap Campus Advantages
            findNavController().navigate(CampusAdvantagesFragmentDirections.actionCampusAdvantagesFragmentToCampusLineFragment())
        } else if (action == "backToDashboard") {
            //Back To Dashboard
            findNavController().navigateUp()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.logo.setImageResource(DrawableIds.ic_advantages)
        binding.header.setWording("app_campus_001")
        binding.header.setBackIcon(DrawableIds.ic_back)
        binding.footerText.text = LocalizedMessages.findMessage("app_campus_002")
        binding.subtitleText.text = LocalizedMessages.findMessage("app_campus_003")
        binding.titleText.text = LocalizedMessages.findMessage("app_campus_004")

        binding.titleText.setOnClickListener {

            //Swap Campus Advantages
            AnalyticsEvents.trackCampus(
                requireContext(),
                OfferManager.getActiveLine()?.segment,
                "MI802_transferer_avantages"
            )
            findNavController().navigate(CampusAdvantagesFragmentDirections.actionCampusAdvantagesFragmentToCampusAdvantagesSwapConfirmBottomSheet(this))
        }
    }
}
