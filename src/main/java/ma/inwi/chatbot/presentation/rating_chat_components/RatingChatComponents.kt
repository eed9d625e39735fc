/*
 * Renders a bot-styled chat bubble that asks the user to rate an answer and passes the chosen
 * rating to the view model. RatingContent reads a satisfaction id from the first message returned
 * by viewModel.getMessages2(). It then lays out a header row with the bot icon, bot name, channel
 * and a formatted time, followed by a prompt and a RatingBar. When a rating is picked, the view
 * model's rating toggle runs before the satisfaction report is sent with that id.
 */
package ma.inwi.chatbot.presentation.rating_chat_components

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
import ma.inwi.chatbot.presentation.main_view.ChatBotViewModel
import ma.inwi.chatbot.presentation.messages_components.botBubbleShape
import ma.inwi.chatbot.presentation.sections_components.formatDate
import theme.AppColors

@Composable
fun RatingContent(
    modifier: Modifier = Modifier,
    userInfos: UserInfos,
    viewModel: ChatBotViewModel
) {
    // first() throws NoSuchElementException when getMessages2() returns an empty collection, so at
    // least one message must exist before this composable is shown. The id is read again on every
    // recomposition, not remembered.
    val satisfactionId = viewModel.getMessages2().first().satisfactionId
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The bubble uses botBubbleShape and botBubbleColor from the messages components and is
        // pinned to the start edge with 16dp side padding.
        Surface(
            modifier = Modifier.align(Alignment.Start)
                .padding(horizontal = 16.dp),
            shape = botBubbleShape,
            color = AppColors.botBubbleColor(),
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // This row has only top and side padding, so the prompt text below sits directly
                // under it with no extra gap.
                Row(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Image(
                        painter = painterResource(DrawableResources.icon_bot),
                        contentDescription = "",
                        modifier = Modifier.size(24.dp)
                    )
                    Text(
                        text = stringResource(StringResources.bot),
                        modifier = Modifier.padding(start = 8.dp),
                        color = AppColors.primaryTextColor(),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // The channel text is the localized "de" string, a space, then
                    // userInfos.canal.
                    Text(
                        text = stringResource(StringResources.de) + " ${userInfos.canal}",
                        modifier = Modifier.padding(start = 4.dp),
                        color = AppColors.primaryTextColor(),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal
                    )
                    // The weighted spacer takes all leftover width, which pushes the time to the
                    // row's end edge.
                    Spacer(Modifier.weight(1f))
                    // The time uses a 24-hour HH:mm pattern, for example 09:30.
                    Text(
                        text = formatDate(pattern = "HH:mm"),
                        color = AppColors.primaryTextColor(),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
                Text(
                    text = stringResource(StringResources.good_answer),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = AppColors.secondaryTextColor(),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal
                )
                // The rating is converted with toInt(), so a Float value such as 3.7 is sent as 3.
                // toggleRating runs first, then sendUserSatisfaction is called with the captured
                // satisfactionId and true.
                RatingBar(
                    modifier = Modifier.padding(horizontal = 16.dp).padding(
                        top = 8.dp,
                        bottom = 16.dp
                    ),
                    onRatingSelected = {
                        viewModel.toggleRating()
                        viewModel.sendUserSatisfaction(satisfactionId, true, it.toInt())
                    },
                )
            }
        }
    }
}
