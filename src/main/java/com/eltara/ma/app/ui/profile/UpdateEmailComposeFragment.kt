/*
 * Hosts the Compose UpdateEmailScreen in a fragment. It passes the screen a dashboard model
 * obtained through activityViewModel and a home model obtained through viewModel, both built from
 * appComponent. The screen's back callback pops the navigation back stack.
 */
package com.eltara.ma.app.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.di.appComponent
import com.eltara.ma.app.ui.dashboard.DashboardViewModel
import com.eltara.ma.app.ui.home.HomeViewModel
import com.eltara.ma.app.ui.profile.ui.UpdateEmailScreen
import com.eltara.ma.app.util.activityViewModel
import com.eltara.ma.app.util.viewModel

/**
 * Fragment that hosts the UpdateEmailScreen using Jetpack Compose.
 */
class UpdateEmailComposeFragment : Fragment() {
    private val dashboardViewModel: DashboardViewModel by activityViewModel { appComponent.dashboardViewModel() }

    private val homeViewModel: HomeViewModel by viewModel { appComponent.homeViewModel() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            // Ties disposal to the fragment view's lifecycle, so the composition ends when the
            // view is destroyed, even if the fragment instance stays on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // findNavController runs only when back is tapped, not while composing.
                UpdateEmailScreen(
                    onBack = { findNavController().popBackStack() },
                    homeViewModel = homeViewModel,
                    dashboardViewModel = dashboardViewModel
                )
            }
        }
    }
}
