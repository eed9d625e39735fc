package com.eltara.ma.app.ui.dashboard

internal suspend fun ComposeDashboardFragment.handleNbrPrompt(shouldShow: Boolean) {
    // False never shows the prompt; true hands the decision to showLaterReminderIfNeeded.
    if (shouldShow) {
        showLaterReminderIfNeeded()
    }
}
