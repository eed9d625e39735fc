package com.eltara.ma.app

import com.eltara.ma.app.common.AssistanceUiState
import kotlinx.coroutines.flow.collectLatest
import v1.d_2

suspend fun observeResponseRaffle(activity: MainActivity) {
    activity.deepLinkViewModel.raffleState().collectLatest { state ->
        activity.handleLoadingState(state is AssistanceUiState.ConsumeStateLoading)

        when (state) {
            is AssistanceUiState.ConsumeStateSuccess -> {
                val bundle = d_2.b(
                    "raffle" to state.data
                )

                // The raffle result is passed to the roulette screen under the "raffle" key.
                activity.navController.navigate(ViewIds.rouletteFragment, bundle)
                activity.deepLinkViewModel.resetRaffleState()
            }

            is AssistanceUiState.ConsumeStateError -> {
                // Here the reset comes before the error popup is shown.
                activity.deepLinkViewModel.resetRaffleState()
                activity.showErrorPopupConfig(state.detail.messageServer)
            }

            else -> Unit
        }
    }
}
