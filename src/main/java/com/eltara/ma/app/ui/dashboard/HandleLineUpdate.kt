package com.eltara.ma.app.ui.dashboard

internal suspend fun ComposeDashboardFragment.handleLineUpdate(pair: Pair<String, Boolean>) {
    val connectionNumber = pair.first
    val isDataUsageCall = pair.second

    // Updates coming from a data-usage call never change the profile's first name.
    if (!isDataUsageCall) {
        viewModel.setProfileFirstName(connectionNumber)
    }
}
