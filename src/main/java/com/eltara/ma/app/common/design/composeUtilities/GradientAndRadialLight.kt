/*
 * Provides two decorative composables: a card whose content sits on a gradient background, and a
 * canvas that draws a radial glow with rays. gradientCard wraps an ElevatedCard and hands its
 * content to gradientCardContent, which lays it out in a full-width Column painted with the brush
 * from the orientation and colors. radialLightEffect passes its arguments to drawRadialLight,
 * which picks a light center from the alignment, fills the canvas with a fading white radial
 * gradient, then draws count lines outward from that center.
 */
package com.eltara.ma.app.common.design.composeUtilities

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun gradientCard(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomStart = 16.dp, bottomEnd = 16.dp),
    gradientColors: List<Color>,
    orientation: GradientOrientation = GradientOrientation.Horizontal,
    statusBarPadding: Boolean = true,
    elevation : Dp = 8.dp,
    content: @Composable ColumnScope.() -> Unit,
) =
    ElevatedCard(
        modifier = modifier,
        shape = shape,
        elevation = CardDefaults.cardElevation(defaultElevation = elevation),
    ) { gradientCardContent(orientation, gradientColors, statusBarPadding, content) }

/**
 * The background comes before statusBarsPadding in the chain, so the gradient also fills the
 * status bar inset while the content starts below it.
 */
@Composable
private fun ColumnScope.gradientCardContent(
    orientation: GradientOrientation,
    gradientColors: List<Color>,
    statusBarPadding: Boolean,
    content: @Composable ColumnScope.() -> Unit,
) = Column(
    modifier =
    Modifier.background(orientation.createBrush(gradientColors))
        .fillMaxWidth()
        .then(
            if (statusBarPadding) {
                Modifier.statusBarsPadding()
            } else {
                // A bare Modifier adds nothing, so the chain stays as it was when no status bar
                // padding is wanted.
                Modifier
            },
        ),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
    content = content
)

/**
 * radius divides the canvas's smaller side, so larger values give a smaller glow; for example, a
 * 300x200 canvas with radius 1.2 gives about 166.7px. With a count of zero or less, no rays are
 * drawn.
 */
@Composable
fun radialLightEffect(
    modifier : Modifier = Modifier,
    alignement: RadialLightEffectAlignement = RadialLightEffectAlignement.Center,
    count: Int = 12,
    color: Color = Color.White.copy(alpha = 0.2f),
    radius: Float = 1.2f
) = Canvas(modifier = modifier) {
    drawRadialLight(alignement, radius, count, color)
}

private fun DrawScope.drawRadialLight(
    alignement: RadialLightEffectAlignement,
    radius: Float,
    count: Int,
    color: Color
) {
    // These offsets are raw pixels, not dp: Start sits on the left edge, while End and BottomEnd
    // sit 80px in from the right edge.
    val x = when(alignement){
        RadialLightEffectAlignement.Center -> size.width / 2
        RadialLightEffectAlignement.Start -> 0f
        RadialLightEffectAlignement.End,
        RadialLightEffectAlignement.BottomEnd -> size.width - 80f
    }
    // Only BottomEnd moves the center vertically, to 16px above the bottom; every other alignment
    // keeps it at mid-height.
    val y = when(alignement){
        RadialLightEffectAlignement.BottomEnd -> size.height - 16f
        else -> size.height / 2
    }
    val lightCenter = Offset(x,y)
    val internalRadius = size.minDimension / radius

    // The rectangle covers the whole canvas, and the gradient goes from 70% white at the center to
    // transparent at internalRadius.
    drawRect(
        brush = Brush.radialGradient(
            colors = listOf(Color.White.copy(alpha = 0.7f), Color.Transparent),
            center = lightCenter,
            radius = internalRadius
        ),
        size = size
    )

    // Rays from the light center, evenly spaced around the circle
    val stepAngle = 360f / count
    // Angle 0 points right, and angles grow clockwise on screen because y increases downward; with
    // the default count of 12, the rays are 30° apart.
    repeat(count) { i ->
        val angle = i * stepAngle
        val angleRad = Math.toRadians(angle.toDouble())

        // Each ray ends on the circle of radius internalRadius, the same edge where the glow fades
        // out.
        val dotX = lightCenter.x + internalRadius * kotlin.math.cos(angleRad).toFloat()
        val dotY = lightCenter.y + internalRadius * kotlin.math.sin(angleRad).toFloat()

        drawLine(
            color = color,
            start = lightCenter,
            end = Offset(dotX, dotY),
            strokeWidth = 3f
        )
    }
}
