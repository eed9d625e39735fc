/*
 * Collects the loyalty profile results for deep links and drives the activity. The loading
 * indicator follows the Loading state. On success the profile is saved, handed to the dashboard,
 * and opened as a club screen chosen from the pending notification id. On failure the server
 * message is shown. After a success or failure is handled, the state is cleared.
 */
package com.eltara.ma.app

import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.util.AppState
import kotlinx.coroutines.flow.collectLatest
import androidx.core.os.bundleOf

suspend fun observeLoyaltyProfileCall(activity: MainActivity) {
    // collectLatest cancels the handling of a state that is still running when a newer state
    // arrives.
    activity.deepLinkViewModel.loyaltyFlow.collectLatest { state ->
        activity.handleLoadingState(state is UiResult.Loading)

        when (state) {
            is UiResult.Success -> {
                PreferencesHolder.saveObject(state.data, "loyaltyProfileResponse")
                activity.dashboardViewModel.setLoyaltyProfileResource(state)
                // Stays empty when the notification id matches none of the four club ids, and the
                // empty code is still passed to openRenveLin.
                var codeDeepLink = ""
                // Map the pending notification id to the club action code
                when (AppState.lastNotificationId) {
                    "club_inwi_advantages" -> codeDeepLink = "advantage_partners"
                    "club_inwi_kdo" -> codeDeepLink = "kdo"
                    "club_inwi_cinema" -> codeDeepLink = "cinema"
                    "club_inwi_ticketing" -> codeDeepLink = "ticketing"
                    else -> Unit
                }
                val bundleRenveLin = bundleOf(
                    "profile" to state.data,
                    "deep_link" to AppState.lastNotificationId,
                    "action_code" to codeDeepLink,
                    "id" to activity.currentLoyaltyProfileId
                )
                activity.deeplinkManager.openRenveLin(codeDeepLink, bundleRenveLin)
                // Resetting the id means a later successful profile load maps to an empty action
                // code, not to this notification's code.
                AppState.lastNotificationId = ""
                activity.deepLinkViewModel.clearLoyaltyState()
            }

            is UiResult.Failure -> {
                activity.showErrorPopupConfig(state.detail.messageServer)
                activity.deepLinkViewModel.clearLoyaltyState()
            }
            else -> Unit
        }
    }
}
