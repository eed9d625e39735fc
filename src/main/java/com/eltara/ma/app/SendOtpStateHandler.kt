package com.eltara.ma.app

import com.eltara.ma.app.common.ActionResult
import com.eltara.ma.app.common.UiAction
import com.eltara.ma.app.common.UiResult
import androidx.core.os.bundleOf

internal fun MainActivity.handleSendOtpState(result: ActionResult?) {
    // The loading indicator shows only for Loading. A null result or action hides it.
    handleLoadingState(result?.result is UiResult.Loading)
    val uiResult = result?.result
    val action = result?.action

    when (uiResult) {
        is UiResult.Success -> {
            // The action picks the screen. Any other action only resets the state.
            when (action) {
                UiAction.RetryAction -> {
                    navController.navigate(R.id.identificationStepsFragment)
                }

                UiAction.DoneAction -> {
                    navController.navigate(
                        R.id.enter_otp_identification_fragment,
                        bundleOf("fromMyLine" to true)
                    )
                }

                UiAction.CallHistory -> {
                    navController.navigate(
                        R.id.enterOtpAddLineFragment,
                        bundleOf("fromCallHistory" to true)
                    )
                }

                else -> {}
            }
            // The state is reset after a Success or Failure so that result is handled once.
            // Loading and null are left as they are.
            deepLinkViewModel.clearOtpState()
        }

        is UiResult.Failure -> {
            handleOtpError(uiResult, action!!)
            deepLinkViewModel.clearOtpState()
        }

        else -> {}
    }
}
