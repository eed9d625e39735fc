/*
 * Renders a single-line rounded chat text field with a send icon button, and keeps the draft text
 * in saveable local state. The keyboard's Send action, its Done action and the button tap each
 * check the same sendEnabled flag, pass the current text to sendMessage, and then clear the draft.
 * The caller's `sending` flag blocks submission while true, and `enabled` picks which placeholder
 * string is shown.
 */
package app.chat.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.DrawableResources
import app.resources.StringResources
import theme.AppColors

/**
 * sendMessage receives the draft exactly as typed and is never called with an empty string, but
 * whitespace-only text such as "  " is passed through because nothing trims it.
 */
@Composable
fun ChatInputBar(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    sending: Boolean = false,
    sendMessage: (String) -> Unit
) {
    // rememberSaveable keeps the draft across recomposition and configuration changes such as
    // rotation, and it starts empty.
    var comment by rememberSaveable { mutableStateOf("") }
    // Recomputed on every recomposition, for example "hi" with sending false gives true, while
    // sending true gives false whatever the text.
    val sendEnabled = comment.isNotEmpty() && !sending

    // The length check rejects an edit as a whole rather than truncating it, so a 118-character
    // draft plus a 5-character paste (123) is dropped and the field stays at 118.
    BasicTextField(
        value = comment,
        // Input is capped at 120 characters
        onValueChange = { if (it.length <= 120) comment = it },
        modifier = modifier
            .height(50.dp)
            .shadow(20.dp, RoundedCornerShape(38.dp))
            .background(AppColors.inputBackground(), shape = RoundedCornerShape(38.dp))
            .border(1.dp, AppColors.inputBorder(), shape = RoundedCornerShape(38.dp))
            .padding(horizontal = 16.dp),
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Send
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                if(sendEnabled){
                    // Sends before clearing, so the callback gets the typed text; the reset then
                    // empties the field and turns sendEnabled false on the next recomposition.
                    sendMessage(comment)
                    comment = ""
                }
            },
            onSend = {
                if(sendEnabled){
                    // Uses the same guard and order as onDone, so either IME action submits the
                    // draft.
                    sendMessage(comment)
                    comment = ""
                }
            }
        ),
        singleLine = true,
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 8.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The placeholder appears only while the draft is empty and sits under the
                    // text field, because later Box children draw on top.
                    if (comment.isEmpty()) {
                        Text(
                            text = stringResource(
                                if (enabled) StringResources.communicate_with_ai
                                else StringResources.tapez_votre_requ_te
                            ),
                            color = AppColors.placeholderText(),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.W400,
                        )
                    }

                    // The field is drawn only where decorationBox calls innerTextField.
                    innerTextField()
                }

                // Uses the same guard and order as the keyboard actions.
                IconButton(
                    onClick = {
                        if (sendEnabled) {
                            sendMessage(comment)
                            comment = ""
                        }
                    },
                    modifier = Modifier
                        .height(34.dp)
                        .width(50.dp),
                ) {
                    // The background colour follows sendEnabled, and a tap while it shows disabled
                    // still reaches onClick, where the guard ignores it.
                    Image(
                        painter = painterResource(DrawableResources.icon_send),
                        contentDescription = "",
                        modifier = Modifier
                            .background(if(sendEnabled) AppColors.sendButtonEnabled() else AppColors.sendButtonDisabled())
                            .padding(horizontal = 16.dp, vertical = 8.dp)
                            .clip(RoundedCornerShape(38.dp)),
                    )
                }
            }
        }
    )
}
