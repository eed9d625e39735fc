/*
 * Passes each line update pair to handleLineUpdate; a newer pair cancels unfinished handling.
 */
package com.eltara.ma.app.ui.dashboard

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ComposeDashboardFragment.observeLineUpdate() {
    sharedViewModel.lineUpdateEvents.collectLatest { pair ->
        handleLineUpdate(pair)
    }
}
