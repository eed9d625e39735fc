package com.eltara.ma.app.ui.dashboard

import kotlinx.coroutines.flow.collectLatest

/** Collects shared refresh events and refreshes bottom sheet content. */
internal class DashboardRefreshCollector(
  private val fragment: ComposeDashboardFragment
) {
  suspend operator fun invoke() {
    // collectLatest cancels a still-running refresh when a newer event arrives.
    fragment.sharedViewModel.resetEvents.collectLatest(
        DashboardBottomSheetCollector(fragment)::invoke
    )
  }
}
