/*
 * Forwards each balance result; a newer emission cancels handling still in progress.
 */
package com.eltara.ma.app.ui.dashboard

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ComposeDashboardFragment.collectBalance() {
    viewModel.balanceResults.collectLatest { result ->
        forwardBalanceState(result)
    }
}
