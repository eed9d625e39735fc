/*
 * Forwards avatar reload flags to handleAvatarReload; a newer value cancels unfinished handling.
 */
package com.eltara.ma.app.ui.dashboard

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ComposeDashboardFragment.observeAvatarReload() {
    sharedViewModel.avatarReloadFlow.collectLatest { handleAvatarReload(it) }
}
