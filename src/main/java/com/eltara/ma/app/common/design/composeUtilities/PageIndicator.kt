/*
 * Draws a row of dots for a pager and shows it only when there is more than one page. Reading
 * pagerState.currentPage inside the loop lets the row recompose when the page changes. The dot for
 * the current page is a wider pill in one color resource, and the other dots are circles in a gray
 * resource.
 */
package com.eltara.ma.app.common.design.composeUtilities

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.eltara.ma.app.ColorRes

@Composable
fun PageIndicator(
    modifier: Modifier,
    pagerState: PagerState,
) {
    if (pagerState.pageCount > 1) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // One dot is drawn per page, in page order, and at most one of them matches
            // currentPage.
            repeat(pagerState.pageCount) { iteration ->
                val isSelected = pagerState.currentPage == iteration
                // The padding comes before the size, so each dot keeps 3dp of space on each side,
                // 6dp between neighbors. The clip comes before the background, so the color is cut
                // to the shape.
                Box(
                    modifier =
                        Modifier.padding(horizontal = 3.dp).then(
                            if (isSelected) {
                                // Active dot: Pill shape (21dp wide x 8dp high)
                                Modifier
                                    .width(21.dp)
                                    .height(8.dp)
                                    .clip(RoundedCornerShape(50)) // Fully rounded ends
                            } else {
                                // Inactive dot: Circle shape (8dp)
                                Modifier
                                    .size(8.dp)
                                    .clip(CircleShape)
                            },
                        )
                        .background(
                            color = colorResource(if (isSelected) ColorRes.fandango else ColorRes.gray_300),
                        ),
                )
            }
        }
    }
}
