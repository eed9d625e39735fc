/*
 * Passes each otpFlow result to handleSendOtpState; collectLatest lets a newer result cancel work
 * on an older one.
 */
package com.eltara.ma.app

import kotlinx.coroutines.flow.collectLatest

internal suspend fun MainActivity.collectSendOtpState() {
    deepLinkViewModel.otpFlow
        .collectLatest { result ->
            handleSendOtpState(result)
        }
}
