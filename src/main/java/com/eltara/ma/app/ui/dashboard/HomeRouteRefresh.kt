/*
 * On the home route, removes the line at the selected position and reloads dashboard data.
 */
package com.eltara.ma.app.ui.dashboard

import com.eltara.ma.app.util.AppState

private fun ComposeDashboardFragment.refreshHome(currentRoute: String?) {
    if (currentRoute == DashboardRoute.HOME.route) {
        sharedViewModel.removeLineAt(AppState.selectedPosition)
        handleDashboardCalls()
    }
}
