/*
 * Hosts the Compose password-change screen in a fragment: onCreateView returns a ComposeView that
 * renders ChangePasswordScreen, passing the activity-scoped DashboardViewModel as its profile view
 * model and a back callback that pops the navigation back stack.
 */
package com.eltara.ma.app.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.eltara.ma.app.ui.dashboard.DashboardViewModel
import com.eltara.ma.app.ui.profile.ui.sections.ChangePasswordScreen

/**
 * Fragment that hosts the ChangePasswordScreen using Jetpack Compose.
 */
class ChangePasswordComposeFragment : Fragment() {
    /**
     * Scoped to the activity, so this fragment gets the same DashboardViewModel as
     * EditNameComposeFragment; the factory runs only if the activity holds none yet.
     */
    private val dashboardViewModel: DashboardViewModel by activityViewModels(
        factoryProducer = { ChangePasswordViewModelFactory(this@ChangePasswordComposeFragment) }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ChangePasswordScreen(
                    onBack = { navigateBack() },
                    profileViewModel = dashboardViewModel
                )
            }
        }
    }
    
    /**
     * Navigates back to the previous screen
     */
    private fun navigateBack() {
        findNavController().popBackStack()
    }
}
