package com.eltara.ma.app.ui.dashboard

/** Dashboard-wide flags; while the line is suspended the My Line tab shows the suspended-line sheet. */
class DashboardState {
    var lineSuspended = false

    fun isLineSuspended() = lineSuspended
}
