package com.eltara.ma.app.ui.dashboard

/** Forwards each emitted event to the fragment's navigation. */
internal class DashboardNavigateCollector(
  private val fragment: ComposeDashboardFragment
) {
  /**
   * Each event string is passed unchanged as the navigation target.
   */
  suspend operator fun invoke(event: String) {
    fragment.navigateTo(event)
  }
}
