package com.eltara.ma.app

import com.eltara.ma.app.common.UiResult

internal fun MainActivity.handleCatalogAvanceRecharge(state: UiResult<Any?>) = with(state) {
    // Every state other than Loading passes false, so Success and Failure end loading.
    handleLoadingState(this is UiResult.Loading)

    when (this) {
        is UiResult.Success ->  {
            // Only the ArrayList type is checked at runtime; element types are erased.
            bottomSheetManager.showCatalogAvanceRecharge(data as ArrayList<RechargeAmount>)
            deepLinkViewModel.resetCatalogAvanceRechargeState()
        }
        is UiResult.Failure -> {
            bottomSheetManager.showCatalogAvanceRechargeError()
            deepLinkViewModel.resetCatalogAvanceRechargeState()
        }
        else -> Unit
    }
}
