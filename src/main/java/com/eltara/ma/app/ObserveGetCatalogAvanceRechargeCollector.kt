/*
 * Suspends while collecting catalogFlow and passes each emitted state to
 * handleCatalogAvanceRecharge.
 */
package com.eltara.ma.app

import kotlinx.coroutines.flow.collect

internal suspend fun MainActivity.observeGetCatalogAvanceRecharge() {
    deepLinkViewModel.catalogFlow.collect {
        handleCatalogAvanceRecharge(it)
    }
}
