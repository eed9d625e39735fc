/*
 * Launches, in the caller's scope, a collector of identification status results that logs the
 * identified flag and asks an unidentified user to identify through a bottom sheet.
 */
package com.eltara.ma.app.ui.dashboard

import com.eltara.ma.app.common.UiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class IdentificationObserver(private val fragment: ComposeDashboardFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        scope.launch {
            fragment.viewModel.identificationStatusResults.collectLatest {
                // When isIdentified is true, the result is only logged. Both success and failure
                // clear the status, and any other state passes through untouched.
                if (it is UiResult.Success) {
                    fragment.getLogger().i(it.data.isIdentified.toString())
                    if (!it.data.isIdentified) {
                        fragment.bottomSheetManager.showIdentificationBottomSheet()
                    }
                    fragment.viewModel.clearIdentificationStatus()
                } else if (it is UiResult.Failure) {
                    fragment.viewModel.clearIdentificationStatus()
                }
            }
        }
    }
}
