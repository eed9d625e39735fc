/*
 * Provides a Compose screen where the user replaces the profile email, plus the input pieces it is
 * built from. UpdateEmailScreen seeds an editable value from AppState.profileData and enables
 * saving only for a changed address that EmailValidator accepts. On save it reads the access token
 * from the stored connectedUser JSON and launches submitEmail. Results arrive through
 * homeViewModel.state, where a LaunchedEffect turns Loading into a spinner overlay, Success into a
 * local profile update plus a success sheet, and Failure into an error sheet. Typing flows down
 * through ProfileFieldSection and LabeledInputField to ClickableInputCard, which draws the label,
 * underline, placeholder and clear icon and reports each edit back up through onValueChange.
 */
package com.eltara.ma.app.ui.profile.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.gson.GsonBuilder
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.design.HeaderBar
import com.eltara.ma.app.common.design.composeUtilities.ConfirmBottomSheet
import com.eltara.ma.app.common.design.composeUtilities.ResultBottomSheetData
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.ui.dashboard.DashboardViewModel
import com.eltara.ma.app.ui.home.PrimaryButton
import com.eltara.ma.app.ui.home.HomeViewModel
import com.eltara.ma.app.util.AppState
import analytics.AnalyticsBundles
import analytics.AnalyticsTracker
import kotlinx.coroutines.launch
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getParsedErrorMessage
import app.localization.LocalizedMessages.getErrorMessage
import app.localization.LocalizedMessages.getMessage
import validation.EmailValidator

/**
 * All edit, loading and sheet state is held locally in remembered values. The outside inputs are
 * AppState.profileData, homeViewModel.state and the connectedUser preference, and onBack is handed
 * to the header and to the success sheet.
 */
@Composable
fun UpdateEmailScreen(
    modifier: Modifier = Modifier, 
    onBack: () -> Unit = {},
    homeViewModel: HomeViewModel = viewModel(),
    dashboardViewModel: DashboardViewModel = viewModel()
) {
    // Clear password result when entering screen
    LaunchedEffect(Unit) {
        homeViewModel.clearPasswordResult()
    }
    
    // A missing profile or email gives an empty string, which is both the initial field value and
    // the baseline that isEmailChanged compares against.
    val currentEmail = AppState.profileData?.email ?: ""
    // remember has no key, so the typed text survives recompositions and is not reset when
    // AppState's email changes while the screen is shown.
    val newEmail = remember { mutableStateOf(currentEmail) }
    val emailError = remember { mutableStateOf("") }
    // Set only by the state effect below, never by the click, so the overlay appears once the view
    // model reports Loading.
    val isLoading = remember { mutableStateOf(false) }
    // Stays false until the first edit, so the prefilled value never shows a validation error;
    // nothing in this screen sets it back to false.
    val emailEdited = remember { mutableStateOf(false) }
    val updateProfileState by homeViewModel.state.collectAsState()
    val scope = rememberCoroutineScope()
    // Recomputed on every recomposition from the current text, so the button and the error state
    // follow each keystroke.
    val isValidEmail = EmailValidator.isValid(newEmail.value)
    // currentEmail is read fresh on each recomposition. After a Success writes the new address
    // into AppState, the two become equal and the button disables itself again. Retyping the
    // original address also keeps it disabled even though it is valid.
    val isEmailChanged = newEmail.value != currentEmail
    val isEnabled = isValidEmail && isEmailChanged
    
    val errorMessage = remember { mutableStateOf("") }
    // Null means no sheet. A non-null value opens the sheet, and its isSuccess flag picks what
    // confirm and dismiss do.
    var showBottomSheet = remember { mutableStateOf<ResultBottomSheetData?>(null) }
    
    // Showing the error needs all three conditions: an edited field, non-empty text and a rejected
    // address. Clearing the field with the icon therefore hides the error instead of showing it.
    val showError = emailEdited.value && newEmail.value.isNotEmpty() && !isValidEmail
    // Computed whenever the text is invalid, even before any edit. Whether it appears is decided
    // by showError, because ProfileFieldSection forwards it only when hasError is true.
    val errorText = if (!isValidEmail) {
        "payment-025".getErrorMessage()
    } else null
    val context = LocalContext.current

    val messagePlaced = remember { mutableStateOf(false) }
    // Reruns whenever the collected state differs from the previous value, so two equal results in
    // a row are handled once. Each branch only updates the local loading flag, the profile copies
    // and the sheet state.
    LaunchedEffect(updateProfileState) {
        when (updateProfileState) {
            is com.eltara.ma.app.common.UiResult.Success -> {
                // The success event is sent here rather than from the click, so it is logged only
                // for a result the view model reports as Success.
                val bundle = AnalyticsBundles.buildBundle(context, StringResources.P010_407)
                AnalyticsTracker.logEvent("M407_Profil_chang_email_succes", bundle)


                isLoading.value = false
                // Writes the new address into the shared profile. When profileData is null, the
                // safe call skips the write.
                AppState.profileData?.email = newEmail.value
                // Also update the profile held by DashboardViewModel
                val updatedProfile = dashboardViewModel.userProfile.value?.copy(email = newEmail.value)
                dashboardViewModel.userProfileLiveData.value = updatedProfile
                // Show success bottomsheet
                showBottomSheet.value = ResultBottomSheetData(
                    iconRes = DrawableIds.ic_success_password,
                    titleWording = "app_w_0473",
                    descriptionWording = "app_bill_001",
                    buttonWording = "app_sub_110",
                    isSuccess = true
                )
            }
            is com.eltara.ma.app.common.UiResult.Failure -> {
                isLoading.value = false
                // The explicit cast is needed because updateProfileState is a delegated property,
                // and Kotlin does not smart-cast those.
                val failure = updateProfileState as com.eltara.ma.app.common.UiResult.Failure
                // A missing server message yields an empty description rather than null.
                val errorMsg = failure.detail.messageServer?.let { it.getParsedErrorMessage() } ?: ""
                errorMessage.value = errorMsg
                
                // Show error bottomsheet
                showBottomSheet.value = ResultBottomSheetData(
                    iconRes = DrawableIds.ic_passwrod_error,
                    titleText = "err_title_001".getErrorMessage(),
                    descriptionText = errorMessage.value,
                    buttonWording = "app_w_0303",
                    isSuccess = false
                )
            }
            // Turns the overlay on. Only the Success and Failure branches turn it off again.
            com.eltara.ma.app.common.UiResult.Loading -> {
                isLoading.value = true
            }



            // A null state leaves the loading flag and the sheet untouched.
            null -> {}
        }
    }
    // Box stacks its later children over the column, so the token error card, the loading overlay
    // and the result sheet draw over the form in that order.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = ColorRes.gray_100))
                .statusBarsPadding()
                .navigationBarsPadding()
        ) {
            HeaderBar(onBack, "app_prof_067".getMessage())
            // weight(1f) gives the scrolling field area all the height left after the header and
            // the button, which keeps the button pinned at the bottom.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.Start
            ) {
                // Field section
                ProfileFieldSection(
                    fieldLabel = currentEmail,
                    value = newEmail.value,
                    onValueChange = { 
                        newEmail.value = it
                        emailEdited.value = true
                        
                    },
                    placeholder = emailError.value,
                    hasError = showError,
                    errorMessage = errorText,
                    isDeactivate = isEnabled,
                    isDeactivateIcone = emailEdited.value
                )
            }
            // The click handler repeats the enabled condition, so no request starts while the
            // input is invalid or unchanged, or while a request is loading.
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 10.dp, bottom = 30.dp)
                    .height(50.dp),
                onClick = {
                    if (isEnabled && !isLoading.value) {
                        // Logged on each accepted tap before the token check, so it counts
                        // attempts even when no request is sent.
                        val bundle = AnalyticsBundles.buildBundle(context, StringResources.P010_406)
                        AnalyticsTracker.logEvent("M406_Profil_saisie_new_email", bundle)



                        // The token comes from the connectedUser JSON in shared preferences,
                        // parsed into ClientResponse with Gson.
                        val sharedPref = PreferencesHolder.preferences
                        val clientJson = sharedPref.getString("connectedUser", null)
                        // With no stored entry, clientJson is null and Gson returns null, so the
                        // safe call below falls back to an empty token.
                        val clientResponse = GsonBuilder().create().fromJson(clientJson, ClientResponse::class.java)
                        val token = clientResponse?.accessToken ?: ""
                        // An empty token stops here and shows the message card near the bottom
                        // instead of sending a request.
                        if (token.isNullOrEmpty()) {
                            emailError.value = "Authentication error"
                            return@PrimaryButton
                        }
                        // submitEmail runs in the composition's coroutine scope, so it is
                        // cancelled if the screen leaves composition. The screen reacts to its
                        // outcome only through the state effect above.
                        scope.launch {
                            submitEmail(
                                homeViewModel = homeViewModel,
                                token = token,
                                newEmailState = newEmail
                            )
                        }
                    }
                },
                label = "app_w_0296",
                enabled = isEnabled && !isLoading.value
            )
        }
        // emailError is set only by the missing-token branch, so this card appears for that case
        // alone.
        if (emailError.value.isNotEmpty()) {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(bottom = 100.dp)
            ) {
                ErrorMessageCard(emailError.value)
            }
        }
        // Drawn after the form, so the dimmed layer and spinner cover it while the state is
        // Loading.
        if (isLoading.value) {
            Box(
                modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = Color.White)
            }
        }
        // Copied into a local val so the callbacks below keep the data that was shown, even after
        // the state is set back to null.
        val bottomSheetData = showBottomSheet.value
        if (bottomSheetData != null) {
            // Confirm and dismiss behave the same. A failure sheet just closes so the user can
            // edit and retry. A success sheet closes, calls clearPasswordResult as the entry
            // effect does, and then leaves through onBack.
            ConfirmBottomSheet(
                data = bottomSheetData,
                onConfirmClick = {
                    if (bottomSheetData.isSuccess) {
                        showBottomSheet.value = null
                        homeViewModel.clearPasswordResult()
                        onBack()
                    } else {
                        showBottomSheet.value = null
                    }
                },
                onDismiss = {
                    if (bottomSheetData.isSuccess) {
                        showBottomSheet.value = null
                        homeViewModel.clearPasswordResult()
                        onBack()
                    } else {
                        showBottomSheet.value = null
                    }
                }
            )
        }
    }
}

/**
 * Wraps LabeledInputField with 16dp side padding, a 16dp gap above and an 80dp gap below. The
 * label and hint come from fixed message keys, and errorMessage is forwarded only while hasError
 * is true.
 */
@Composable
private fun ProfileFieldSection(
    fieldLabel: String,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    hasError: Boolean,
    errorMessage: String?,
    isDeactivate: Boolean,
    isDeactivateIcone: Boolean,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        LabeledInputField(
            value = value,
            onValueChange = onValueChange,
            label = "app_w_0439".getMessage(),
            hint = "app_w_0142".getMessage(),
            hasError = hasError,
            errorMessage = if (hasError) errorMessage else null,
            modifier = Modifier.fillMaxWidth()
        )

        Spacer(modifier = Modifier.height(80.dp))
    }
}
/**
 * A red-bordered card with an error icon and the given text. It has no dismiss action, so it stays
 * as long as the caller keeps composing it.
 */
@Composable
private fun ErrorMessageCard(errorMessage: String, modifier: Modifier = Modifier) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFFFFEBEE)),
        border = BorderStroke(1.dp, Color(0xFFF44336))
    ){
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = DrawableIds.ic_error),
                contentDescription = "Error",
                modifier = Modifier.size(20.dp),
                tint = Color(0xFFF44336)
            )
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = errorMessage,
                color = Color(0xFFD32F2F),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}
/**
 * Draws a label above a single-line field, with an underline, a placeholder and an optional clear
 * icon. Focus is tracked here and drives the label and underline styling, while the text itself
 * belongs to the caller through value and onValueChange.
 */
@Composable
private fun ClickableInputCard(
    value: String,
    onValueChange: (String) -> Unit,
    fieldLabel: String,
    placeholder: String,
    modifier: Modifier = Modifier,
    hasError: Boolean = false,
    showClearIcon: Boolean = true
) {

    // Updated by onFocusChanged on the text field. The change triggers a recomposition that
    // restyles the label and the underline.
    val isFocused = remember { mutableStateOf(false) }

    Card(
        // Do nothing when the card is clicked
        modifier = modifier.clickable { },
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = androidx.compose.foundation.BorderStroke(
            width = 1.dp,
            color = colorResource(id = ColorRes.gray_200)
        )
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // Colour priority is error, then focus, then neutral, so an error stays red even
                // while the field has focus; the underline below follows the same order.
                Text(
                    text = fieldLabel,
                    fontSize = 14.sp,
                    color = if (hasError) Color(0xFFFF4444) else if (isFocused.value) Color(0xFFBB277E) else Color(0xFF6A6774),
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.padding(start = 15.dp, top = 10.dp)
                )
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(4.dp))
                        .background(Color.White)
                ) {
                    // Declared before the input row, so the row draws on top of it. The row's 15dp
                    // bottom padding keeps the text above the line, which grows from 1dp to 2dp on
                    // focus.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(if (isFocused.value) 2.dp else 1.dp) // Thicker underline when focused
                            .align(Alignment.BottomCenter)
                            .background(
                                when {
                                    hasError -> Color(0xFFFF4444)
                                    isFocused.value -> Color(0xFFBB277E)
                                    else -> Color(0xFFE0E0E0)
                                }
                            )
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 16.dp)
                            .padding(bottom = 15.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Every change is forwarded unchanged, with no trimming or filtering at
                        // this level.
                        BasicTextField(
                            value = value,
                            onValueChange = { newValue -> onValueChange(newValue) },
                            modifier = Modifier
                                .weight(1f)
                                .onFocusChanged { isFocused.value = it.isFocused },
                            textStyle = TextStyle(
                                fontSize = 14.sp,
                                color = Color(0xFF1C1B1F)
                            ),
                            singleLine = true,
                            decorationBox = { innerTextField ->
                                Box(
                                    modifier = Modifier.fillMaxWidth(),
                                    contentAlignment = Alignment.CenterStart
                                ) {
                                    // Drawn under innerTextField only while value is empty, so it
                                    // disappears with the first typed character.
                                    if (value.isEmpty()) {
                                        Text(
                                            text = placeholder,
                                            fontSize = 14.sp,
                                            color = Color(0xFF9C9FA5),
                                        )

                                    }
                                    innerTextField()
                                }
                            }
                        )
                    }
                }
            }


            // Shown only when there is text and the caller allows it. Tapping it reports an empty
            // string through the same onValueChange, so in UpdateEmailScreen it also marks the
            // field as edited.
            if (value.isNotEmpty() && showClearIcon) {
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 16.dp)
                        .size(15.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(id = DrawableIds.ic_delete_icon),
                        contentDescription = "Clear text",
                        modifier = Modifier
                            .size(15.dp)
                            .clickable { onValueChange("") },
                        tint = Color(0xFF9C9FA5)
                    )
                }
            }
        }
    }
}
/**
 * Combines ClickableInputCard with an optional error line. The line needs both hasError and a
 * non-empty message, so hasError with a null message only turns the card red.
 */
@Composable
fun LabeledInputField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    hint: String,
    hasError: Boolean,
    errorMessage: String? = null,
    modifier: Modifier = Modifier,
    showClearIcon: Boolean = true
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

    ) {
        ClickableInputCard(
            value = value,
            onValueChange = onValueChange,
            fieldLabel = label,
            placeholder = hint,
            modifier = Modifier.fillMaxWidth(),
            hasError = hasError,
            showClearIcon = showClearIcon
        )

        if (hasError && !errorMessage.isNullOrEmpty()) {
            Text(
                text = errorMessage,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 4.dp),
                color = Color(0xFFFF4444),
                fontSize = 12.sp,
                textAlign = TextAlign.Start
            )
        }
    }
}
