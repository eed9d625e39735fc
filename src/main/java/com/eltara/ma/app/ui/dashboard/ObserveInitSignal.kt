/*
 * Runs handleInitSignal for each init signal; newer signals cancel unfinished runs.
 */
package com.eltara.ma.app.ui.dashboard

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ComposeDashboardFragment.observeInitSignal() {
    sharedViewModel.initSignalFlow.collectLatest { handleInitSignal(it) }
}
