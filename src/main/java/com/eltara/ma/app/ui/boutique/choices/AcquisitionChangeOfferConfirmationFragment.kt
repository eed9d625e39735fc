/*
 * Confirms a change of offer. Confirming finds the cached transaction whose mdn contains the mdn
 * argument and stores its index as the selected position. It then leaves a highlight key in the
 * dashboard's saved state and pops back to the dashboard; back and cancel pop only this screen.
 */
package com.eltara.ma.app.ui.boutique.choices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.util.AppState
import app.databinding.AcquisitionConfirmChangeOfferBinding
import app.image.applyInsetsMargins
import app.image.handleBackPress

class AcquisitionChangeOfferConfirmationFragment : Fragment() {
    lateinit var binding: AcquisitionConfirmChangeOfferBinding
    val args by navArgs<AcquisitionChangeOfferConfirmationFragmentArgs>()

    private fun onBackClicked(button: View) {
        findNavController().popBackStack()
    }


    fun onConfirmClicked(button: View) {

        // Vérifie si la liste contient des lignes et si un mdn est fourni
        var index = if (AppState.cachedTransactions?.isNotEmpty() == true && args.mdn.isNotEmpty()) {
            // Cherche l'index de la ligne dont le mdn contient args.mdn
            AppState.cachedTransactions?.indexOfFirst { it.mdn?.contains(args.mdn) == true }?.takeIf { it >= 0 } ?: AppState.selectedPosition
        } else {
            // Sinon, garde l'index courant
            AppState.selectedPosition
        }

        AppState.selectedPosition = index

        // The value is written to the dashboard entry before popping, so the dashboard finds it in
        // its saved state handle when it becomes current again. getBackStackEntry throws if the
        // dashboard is not on the back stack.
        val navBackStackEntry = findNavController().getBackStackEntry(ViewIds.dashboardFragment)
        navBackStackEntry?.savedStateHandle?.set("myLineHighlightedItemKey", "changementForfaitKey")
        // Passing false keeps the dashboard on the stack and removes every entry above it.
        findNavController().popBackStack(ViewIds.dashboardFragment, false)
    }

    fun onCancelClicked(button: View) {
        findNavController().popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AcquisitionConfirmChangeOfferBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleBackPress(requireParentFragment())

        binding.contentLayout.applyInsetsMargins()
        binding.backButton.setOnClickListener(::onBackClicked)
        // The subtitle view acts as the confirm control and the title view as the cancel control.
        binding.subtitleText.setOnClickListener(::onConfirmClicked)
        binding.titleText.setOnClickListener(::onCancelClicked)
    }
}
