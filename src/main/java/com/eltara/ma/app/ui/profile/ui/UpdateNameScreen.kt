/*
 * Lets the user edit civility, first name and last name. The fields start from
 * AppState.profileData, and submit calls updateNameProfile with the access token read from the
 * stored connectedUser JSON. The view model's updateUserDataResults drives the outcome. On
 * success, the edited values are copied into AppState.profileData and the view model's profile,
 * the result is reset, a refresh is emitted on the shared view model and the screen goes back. On
 * failure, the parsed server message is shown and the result is reset.
 */
package com.eltara.ma.app.ui.profile.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.gson.GsonBuilder
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.SharedViewModel
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.HeaderBar
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.profile.Civility
import com.eltara.ma.app.ui.dashboard.DashboardViewModel
import com.eltara.ma.app.ui.home.PrimaryButton
import com.eltara.ma.app.util.AppState
import kotlinx.coroutines.launch
import app.localization.LocalizedMessages.getMessage
import app.localization.LocalizedMessages.getParsedErrorMessage

@Composable
fun UpdateNameScreen(
    onBackPressed: () -> Unit,
    viewModel: DashboardViewModel,
    sharedViewModel: SharedViewModel
) {
    // Read on each composition, but the remember blocks below use it only on the first one, so
    // later changes to AppState.profileData do not overwrite typed values.
    val profile = AppState.profileData
    // Any civility other than the MME string, null included, starts as MR.
    val civility = remember { mutableStateOf(if (profile?.civility == Civility.MME.toString()) Civility.MME else Civility.MR) }
    val firstName = remember { mutableStateOf(profile?.firstName ?: "") }
    val lastName = remember { mutableStateOf(profile?.lastName ?: "") }
    // Empty means no error. The message Text below is shown only when this is non-empty.
    val errorMessage = remember { mutableStateOf("") }
    val updateState by viewModel.updateUserDataResults.collectAsState()
    val scope = rememberCoroutineScope()
    // A whitespace-only name counts as blank, so "  " disables submit. Checking for Loading also
    // blocks a second tap while a request is running.
    val isEnabled = firstName.value.isNotBlank() && lastName.value.isNotBlank() && updateState !is UiResult.Loading

    // Restarts each time updateState changes. Loading and any other state do nothing here.
    LaunchedEffect(updateState) {
        when (val state = updateState) {
            is UiResult.Success<*> -> {
                // copy keeps the other profile fields. If profileData is null, it stays null.
                AppState.profileData = AppState.profileData?.copy(
                    civility = civility.value.toString(),
                    firstName = firstName.value,
                    lastName = lastName.value
                )
                // Built from userProfile's current value, so a null profile there writes null to
                // the live data.
                viewModel.userProfileLiveData.value = viewModel.userProfile.value?.copy(
                    civility = civility.value.toString(),
                    firstName = firstName.value,
                    lastName = lastName.value
                )
                viewModel.resetUpdateUserData()
                sharedViewModel.emitRefreshTrigger()
                // Leaves only after the cached profile and the view model hold the new names.
                onBackPressed()
            }
            is UiResult.Failure -> {
                // The typed values stay in the fields, so the user can retry. The message remains
                // until the next submit clears it.
                errorMessage.value = (state.detail.messageServer ?: "").getParsedErrorMessage()
                viewModel.resetUpdateUserData()
            }
            else -> {}
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
    ) {
        // The header and the submit button share the wording key app_prof_037.
        HeaderBar(onBackPressed, "app_prof_037".getMessage())
        // Weight 1f gives the fields the remaining height to scroll in, keeping the progress
        // indicator and button pinned below.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // One radio button and label per Civility constant, in declaration order. Each
                // label is the constant's toString with its first character uppercased.
                Civility.values().forEach { option ->
                    RadioButton(selected = civility.value == option, onClick = { civility.value = option })
                    Text(option.toString().replaceFirstChar { it.uppercase() })
                }
            }
            // hasError is fixed to false. Empty names only gate the button, through isEnabled.
            LabeledInputField(
                value = firstName.value,
                onValueChange = { firstName.value = it },
                label = "app_prof_040".getMessage(),
                hint = "app_prof_040".getMessage(),
                hasError = false
            )
            Spacer(modifier = Modifier.height(16.dp))
            LabeledInputField(
                value = lastName.value,
                onValueChange = { lastName.value = it },
                label = "app_prof_041".getMessage(),
                hint = "app_prof_041".getMessage(),
                hasError = false
            )
            if (errorMessage.value.isNotEmpty()) {
                Text(errorMessage.value, modifier = Modifier.padding(top = 8.dp))
            }
        }
        // Shown between the scrolling fields and the button while the request runs.
        if (updateState is UiResult.Loading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
        }
        // The token is read at tap time. Gson returns null for a missing connectedUser entry, so
        // that case, like a null accessToken, yields an empty token.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                val clientJson = PreferencesHolder.preferences.getString("connectedUser", null)
                val token = GsonBuilder().create().fromJson(clientJson, ClientResponse::class.java)?.accessToken ?: ""
                errorMessage.value = ""
                scope.launch {
                    // Receives the name state holders themselves rather than their current
                    // strings.
                    updateNameProfile(civility.value, viewModel, token, firstName, lastName)
                }
            },
            text = "app_prof_037".getMessage(),
            enabled = isEnabled
        )
    }
}
