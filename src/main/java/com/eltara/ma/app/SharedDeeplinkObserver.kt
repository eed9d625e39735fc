/*
 * Sends each deep-link event from sharedViewModel to handleDeeplinkPayload, with collectLatest
 * cancelling handling that a newer event replaces.
 */
package com.eltara.ma.app

import kotlinx.coroutines.flow.collectLatest

internal suspend fun MainActivity.observeSharedDeeplink() {
    sharedViewModel.deepLinkEvents
        .collectLatest { payload ->
            handleDeeplinkPayload(payload)
        }
}
