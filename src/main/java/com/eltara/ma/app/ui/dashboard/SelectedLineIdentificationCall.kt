/*
 * Invoking requests identification status for the stored token, with the active MDN read from
 * OfferManager on each call.
 */
package com.eltara.ma.app.ui.dashboard

import app.session.OfferManager

class SelectedLineIdentificationCall(
    private val model: DashboardViewModel,
    private val token: String
) {
    suspend operator fun invoke() {
        model.getIdentificationStatus(
            token,
            mdn = OfferManager.getActiveMdn()
        )
    }
}
