/*
 * Builds an UpdateUser from the chosen civility and the two name states, reading each state inline
 * while constructing it. It then hands the object and the token to the dashboard view model, and
 * like any suspend function it needs a coroutine.
 */
package com.eltara.ma.app.ui.profile.ui

import androidx.compose.runtime.MutableState
import com.eltara.ma.app.data.models.profile.Civility
import com.eltara.ma.app.data.models.profile.UpdateUser
import com.eltara.ma.app.ui.dashboard.DashboardViewModel

suspend fun updateNameProfileAlt(
    selectedCivility: Civility,
    profileViewModel: DashboardViewModel,
    token: String,
    firstNameState: MutableState<String>,
    lastNameState: MutableState<String>
) {
    val updateUser = UpdateUser(
        civility = selectedCivility.toString(),
        firstName = getFirstNameValue(firstNameState),
        lastName = getLastNameValue(lastNameState)
    )
    profileViewModel.callUpdateUserDataProfile(updateUser, token)
}

/**
 * These helpers are private top-level functions, so they stay scoped to this file and do not clash
 * with same-named helpers elsewhere in the package.
 */
private fun getFirstNameValue(state: MutableState<String>): String = state.value

private fun getLastNameValue(state: MutableState<String>): String = state.value
