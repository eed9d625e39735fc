/*
 * Draws one chat message as a bubble that sits right-aligned for the user and left-aligned for the
 * bot. Bot bubbles get a header row with an icon, a label, the channel from userInfos and an
 * optional time, above the message body. A message with an action also gets a full-width button
 * that passes the message to OptionClickHandler. Callers may pass extraContent, which is drawn at
 * the bottom of the bubble and changes the spacing under that button.
 */
package ma.inwi.chatbot.presentation.messages_components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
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

import ma.inwi.chatbot.domain.chat.model.MessageItem

import theme.AppColors

/**
 * Whether the message is from the user (isUser) decides alignment, shape, colors, padding and
 * whether the bot header appears.
 */
@Composable
fun renderMessage(
    userInfos: UserInfos,
    message: MessageItem,
    extraContent: @Composable() (() -> Unit)? = null
) {
    // The context is read here because the clickable lambda below runs outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxWidth()) {
        // In the full-width column, aligning End or Start puts the bubble on the right for the
        // user or on the left for the bot.
        Box(
            modifier = Modifier
                .align(if (message.isUser) Alignment.End else Alignment.Start)
                .padding(horizontal = 16.dp)
        ) {
            Surface(
                shape = if (message.isUser) userBubbleShape else botBubbleShape,
                color = if (message.isUser) AppColors.userBubbleColor() else AppColors.botBubbleColor()
            ) {
                // This is a decorative image with no content description, so accessibility
                // services skip it; it comes before the column so the text is drawn over it.
                if (!message.isUser) {
                    Image(
                        painter = painterResource(DrawableResources.icon_stars),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.BottomEnd)
                    )
                }

                Column() {
                    if (!message.isUser) {
                        Row(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .padding(top = 16.dp, bottom = 8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            Image(
                                painter = painterResource(DrawableResources.icon_bot),
                                contentDescription = "",
                                modifier = Modifier.size(24.dp),
                                colorFilter = ColorFilter.tint(AppColors.primaryTextColor())
                            )
                            Text(
                                text = stringResource(StringResources.bot),
                                modifier = Modifier.padding(start = 8.dp),
                                color = AppColors.primaryTextColor(),
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Bold,
                            )
                            // This text is the localized "de" string, then a space, then
                            // userInfos.canal.
                            Text(
                                text = stringResource(StringResources.de) + " " + userInfos.canal,
                                modifier = Modifier.padding(start = 4.dp),
                                color = AppColors.primaryTextColor(),
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Normal,
                            )
                            // The weighted spacer takes the leftover width, which pushes the time
                            // to the far end of the header.
                            Spacer(modifier = Modifier.weight(1f))
                            // The time appears only when messageDate is not null.
                            message.messageDate?.let {
                                Text(
                                    text = formatMessageTime(it),
                                    color = AppColors.secondaryTextColor(),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Medium,
                                )
                            }
                        }
                    }
                    // Trailing newlines are trimmed so no blank line is left at the bottom of the
                    // bubble, so "Hi\n\n" becomes "Hi". A null text falls back to the
                    // choose_choice string.
                    val messageText = message.text?.trimEnd('\n') ?: stringResource(StringResources.choose_choice)
                    // User text gets 8dp padding on every side. Bot text gets 16dp on the sides
                    // and bottom but none on top, because the header row already adds 8dp below
                    // itself.
                    Text(
                        text = messageText,
                        modifier = Modifier
                            .padding(horizontal = if (message.isUser) 8.dp else 16.dp)
                            .padding(top = if (message.isUser) 8.dp else 0.dp, bottom = if (message.isUser) 8.dp else 16.dp),
                        color = if (message.isUser) AppColors.userTextColor() else AppColors.botTextColor(),
                        fontSize = if (message.isUser) 14.sp else 13.sp,
                        fontWeight = FontWeight.Normal,
                    )
                    // The button is shown only when the message has an action.
                    if (message.action != null) {
                        // A null buttonText gives null from the safe call, which is not false, so
                        // both null and "" fall back to the je_d_couvre string.
                        val buttonText = if (message.buttonText?.isEmpty() == false) message.buttonText else stringResource(StringResources.je_d_couvre)
                        // When extraContent follows, the 16dp bottom gap is dropped so the extra
                        // content sits right under the button.
                        val padding = if (extraContent == null) 16.dp else 0.dp
                        // Modifier order matters here. The outer paddings set margins outside the
                        // clipped, colored area, and the last padding(16.dp) lies inside it, so it
                        // enlarges the clickable area.
                        Text(
                            text = buttonText,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp)
                                .padding(bottom = padding)
                                .clip(RoundedCornerShape(4.dp))
                                .background(AppColors.buttonBackgroundColor())
                                .clickable { OptionClickHandler.handleMessage(context, message) }
                                .padding(16.dp),
                            color = AppColors.buttonTextColor(),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center,
                        )
                    }
                    // extraContent is drawn last, inside the bubble, under the text and any
                    // button.
                    extraContent?.invoke()
                }
            }
        }
    }
}
