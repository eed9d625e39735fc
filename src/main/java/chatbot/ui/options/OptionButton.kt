/*
 * Draws an option's button label as a rounded pill with white text on the accent color. On tap it
 * passes the view model, the current Android context and the option item to onOptionClick.
 * ImageOptionCard and TextOptionCard both place it through the modifier parameter.
 */
package chatbot.ui.options

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.network2.OptionClickHandler

import ma.inwi.chatbot.domain.chat.model.OptionsItem
import ma.inwi.chatbot.presentation.main_view.ChatBotViewModel

import theme.AppColors

@Composable
fun OptionButton(
    modifier: Modifier = Modifier,
    message: OptionsItem,
    viewModel: ChatBotViewModel
) {
    val context = LocalContext.current
    // A missing button text still renders the pill, holding only its padding.
    val buttonText = message.buttonText ?: ""

    // The caller's modifier is applied first, so any padding it passes sits outside the colored
    // pill as spacing around it.
    Text(
        text = buttonText,
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(AppColors.accent())
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            )
            .clickable { onOptionClick(viewModel, context, message) },
        color = AppColors.white(),
        fontSize = 16.sp,
        textAlign = TextAlign.Center,
        fontWeight = FontWeight.W500
    )
}
