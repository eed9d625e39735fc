/*
 * Shows a chatbot message's reply options as a wrapping row of buttons aligned to the right. A
 * tapped option is passed, with the current Android context and the view model, to
 * OptionClickHandler.
 */
package ma.inwi.chatbot.presentation.messages_components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.network2.OptionClickHandler
import ma.inwi.chatbot.domain.chat.model.OptionsItem
import ma.inwi.chatbot.presentation.main_view.ChatBotViewModel
import theme.AppColors

/**
 * The caller's modifier is applied first, before the width and padding added below.
 */
@Composable
fun OptionsRow(
    modifier: Modifier = Modifier,
    options: List<OptionsItem>,
    viewModel: ChatBotViewModel
) {
    // Read here during composition, because the click lambda runs outside composition where
    // LocalContext cannot be read.
    val context = LocalContext.current

    // The two paddings add up: the start side gets 32 + 16 = 48 dp and the end side 16 dp. Buttons
    // that do not fit on one line wrap to the next, and each line is packed to the end with 8 dp
    // between items.
    FlowRow(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 32.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Creates one button per option, in list order; an empty list renders an empty row.
        options.forEach { option ->
            Button(
                onClick = {
                    OptionClickHandler.handleOptionClick(context, option, viewModel)
                },
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(AppColors.buttonColor()),
                colors = ButtonDefaults.buttonColors(
                    containerColor = AppColors.buttonColor()
                )
            ) {
                // A null title gives a button with no label that can still be clicked.
                Text(
                    text = option.title ?: "",
                    color = AppColors.textColor(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400
                )
            }
        }
    }

}
