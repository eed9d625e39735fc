/*
 * Renders one option as a light-gray card whose width comes from the screen width. It holds a row
 * with a small image and the option title, then the shared OptionButton stretched across the
 * bottom. Two equal-weight spacers share the height left over, so the row is centred between the
 * card's top and the button. The card's height is whatever the parent allows through
 * fillMaxHeight.
 */
package chatbot.ui.options

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil3.compose.AsyncImage

import ma.inwi.chatbot.domain.chat.model.OptionsItem
import ma.inwi.chatbot.presentation.main_view.ChatBotViewModel

import theme.AppColors

@Composable
fun TextOptionCard(
    message: OptionsItem,
    viewModel: ChatBotViewModel
) {
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.dp

    // On a 360dp-wide screen the card is 360/1.7 ≈ 211.8dp wide. The border and background use the
    // same color, so the outline blends into the fill.
    Column(
        modifier = Modifier
            .border(
                width = 1.dp,
                color = AppColors.lightGray(),
                shape = RoundedCornerShape(10.dp)
            )
            .clip(RoundedCornerShape(10.dp))
            .background(AppColors.lightGray())
            .width(screenWidthDp / 1.7f)
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When the height is unbounded, or is used up by the row and the button, this spacer and
        // the one below get zero height.
        Box(modifier = Modifier.weight(1f))

        Row(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .padding(top = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The padding is applied inside the 48dp size, so the image is drawn in 40dp with an
            // 8dp gap before the title.
            AsyncImage(
                model = message.image,
                contentDescription = null,
                modifier = Modifier
                    .size(48.dp)
                    .padding(end = 8.dp)
            )

            // The weight gives the title all the row width left after the image, so long titles
            // wrap inside the card. A null title shows as empty.
            Text(
                text = message.title ?: "",
                modifier = Modifier.weight(1f),
                color = AppColors.black(),
                fontSize = 14.sp,
                fontWeight = FontWeight.W400
            )
        }

        Box(modifier = Modifier.weight(1f))

        // fillMaxWidth comes after the padding, so the pill spans the card width minus 12dp on
        // each side.
        OptionButton(
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 8.dp)
                .fillMaxWidth(),
            message = message,
            viewModel = viewModel
        )
    }
}
