package com.eltara.ma.app.ui.dashboard

import kotlinx.coroutines.flow.collectLatest

/** Collects MDN events and forwards them to the fragment's navigation. */
internal class DashboardMdnEventsCollector(
  private val fragment: ComposeDashboardFragment
) {
  suspend operator fun invoke() {
    // collectLatest cancels an unfinished navigation call if another MDN event arrives first.
    fragment.sharedViewModel.mdnEvents.collectLatest(
        DashboardNavigateCollector(fragment)::invoke
    )
  }
}
