/*
 * Draws one chat option as a bordered card and sends taps on any part of it through onOptionClick
 * to OptionClickHandler. The card is a row of two columns. The left column shows the item's image,
 * its title and a gradient badge with packageStar. The right column shows a drawable logo. Card
 * width comes from the screen width, and the height fills what the parent allows.
 */
package chatbot.ui.options

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import app.resources.DrawableResources
import app.network2.OptionClickHandler
import ma.inwi.chatbot.domain.chat.model.OptionsItem
import ma.inwi.chatbot.presentation.main_view.ChatBotViewModel
import theme.AppColors

@Composable
fun OptionItemCard(
    message: OptionsItem,
    viewModel: ChatBotViewModel
) {
    // The card width is screenWidthDp divided by 1.7. For example, a 360 dp screen gives a card
    // about 211.8 dp wide.
    val screenWidth = LocalConfiguration.current.screenWidthDp
    val context = LocalContext.current

    // clickable comes after the size modifiers, so the tap target covers the whole bordered card.
    Row(
        modifier = Modifier
            .border(2.dp, AppColors.primary(), RoundedCornerShape(8.dp))
            .clip(
                RoundedCornerShape(8.dp)
            )
            .background(
                AppColors.white()
            )
            .width(
                (screenWidth.dp / 1.7f)
            )
            .fillMaxHeight()
            .clickable {
                // The context is captured from LocalContext during composition and passed on with
                // the view model and item.
                onOptionClick(viewModel, context, message)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // This column's weight of 1f gives it whatever width the logo column leaves over. The
        // primary background is painted unclipped before the clip. The white background is painted
        // after the clip, so the primary colour shows through the 12 dp top-end corner.
        Column(
            modifier = Modifier
                .background(AppColors.primary())
                .clip(
                    RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 12.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    )
                )
                .background(AppColors.white())
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Because contentDescription is null, accessibility services skip this image.
            AsyncImage(
                model = message.image,
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 8.dp, top = 8.dp)
                    .size(24.dp)
            )

            // A null title becomes an empty string, so the text slot and its 8 dp padding still
            // take up space.
            Text(
                message.title ?: "",
                modifier = Modifier
                    .padding(8.dp),
                color = AppColors.primary(),
                fontSize = 14.sp,
                fontWeight = FontWeight.W600
            )
            // The Row fills the available height, so this weighted spacer pushes the badge to the
            // bottom of the column.
            Spacer(Modifier.weight(1f))
            // The padding before clip works as an outer margin. The padding after the gradient
            // background sits inside the badge around the text.
            Text(
                text = message.packageStar ?: "",
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .padding(horizontal = 8.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .background(
                        Brush.linearGradient(
                            colors = listOf(
                                Color(0xFFE86E00),
                                Color(0xFFFFC107),
                            )
                        )
                    ).padding(
                        horizontal = 16.dp,
                        vertical = 1.dp
                    ),
                color = AppColors.white(),
                fontSize = 16.sp,
                fontWeight = FontWeight.W600
            )

        }
        // This column mirrors the left one. White is painted first, then primary is painted inside
        // a clip with a 12 dp bottom-start corner. It has no weight, so its width comes from the
        // logo and its padding.
        Column(
            modifier = Modifier
                .background(AppColors.white())
                .clip(
                    RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 0.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 12.dp
                    )
                )
                .background(AppColors.primary())
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Image(
                painter = painterResource(DrawableResources.icon_inwi_logo),
                contentDescription = "",
                modifier = Modifier
                    .padding(top = 16.dp)
                    .padding(horizontal = 8.dp)
            )

            // The spacer takes the leftover height so the logo stays at the top of the full-height
            // column.
            Spacer(Modifier.weight(1f))
        }

    }
}


// The option is only handled while the view model's list is still empty
fun onOptionClick(
    viewModel: ChatBotViewModel,
    context: Context,
    message: OptionsItem
) {
    // getUserMessages is checked again on every tap, so the same card can stop reacting once
    // messages exist.
    if (viewModel.getUserMessages().isEmpty()) {
        OptionClickHandler.handleOptionClick(
            context = context,
            item = message,
            viewModel = viewModel
        )
    }
}
