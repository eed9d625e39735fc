/*
 * Renders a home-screen section made of a header row and up to four favourite shortcut cards.
 * ShortcutsSection lays out the header and the card row. It passes the same onClick to each
 * FavouriteShortcutCard and to the header pill, which calls trackAddShortcutClick before onClick.
 * Each card draws a bordered, shadowed Card and hands its icon and label to
 * FavouriteShortcutCardContent. That content picks a shimmer, an add icon or the favourite's
 * remote image, then a French or Arabic label. The isLoading flag is passed down to the texts and
 * card icons so they shimmer together while data loads.
 */
package com.eltara.ma.app.ui.home

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.Dimen
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.common.customShadow
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.common.design.composeUtilities.renderAvatarImage
import com.eltara.ma.app.common.design.composeUtilities.ShimmerBox
import com.eltara.ma.app.common.design.composeUtilities.renderStyledText
import com.eltara.ma.app.data.models.favourite.Favourite
import com.eltara.ma.app.ui.dashboard.DashboardViewModel
import com.eltara.ma.app.util.AnalyticsEvents
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage

/**
 * The caller's modifier carries the size, such as the weight set by ShortcutsSection. This
 * function adds a minimum height of 80dp and the shadow on top of it.
 */
@Composable
fun FavouriteShortcutCard(
    favourite: Favourite,
    modifier: Modifier,
    isLoading: Boolean,
    onClick: (Favourite) -> Unit
) {
    val shape = RoundedCornerShape(16.dp)

    // heightIn comes before the shadow so the shadow is drawn around a card at least 80dp tall.
    // Elevation is set to 0 below, so this custom shadow is the only shadow drawn.
    val shadowModifier = modifier.heightIn(min = 80.dp).customShadow(
        color = colorResource(ColorRes.gray_shadow),
        blurRadius = 16.dp,
        alpha = 0.1f,
        shape = shape,
        offsetX = 4.dp,
        offsetY = 4.dp
    )

    // clickable wraps the shadowed modifier, so a tap anywhere on the card returns this exact
    // favourite to the caller.
    Card(
        modifier = shadowModifier.clickable { onClick(favourite) },
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = colorResource(ColorRes.white)),
        elevation = CardDefaults.cardElevation(0.dp),
        border = BorderStroke(0.58.dp,colorResource(ColorRes.gray_200))
    ) {
        FavouriteShortcutCardContent(
            favourite = favourite,
            isLoading = isLoading
        )
    }
}

/**
 * This is declared as a ColumnScope extension so it can be called directly inside the Card content
 * lambda, which runs in a ColumnScope.
 */
@Composable
private fun ColumnScope.FavouriteShortcutCardContent(
    favourite: Favourite,
    isLoading: Boolean
) {
    // Only a flag equal to true marks the add entry. Any other value renders the card as a regular
    // favourite.
    val isAddItem = favourite.isAddItem == true

    // The content fills the card and centres vertically. When a row sibling is taller, the shorter
    // cards keep their icon and label in the middle.
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 4.dp, vertical = 12.dp).wrapContentHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Loading is checked first, so a loading add entry shows the shimmer instead of the add
        // icon.
        when {
            isLoading -> {
                ShimmerBox(
                    modifier = Modifier.size(32.dp)
                )
            }
            isAddItem -> {
                Icon(
                    painter = painterResource(DrawableIds.add_favory_icon),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = colorResource(ColorRes.gray_400)
                )
            }
            else -> {
                renderAvatarImage(
                    url = favourite.iconUrl,
                    modifier = Modifier.size(32.dp),
                    contentScale = ContentScale.Fit,
                    enableShimmerLoading = isLoading,
                    errorDrawableRes = DrawableIds.ic_myline,
                    shimmerWidth = 229.dp,
                    shimmerHeight = 125.dp
                )
            }
        }

        Spacer(modifier = Modifier.fillMaxWidth().height(4.dp))

        val label = when {
            isAddItem -> "app_raccourci_003".getMessage()
            // The French label uses the shortcut name first, then the title. If both are null, the
            // label is empty. The Arabic branch follows the same order.
            TextBindings.isFrench -> favourite.shortcutFr ?: favourite.titleFr ?: ""
            else -> favourite.shortcutAr ?: favourite.titleAr ?: ""
        }

        // The add entry uses a lighter gray text colour, so it stands apart from real favourites.
        // Up to two lines are allowed for long names.
        renderStyledText(
            text = label,
            isLoading = isLoading,
            fontSizeId = Dimen.dynamic_text_size_14,
            fontWeight = FontWeight.Normal,
            maxLines = 2,
            colorId = if (isAddItem) ColorRes.gray_500 else ColorRes.my_line_button_color,
            overflow = TextOverflow.Visible,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * This logs an analytics event with the current line's segment (null when no line is selected) and
 * a fixed block key. It then calls onClick with a new Favourite flagged as the add entry. The
 * caller handles it the same way as the add card.
 */
fun trackAddShortcutClick(
    context: Context,
    viewModel: DashboardViewModel,
    onClick: (Favourite) -> Unit
) {
    AnalyticsEvents.trackAdvanceRecharge(
        context,
        segment = viewModel.lineManager.currentLine?.segment,
        cleBloc = "MI2409_modifier_raccourcis"
    )
    onClick(Favourite(isAddItem = true))
}

    @Composable
    fun ShortcutsSection(
        viewModel: DashboardViewModel,
        isLoading: Boolean,
        title: String = "",
        shortcuts: List<Favourite>,
        modifier: Modifier,
        onClick: (Favourite) -> Unit
    ) {
        // The context is read during composition because the click lambda below cannot read
        // LocalContext itself.
        val context = LocalContext.current

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                renderStyledText(
                    text = title.uppercase(),
                    isLoading = isLoading,
                    fontSizeId = Dimen.dynamic_text_size_14,
                    fontWeight = FontWeight.Bold,
                    colorId = ColorRes.my_line_button_color,
                )

                // clip comes before background and clickable, so both the white fill and the
                // ripple follow the pill shape. clickable comes before padding, so the padded area
                // is tappable too.
                Row(
                    modifier = Modifier.clip(RoundedCornerShape(50)).background(colorResource(ColorRes.white)).wrapContentSize().clickable { trackAddShortcutClick(context, viewModel, onClick) }.padding(horizontal = 12.dp, vertical = 6.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    renderStyledText(
                        text = "app_raccourci_002".getMessage(),
                        isLoading = isLoading,
                        fontSizeId = Dimen.dynamic_text_size_14,
                        fontWeight = FontWeight.SemiBold,
                        colorId = ColorRes.fandango,
                    )
                    Icon(
                        painter = painterResource(DrawableIds.ic_back),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp).graphicsLayer {
                            // A horizontal scale of -1 mirrors the back icon so it points the
                            // opposite way.
                            scaleX = -1f
                        },
                        tint = colorResource(ColorRes.fandango)
                    )
                }
            }
            // Height IntrinsicSize.Max, together with fillMaxHeight on each card, makes every card
            // as tall as the tallest one. Weight 1f splits the width equally among the cards
            // shown. With two shortcuts, each card takes half of the space left after the 12dp
            // gap.
            Row(
                modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max).padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                // At most four shortcuts are shown. With six shortcuts, only the first four are
                // rendered and the rest are ignored. An empty list renders an empty row.
                shortcuts.take(4).forEach { favourite ->
                    FavouriteShortcutCard(
                        favourite = favourite,
                        modifier = Modifier.weight(1f).fillMaxHeight(),
                        isLoading = isLoading,
                        onClick = onClick
                    )
                }
            }
        }
    }
