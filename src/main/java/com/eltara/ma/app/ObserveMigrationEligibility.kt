package com.eltara.ma.app

import com.eltara.ma.app.common.AssistanceUiState
import kotlinx.coroutines.flow.collectLatest
import app.migration.tracking.MigrationAnalytics

suspend fun observeMigrationEligibility(activity: MainActivity) {
    activity.deepLinkViewModel.migrationEligibilityState().collectLatest { state ->
        activity.handleLoadingState(state is AssistanceUiState.ConsumeStateLoading)
        when (state) {
            is AssistanceUiState.ConsumeStateSuccess -> {
                // Success always logs a fixed "200" status. The error branch logs the server code
                // and message instead.
                MigrationAnalytics.logEligibilityCheck(
                    isEligible = state.data.isEligible,
                    reason = state.data.reason,
                    statusCode = "200"
                )
                // Analytics is logged before the activity acts on the result, then the state is
                // reset.
                activity.handleChangeOfferEligibility(state.data)
                activity.deepLinkViewModel.resetMigrationEligibilityState()
            }

            is AssistanceUiState.ConsumeStateError -> {
                MigrationAnalytics.logEligibilityCheck(
                    statusCode = state.detail.keyErreur,
                    msg = state.detail.messageServer,
                )
                activity.showErrorPopupConfig(state.detail.messageServer)
                activity.deepLinkViewModel.resetMigrationEligibilityState()
            }
            else -> Unit
        }
    }
}
