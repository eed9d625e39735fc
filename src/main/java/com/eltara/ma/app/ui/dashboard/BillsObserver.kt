/*
 * Launches a coroutine in the given scope that collects the view model's bills results; invoke
 * returns as soon as that collector is launched.
 */
package com.eltara.ma.app.ui.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BillsObserver(private val fragment: ComposeDashboardFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        scope.launch {
            fragment.viewModel.billsResults.collectLatest {
            }
        }
    }
}
