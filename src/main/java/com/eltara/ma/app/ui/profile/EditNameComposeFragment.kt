/*
 * Hosts the Compose name-update screen: onCreateView returns a ComposeView that renders
 * UpdateNameScreen with two activity-scoped view models, each built from the AppComponent by its
 * own factory, and a back callback that pops the navigation back stack.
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
import com.eltara.ma.app.common.SharedViewModel
import com.eltara.ma.app.ui.dashboard.DashboardViewModel
import com.eltara.ma.app.ui.profile.ui.UpdateNameScreen

/**
 * Fragment that hosts the UpdateNameScreen using Jetpack Compose.
 */
class EditNameComposeFragment : Fragment() {
    /**
     * Shares the activity's DashboardViewModel with ChangePasswordComposeFragment; whichever
     * fragment reads it first triggers its factory.
     */
    private val dashboardViewModel: DashboardViewModel by activityViewModels(
        factoryProducer = { DashboardViewModelFactory(this@EditNameComposeFragment) }
    )
    
    /**
     * Lazy like the delegate above: both are first read inside setContent, when the composition
     * runs.
     */
    private val sharedViewModel: SharedViewModel by activityViewModels(
        factoryProducer = { SharedViewModelFactory(this@EditNameComposeFragment) }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so it ends when
            // that view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                UpdateNameScreen(
                    onBackPressed = { navigateBack() },
                    viewModel = dashboardViewModel,
                    sharedViewModel = sharedViewModel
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
