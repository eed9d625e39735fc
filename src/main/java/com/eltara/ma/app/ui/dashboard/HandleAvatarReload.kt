/*
 * Refetches the avatar through the view model only when reload is true.
 */
package com.eltara.ma.app.ui.dashboard

internal suspend fun ComposeDashboardFragment.handleAvatarReload(shouldReload: Boolean) {
    if (shouldReload) {
        viewModel.callGetAvatar()
    }
}
