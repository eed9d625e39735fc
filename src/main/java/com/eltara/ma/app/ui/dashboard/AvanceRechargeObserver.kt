/*
 * Turns each finished advance-recharge catalog result from the view model into a bottom sheet: a
 * success opens the offers sheet with its data and a failure opens the unavailable sheet.
 */
package com.eltara.ma.app.ui.dashboard

import com.eltara.ma.app.common.UiResult
import kotlinx.coroutines.flow.collectLatest

class AvanceRechargeObserver(private val fragment: ComposeDashboardFragment) {
    /**
     * Collects in the calling coroutine instead of launching, so this call suspends until the flow
     * ends or the caller is cancelled.
     */
    suspend operator fun invoke() {
        fragment.viewModel.catalogAvanceRechargeResults.collectLatest {
            if (it is UiResult.Success) {
                fragment.bottomSheetManager.showOffersAvance(it.data)
                fragment.viewModel.clearCatalogAvanceRecharge()
            } else if (it is UiResult.Failure) {
                fragment.bottomSheetManager.showIndisponibleFragment()
                fragment.viewModel.clearCatalogAvanceRecharge()
            }
        }
    }
}
