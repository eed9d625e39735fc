/*
 * Renders a full-width header row with a back arrow that calls onBackClick when tapped, an 8 dp
 * gap, and then the title as semibold styled text. The arrow tint and the title color come from
 * the same color resource, so they change together. The caller's modifier is applied before the
 * row's own width and padding. onBackClick defaults to a no-op, so the arrow can be shown without
 * a handler.
 */
package com.eltara.ma.app.common.design

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.Dimen
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.common.design.composeUtilities.renderStyledText

@Composable
fun header(
    onBackClick: () -> Unit = {},
    title: String,
    modifier: Modifier = Modifier,
) {
    // The padding is 24 dp at the start, 16 dp at the end, and 14 dp above and below.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 14.dp, end = 16.dp, bottom = 14.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The clickable modifier is chained after wrapContentSize, so only the image's own area
        // responds to taps, not the whole row.
        Image(
            painter = painterResource(id = DrawableIds.ic_back),
            contentDescription = null,
            modifier =
                Modifier.wrapContentSize().then(
                    Modifier.clickable(
                        onClick = onBackClick,
                    )
                ),
            contentScale = ContentScale.FillBounds,
            colorFilter = ColorFilter.tint(colorResource(id = ColorRes.purple_0500)),
        )

        Spacer(Modifier.width(8.dp))

        // The text is given resource ids for its size and color, not resolved values.
        renderStyledText(
            text = title,
            fontSizeId = Dimen.text_18,
            fontWeight = FontWeight.SemiBold,
            colorId = ColorRes.purple_0500,
        )
    }
}
