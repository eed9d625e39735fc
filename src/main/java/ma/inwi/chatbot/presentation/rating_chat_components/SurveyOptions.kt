/*
 * Shows the survey options carried by the newest chat message. The first step is a single outlined
 * button, and the options appear only after that button is pressed. Pressing it goes through
 * `onOtherClicked`, which logs an analytics event, sets the remembered flag and asks the view
 * model to toggle rating. Once the flag is set, the composable recomposes and shows `OptionsRow`
 * in place of the button. Nothing is drawn when the newest message has no options or an empty
 * list.
 */
package ma.inwi.chatbot.presentation.rating_chat_components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.network2.Analytics

import ma.inwi.chatbot.data.FirebaseEvent
import ma.inwi.chatbot.data.FirebaseParam
import ma.inwi.chatbot.presentation.main_view.ChatBotViewModel
import ma.inwi.chatbot.presentation.messages_components.OptionsRow

import theme.AppColors

@Composable
fun SurveyOptions(
    viewModel: ChatBotViewModel
){
    // This flag is local composition state, so it starts over at false whenever this composable
    // leaves and re-enters the composition.
    val showOtherQuestions = remember { mutableStateOf(false) }
    // Only the last message is checked, so a newer message without survey options hides this whole
    // block.
    val response = viewModel.getMessages2().lastOrNull()

    response?.custom?.survey_options?.let { buttons ->
        if (buttons.isNotEmpty())
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                if (showOtherQuestions.isShowOtherQuestions) {
                    OptionsRow(
                        modifier = Modifier.align(Alignment.End),
                        options = buttons,
                        viewModel = viewModel
                    )
                } else {
                    OutlinedButton(
                        onClick =
                        {
                            onOtherClicked(viewModel, showOtherQuestions)
                        },
                        modifier = Modifier
                            .align(Alignment.End)
                            .padding(horizontal = 16.dp),
                        border = BorderStroke(1.dp, AppColors.primary()),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.outlinedButtonColors(
                            contentColor = AppColors.primary()
                        ),
                        content = OtherQuestionsComposables.otherQuestionsText
                    )

                }

            }
    }
}

fun onOtherClicked(
    viewModel: ChatBotViewModel,
    showOtherQuestions: MutableState<Boolean>
) {

    // Takes the tag of the message just before the newest one. With five messages this reads index
    // 3, and with fewer than two messages it yields null.
    val previousButton =
        viewModel.getMessages2().let { messages ->
            if (messages.size > 1) messages[messages.size - 2].custom?.tag
            else null
        }

    // The content value can be null when there is no earlier message or that message has no tag.
    val analyticsParams = mapOf(
        FirebaseParam.CONTENU to previousButton,
        FirebaseParam.TYPE_OPTIONS_CHATBOT to "autre"
    )

    Analytics.track(
        FirebaseEvent.event_MI1414,
        analyticsParams
    )
    // Setting the flag swaps the button for the options on the next recomposition, and the view
    // model is then told to toggle rating.
    showOtherQuestions.isShowOtherQuestions = true
    viewModel.toggleRating()
}

/**
 * Reads and writes `value` on any boolean state, so setting it recomposes the readers of that
 * state.
 */
var MutableState<Boolean>.isShowOtherQuestions
    get() = value
    set(value) {
        this.value = value
    }
