/*
 * Starts balance collection in a coroutine that lives as long as the given scope.
 */
package com.eltara.ma.app.ui.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun ComposeDashboardFragment.launchBalanceObserver(scope: CoroutineScope) {
    scope.launch {
        collectBalance()
    }
}
