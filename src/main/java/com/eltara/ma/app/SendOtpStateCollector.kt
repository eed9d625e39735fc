package com.eltara.ma.app

import kotlinx.coroutines.flow.collectLatest

internal suspend fun MainActivity.collectSendOtpState() {
    getDeepLinkViewModel().sendOtpState()
        .collectLatest { result ->
            handleSendOtpState(result)
        }
}
