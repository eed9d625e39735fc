/*
 * Requests notification counts for every non-empty mdn on the offer lines, using the given token.
 */
package com.eltara.ma.app.ui.dashboard

import app.session.OfferManager

internal suspend fun DashboardViewModel.callSelectedLineNotifications(token: String) {
    val mdns = OfferManager.getLines()
        .mapNotNull { it.mdn }
        .filter { it.isNotEmpty() }

    callGetNotificationsCount(token, mdns)
}
