/*
 * Reads the first and last name from their Compose states and joins them with the civility's
 * string form into an UpdateUser. It then passes that object and the token to the dashboard view
 * model; it is a suspend function, so callers need a coroutine.
 */
package com.eltara.ma.app.ui.profile.ui

import androidx.compose.runtime.MutableState
import com.eltara.ma.app.data.models.profile.Civility
import com.eltara.ma.app.data.models.profile.UpdateUser
import com.eltara.ma.app.ui.dashboard.DashboardViewModel

suspend fun updateNameProfile(
    selectedCivility: Civility,
    profileViewModel: DashboardViewModel,
    token: String,
    firstNameState: MutableState<String>,
    lastNameState: MutableState<String>
) {
    // Both names are read once here, so later edits to either state do not reach this request.
    val firstName = getFirstNameValue(firstNameState)
    val lastName = getLastNameValue(lastNameState)

    // The civility is sent as whatever Civility's toString returns.
    val updateUser = UpdateUser(
        civility = selectedCivility.toString(),
        firstName = firstName,
        lastName = lastName
    )
    profileViewModel.callUpdateUserDataProfile(updateUser, token)
}

private fun getFirstNameValue(state: MutableState<String>): String = state.value

private fun getLastNameValue(state: MutableState<String>): String = state.value
