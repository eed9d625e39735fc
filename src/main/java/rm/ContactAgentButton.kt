/*
 * Renders a full-width outlined button that hands the chat to a live agent, using the last two
 * messages from the view model. Both are read during composition. The click handler either tracks
 * an analytics event, requests a chat and toggles rating, or appends an agent-unavailable message.
 */
package rm

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.network2.Analytics
import app.network2.UserInfos
import ma.inwi.chatbot.data.FirebaseEvent
import ma.inwi.chatbot.data.FirebaseParam
import ma.inwi.chatbot.domain.chat.model.MessageItem
import ma.inwi.chatbot.presentation.main_view.ChatBotViewModel
import theme.AppColors

@Composable
fun ContactAgentButton(
    viewModel: ChatBotViewModel,
    userInfos: UserInfos,
) {
    // Custom payload of the newest message, which can be null. last() needs at least one message.
    val item =
        with(viewModel) { getMessages2().last().custom }

    // Tag of the second-to-last message. For example, with 3 messages it reads index 1. It is null
    // with fewer than two messages or with no payload.
    val lastTag = with(viewModel) {
        getMessages2().takeIf { it.size > 1 }
            ?.let { getMessages2()[it.size - 2].custom?.tag }
    }

    val border =
        BorderStroke(
            width = 1.dp,
            color = AppColors.primary(),
        )
    val buttonShape = RoundedCornerShape(8.dp)

    val colors = ButtonDefaults.outlinedButtonColors(
        contentColor = AppColors.primary(),
    )

    OutlinedButton(
        onClick = { onContactAgentClick(item, userInfos, lastTag, viewModel) },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 0.dp, bottom = 16.dp),
        shape = buttonShape,
        colors = colors,
        border = border,
        content = ContactAgentLabels.contactAgentLabel,
    )
}

private fun onContactAgentClick(
    item: MessageItem?,
    userInfos: UserInfos,
    lastTag: String?,
    viewModel: ChatBotViewModel,
) {
    // A null payload counts as not activated.
    if (item?.isGenesysActivated == true) {
        // The content value is "<lang code>_<tag>", for example "fr_billing". A null tag gives
        // "fr_null".
        Analytics.track(
            FirebaseEvent.event_MI1409,
            mapOf(FirebaseParam.CONTENU to "${userInfos.lang.code}_$lastTag"),
        )

        with(viewModel) {
            requestChat(userInfos)
            toggleRating()
        }
    } else {
        viewModel.addAgentUnavailableMessage()
    }
}
