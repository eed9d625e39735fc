/*
 * Draws one chat message as a Compose bubble. showMessageBubble derives a single flag from the
 * sender type, and that flag sets the bubble's side, shape, colours, text size and padding.
 * Messages not sent by the client get a header row with an icon, the sender's nickname, a label
 * joined with userInfos.canal, and the time. formatUtcTime turns the message's epoch milliseconds
 * into an hour:minute string. Client messages show only their text.
 */
package app.chat.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.network2.UserInfos
import app.resources.DrawableResources
import app.resources.StringResources
import java.util.Date
import ma.inwi.chatbot.domain.genesys.model.MessagesItem
import ma.inwi.chatbot.domain.genesys.model.UserType
import ma.inwi.chatbot.presentation.messages_components.botBubbleShape
import ma.inwi.chatbot.presentation.messages_components.userBubbleShape
import ma.inwi.chatbot.presentation.sections_components.formatDate
import theme.AppColors

@Composable
fun showMessageBubble(userInfos: UserInfos, message: MessagesItem) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // True only when the sender type is Client. A null sender or a null type counts as not
        // user, so such messages are drawn as agent bubbles with the header row.
        val isUser = message.from?.type == UserType.Client

        // Aligning inside the outer full-width Column puts user bubbles on the right and all
        // others on the left. The horizontal padding keeps either kind off the screen edge.
        Surface(
            modifier = Modifier
                .align(
                    if (isUser) Alignment.End else Alignment.Start
                )
                .padding(horizontal = 16.dp),
            shape = if (isUser) userBubbleShape else botBubbleShape,
            color = if (isUser) AppColors.userBubbleColor() else AppColors.agentBubbleColor(),
        ) {
            Column(
                horizontalAlignment = Alignment.Start,
            ) {
                // The header row exists only for non-user messages. This is why the message text
                // below uses a larger bottom padding for them.
                if (!isUser) {
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(top = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Image(
                            painter = painterResource(DrawableResources.icon_agent),
                            contentDescription = "",
                            modifier = Modifier.size(24.dp)
                        )
                        // Shows "Agent" both when nickname is null and when it is an empty string,
                        // so the header never shows a blank name.
                        Text(
                            message.from?.nickname?.let { it.ifEmpty { "Agent" } }
                                ?: "Agent",
                            color = AppColors.secondaryTextColor(),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.W700,
                            modifier = Modifier.padding(start = 8.dp)
                        )
                        // The localized label from StringResources.de, then a space, then the
                        // channel taken from userInfos. This is the same for every agent message.
                        Text(
                            "${stringResource(StringResources.de)} ${userInfos.canal}",
                            color = AppColors.secondaryTextColor(),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.W400,
                            modifier = Modifier.padding(start = 4.dp)
                        )
                        // The weighted spacer takes up the row's leftover width, which pushes the
                        // time text to the far end of the header.
                        Spacer(Modifier.weight(1f))
                        Text(
                            formatUtcTime(message.utcTime),
                            color = AppColors.secondaryTextColor(),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.W500
                        )
                    }
                }
                // Null text renders as an empty string. User text is 14sp with 8dp padding on all
                // sides. Agent text is 13sp with 16dp side padding and 16dp at the bottom.
                Text(
                    text = message.text ?: "",
                    color = if (isUser) AppColors.userTextColor() else AppColors.agentTextColor(),
                    fontSize = if (isUser) 14.sp else 13.sp,
                    fontWeight = FontWeight.W400,
                    modifier = Modifier
                        .padding(horizontal = if (isUser) 8.dp else 16.dp)
                        .padding(
                            top = 8.dp,
                            bottom = if (isUser) 8.dp else 16.dp
                        )
                )
            }
        }
    }
}

/**
 * Wraps the millisecond value in a java.util.Date and formats it with the pattern "HH:mm". A null
 * input returns an empty string, so the header shows no time instead of failing.
 */
fun formatUtcTime(utcTime: Long?): String {
    return utcTime?.let {
        val date = Date(it)
        formatDate(date, "HH:mm")
    } ?: ""
}
