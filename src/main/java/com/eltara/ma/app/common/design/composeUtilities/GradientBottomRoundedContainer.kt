/*
 * Builds a Column with square top corners and 24dp rounded bottom corners, and paints colorStops
 * as a vertical gradient spread evenly from top to bottom.
 */
package com.eltara.ma.app.common.design.composeUtilities

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// A column on a top-to-bottom gradient of colorStops, with rounded bottom corners.
@Composable
fun GradientBottomRoundedContainer(
    modifier: Modifier = Modifier,
    colorStops: List<Color>,
    content: @Composable ColumnScope.() -> Unit
) {
    val shape = RoundedCornerShape(bottomStart = 24.dp, bottomEnd = 24.dp)
    // The same shape both clips the children and bounds the background, so content drawn past the
    // bottom edge is cut to the curve.
    Column(
        modifier = modifier.clip(shape).background(Brush.verticalGradient(colorStops), shape),
        content = content
    )
}
