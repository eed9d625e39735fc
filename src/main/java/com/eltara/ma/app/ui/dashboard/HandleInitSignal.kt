/*
 * Any init signal, whatever its value, starts dashboard initialization.
 */
package com.eltara.ma.app.ui.dashboard

internal suspend fun ComposeDashboardFragment.handleInitSignal(unit: Unit) {
    initDashboard()
}
