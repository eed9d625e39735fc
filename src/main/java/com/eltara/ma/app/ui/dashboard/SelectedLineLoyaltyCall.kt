/*
 * Invoking runs the view model's loyalty profile request for the stored token.
 */
package com.eltara.ma.app.ui.dashboard

class SelectedLineLoyaltyCall(
    private val model: DashboardViewModel,
    private val token: String
) {
    suspend operator fun invoke() {
        model.getLoyaltyProfile(token)
    }
}
