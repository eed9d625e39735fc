/*
 * Renders a profile menu as titled groups of tappable rows using Jetpack Compose. ProfileSection
 * drops hidden items, draws the group title above a rounded white card and emits one ProfileItem
 * per remaining entry. Before passing each entry down, it overrides that entry's divider flag. A
 * row shows an optional tinted start icon, a title with an optional subtitle and a trailing end
 * icon. Both icons are mirrored in right-to-left layouts. A tap on any row reports only the item's
 * type to the caller's callback.
 */
package com.eltara.ma.app.ui.profile.ui.sections

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.Dimen
import com.eltara.ma.app.common.design.composeUtilities.renderStyledText

/**
 * Forwards only the item's type, so callers tell rows apart by type rather than by the whole data
 * object.
 */
private fun invokeItemClick(onClick: (ProfileItemType) -> Unit, data: ProfileScreenItemData) =
    onClick(data.type)

@Composable
fun ProfileItem(
    modifier: Modifier = Modifier,
    data: ProfileScreenItemData,
    onClick: (ProfileItemType) -> Unit
) {
    // Read from the composition local, so the row recomposes with the current layout direction and
    // mirrors its icons to match.
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    // Flips icons horizontally in right-to-left layouts
    fun GraphicsLayerScope.mirrorHorizontal() = run { scaleX = if (isRtl) -1f else  1f }

    Row(
        modifier =
            modifier
                .clickable(enabled = true, onClick = { invokeItemClick(onClick, data) })
                .padding(top = 12.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When there is no start icon, the text column's 16dp start padding alone indents the row.
        data.startIcon?.let { icon ->
            Image(
                modifier =
                    Modifier.padding(start= 16.dp).size(24.dp).graphicsLayer { mirrorHorizontal() },
                painter = painterResource(icon),
                contentDescription = null,
                colorFilter = ColorFilter.tint(colorResource(id = ColorRes.inwi_500)),
            )
        }
        Column(modifier = Modifier.padding(start = 16.dp)) {
            // The bottom gap is 12dp only when the subtitle is missing or blank and a divider
            // follows. With that 12dp gap plus the divider's 5dp top padding, the line sits 17dp
            // below the title. In every other case the gap is 0dp.
            Row(
                modifier =
                    Modifier
                        .padding(
                            bottom =
                                if (
                                    data.subtitleWording.isNullOrBlank() &&
                                            data.showDivider == true
                                )
                                    12.dp
                                else 0.dp
                        ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1f takes all width left over after the end icon, which pushes that icon
                // to the trailing edge.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Center,

                    ) {
                    renderStyledText(
                        messageKey = data.titleWording,
                        fontSizeId = Dimen.text_16,
                        fontWeight = FontWeight.SemiBold,
                        colorId = ColorRes.profile_title,
                    )

                    // A blank subtitle is treated the same as a null one, so it takes no space.
                    data.subtitleWording?.takeIf { it.isNotBlank() }?.let { subtitle ->
                        renderStyledText(
                            messageKey = subtitle,
                            fontSizeId = Dimen.text_16,
                            fontWeight = FontWeight.Normal,
                            colorId = ColorRes.profile_subtitle,
                        )
                    }
                }

                // Mirrored with the same RTL rule as the start icon, but drawn without a tint.
                Image(
                    modifier = Modifier
                        .padding(end = 16.dp).size(18.dp).graphicsLayer {scaleX = if (isRtl) -1f else 1f}
                    ,
                    painter = painterResource(data.endIcon),
                    contentDescription = null,
                )
            }
            // The flag is nullable, and null is treated as false, so no divider is drawn.
            if (data.showDivider == true) {
                Box(
                    modifier =
                        Modifier
                            .padding(top = 5.dp)
                            .background(Color.Gray.copy(alpha = 0.5f))
                            .fillMaxWidth()
                            .height(0.8.dp),
                )
            }
        }
    }
}

@Composable
fun ProfileSection(
    modifier: Modifier = Modifier,
    data: ProfileScreenItemGroupData,
    onClick: (ProfileItemType) -> Unit
) {
    // Hidden items are removed before the divider decision below, so the last visible item is the
    // one that gets no divider.
    val profileItems: List<ProfileScreenItemData> = data.items.filter { it.isVisible }
    
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        renderStyledText(
            messageKey = data.titleWording,
            fontSizeId = Dimen.text_14,
            fontWeight = FontWeight.Medium,
            colorId = ColorRes.gray_login,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
        )
        // The clip is applied before the background, so the white fill takes the rounded corners.
        // The vertical padding is inside the card.
        Column(
            modifier =
                Modifier
                    .clip(RoundedCornerShape(14.dp))
                    .background(Color.White)
                    .padding(vertical = 6.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each item's own showDivider value is replaced. Any item equal to the last one gets
            // no divider, and every other item gets one. For three distinct items, the first two
            // get dividers and the third does not.
            profileItems.forEach {
                ProfileItem(
                    data = it.copy(showDivider = it != profileItems.last()),
                    onClick = onClick
                )
            }
        }
    }
}
