/*
 * Invoking runs the view model's what's new request for the stored token.
 */
package com.eltara.ma.app.ui.dashboard

class SelectedLineWhatsNewCall(
    private val model: DashboardViewModel,
    private val token: String
) {
     suspend operator fun invoke() {
         model.getWhatsNew(token)
     }
}
