/*
 * Shows CguScreen inside a ComposeView, filled from the navigation arguments and given this
 * fragment's HomeViewModel; the screen's button navigates up.
 */
package com.eltara.ma.app.common.design

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.eltara.ma.app.ui.home.HomeViewModel

class EltaRaCGUComposeFragment : Fragment() {

    /**
     * Read lazily from the fragment arguments, so it is only accessed once they exist, as in
     * onCreateView.
     */
    val args by navArgs<ComposeFragmentArgs>()

    /**
     * Scoped to this fragment, the instance survives configuration changes; the factory runs only
     * when no instance exists yet.
     */
    private val homeViewModel: HomeViewModel by viewModels {
        HomeViewModelFactory(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle, the fragment's view
            // lifecycle, is destroyed, not when the view leaves the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CguScreen(
                    headerTitle = args.headerTitle,
                    buttonText = args.backBtnText,
                    title = args.title,
                    description = args.description,
                    actionCode = args.actionCode,
                    onButtonClick = {navigateBack()},
                    model = homeViewModel
                )
            }
        }

    /**
     * navigateUp pops this destination off the navigation back stack.
     */
    private fun navigateBack() {
        findNavController()
            .navigateUp()
    }
}
