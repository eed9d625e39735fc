/*
 * Wraps the current text of the email state in an Adressmail and sends it with the token through
 * the home view model; being suspend, it must run inside a coroutine.
 */
package com.eltara.ma.app.ui.profile.ui

import androidx.compose.runtime.MutableState
import com.eltara.ma.app.data.models.profile.Adressmail
import com.eltara.ma.app.ui.home.HomeViewModel

suspend fun submitEmail(
    homeViewModel: HomeViewModel,
    token: String,
    newEmailState: MutableState<String>
) {
    val adressmail = com.eltara.ma.app.data.models.profile.Adressmail(
        getNewEmail(newEmailState)
    )

    homeViewModel.updateUserDataWithState(adressmail, token)
}

/**
 * Reads the state once, so edits made after submission starts are not sent.
 */
private fun getNewEmail(state: MutableState<String>): String = state.value
