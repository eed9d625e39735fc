/*
 * Draws a blurred drop shadow behind a composable using the Android framework Paint shadow layer.
 * customShadow adds a drawBehind step that calls drawShadow. drawShadow paints the shape's outline
 * with a transparent fill, so only the shadow layer shows.
 */
package com.eltara.ma.app.common

import android.graphics.Paint
import android.graphics.RectF
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The shape decides which outline is drawn. borderRadius applies only when that shape yields a
 * rounded outline, and the corner radii are never read from the shape itself.
 */
fun Modifier.customShadow(
    color: Color = Color.Black,
    borderRadius: Dp = 16.dp,
    alpha: Float = 0.16f,
    shape: Shape,
    blurRadius: Dp = 4.dp,
    offsetY: Dp = 4.dp,
    offsetX: Dp = 0.dp,
): Modifier = this.then(
    Modifier.drawBehind {
        drawShadow(
            blurRadius = blurRadius,
            offsetX = offsetX,
            offsetY = offsetY,
            color = color,
            alpha = alpha,
            shape = shape,
            borderRadius = borderRadius,
        )
    }
)

/**
 * Native paint.shadowLayer + Modifier.drawBehind.
 */
private fun DrawScope.drawShadow(
    blurRadius: Dp,
    offsetX: Dp,
    offsetY: Dp,
    color: Color,
    alpha: Float,
    shape: Shape,
    borderRadius: Dp,
) = drawIntoCanvas {
    val paint = Paint()
    paint.isAntiAlias = true
    // Blur and offsets are converted from dp to pixels at the current density, so 4.dp becomes 8px
    // at density 2. alpha replaces the color's own alpha, so the defaults give black at 16 percent
    // opacity.
    paint.setShadowLayer(
        blurRadius.toPx(),
        offsetX.toPx(),
        offsetY.toPx(),
        color.copy(alpha = alpha).toArgb()
    )
    paint.color = Color.Transparent.toArgb()

    val canvas = it.nativeCanvas

    // The outline is rebuilt on every draw from the current size and layout direction, so the
    // shadow follows resizing.
    when (val outline = shape.createOutline(size, layoutDirection, this)) {
        is Outline.Generic -> {
            canvas.drawPath(
                outline.path.asAndroidPath(),
                paint
            )
        }
        is Outline.Rounded -> {
            // Rounded outlines use borderRadius for both corner axes over the full bounds, so
            // 16.dp at density 2 draws 32px corners.
            canvas.drawRoundRect(
                RectF(0f, 0f, size.width, size.height),
                borderRadius.toPx(),
                borderRadius.toPx(),
                paint
            )
        }
        is Outline.Rectangle -> {
            canvas.drawRect(
                RectF(0f, 0f, size.width, size.height),
                paint
            )
        }
    }

}
