package com.eltara.ma.app

import com.eltara.ma.app.common.AssistanceUiState
import com.eltara.ma.app.common.BottomSheetManager.SheetAction
import kotlinx.coroutines.flow.collectLatest

suspend fun observeRecharge(activity: MainActivity) {
    activity.deepLinkViewModel.rechargeState().collectLatest {
        when (it) {
            is AssistanceUiState.ConsumeStateSuccess -> {
                activity.sharedViewModel.emitSheetClose(SheetAction.Confirm)
                activity.deepLinkViewModel.resetRechargeState()
            }

            is AssistanceUiState.ConsumeStateError -> {
                // A null error message becomes an empty string in the sheet message.
                activity.sharedViewModel.emitSheetClose(SheetAction.Message(it.detail.messageServer ?: ""))
                activity.deepLinkViewModel.resetRechargeState()
            }

            // Loading dismisses the sheet without resetting the state. There is no
            // handleLoadingState call in this observer.
            AssistanceUiState.ConsumeStateLoading -> {
                activity.sharedViewModel.emitSheetClose(SheetAction.Dismiss)
            }

            else -> Unit
        }
    }

}
