/*
 * Collects profile results and skips nulls; a newer result cancels unfinished handling of the
 * previous one.
 */
package com.eltara.ma.app.ui.dashboard

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ComposeDashboardFragment.observeProfile() {
    viewModel.profileResults.collectLatest { result ->
        result?.let { handleProfileResult(it) }
    }
}
