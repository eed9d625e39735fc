/*
 * Draws a tappable promotional banner: a rounded box with a fixed width-to-height ratio, a
 * background image stretched to fill it, and a row of an icon and two text lines drawn over it.
 * The whole box is the click target and calls onAiPressed. The background image is mirrored when
 * the current locale's language is "ar". The icon, title and body in the row are not mirrored by
 * this code.
 */
package rm

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.DrawableResources
import app.resources.StringResources
import theme.AppColors

@Composable
fun AiBanner(
    modifier: Modifier = Modifier,
    onAiPressed: () -> Unit,
) {
    // Modifier order matters: both paddings come before clip and clickable, so the 16 dp margins
    // stay outside the rounded, tappable area. The horizontal = 0.dp in the second padding adds
    // nothing. aspectRatio comes last, so it sizes what is left after padding: for example, 343 dp
    // of inner width gives 343 / 3.8977273 ≈ 88 dp of height.
    Box(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .padding(horizontal = 0.dp, vertical = 16.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                onClick = onAiPressed,
            )
            .aspectRatio(3.8977273f),
        contentAlignment = Alignment.TopStart,
    ) {
        // Background Image

        // Mirrored horizontally for the Arabic locale
        Image(
            painter = painterResource(DrawableResources.ai_banner),
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
            modifier = Modifier
                .matchParentSize()
                .then(
                    if (Locale.current.language == "ar") {
                        // A scaleX of -1 flips the drawing around the layer's center, so the image
                        // keeps its bounds but is reversed. Only drawing changes; layout and the
                        // click area stay the same.
                        Modifier.graphicsLayer(
                            scaleX = -1f,
                        )
                    } else {
                        // The empty Modifier, so then() adds nothing for any language other than
                        // "ar".
                        Modifier
                    },
                ),
        )

        // Content Row
        Row(
            modifier = Modifier.
            fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // fillMaxHeight followed by aspectRatio(1f) makes a square as tall as the banner. The
            // padding after it shrinks the image area by 8 dp on the start side, and
            // ContentScale.Fit keeps the icon's proportions inside that area.
            Image(
                painter = painterResource(
                    DrawableResources.ai_icon,
                ),
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .fillMaxHeight()
                    .aspectRatio(1f)
                    .padding(start = 8.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
            )


            // The Column has no weight, so it takes whatever row width is left after the square
            // icon. The row's CenterVertically centers the title and body as a block.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The title, with a 10 dp gap below it that separates it from the body line.
                Text(
                    text = stringResource(StringResources.d_couvrez_notre_chat_bot_ia),
                    modifier = Modifier.padding(bottom = 10.dp),
                    color = AppColors.text(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(600),
                )
                Text(
                    text = stringResource(StringResources.d_couvrez_notre_chat_bot_ia_text),
                    color = AppColors.text(),
                    fontSize = 12.sp,
                    fontWeight = FontWeight(400),
                )
            }
        }
    }
}
