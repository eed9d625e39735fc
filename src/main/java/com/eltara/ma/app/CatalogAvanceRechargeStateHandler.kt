/*
 * Reacts to catalog request states. The loading indicator follows Loading, Success opens the
 * offers sheet with the item list, and Failure shows the server message.
 */
package com.eltara.ma.app

import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.myLine.CatalogAvanceRechargeItem

internal fun MainActivity.handleCatalogAvanceRecharge(state: UiResult<*>?) = with(state) {
    handleLoadingState(this is UiResult.Loading)

    when (this) {
        is UiResult.Success ->  {
            bottomSheetManager.showOffersAvance(data as ArrayList<CatalogAvanceRechargeItem>)
            // Only Success and Failure clear the catalog state; Loading and null leave it in
            // place.
            deepLinkViewModel.clearCatalogState()
        }
        is UiResult.Failure -> {
            showErrorPopupConfig(detail.messageServer)
            deepLinkViewModel.clearCatalogState()
        }
        else -> Unit
    }
}
