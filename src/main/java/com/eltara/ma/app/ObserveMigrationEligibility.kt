/*
 * Reacts to change-offer eligibility results. Each success or failure is reported to
 * MigrationAnalytics before the activity handles it or shows an error, and the migration state is
 * then cleared.
 */
package com.eltara.ma.app

import com.eltara.ma.app.common.UiResult
import kotlinx.coroutines.flow.collectLatest
import app.migration.tracking.MigrationAnalytics
import com.eltara.ma.app.data.models.changeOffer.ChangeOfferEligibilityResponse

suspend fun observeMigrationEligibility(activity: MainActivity) {
    activity.deepLinkViewModel.migrationFlow.collectLatest { state ->
        activity.handleLoadingState(state is UiResult.Loading)
        when (state) {
            is UiResult.Success -> {
                // On success the HTTP code is reported as a fixed "200". The eligibility flag and
                // the reason code are read from the response after casting it.
                MigrationAnalytics.trackOfferEligibility(
                    eligible = (state.data as ChangeOfferEligibilityResponse).isEligible,
                    reasonCode = state.data.reason,
                    httpCode = "200"
                )
                activity.handleChangeOfferEligibility(state.data)
                activity.deepLinkViewModel.clearMigrationState()
            }

            is UiResult.Failure -> {
                // A failure sends keyErreur as the HTTP code together with the server message.
                MigrationAnalytics.trackOfferEligibility(
                    httpCode = state.detail.keyErreur,
                    errorMessage = state.detail.messageServer,
                )
                activity.showErrorPopupConfig(state.detail.messageServer)
                activity.deepLinkViewModel.clearMigrationState()
            }
            else -> Unit
        }
    }
}
