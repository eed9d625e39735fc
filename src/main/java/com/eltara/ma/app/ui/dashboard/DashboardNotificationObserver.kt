package com.eltara.ma.app.ui.dashboard

import androidx.navigation.NavBackStackEntry
import com.eltara.ma.app.common.SharedViewModel

/** Passes the notification from the back stack entry's saved state to the shared view model. */
internal class DashboardNotificationObserver(
  private val fragment: ComposeDashboardFragment,
  private val entry: NavBackStackEntry
) {
  suspend operator fun invoke() {
    val sharedViewModel: SharedViewModel = fragment.sharedViewModel
    // A missing "notification" key yields an empty string rather than null, so handleNotification
    // always receives a non-null id.
    sharedViewModel.handleNotification(
        notificationId =
            entry.savedStateHandle.get<String>("notification").orEmpty()
    )
  }
}
