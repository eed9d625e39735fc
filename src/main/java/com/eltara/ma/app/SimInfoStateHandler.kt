/*
 * Checks the active line's SIM info. Only a 2G result requests an OTP with SIM_SWAP under the
 * MyLine action; otherwise a fixed error is shown. Failures show the server message, and each
 * finished outcome clears the SIM info state.
 */
package com.eltara.ma.app

import app.session.OfferManager
import com.eltara.ma.app.common.UiAction
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.baseenums.ActionCode
import com.eltara.ma.app.data.models.myLine.GetSimInfoResponse

internal fun MainActivity.handleSimInfo(state: UiResult<*>?) = with(state) {
    handleLoadingState(this is UiResult.Loading)
    when (this) {
        is UiResult.Success -> {
            val isG2G =
                (data as GetSimInfoResponse).is2G
            // is2G is compared with true, so both false and null take the error branch.
            if (isG2G == true) {
                deepLinkViewModel.sendOtp(
                    OfferManager.getActiveLine()?.mdn.orEmpty(),
                    ActionCode.SIM_SWAP,
                    UiAction.MyLine
                )
            } else {
                showErrorPopupConfig("{\"error\":\"sim_mdn_002\"}")
            }
            deepLinkViewModel.clearSimInfoState()
        }

        is UiResult.Failure -> {
            deepLinkViewModel.clearSimInfoState()
            showErrorPopupConfig(detail.messageServer)
        }

        else -> Unit
    }
}
