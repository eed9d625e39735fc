/*
 * Invoking runs the view model's balance request for the stored token.
 */
package com.eltara.ma.app.ui.dashboard

class SelectedLineBalanceCall(
    private val model: DashboardViewModel,
    private val token: String
) {
    suspend operator fun invoke() {
        model.getBalance(token)
    }
}
