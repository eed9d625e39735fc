/*
 * Asks the user whether to register the current device as trusted, and uses LoginViewModel for the
 * registration call. The register label sends the navigation argument token with the stored access
 * token, while the skip label goes straight to the dashboard. observeState follows deviceStateLive
 * and shows the progress bar while loading, and it tells MainActivity whether a load is running.
 * On success or failure it navigates to the dashboard and clears the state. Every dashboard
 * navigation first pops the back stack up to and including splashFragment.
 */
package com.eltara.ma.app.ui.login

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import app.databinding.TrustedDeviceConfirmationBinding
import app.di.getAppComponent
import app.image.appendAll
import app.image.appendAllOrEmpty
import app.image.capitalizeFirst
import app.image.handleBackPress
import app.image.toHtmlSpanned
import app.image.wrapInFontColor
import app.localization.LocalizedMessages

open class TrustedDeviceFragment : Fragment() {

    lateinit var binding: TrustedDeviceConfirmationBinding

    /**
     * The factory ignores modelClass and returns the app component's LoginViewModel cast to T.
     * viewModels keeps that instance for this fragment.
     */
    private val viewModel: LoginViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return getAppComponent(this@TrustedDeviceFragment).loginViewModel() as T
            }
        }
    }

    private val navArgs: TrustedDeviceFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is lateinit and is set only here, so nothing may read it before onCreateView
        // runs.
        binding = TrustedDeviceConfirmationBinding.inflate(inflater)
        requireParentFragment().handleBackPress()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.header.setOnBackClickListener { onBackClicked() }
        // Device brand and model, highlighted, inserted into the localized message
        binding.titleView.text = LocalizedMessages.findMessage("app_trusted_device_006")
            .appendAllOrEmpty(
                Build.BRAND.capitalizeFirst().appendAll(Build.MODEL).wrapInFontColor("#8042a3")
            ).toHtmlSpanned()
        binding.labelView.setOnClickListener { onRegisterClicked() }
        binding.subtitleView.setOnClickListener { onSkipClicked() }

        // Observing with viewLifecycleOwner ties the subscription to the view. A recreated view
        // subscribes again and at once receives the current state.
        viewModel.deviceStateLive.observe(viewLifecycleOwner, ::observeState)
    }

    private fun onBackClicked() {
        findNavController().popBackStack()
    }

    private fun onRegisterClicked() {
        // navArgs.token is passed as the token parameter of callRegisterDevice, and the stored
        // access token is passed as the authorization.
        viewModel.callRegisterDevice(navArgs.token, PreferencesHolder.accessToken)
    }

    private fun onSkipClicked() {
        navigateToDashboard()
    }

    private fun observeState(state: UiResult<Any>?) {
        // The progress bar and MainActivity's interaction flag both come from the same Loading
        // check. Any other state, null included, hides the progress bar and passes false.
        binding.progress.isVisible = state is UiResult.Loading
        (activity as MainActivity).handleInteraction(state is UiResult.Loading)
        when (state) {
            is UiResult.Failure -> {
                // A failed registration still continues to the dashboard, and the server message
                // is shown in a popup.
                navigateToDashboard()
                (activity as MainActivity).showErrorPopupConfig(state.detail.messageServer)
                // Clearing sets the state to null. When the view is recreated, the observer then
                // gets null instead of the old Failure, so it neither navigates nor shows the
                // error again.
                viewModel.clearDeviceState()
            }
            is UiResult.Success -> {
                navigateToDashboard()
                // The same clearing as in the failure branch keeps a recreated view from
                // navigating a second time.
                viewModel.clearDeviceState()
            }
            else -> {}
        }
    }

    fun navigateToDashboard() {
        // The navigation removes splashFragment and every destination above it from the back stack
        // before it pushes the dashboard.
        findNavController().navigate(ViewIds.dashboardFragment, null, navOptions { buildPopUpToSplashOptions() })
    }

    private fun NavOptionsBuilder.buildPopUpToSplashOptions() {
        popUpTo(ViewIds.splashFragment) { popUpToInclusive() }
    }

    /**
     * With inclusive set to true, popUpTo removes splashFragment itself as well, not only the
     * destinations above it.
     */
    private fun PopUpToBuilder.popUpToInclusive() {
        inclusive = true
    }
}
