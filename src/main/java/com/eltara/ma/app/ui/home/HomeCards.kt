/*
 * Builds home-screen action cards in Jetpack Compose. GradientContainer paints a rounded, layered
 * gradient and hosts any BoxScope content on top of it. ClickableCard puts CardContent inside that
 * container and makes the whole surface respond to taps; CardContent is a background image with an
 * icon over it, then a one-line title and an arrow. ActionCardRow sets two equal-width cards side
 * by side: clickable cards with localized titles, or empty square gradient tiles when squareLayout
 * is true. Nothing holds state, and every value comes from parameters or resources.
 */
package com.eltara.ma.app.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.Dimen
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.common.design.composeUtilities.renderStyledText
import app.localization.LocalizedMessages

/**
 * The card fills whatever space the caller's modifier allows, and the click handler covers that
 * whole area rather than only the title or icon.
 */
@Composable
fun ClickableCard(
    modifier: Modifier,
    title: String,
    iconRes: Int,
    backgroundRes: Int,
    gradientColorRes: Int,
    onClick: () -> Unit
) {
    GradientContainer(
        modifier = modifier.fillMaxSize().clickable(onClick = onClick),
        colorRes = gradientColorRes
    ) {
        CardContent(backgroundRes, iconRes, title)
    }
}

/**
 * The column is centred vertically with 16dp gaps inside 16dp padding, so the image block and the
 * title row stay grouped in the middle of the card.
 */
@Composable
private fun BoxScope.CardContent(
    backgroundRes: Int,
    iconRes: Int,
    title: String
) {
    androidx.compose.foundation.layout.Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Later children draw on top, so the icon sits centred over the background image. The
        // background scales to the full width, while the icon is held at 98dp high.
        Box(
            contentAlignment = Alignment.Center,
        ) {

            androidx.compose.foundation.Image(
                painter = painterResource(backgroundRes),
                contentDescription = "Base Image",
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                contentScale = ContentScale.Fit
            )
            androidx.compose.foundation.Image(
                painter = painterResource(iconRes),
                contentDescription = title,
                modifier = Modifier.wrapContentWidth().height(98.dp),
                contentScale = ContentScale.Fit
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text all row width left after the arrow, so a long title
            // ellipsizes on one line instead of pushing the arrow off the card.
            renderStyledText(
                text = title,
                fontSizeId = Dimen.dynamic_text_size_14,
                fontWeight = FontWeight.SemiBold,
                colorId = ColorRes.white,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.weight(1f)
            )
            // The arrow has a null contentDescription, so accessibility services skip it; the icon
            // image above already carries the title.
            Icon(
                painter = painterResource(DrawableIds.ic_circle_right_arrrow_white),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(Dimen.margin_20)),
                tint = Color.White
            )
        }
    }
}

@Composable
fun ActionCardRow(
    onFirstClick: () -> Unit = {},
    onSecondClick: () -> Unit = {},
    squareLayout: Boolean = false,
) {
    // IntrinsicSize.Max sizes the row to its tallest child, and each card then uses fillMaxHeight,
    // so both cards end up the same height.
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .padding(horizontal = 16.dp)
    ) {
        // In the square branch the tiles show no title, and onFirstClick and onSecondClick are
        // never attached.
        if (squareLayout) {
            SquareContainer(Modifier.weight(1f), ColorRes.my_line_button_color)
            SquareContainer(Modifier.weight(1f), ColorRes.fandango)
        } else {
            // If the localized message is missing, the title falls back to an empty string, and
            // the card still renders and takes clicks.
            ClickableCard(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                title = LocalizedMessages.findMessage("app_w_518") ?: "",
                iconRes = DrawableIds.ic_roamings,
                backgroundRes = DrawableIds.ic_world_map,
                gradientColorRes = ColorRes.my_line_button_color,
                onClick = onFirstClick
            )

            ClickableCard(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                title = LocalizedMessages.findMessage("app_w_0055") ?: "",
                iconRes = DrawableIds.ic_recharges,
                backgroundRes = DrawableIds.ic_transparent_inwi,
                gradientColorRes = ColorRes.fandango,
                onClick = onSecondClick
            )
        }
    }
}

/**
 * The clip comes before any drawing, so every layer and the content are cut to 16dp rounded
 * corners.
 */
@Composable
fun GradientContainer(
    modifier: Modifier = Modifier,
    colorRes: Int,
    content: @Composable BoxScope.() -> Unit
) {
    // Layers: base colour, a white highlight top-left, a dark shade bottom-right, then the content.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(Color.Transparent),
        contentAlignment = Alignment.TopStart
    ) {
        // Both stops use the same colour, so this vertical gradient is a flat fill of colorRes.
        Box(
            modifier = Modifier.fillMaxSize().background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        colorResource(colorRes),
                        colorResource(colorRes)
                    ),
                )
            )
        )

        // Offset and radius are in pixels, not fractions of the card, so the layout does not move
        // them when the card changes size. With three evenly spaced stops, the white at 59% alpha
        // fades out by 326.4px from (263.9, 208.3), and the outer half stays fully transparent.
        Box(
            modifier = Modifier.fillMaxSize().background(
                brush = Brush.radialGradient(
                    colors = listOf(
                        Color.White.copy(alpha = 0.59f),
                        Color.Transparent,
                        Color.Transparent
                    ),
                    center = Offset(0.2639f * 1000f, 0.2083f * 1000f),
                    radius = 652.80005f
                )
            )
        )
        // The centre sits at (863, 875)px with a radius of about 920.9px. Black at 23% alpha fades
        // linearly to transparent at the edge, so on a small card the darkest point lies outside
        // the visible area.
        Box(
            modifier = Modifier.fillMaxSize().background(
                brush = Brush.radialGradient(
                    colors = listOf(
                        Color.Black.copy(alpha = 0.23f),
                        Color.Transparent
                    ),
                    center = Offset(0.863f * 1000f, 0.875f * 1000f),
                    radius = 920.89996f
                )
            )
        )
        // The content is added last so it draws above all three gradient layers.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }
}


/**
 * aspectRatio(1f) runs before fillMaxSize, so the tile stays square. Inside a weighted row, the
 * tile's width sets its height.
 */
@Composable
fun SquareContainer(
    modifier: Modifier = Modifier,
    colorRes: Int,
) {
    GradientContainer(
        modifier = modifier
            .aspectRatio(1f)
            .fillMaxSize(),
        colorRes = colorRes,
        content = {},
    )
}
