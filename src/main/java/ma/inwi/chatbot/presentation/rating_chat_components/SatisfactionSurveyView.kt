/*
 * Renders the chatbot's satisfaction prompt and, once the user answers, replaces it with rating
 * content on Yes or an empty box on No. Two saveable boolean states record the answer. Each click
 * handler sets one of them true and the other false, then reports the choice through the view
 * model. The view model's typing flag follows whether either answer is set. The survey id and the
 * displayed time both come from the first message in viewModel.getMessages2().
 */
package ma.inwi.chatbot.presentation.rating_chat_components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.network2.UserInfos
import ma.inwi.chatbot.presentation.main_view.ChatBotViewModel
import ma.inwi.chatbot.presentation.messages_components.formatMessageTime

@Composable
fun SatisfactionSurveyView(userInfos: UserInfos, viewModel: ChatBotViewModel) {

    // rememberSaveable keeps each answer across recompositions and configuration changes, so an
    // answered survey does not show the dialog again after, for example, a rotation.
    val isYesPressed = rememberSaveable { createYesPressedState() }
    val isNoPressed = rememberSaveable { createNoPressedState() }

    // first() throws if the message list is empty, so this view requires at least one message to
    // be present.
    val satisfactionId = viewModel.getMessages2().first().satisfactionId

    // Keyed on both answers, so the effect reruns whenever either changes. Before any answer,
    // typing is false || false = false; after Yes it is false || true = true.
    LaunchedEffect(isNoPressed.isNoPressed(), isYesPressed.isYesPressed()) {
        viewModel.typing = isNoPressed.isNoPressed() || isYesPressed.isYesPressed()
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Yes is checked first, but the handlers always clear the other flag, so both are never
        // true together.
        if (isYesPressed.isYesPressed()) {
            RatingContent(userInfos = userInfos, viewModel = viewModel)
        } else if (isNoPressed.isNoPressed()) {
            Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {}
        } else {
            // custom may be null, in which case a null timeSent is handed to formatMessageTime.
            val timeSent = viewModel.getMessages2().first().custom?.messageDate
            ConfirmationDialog(
                userInfos = userInfos,
                date = formatMessageTime(timeSent),
                onYesPressed = {
                    onYesClicked(viewModel, satisfactionId, isYesPressed, isNoPressed)
                },
                onNoPressed = {
                    onNoClicked(viewModel, satisfactionId, isNoPressed, isYesPressed)
                }
            )
        }
    }
}

private fun createYesPressedState(): MutableState<Boolean> = mutableStateOf(false)

private fun MutableState<Boolean>.isYesPressed(): Boolean = this.value

private fun MutableState<Boolean>.setYesPressed(value: Boolean) {
    this.value = value
}

private fun createNoPressedState(): MutableState<Boolean> = mutableStateOf(false)

private fun MutableState<Boolean>.isNoPressed(): Boolean = this.value

private fun MutableState<Boolean>.setNoPressed(value: Boolean) {
    this.value = value
}

/**
 * Sets Yes and clears No so that only the rating branch renders, then sends a positive
 * satisfaction for id, which may be null.
 */
private fun onYesClicked(
    viewModel: ChatBotViewModel,
    id: Int?,
    isYesPressed: MutableState<Boolean>,
    isNoPressed: MutableState<Boolean>
) {
    isYesPressed.setYesPressed(true)
    isNoPressed.setNoPressed(false)
    viewModel.sendUserSatisfaction(id, true)
}

/**
 * Mirrors onYesClicked for a No answer, except that showLoading is called before the negative
 * result is sent.
 */
private fun onNoClicked(
    viewModel: ChatBotViewModel,
    id: Int?,
    isNoPressed: MutableState<Boolean>,
    isYesPressed: MutableState<Boolean>
) {
    isNoPressed.setNoPressed(true)
    isYesPressed.setYesPressed(false)
    viewModel.showLoading()
    viewModel.sendUserSatisfaction(id, false)
}
