package com.eltara.ma.app.ui.dashboard

/** Refreshes the bottom sheet on each shared refresh event. */
internal class DashboardBottomSheetCollector(
  private val fragment: ComposeDashboardFragment
) {
  /**
   * The Unit parameter matches the action signature collectLatest expects for refresh events.
   */
  suspend operator fun invoke(unit: Unit) {
    fragment.bottomSheetManager.clearSheets()
  }
}
