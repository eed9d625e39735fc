/*
 * Builds the chat message bubble in Compose. messageBubble draws a coloured, shaped Surface,
 * aligned to the end edge for user messages and the start edge for bot messages. Inside it are a
 * bot header, the first line of the text, an optional action button and an optional trailing
 * content slot. MessageBubble fills that slot with a divider and OptionsRow, which lays the
 * message's options out in a horizontal scroll and picks a card style per carousel type. The cards
 * receive the view model and the action button receives the context so that clicks can be handled
 * elsewhere, while formatMessageTime turns the message timestamp into the header's clock time.
 */
package ma.inwi.chatbot.presentation.messages_components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.network2.OptionClickHandler
import app.network2.UserInfos
import app.resources.DrawableResources
import app.resources.StringResources

import ma.inwi.chatbot.domain.chat.model.CustomType
import ma.inwi.chatbot.domain.chat.model.MessageItem
import ma.inwi.chatbot.presentation.main_view.ChatBotViewModel
import ma.inwi.chatbot.presentation.sections_components.formatDate

import chatbot.ui.options.ImageOptionCard
import chatbot.ui.options.OptionItemCard
import chatbot.ui.options.OptionsItemCard
import chatbot.ui.options.TextOptionCard

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import theme.AppColors
import theme.divider

@Composable
fun OptionsRow(
    message: MessageItem, viewModel: ChatBotViewModel,
) {
    // The row gets 16dp of horizontal padding plus another 16dp below. IntrinsicSize.Min makes it
    // as tall as the tallest child's minimum intrinsic height, so children that fill the maximum
    // height end up equal. Scrolling is horizontal, so any number of options fits.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 16.dp)
            .height(IntrinsicSize.Min)
            .fillMaxWidth().horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Null options draw nothing inside the row, though its padding still takes space. The type
        // is checked for each option, but it comes from the message, so every card in one row has
        // the same style.
        message.options?.forEach { option ->
            // The card style follows the carousel type; anything else is shown as a text option
            when (message.type) {
                CustomType.carousel_card -> OptionItemCard(message = option, viewModel = viewModel)
                CustomType.carousel_banner -> ImageOptionCard(message = option, viewModel = viewModel)
                CustomType.carousel_package -> OptionsItemCard(message = option, viewModel = viewModel)
                else -> TextOptionCard(option, viewModel)
            }
        }
    }
}

@Composable
fun MessageBubble(userInfos: UserInfos, message: MessageItem, viewModel: ChatBotViewModel) {
    // The lambda goes into the bubble's content slot, so it is drawn after the action button.
    // Because content is then non-null, the button loses its 16dp bottom padding.
    messageBubble(userInfos,message) {
        // Padding comes before background, so only the 1dp-high strip inside a 16dp inset on every
        // side is coloured, which draws a thin divider line.
        Box(
            modifier = Modifier
                .padding(16.dp)
                .background(divider)
                .height(1.dp)
                .fillMaxWidth()
        )

        OptionsRow(message, viewModel)
    }
}

/**
 * Bot bubbles have a square top-start corner on the side where they are aligned, and
 * userBubbleShape mirrors this at top-end.
 */
val botBubbleShape = RoundedCornerShape(
    topStart = 0.dp,
    topEnd = 8.dp,
    bottomEnd = 8.dp,
    bottomStart = 8.dp
)

val userBubbleShape = RoundedCornerShape(
    topStart = 8.dp,
    topEnd = 0.dp,
    bottomEnd = 8.dp,
    bottomStart = 8.dp
)

@Composable
fun messageBubble(
    userInfos: UserInfos,
    message: MessageItem,
    content: (@Composable () -> Unit)? = null
) {
    // The context is read here during composition because the click lambda below runs outside
    // composition and cannot read CompositionLocals.
    val context = LocalContext.current
    val shape = if (message.isUser) userBubbleShape else botBubbleShape
    val color = if (message.isUser) AppColors.primaryColor() else AppColors.botBubbleColor()

    // The full-width column is what lets the Surface align itself to the end or start edge.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Surface(
            modifier = Modifier
                .align(if (message.isUser) Alignment.End else Alignment.Start)
                .padding(horizontal = 16.dp),
            content = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Bot header: icon, sender, channel and time
                    if (!message.isUser) {
                        Row(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 8.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(DrawableResources.icon_bot),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(24.dp)
                            )

                            Text(
                                text = stringResource(StringResources.bot),
                                modifier = Modifier
                                    .padding(start = 8.dp),
                                color = AppColors.headerTextColor(),
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Bold
                            )

                            // Joins the StringResources.de text and userInfos.canal with a single
                            // space.
                            Text(
                                text = stringResource(StringResources.de) + " " + userInfos.canal,
                                modifier = Modifier
                                    .padding(start = 4.dp),
                                color = AppColors.headerTextColor(),
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Normal
                            )

                            // Takes the row's leftover width so the time sits at the trailing
                            // edge.
                            Spacer(modifier = Modifier.weight(1f))

                            // The header time is left out when there is no date, and
                            // formatMessageTime also returns an empty string for null.
                            if (message.messageDate != null) {
                                Text(
                                    text = formatMessageTime(message.messageDate),
                                    color = AppColors.headerTextColor(),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Medium
                                )
                            }
                        }
                    }

                    // Only the first line is shown. substringBefore returns the whole text when
                    // there is no newline, so "Hi\nthere" shows "Hi" and "Hi" shows "Hi". A null
                    // text falls back to the choose_choice string. User text gets 8dp on every
                    // side, while bot text gets 16dp horizontally, none above and 16dp below.
                    Text(
                        text = message.text?.substringBefore('\n') ?: stringResource(StringResources.choose_choice),
                        modifier = Modifier
                            .padding(horizontal = if (message.isUser) 8.dp else 16.dp)
                            .padding(
                                start = 0.dp,
                                top = if (message.isUser) 8.dp else 0.dp,
                                end = 0.dp,
                                bottom = if (message.isUser) 8.dp else 16.dp
                            ),
                        color = if (message.isUser) AppColors.userTextColor() else AppColors.botTextColor(),
                        fontSize = if (message.isUser) 14.sp else 13.sp,
                        fontWeight = FontWeight.Normal
                    )

                    // The action button appears only when the message carries an action. Its label
                    // is buttonText, or the je_d_couvre string when buttonText is null or empty.
                    if (message.action != null) {
                        // Clip, background and clickable come before the inner 16dp padding. The
                        // rounded background and the touch area therefore both include that
                        // padding, and the ripple stays inside the rounded corners.
                        Text(
                            text = if (message.buttonText == null || (message.buttonText ?: "").isEmpty()) stringResource(
                                StringResources.je_d_couvre
                            ) else message.buttonText!!,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp)
                                .padding(
                                    start = 0.dp,
                                    top = 0.dp,
                                    end = 0.dp,
                                    bottom = if (content == null) 16.dp else 0.dp
                                )
                                .clip(RoundedCornerShape(4.dp))
                                .background(color = AppColors.actionBackgroundColor())
                                .clickable {
                                    // The whole message, not just its action, is passed to the
                                    // handler along with the context captured at the top.
                                    OptionClickHandler.handleMessage(
                                        context,
                                        message
                                    )
                                }
                                .padding(16.dp),
                            color = AppColors.actionTextColor(),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center
                        )
                    }

                    if (content != null) {
                        content()
                    }
                }
            },
            shape = shape,
            color = color
        )
    }
}

// Parses the message timestamp, shifts it by one hour and formats it as HH:mm
fun formatMessageTime(isoDate: String?): String {
    if (isoDate == null) return ""
    // The pattern has no zone, so the text is read in the device's default time zone.
    // DateFormat.parse reads from the start of the string, so trailing text such as fractional
    // seconds is left unread.
    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    val date = inputFormat.parse(isoDate) ?: return ""
    val calendar = Calendar.getInstance()
    calendar.time = date
    // Calendar.add rolls the larger fields over, so 14:05 becomes 15:05 and 23:30 becomes 00:30 on
    // the next day.
    calendar.add(Calendar.HOUR_OF_DAY, 1)
    val updatedDate = calendar.time

    // The shifted Date is handed to formatDate with the HH:mm pattern, a 24-hour clock time.
    return formatDate(updatedDate, "HH:mm")
}
