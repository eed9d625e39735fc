/*
 * Renders one option as a fixed-size card: the option's picture fills the whole card, and the
 * shared OptionButton sits over its lower-left corner. Both the width and the height come from the
 * device screen width, so the card scales with the screen and not with the image.
 */
package chatbot.ui.options

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage

import ma.inwi.chatbot.domain.chat.model.OptionsItem
import ma.inwi.chatbot.presentation.main_view.ChatBotViewModel

import theme.AppColors

@Composable
fun ImageOptionCard(
    message: OptionsItem,
    viewModel: ChatBotViewModel
) {
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.dp
    // The border is drawn before the clip, so the outline follows the 12dp rounded corners. On a
    // 360dp-wide screen the card is 360/1.3 ≈ 276.9dp wide and 360/2.5 = 144dp tall.
    Box(
        modifier = Modifier
            .border(
                width = 1.dp,
                color = AppColors.border(),
                shape = RoundedCornerShape(12.dp)
            )
            .clip(RoundedCornerShape(12.dp))
            .background(AppColors.white())
            .width(screenWidthDp / 1.3f)
            .height(screenWidthDp / 2.5f),
        contentAlignment = Alignment.TopStart
    ) {
        // FillBounds stretches the picture to the card's exact size, so an image with another
        // aspect ratio is distorted rather than cropped.
        AsyncImage(
            model = message.image,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        // Because it is declared after the image, the button is drawn on top of it.
        OptionButton(
            modifier = Modifier
                .padding(12.dp)
                .align(Alignment.BottomStart),
            message = message,
            viewModel = viewModel
        )
    }
}
