package com.eltara.ma.app

import android.os.Bundle
import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.deeplink.DeepLinkViewModel
import com.eltara.ma.app.ui.dashboard.DashboardViewModel
import com.eltara.ma.app.ui.myLine.Etoile33ViewModel
import com.eltara.ma.app.util.AppState
import com.eltara.ma.app.util.viewModel
import app.di.getAppComponent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.v
import app.language.LanguageViewModel
import timber.log.Timber

class MainActivity : AppCompatActivity() {
    private val deepLinkViewModel: DeepLinkViewModel by viewModel { getAppComponent(this).deepLinkViewModel }

    private val dashboardViewModel: DashboardViewModel by viewModel { getAppComponent(this).dashboardViewModel }

    private val languageViewModel: LanguageViewModel by viewModel { getAppComponent(this).languageViewModel }

    private val etoile33ViewModel: Etoile33ViewModel by viewModel { getAppComponent(this).etoile33ViewModel }

    /**
     * BALANCE / FLOW HANDLING
     */
    private suspend fun fetchAndNavigateToBalance() {
        // collectLatest cancels the block still running when a new result arrives, so a new state
        // can abandon a Success that is still waiting for balances.
        deepLinkViewModel
            .balanceState
            .collectLatest { result ->
                sharedViewModel.updateState(result)
                // Only Loading shows the indicator; Success, Failure and any other state hide it.
                handleLoadingState(isLoading = result is UiResult.Loading)

                when (result) {
                    is UiResult.Success -> {
                        // Waits for a balance list that is neither null nor empty
                        sharedViewModel.balances
                            .filter { !it.isNullOrEmpty() }
                            .v()
                            ?.let { updateBalance(buildBalance(it)) }
                        deepLinkViewModel.resetBalanceState()
                    }
                    is UiResult.Failure -> {
                        // A Failure passes null to updateBalance instead of leaving the previous
                        // balance in place.
                        updateBalance(null)
                        deepLinkViewModel.resetBalanceState()
                    }
                    else -> Unit
                }
            }
    }

    private suspend fun navigateToNoConnection() {
        // A navigation error here is logged and swallowed, so the caller never sees it.
        try {
            Navigation
                .findNavController(
                    this,
                    R.id.nav_host_fragment_content_main
                ).navigate(R.id.noInternet)
        } catch (e: Exception) {
            Timber.tag("NoConnectionView").e(e)
        }
    }

    private suspend fun logout(fromSetting: Boolean) {
        // Clear previous backstack states
        currentActivity
            .findNavController(
                R.id.nav_host_fragment_content_main
            ).popBackStack(rootDestinationId, true)

        // Prepare navigation with arguments
        val navController = currentActivity.findNavController(R.id.nav_host_fragment_content_main)
        // The back stack was popped up to and including rootDestinationId just above, so the login
        // screen is pushed onto a cleared stack.
        navController.navigate(
            R.id.loginFragment,
            Bundle().apply {
                putBoolean("fromSetting", fromSetting)
            },
        )

        clearCachedData()
    }

    private fun clearCachedData() {
        // If there is no cached transaction list, this does nothing.
        AppState.cachedTransactions?.clear()
        AppState.selectedIndex = -1
        AppState.selectedTabIndex = -1
    }

    /**
     * Adds one to the shared counter about once a second, and turns search on when the countdown
     * ends.
     */
    private class TickCounterTimer(
        private val counter: Ref.IntRef,
        timerTime: Long,
    ) : CountDownTimer(timerTime, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            counter.element++
        }

        override fun onFinish() {
            AppState.searchActive = true
        }
    }
}
