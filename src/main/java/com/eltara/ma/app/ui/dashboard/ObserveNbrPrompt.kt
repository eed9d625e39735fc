/*
 * Forwards prompt flags to handleNbrPrompt; newer flags cancel unfinished handling.
 */
package com.eltara.ma.app.ui.dashboard

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ComposeDashboardFragment.observeNbrPrompt() {
    sharedViewModel.nbrPromptFlow.collectLatest { handleNbrPrompt(it) }
}
