/*
 * Draws one option as a rounded card whose width follows the screen: a header row with the price,
 * a per-month label and an OptionButton, then one icon-and-text row per detail. OptionsItemCard
 * builds the card and passes message and viewModel unchanged to OptionButton, and lays out each
 * detail through OptionDetailRow.
 */
package chatbot.ui.options

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.StringResources
import coil3.compose.AsyncImage
import ma.inwi.chatbot.domain.chat.model.OptionsItem
import ma.inwi.chatbot.presentation.main_view.ChatBotViewModel
import theme.primary
import theme.surface
import theme.text

@Composable
fun OptionsItemCard(message: OptionsItem, viewModel: ChatBotViewModel) {

    // Width in dp as an integer, read from the current configuration, so the card is resized when
    // that configuration changes.
    val screenWidth = LocalConfiguration.current.screenWidthDp

    val brush = Brush.horizontalGradient(listOf(primary, Color(0xFFD831A6)))
    // Order matters: the border is drawn first, then clip keeps the surface background inside the
    // 24 dp rounded corners so no square corners show past the border.
    val modifierItem =
        Modifier.border(3.dp, brush, RoundedCornerShape(24.dp))
            .clip(RoundedCornerShape(24.dp))
            .background(surface)
            .width((screenWidth / 1.3f).dp)
            .fillMaxHeight()

    Column(
        modifier = modifierItem,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp).padding(top = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The price is shown as its toString form, with no number formatting.
                Text(
                    text = message.price.toString(),
                    color = text,
                    fontSize = 41.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                )

                Text(
                    text = stringResource(StringResources.dh_mois),
                    color = text,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                )
            }

            // The weighted spacer takes all free width, pushing the button to the row's end edge.
            Spacer(Modifier.weight(1f))
            OptionButton(message = message, viewModel = viewModel)
        }

        // A fixed-height Box serves as a vertical gap between the header and the detail rows.
        Box(modifier = Modifier.height(6.dp))
        // A null details list draws no rows, the same as an empty one.
        message.details?.forEach {
            OptionDetailRow(
                title = it.title,
                icon = it.icon
            )
        }

        // Bottom gap so the last detail row does not touch the card border.
        Box(modifier = Modifier.height(24.dp))
    }
}

@Composable
fun OptionDetailRow(modifier: Modifier = Modifier, title: String?, icon: String?) {
    Row(
        modifier = modifier.fillMaxWidth()
            .padding(top = 2.dp)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        AsyncImage(
            model = icon,
            contentDescription = null,
            modifier = Modifier.size(24.dp).padding(end = 4.dp)
        )
        Text(
            text = title ?: "",
            color = text,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
        )
    }
}
