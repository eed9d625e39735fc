/*
 * On a successful raffle load, opens the roulette screen with the raffle data. On failure it shows
 * an error popup instead. In both cases the raffle state is cleared.
 */
package com.eltara.ma.app

import com.eltara.ma.app.common.UiResult
import kotlinx.coroutines.flow.collectLatest
import androidx.core.os.bundleOf

suspend fun observeResponseRaffle(activity: MainActivity) {
    activity.deepLinkViewModel.raffleFlow.collectLatest { state ->
        activity.handleLoadingState(state is UiResult.Loading)

        when (state) {
            is UiResult.Success -> {
                val bundle = bundleOf(
                    "raffle" to state.data
                )

                // The roulette destination reads the raffle data from the bundle under the
                // "raffle" key.
                activity.navController.navigate(ViewIds.rouletteFragment, bundle)
                activity.deepLinkViewModel.clearRaffleState()
            }

            is UiResult.Failure -> {
                activity.deepLinkViewModel.clearRaffleState()
                activity.showErrorPopupConfig(state.detail.messageServer)
            }

            else -> Unit
        }
    }
}
