/*
 * Renders a change-password form in Jetpack Compose: three masked fields (current, new,
 * confirmation), a submit button, a full-screen progress overlay and a result bottom sheet. All
 * form state lives in remembered MutableState holders inside ChangePasswordScreen and is reached
 * through thin get, set, read and update helpers. Editing a field stores its text and marks it
 * touched, which restarts a LaunchedEffect that rewrites the three error states through
 * validatePasswords. Submitting sends the current and new passwords to
 * DashboardViewModel.updatePassword. A second effect maps each changePasswordResults value to the
 * overlay, the inline error and the bottom sheet, whose buttons after a success clear the result
 * and log out through MainActivity.
 */
package com.eltara.ma.app.ui.profile.ui.sections

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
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
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.Dimen
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.common.design.HeaderBar
import com.eltara.ma.app.common.design.composeUtilities.ConfirmBottomSheet
import com.eltara.ma.app.common.design.composeUtilities.ResultBottomSheetData
import com.eltara.ma.app.common.design.composeUtilities.renderStyledText
import com.eltara.ma.app.ui.dashboard.DashboardViewModel
import com.eltara.ma.app.ui.home.PrimaryButton
import analytics.AnalyticsBundles
import analytics.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getParsedErrorMessage
import app.localization.LocalizedMessages.getErrorMessage
import app.localization.LocalizedMessages.getMessage

// ---------------------------------------------------------------------------------------------
// SCREEN
// ---------------------------------------------------------------------------------------------

@Composable
fun ChangePasswordScreen(
    onBack: () -> Unit = { emptyCallback() },
    profileViewModel: DashboardViewModel = viewModel()
) {
    // The Unit key never changes, so this runs once each time the screen enters composition. It
    // calls clearChangePassword before any submission from this visit, so the result handling
    // below starts from whatever state that call leaves.
    LaunchedEffect(Unit) {
        profileViewModel.clearChangePassword()
    }

    // ---------------------------------------------------------------------
    // State Management
    // ---------------------------------------------------------------------
    val oldPassword = remember { mutableStateOf("") }
    // All three texts start empty. remember keeps them across recompositions but not across
    // configuration changes, since rememberSaveable is not used.
    val newPassword = remember { mutableStateOf("") }
    val confirmPassword = remember { mutableStateOf("") }

    // Every field starts masked. The eye icon flips its flag, and the field drops
    // PasswordVisualTransformation while the flag is true.
    val oldPasswordVisible = remember { mutableStateOf(false) }
    val newPasswordVisible = remember { mutableStateOf(false) }
    val confirmPasswordVisible = remember { mutableStateOf(false) }

    // null means the field has no error. Only validatePasswords writes these, through the
    // update*Error callbacks passed by the validation effect.
    val oldPasswordError = remember { mutableStateOf<String?>(null) }
    val newPasswordError = remember { mutableStateOf<String?>(null) }
    val confirmPasswordError = remember { mutableStateOf<String?>(null) }

    // A field's flag turns true on its first edit through the on*PasswordChanged helpers, and no
    // code here sets it back to false. validatePasswords checks only touched fields, and the form
    // shows a field's error only when the field is touched.
    val oldPasswordTouched = remember { mutableStateOf(false) }
    val newPasswordTouched = remember { mutableStateOf(false) }
    val confirmPasswordTouched = remember { mutableStateOf(false) }

    // The Loading result sets this to true. Success or Failure sets it back to false, which
    // removes the overlay drawn at the end of the outer Box.
    val showProgress = remember { mutableStateOf(false) }
    // An empty string means no message. It holds the parsed server error after a Failure and is
    // cleared on Success. It feeds both the red text under the form and the failure sheet's
    // description.
    val generalErrorMessage = remember { mutableStateOf("") }
    // null hides the result sheet. A non-null value shows ConfirmBottomSheet, and its isSuccess
    // flag picks the button behaviour in the click handlers.
    val bottomSheetData: MutableState<ResultBottomSheetData?> = remember { mutableStateOf(null) }

    // Each new value emitted by changePasswordResults updates this State<UiResult<*>?> and
    // recomposes the screen, which restarts the result effect keyed on it.
    val updatePasswordState = profileViewModel.changePasswordResults.collectAsState()
    // This scope is tied to the composition, so a password update launched from it is cancelled if
    // the screen leaves composition while the update is running.
    val coroutineScope = rememberCoroutineScope()

    // ---------------------------------------------------------------------
    // Validation Logic
    // ---------------------------------------------------------------------
    val oldPasswordValidationState = getOldPassword(oldPassword).isNotEmpty() && (getOldPasswordError(oldPasswordError) == null || !getOldPasswordTouched(oldPasswordTouched))
    // A field counts as valid when it is non-empty and either has no error or is untouched. A
    // field only becomes non-empty through a change callback that also marks it touched, so in
    // practice this means non-empty with no error. Example: new password "abc" is touched, and its
    // error is set for length < 8, so it counts as invalid.
    val newPasswordValidationState = readNewPassword(newPassword).isNotEmpty() && (getNewPasswordError(newPasswordError) == null || !getNewPasswordTouched(newPasswordTouched))
    // The confirmation field follows the same rule, so a mismatch error from validatePasswords
    // keeps it invalid until the two texts are equal.
    val confirmPasswordValidationState = readConfirmPassword(confirmPassword).isNotEmpty() && (getConfirmPasswordError(confirmPasswordError) == null || !getConfirmPasswordTouched(confirmPasswordTouched))

    val context = LocalContext.current
    // This gates both the button's enabled flag and the check inside onChangePasswordClick. One
    // empty or failing field keeps submission off.
    val allFieldsValid = oldPasswordValidationState && newPasswordValidationState && confirmPasswordValidationState
    // When the app configuration or its pwdConfig is null, the default pattern requires at least
    // one letter, at least one digit and eight or more characters in total. matchesPattern applies
    // it to the whole string.
    val pwdRegex = PreferencesHolder.appConfiguration?.pwdConfig ?: "^(?=.*[A-Za-z])(?=.*[0-9]).{8,}\$"

    // The effect restarts whenever any of the three texts or touched flags changes, cancelling the
    // previous run. pwdRegex is not a key, so a changed pattern is only applied on the next edit.
    LaunchedEffect(
        readOldPassword(oldPassword),
        readNewPassword(newPassword),
        readConfirmPassword(confirmPassword),
        readOldPasswordTouched(oldPasswordTouched),
        readNewPasswordTouched(newPasswordTouched),
        readConfirmPasswordTouched(confirmPasswordTouched)
    ) {
        // The effect runs after composition, so the new errors, and the allFieldsValid value that
        // depends on them, appear in the recomposition that follows an edit rather than in the
        // same one.
        validateAndSubmitPasswords(
            oldPassword = readOldPassword(oldPassword),
            newPassword = readNewPassword(newPassword),
            confirmPassword = readConfirmPassword(confirmPassword),
            oldPasswordTouched = readOldPasswordTouched(oldPasswordTouched),
            newPasswordTouched = readNewPasswordTouched(newPasswordTouched),
            confirmPasswordTouched = readConfirmPasswordTouched(confirmPasswordTouched),
            passwordRegex = pwdRegex,
            onOldPasswordError = { updateOldPasswordError(oldPasswordError, it) },
            onNewPasswordError = { updateNewPasswordError(newPasswordError, it) },
            onConfirmPasswordError = { updateConfirmPasswordError(confirmPasswordError, it) }
        )
    }

    // ---------------------------------------------------------------------
    // Update Result Handling
    // ---------------------------------------------------------------------
    LaunchedEffect(readUpdatePasswordState(updatePasswordState)) {
        // The effect is keyed on the current value, so each distinct result is handled once. An
        // equal value emitted again does not rerun it.
        when (readUpdatePasswordState(updatePasswordState)) {
            is UiResult.Success -> {
                // The success analytics event is logged before the UI state changes, using the
                // result bundle built from the context.
                AnalyticsTracker.logEvent("M410_Profil_change_mdp_succes",
                    AnalyticsBundles.resultBundle(context, StringResources.P010_410))
                // On success the overlay is hidden and any earlier server error is cleared. The
                // success sheet is then shown, and its isSuccess = true sends both of its buttons
                // down the logout path.
                updateShowProgress(showProgress, false)
                updateGeneralErrorMessage(generalErrorMessage, "")
                updateBottomSheetData(
                    bottomSheetData,
                    ResultBottomSheetData(
                        iconRes = DrawableIds.ic_success_password,
                        titleWording = "app_id_432",
                        descriptionWording = "app_id_433",
                        buttonWording = "app_id_434",
                        isSuccess = true
                    )
                )
            }

            is UiResult.Failure -> {
                // The overlay is hidden first, so the failure sheet is never shown under the
                // progress scrim.
                updateShowProgress(showProgress, false)
                // The when subject is a function call rather than a bound value, so the state is
                // read again and cast to reach failure.detail.
                val failure = readUpdatePasswordState(updatePasswordState) as UiResult.Failure
                // When the failure has no messageServer, parsedError is null and the general
                // message becomes "". For example, a Failure with messageServer = null shows no
                // red text and gives the sheet an empty description.
                val parsedError = failure.detail.messageServer?.let { it.getParsedErrorMessage() }

                // The message is written before the sheet is built, so readGeneralErrorMessage
                // below returns the text that was just set.
                updateGeneralErrorMessage(generalErrorMessage, parsedError ?: "")
                // isSuccess = false means both sheet buttons only close the sheet. The Failure
                // stays in the view model, and the form keeps its texts for another attempt.
                updateBottomSheetData(
                    bottomSheetData,
                    ResultBottomSheetData(
                        iconRes = DrawableIds.ic_passwrod_error,
                        titleWording = "app_chn_contact_012",
                        descriptionWording = readGeneralErrorMessage(generalErrorMessage),
                        buttonWording = "app_w_0303",
                        isSuccess = false
                    )
                )
            }

            // Loading only raises the overlay. null, the initial value or whatever
            // clearChangePassword leaves behind, changes nothing.
            UiResult.Loading -> updateShowProgress(showProgress, true)
            null -> {}
        }
    }

    // ---------------------------------------------------------------------
    // Main UI
    // ---------------------------------------------------------------------
    Box(Modifier.fillMaxSize()) {
        // This Column holds the header and the scrollable form, with the submit button pinned
        // below them. The overlay and the sheet are drawn after it in the same Box, so they appear
        // above it.
        Column(
            Modifier
                .fillMaxSize()
                .background(colorResource(ColorRes.gray_100))
                .statusBarsPadding()
                .navigationBarsPadding()
        ) {
            // With the default argument, onBack is emptyCallback, so the header's back action does
            // nothing unless the caller passes a handler.
            HeaderBar(
                onBack = onBack,
                title = "app_prof_067".getMessage()
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Scrollable Content Area
            Column(
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
            ) {
                // The heading above the form reads its text through getMessage on a message key.
                renderStyledText(
                    text = "app_w_0459".getMessage(),
                    fontSizeId = Dimen.text_16,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    colorId = ColorRes.purple_0500,
                    fontWeight = FontWeight.SemiBold
                )

                // The form gets plain values and callbacks, not the state holders. Each error is
                // passed only while its field is touched, so an untouched field never shows an
                // error. Each change callback both stores the text and marks the field touched.
                ChangePasswordFormLambda(
                    oldPassword = readOldPassword(oldPassword),
                    onOldPasswordChange = { onOldPasswordChanged(oldPassword, oldPasswordTouched, it) },
                    oldPasswordVisible = getOldPasswordVisible(oldPasswordVisible),
                    onToggleOldVisibility = lambda@{ toggleOldPasswordVisibility(oldPasswordVisible) },
                    oldPasswordError = if (getOldPasswordTouched(oldPasswordTouched)) getOldPasswordError(oldPasswordError) else null,
                    newPassword = readNewPassword(newPassword),
                    onNewPasswordChange = lambda@{ onNewPasswordChanged(newPassword, newPasswordTouched, it) },
                    newPasswordVisible = getNewPasswordVisible(newPasswordVisible),
                    onToggleNewVisibility = lambda@{ toggleNewPasswordVisibility(newPasswordVisible) },
                    newPasswordError = if (getNewPasswordTouched(newPasswordTouched)) getNewPasswordError(newPasswordError) else null,
                    confirmPassword = readConfirmPassword(confirmPassword),
                    onConfirmChange = lambda@{ onConfirmPasswordChanged(confirmPassword, confirmPasswordTouched, it) },
                    confirmPasswordVisible = getConfirmPasswordVisible(confirmPasswordVisible),
                    onToggleConfirmVisibility = lambda@{ toggleConfirmPasswordVisibility(confirmPasswordVisible) },
                    confirmPasswordError = if (getConfirmPasswordTouched(confirmPasswordTouched)) getConfirmPasswordError(confirmPasswordError) else null,
                    generalErrorMessage = getGeneralErrorMessage(generalErrorMessage),
                    submitEnabled = allFieldsValid
                )
            }

            // Submit Button
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 10.dp, bottom = 30.dp)
                    .height(50.dp),
                onClick = {
                    onChangePasswordClick(
                        context,
                        allFieldsValid,
                        coroutineScope,
                        profileViewModel,
                        oldPassword,
                        newPassword
                    )
                },
                label = "app_prof_069",
                enabled = allFieldsValid
            )
        }

        // Fullscreen Progress Overlay
        if (getShowProgress(showProgress)) {
            // This is drawn after the form in the Box, so the half-transparent scrim and spinner
            // cover the whole screen while a request is loading.
            Box(
                Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f)),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = Color.White)
            }
        }

        // Bottom Sheet Logic
        val sheetData = getBottomSheetData(bottomSheetData)
        // sheetData is read once per composition. Both button lambdas capture that same value, so
        // the handlers decide on the sheet that was actually shown.
        if (sheetData != null) {
            // Confirm and dismiss call handlers with the same behaviour: on success they log out,
            // and on failure they only set bottomSheetData back to null.
            ConfirmBottomSheet(
                data = sheetData,
                onConfirmClick = {
                    onBottomSheetPrimaryClick(
                        sheetData,
                        profileViewModel,
                        bottomSheetData
                    )
                },
                onDismiss = {
                    onBottomSheetSecondaryClick(
                        sheetData,
                        profileViewModel,
                        bottomSheetData
                    )
                }
            )
        }
    }
}

// ---------------------------------------------------------------------------------------------
// HELPER COMPOSABLES
// ---------------------------------------------------------------------------------------------

@Composable
private fun ChangePasswordFormLambda(
    oldPassword: String, onOldPasswordChange: (String) -> Unit,
    oldPasswordVisible: Boolean, onToggleOldVisibility: () -> Unit, oldPasswordError: String?,
    newPassword: String, onNewPasswordChange: (String) -> Unit,
    newPasswordVisible: Boolean, onToggleNewVisibility: () -> Unit, newPasswordError: String?,
    confirmPassword: String, onConfirmChange: (String) -> Unit,
    confirmPasswordVisible: Boolean, onToggleConfirmVisibility: () -> Unit, confirmPasswordError: String?,
    generalErrorMessage: String, submitEnabled: Boolean
) {
    // The column stacks an intro text, the three password fields, a rule text, the optional
    // general error and a bottom spacer. All of it sits inside the parent's scrolling Column.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(12.dp))
        // This call passes messageKey instead of text, unlike the other renderStyledText calls in
        // this file, so it relies on renderStyledText to resolve the key.
        renderStyledText(
            messageKey = "app_prof_068",
            fontSizeId = Dimen.text_16,
            fontWeight = FontWeight.Normal,
            colorId = ColorRes.gray_500,
            textAlign = TextAlign.Start
        )
        Spacer(modifier = Modifier.height(16.dp))

        // The current-password field uses one message key for both its title and its placeholder
        // hint.
        PasswordFieldWithError(
            value = oldPassword,
            onValueChange = onOldPasswordChange,
            title = "app_w_0460".getMessage(),
            hint = "app_w_0460".getMessage(),
            isVisible = oldPasswordVisible,
            onToggleVisibility = onToggleOldVisibility,
            hasError = oldPasswordError != null,
            errorText = oldPasswordError,
            modifier = Modifier.fillMaxWidth()
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Only the new-password field is checked against pwdRegex, in validatePasswords.
        PasswordFieldWithError(
            value = newPassword,
            onValueChange = onNewPasswordChange,
            title = "app_w_0461".getMessage(),
            hint = "app_w_0461".getMessage(),
            isVisible = newPasswordVisible,
            onToggleVisibility = onToggleNewVisibility,
            hasError = newPasswordError != null,
            errorText = newPasswordError,
            modifier = Modifier.fillMaxWidth()
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The confirmation field is compared with the new password, but its text is never sent by
        // onChangePasswordClick.
        PasswordFieldWithError(
            value = confirmPassword,
            onValueChange = onConfirmChange,
            title = "app_w_0462".getMessage(),
            hint = "app_w_0462".getMessage(),
            isVisible = confirmPasswordVisible,
            onToggleVisibility = onToggleConfirmVisibility,
            hasError = confirmPasswordError != null,
            errorText = confirmPasswordError,
            modifier = Modifier.fillMaxWidth()
        )

        Spacer(modifier = Modifier.height(6.dp))

        // app_profile_006 is also the message validatePasswords reports when the configured
        // pattern rejects the new password, so the rule shown here matches that error.
        renderStyledText(
            text = "app_profile_006".getMessage(),
            fontSizeId = Dimen.text_16,
            fontWeight = FontWeight.Normal,
            modifier = Modifier.padding(horizontal = 16.dp),
            colorId = ColorRes.gray_500,
            textAlign = TextAlign.Start
        )

        // The general error appears only after a Failure with a parsable server message. Success
        // clears it.
        if (generalErrorMessage.isNotEmpty()) {
            Text(
                text = generalErrorMessage,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .padding(horizontal = 16.dp),
                color = Color.Red,
                fontSize = 14.sp
            )
        }

        // The 80dp spacer leaves room at the end of the scroll area.
        Spacer(modifier = Modifier.height(80.dp))
    }
}

// ---------------------------------------------------------------------------------------------
// PASSWORD INPUT CARD
// ---------------------------------------------------------------------------------------------

@Composable
private fun PasswordInputCard(
    value: String,
    onValueChange: (String) -> Unit,
    title: String,
    hint: String,
    passwordVisible: Boolean,
    onToggleVisibility: () -> Unit,
    modifier: Modifier = Modifier,
    isError: Boolean = false
) {
    // Each card tracks its own focus. BasicTextField reports focus changes through onFocusChange,
    // and the value drives the label tint and the underline's colour and thickness.
    var isFocused by remember { mutableStateOf(false) }

    Card(
        modifier = modifier
            .clickable { },
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(1.dp, colorResource(ColorRes.gray_200))
    ) {
        // PasswordCardContent is a ColumnScope extension, so it can only be called inside a
        // ColumnScope such as Card's content lambda.
        PasswordCardContent(
            isError = isError,
            label = title,
            isFocused = isFocused,
            value = value,
            onValueChange = onValueChange,
            onFocusChange = { isFocused = it },
            passwordVisible = passwordVisible,
            hint = hint,
            onToggleVisibility = onToggleVisibility
        )
    }
}

/**
 * Draws the label, the text field with its underline and placeholder, and an eye icon overlaid at
 * the end of the field. The error state overrides the focus state for both the label and underline
 * tints.
 */
@Composable
private fun ColumnScope.PasswordCardContent(
    isError: Boolean,
    label: String,
    isFocused: Boolean,
    value: String,
    onValueChange: (String) -> Unit,
    onFocusChange: (Boolean) -> Unit,
    passwordVisible: Boolean,
    hint: String,
    onToggleVisibility: () -> Unit
) {
    // Precedence is error, then focus, then default. A focused field with an error uses the error
    // tint.
    val labelColor = when {
        isError -> Color(0xFFFF4444)
        isFocused -> Color(0xFFBB277E)
        else -> Color(0xFF6A6774)
    }

    // The outer Box lets the eye icon be placed at CenterEnd on top of the label-and-field Column
    // instead of inside the text Row.
    Box(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Label
            Text(
                text = label,
                color = labelColor,
                fontSize = 14.sp,
                modifier = Modifier.padding(start = 15.dp, top = 10.dp),
                style = MaterialTheme.typography.titleMedium
            )

            // Input Area
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(4.dp))
                    .background(Color.White)
            ) {
                // Bottom Border Line
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(if (isFocused) 2.dp else 1.dp)
                        .align(Alignment.BottomCenter)
                        .background(
                            when {
                                // The underline follows the same precedence as the label. Focus
                                // also raises its height from 1dp to 2dp, whether or not there is
                                // an error.
                                isError -> Color(0xFFFF4444)
                                isFocused -> Color(0xFFBB277E)
                                else -> Color(0xFFE0E0E0)
                            }
                        )
                )

                // Text Field Row
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 15.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The field is single-line and takes the remaining row width through
                    // weight(1f). Text is masked with PasswordVisualTransformation unless
                    // passwordVisible is true.
                    BasicTextField(
                        value = value,
                        onValueChange = { onValueChange(it) },
                        modifier = Modifier
                            .weight(1f)
                            .onFocusChanged { onFocusChange(it.isFocused) },
                        singleLine = true,
                        visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
                        decorationBox = { innerTextField ->
                            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
                                // The hint is drawn only while the value is empty, in the same Box
                                // as innerTextField, so typed text replaces it.
                                if (value.isEmpty()) {
                                    Text(
                                        text = hint,
                                        color = Color(0xFF9C9FA5),
                                        fontSize = 14.sp
                                    )
                                }
                                innerTextField()
                            }
                        },
                        textStyle = TextStyle(color = Color(0xFF1C1B1F), fontSize = 14.sp)
                    )
                }
            }
        }

        // Eye Icon (overlapping)
        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 16.dp)
                .size(24.dp),
            contentAlignment = Alignment.Center
        ) {
            // The drawable and the content description both follow passwordVisible. A click calls
            // the toggle callback, which flips the screen-level flag and recomposes this field.
            Icon(
                painter = painterResource(
                    id = if (passwordVisible) DrawableIds.ic_sav_password_off else DrawableIds.ic_sav_password
                ),
                contentDescription = if (passwordVisible) "Hide password" else "Show password",
                tint = Color(0xFF9C9FA5),
                modifier = Modifier
                    .size(24.dp)
                    .clickable { onToggleVisibility() }
            )
        }
    }
}

/**
 * Wraps a PasswordInputCard and, below it, shows the error text when there is one. hasError tints
 * the card, and errorText supplies the line underneath.
 */
@Composable
private fun PasswordFieldWithError(
    value: String,
    onValueChange: (String) -> Unit,
    title: String,
    hint: String,
    isVisible: Boolean,
    onToggleVisibility: () -> Unit,
    hasError: Boolean,
    errorText: String? = null,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        PasswordInputCard(
            value = value,
            onValueChange = onValueChange,
            title = title,
            hint = hint,
            passwordVisible = isVisible,
            onToggleVisibility = onToggleVisibility,
            modifier = Modifier.fillMaxWidth(),
            isError = hasError
        )
        // The text line needs both hasError and a non-empty errorText. The caller sets hasError
        // from error != null, so an empty-string error would tint the card but show no line.
        if (hasError && !errorText.isNullOrEmpty()) {
            renderStyledText(
                text = errorText,
                fontSizeId = Dimen.text_12,
                fontWeight = FontWeight.Normal,
                colorId = ColorRes.error_color,
                textAlign = TextAlign.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 4.dp)
            )
        }
    }
}

// ---------------------------------------------------------------------------------------------
// STATE UPDATE HELPERS AND VALIDATION
// ---------------------------------------------------------------------------------------------

// Actions
private fun emptyCallback() {}

// Bottom Sheet/State handlers
private fun onChangePasswordClick(
    context: Context,
    submitEnabled: Boolean,
    coroutineScope: CoroutineScope,
    model: DashboardViewModel,
    oldPassword: MutableState<String>,
    newPassword: MutableState<String>
) {
    // The click event is logged on every click, before the submitEnabled check, so a
    // disabled-state click would also be recorded.
    AnalyticsTracker.logEvent("M409_Profil_init_saisie_new_mdp",
        AnalyticsBundles.clickBundle(context, StringResources.P010_409))

    // This repeats the button's enabled flag as a guard, using the allFieldsValid value captured
    // when the button was composed.
    if (submitEnabled) {
        coroutineScope.launch {
            // The texts are read when the coroutine runs, not when the button was composed. Only
            // the current and new passwords are sent, and the confirmation is enforced only by
            // validation.
            model.updatePassword(readOldPassword(oldPassword), readNewPassword(newPassword))
        }
    }
}

/**
 * On success the sheet is set to null, the view model's result is cleared, and logout(true) runs
 * on the static MainActivity.activityInstance. On failure only the sheet closes, the Failure value
 * stays in place, and the result effect runs again only when the collected value changes.
 */
private fun onBottomSheetPrimaryClick(
    data: ResultBottomSheetData,
    model: DashboardViewModel,
    showBottomSheet: MutableState<ResultBottomSheetData?>
) {
    if (data.isSuccess) {
        setBottomSheetData(showBottomSheet, null)
        model.clearChangePassword()

        MainActivity.activityInstance.logout(true)
    } else {
        setBottomSheetData(showBottomSheet, null)
    }
}

/**
 * This matches onBottomSheetPrimaryClick branch for branch, so dismissing the success sheet also
 * logs the user out.
 */
private fun onBottomSheetSecondaryClick(
    data: ResultBottomSheetData,
    model: DashboardViewModel,
    showBottomSheet: MutableState<ResultBottomSheetData?>
) {
    if (data.isSuccess) {
        setBottomSheetData(showBottomSheet, null)
        model.clearChangePassword()

        MainActivity.activityInstance.logout(true)
    } else {
        setBottomSheetData(showBottomSheet, null)
    }
}

// State setters
private fun setShowProgress(show: MutableState<Boolean>, value: Boolean) {
    // Writing a MutableState value makes every composable that read it recompose.
    show.value = value
}

private fun setGeneralErrorMessage(message: MutableState<String>, value: String) {
    message.value = value
}

/**
 * Passing null hides ConfirmBottomSheet, because the screen draws it only for a non-null value.
 */
private fun setBottomSheetData(
    bsData: MutableState<ResultBottomSheetData?>,
    value: ResultBottomSheetData?
) {
    bsData.value = value
}

/**
 * Each toggle reads the current flag and writes its negation. Two quick taps return the flag to
 * its starting value.
 */
private fun toggleOldPasswordVisibility(visible: MutableState<Boolean>) {
    setOldPasswordVisible(visible, !getOldPasswordVisible(visible))
}

private fun toggleNewPasswordVisibility(visible: MutableState<Boolean>) {
    setNewPasswordVisible(visible, !getNewPasswordVisible(visible))
}

private fun toggleConfirmPasswordVisibility(visible: MutableState<Boolean>) {
    setConfirmPasswordVisible(visible, !getConfirmPasswordVisible(visible))
}

// Error setter
private fun setOldPasswordError(state: MutableState<String?>, value: String?) {
    // The error setters overwrite the value unconditionally. validatePasswords depends on this
    // when it resets every error to null before checking again.
    state.value = value
}

private fun setNewPasswordError(state: MutableState<String?>, value: String?) {
    state.value = value
}

private fun setConfirmPasswordError(state: MutableState<String?>, value: String?) {
    state.value = value
}

// Visibility setter
private fun setOldPasswordVisible(state: MutableState<Boolean>, value: Boolean) {
    // The visibility setters are used only by the toggle helpers above.
    state.value = value
}

private fun setNewPasswordVisible(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun setConfirmPasswordVisible(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

// ---------------------------------------------------------------------------------------------
// VALIDATION/PURE HELPERS
// ---------------------------------------------------------------------------------------------

private fun validateAndSubmitPasswords(
    oldPassword: String,
    newPassword: String,
    confirmPassword: String,
    oldPasswordTouched: Boolean,
    newPasswordTouched: Boolean,
    confirmPasswordTouched: Boolean,
    passwordRegex: String,
    onOldPasswordError: (String?) -> Unit,
    onNewPasswordError: (String?) -> Unit,
    onConfirmPasswordError: (String?) -> Unit
) {
    // Forwards every argument unchanged to validatePasswords. The password update itself is
    // started only from onChangePasswordClick.
    validatePasswords(
        oldPassword = oldPassword,
        newPassword = newPassword,
        confirmPassword = confirmPassword,
        oldPasswordTouched = oldPasswordTouched,
        newPasswordTouched = newPasswordTouched,
        confirmPasswordTouched = confirmPasswordTouched,
        passwordRegex = passwordRegex,
        onOldPasswordError = onOldPasswordError,
        onNewPasswordError = onNewPasswordError,
        onConfirmPasswordError = onConfirmPasswordError
    )
}

private fun validatePasswords(
    oldPassword: String,
    newPassword: String,
    confirmPassword: String,
    oldPasswordTouched: Boolean,
    newPasswordTouched: Boolean,
    confirmPasswordTouched: Boolean,
    passwordRegex: String,
    onOldPasswordError: (String?) -> Unit,
    onNewPasswordError: (String?) -> Unit,
    onConfirmPasswordError: (String?) -> Unit
) {
    // All three errors are cleared first, so an error fixed by the latest edit disappears. Each
    // when below then sets at most one error per field, and the first matching branch wins.
    onOldPasswordError(null)
    onNewPasswordError(null)
    onConfirmPasswordError(null)

    // The current password is only checked for presence and a minimum length of 8, not against
    // pwdRegex.
    if (oldPasswordTouched) {
        when {
            oldPassword.isEmpty() ->
                onOldPasswordError("app_profile_005".getErrorMessage())
            oldPassword.length < 8 ->
                onOldPasswordError("password_error_format1".getErrorMessage())
        }
    }
    // The checks run in order. "abcdefg" fails on length (format1). "12345678" has no letter
    // (format3). "abcdefgh" has no digit (format2). "abcd1234" passes the default pattern, and it
    // gets IAM_033 only if it equals the current password.
    if (newPasswordTouched) {
        when {
            newPassword.isEmpty() ->
                onNewPasswordError("app_profile_005".getErrorMessage())
            newPassword.length < 8 ->
                onNewPasswordError("password_error_format1".getErrorMessage())

            !containsLetter(newPassword) -> onNewPasswordError("password_error_format3".getErrorMessage())

            !containsDigit(newPassword) -> onNewPasswordError("password_error_format2".getErrorMessage())

            // This message is read with getMessage rather than getErrorMessage, the same key as
            // the rule text shown below the fields.
            !matchesPattern(passwordRegex, newPassword) -> onNewPasswordError("app_profile_006".getMessage())

            // Requiring a non-empty current password means an empty current field never produces
            // the same-password error.
            oldPassword.isNotEmpty() && oldPassword == newPassword ->
                onNewPasswordError("IAM_033".getErrorMessage())
        }
    }
    // The confirmation is checked whenever it has been touched, even if the new field has not, so
    // it always compares against the latest new text.
    if (confirmPasswordTouched) {
        when {
            confirmPassword.isEmpty() ->
                onConfirmPasswordError("app_profile_005".getErrorMessage())
            // With new = "abcd1234" and confirmation = "abcd123", the mismatch error is set. With
            // an empty new password, any non-empty confirmation passes this check.
            newPassword.isNotEmpty() && confirmPassword != newPassword ->
                onConfirmPasswordError("clinsc_0002".getErrorMessage())
        }
    }
}

/**
 * A new Regex is compiled on each call, which happens every time the validation effect runs.
 */
private fun containsDigit(password: String): Boolean = Regex("[0-9]").containsMatchIn(password)
private fun containsLetter(password: String): Boolean = Regex("[A-Za-z]").containsMatchIn(password)
/**
 * Regex.matches needs the whole string to match, unlike containsMatchIn above. A configured
 * pattern that is not valid regex makes the Regex constructor throw PatternSyntaxException inside
 * the validation effect.
 */
private fun matchesPattern(pattern: String, password: String): Boolean = Regex(pattern).matches(password)

// State setter for touched flags
private fun setOldPasswordTouched(state: MutableState<Boolean>, value: Boolean) {
    // The touched setters are only ever called with true, through the on*PasswordChanged helpers.
    state.value = value
}

// State getters
private fun getOldPasswordError(state: MutableState<String?>): String? = state.value
/**
 * Getters return the current value. Called during composition, they subscribe the composable to
 * later changes of that state.
 */
private fun getNewPasswordError(state: MutableState<String?>): String? = state.value
private fun getConfirmPasswordError(state: MutableState<String?>): String? = state.value
private fun getOldPasswordTouched(state: MutableState<Boolean>): Boolean = state.value
private fun getNewPasswordTouched(state: MutableState<Boolean>): Boolean = state.value
private fun getConfirmPasswordTouched(state: MutableState<Boolean>): Boolean = state.value
private fun getOldPassword(state: MutableState<String>): String = state.value
private fun getNewPassword(state: MutableState<String>): String = state.value
private fun getConfirmPassword(state: MutableState<String>): String = state.value
private fun getOldPasswordVisible(state: MutableState<Boolean>): Boolean = state.value
private fun getNewPasswordVisible(state: MutableState<Boolean>): Boolean = state.value
private fun getConfirmPasswordVisible(state: MutableState<Boolean>): Boolean = state.value
private fun getShowProgress(state: MutableState<Boolean>): Boolean = state.value
private fun getGeneralErrorMessage(state: MutableState<String>): String = state.value
private fun getBottomSheetData(data: MutableState<ResultBottomSheetData?>): ResultBottomSheetData? = data.value

// State update helpers
private fun updateOldPasswordError(state: MutableState<String?>, value: String?) = setOldPasswordError(state, value)
/**
 * The update helpers delegate to the set* functions and are what the validation and result effects
 * call.
 */
private fun updateNewPasswordError(state: MutableState<String?>, value: String?) = setNewPasswordError(state, value)
private fun updateConfirmPasswordError(state: MutableState<String?>, value: String?) = setConfirmPasswordError(state, value)
private fun updateShowProgress(state: MutableState<Boolean>, value: Boolean) = setShowProgress(state, value)
private fun updateGeneralErrorMessage(state: MutableState<String>, value: String) = setGeneralErrorMessage(state, value)
private fun updateBottomSheetData(state: MutableState<ResultBottomSheetData?>, data: ResultBottomSheetData?) = setBottomSheetData(state, data)

// Helper for getting state for launched effect keys
private fun readOldPassword(state: MutableState<String>): String = getOldPassword(state)
/**
 * These read helpers supply the LaunchedEffect keys and arguments. Reading the values during
 * composition is what lets a changed value restart the effects.
 */
private fun readNewPassword(state: MutableState<String>): String = getNewPassword(state)
private fun readConfirmPassword(state: MutableState<String>): String = getConfirmPassword(state)
private fun readOldPasswordTouched(state: MutableState<Boolean>): Boolean = getOldPasswordTouched(state)
private fun readNewPasswordTouched(state: MutableState<Boolean>): Boolean = getNewPasswordTouched(state)
private fun readConfirmPasswordTouched(state: MutableState<Boolean>): Boolean = getConfirmPasswordTouched(state)
/**
 * Returns the collected view-model result, which is null before any value arrives.
 */
private fun readUpdatePasswordState(state: State<UiResult<*>?>): UiResult<*>? = state.value
private fun readGeneralErrorMessage(state: MutableState<String>): String = getGeneralErrorMessage(state)

/**
 * The text is stored before the touched flag is set, and both writes come from one keystroke.
 * Deleting the last character therefore leaves the field touched and empty, so validation reports
 * the required-field error.
 */
private fun onOldPasswordChanged(state: MutableState<String>, touchedState: MutableState<Boolean>, value: String) {
    setOldPassword(state, value)
    setOldPasswordTouched(touchedState, true)
}

private fun onNewPasswordChanged(state: MutableState<String>, touchedState: MutableState<Boolean>, value: String) {
    setNewPassword(state, value)
    setNewPasswordTouched(touchedState, true)
}

private fun onConfirmPasswordChanged(state: MutableState<String>, touchedState: MutableState<Boolean>, value: String) {
    setConfirmPassword(state, value)
    setConfirmPasswordTouched(touchedState, true)
}

/**
 * These setters write the raw text without trimming, so leading or trailing spaces count toward
 * the length and pattern checks.
 */
private fun setOldPassword(state: MutableState<String>, value: String) { state.value = value }
private fun setNewPassword(state: MutableState<String>, value: String) { state.value = value }
private fun setConfirmPassword(state: MutableState<String>, value: String) { state.value = value }
private fun setNewPasswordTouched(state: MutableState<Boolean>, value: Boolean) { state.value = value }
private fun setConfirmPasswordTouched(state: MutableState<Boolean>, value: Boolean) { state.value = value }
