/*
 * Draws a chat-style card from the bot that asks the user a yes/no question and reports the answer
 * through two callbacks. An outer Column holds a Surface cut to botBubbleShape. Inside it, a
 * header row shows the bot icon, the bot label, a label built from userInfos.canal, and the date
 * pushed to the far end, followed by the prompt text and a row of two equal-width outlined
 * buttons. The card keeps no state of its own, so a press only calls onYesPressed or onNoPressed
 * and the caller decides what follows.
 */
package ma.inwi.chatbot.presentation.rating_chat_components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.network2.UserInfos
import app.resources.DrawableResources
import app.resources.StringResources
import theme.AppColors
import ma.inwi.chatbot.presentation.messages_components.botBubbleShape

/**
 * The date is shown exactly as passed, with no formatting here, and canal is the only field read
 * from userInfos.
 */
@Composable
fun ConfirmationDialog(
    userInfos: UserInfos,
    date: String,
    onYesPressed: () -> Unit,
    onNoPressed: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the Surface gets the 16.dp side inset and the bubble shape, so the card's edges and
        // fill come from this layer rather than from the outer Column.
        Surface(
            modifier = Modifier
                .align(Alignment.Start)
                .padding(horizontal = 16.dp),
            shape = botBubbleShape,
            color = AppColors.surface
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Both paddings are chained, giving 16.dp on each side and 16.dp on top but none
                // at the bottom, so the prompt text sits directly under the header.
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp).padding(top = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(DrawableResources.icon_bot),
                        contentDescription = "",
                        modifier = Modifier.size(24.dp)
                    )
                    Text(
                        text = stringResource(StringResources.bot),
                        modifier = Modifier.padding(start = 8.dp),
                        color = AppColors.textPrimary,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // The label is the resource string, one space, then userInfos.canal joined at
                    // runtime, with a smaller 4.dp gap than the bot label because the two read as
                    // one phrase.
                    Text(
                        text = stringResource(StringResources.de) + " " + userInfos.canal,
                        modifier = Modifier.padding(start = 4.dp),
                        color = AppColors.textPrimary,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal
                    )
                    // The weighted Spacer takes whatever width is left in the row, which pushes
                    // the date to the trailing edge whatever the lengths of the texts before it.
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = date,
                        color = AppColors.textPrimary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
                Text(
                    text = stringResource(StringResources.we_helped_you),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = AppColors.textSecondary,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal
                )
                // The 16.dp bottom padding here closes the bubble, and spacedBy puts a fixed 16.dp
                // gap between the two buttons.
                Row(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 8.dp, bottom = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Giving weight(1f) to both buttons splits the row width evenly between them.
                    // The transparent container lets the bubble's surface colour show through, so
                    // the primary-coloured border is the only outline.
                    OutlinedButton(
                        onClick = { onYesPressed() },
                        modifier = Modifier.weight(1f),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.Transparent
                        ),
                        border = BorderStroke(1.dp, AppColors.primary),
                        content = YesNoComposables.yesLabel
                    )
                    // This button uses the same styling as the yes button, and only the callback
                    // and the YesNoComposables content differ, so a style change should go into
                    // both.
                    OutlinedButton(
                        onClick = { onNoPressed() },
                        modifier = Modifier.weight(1f),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.Transparent
                        ),
                        border = BorderStroke(1.dp, AppColors.primary),
                        content = YesNoComposables.noLabel
                    )
                }
            }
        }
    }
}
