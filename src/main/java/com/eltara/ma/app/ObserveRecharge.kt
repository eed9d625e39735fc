/*
 * Turns recharge results into bottom-sheet close actions on the shared view model, with a separate
 * action for confirm, error and dismiss.
 */
package com.eltara.ma.app

import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.BottomSheetManager.SheetAction
import kotlinx.coroutines.flow.collectLatest

suspend fun observeRecharge(activity: MainActivity) {
    activity.deepLinkViewModel.rechargeFlow.collectLatest {
        when (it) {
            is UiResult.Success -> {
                activity.sharedViewModel.emitSheetClose(SheetAction.Confirm)
                activity.deepLinkViewModel.clearRechargeState()
            }

            is UiResult.Failure -> {
                // A null server message becomes an empty error text.
                activity.sharedViewModel.emitSheetClose(SheetAction.Error(it.detail.messageServer ?: ""))
                activity.deepLinkViewModel.clearRechargeState()
            }

            // Loading dismisses the sheet and does not clear the state, so a later result is still
            // handled.
            UiResult.Loading -> {
                activity.sharedViewModel.emitSheetClose(SheetAction.Dismiss)
            }

            else -> Unit
        }
    }

}
