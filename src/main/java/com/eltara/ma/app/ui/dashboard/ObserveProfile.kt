package com.eltara.ma.app.ui.dashboard

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ComposeDashboardFragment.observeProfile() {
    // A newer profile result cancels the handler still running for the previous one.
    dashboardViewModel.profileFlow.collectLatest { result ->
        handleProfileResult(result)
    }
}
