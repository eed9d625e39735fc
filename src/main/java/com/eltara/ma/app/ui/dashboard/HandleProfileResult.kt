/*
 * Turns each profile result into screen actions: the main activity is told whether loading is in
 * progress, a success with lines is applied only when some line is main or the account is
 * confirmed, a failure clears the profile and deep link, and loading clears cached receipts.
 */
package com.eltara.ma.app.ui.dashboard

import app.session.OfferManager
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.userProfile.DataProfile
import com.eltara.ma.app.util.AppState

internal suspend fun ComposeDashboardFragment.handleProfileResult(
    result: UiResult<DataProfile>
) {
    mainActivity.handleInteraction(result is UiResult.Loading)

    when (result) {
        is UiResult.Success -> {
            val profileData = result.data
            if (profileData.lines.isNotEmpty()) {
                val hasMainLine = profileData.lines.any { it.isMain == true }

                if (!hasMainLine && !sharedViewModel.isAccountConfirmed()) {
                    MainActivity.activityInstance.showErrorMain("")
                } else {
                    responseNewProfileSuccess(result.data)
                    // Falls back to an empty token when there is no active line.
                    viewModel.handleConnectionCalls(
                        OfferManager.getActiveLine()?.mdnSegmentationToken ?: ""
                    )
                }
            } else {
                MainActivity.activityInstance.showErrorMain("")
            }
        }

        is UiResult.Failure -> {
            MainActivity.deeplinkView = ""
            viewModel.clearProfile()

            // No error is shown when the failure carries no server message.
            result.detail.messageServer?.let {
                MainActivity.activityInstance.showErrorMain(
                    it
                )
            }
        }

        UiResult.Loading -> {
            AppState.cachedReceipts.clear()
        }
    }
}
