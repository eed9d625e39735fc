/*
 * Traces the bar as one closed path. It runs up the left edge and round the top-left corner, then
 * along the top to the notch, under the notch, on to the top-right corner and down the right edge.
 */
package com.eltara.ma.app.ui.dashboard

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** Bottom bar outline in px: rounded top corners and a round notch at the top centre for the FAB. */
class BottomBarShape(private val cornerRadius: Float, private val notchRadius: Float) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        // The corner radius is capped at the bar height, so a height of 56 with a radius of 80
        // gives 56.
        val corner = cornerRadius.coerceAtMost(size.height)
        val center = size.width / 2f
        val path = Path().apply {
            moveTo(0f, size.height)
            lineTo(0f, corner)
            arcTo(Rect(0f, 0f, 2 * corner, 2 * corner), 180f, 90f, false)
            lineTo(center - notchRadius, 0f)
            // Starting at 180 degrees and sweeping -180 passes through 90, which points down in
            // y-down coordinates. The half-circle therefore dips notchRadius below the top edge,
            // centred on the width.
            arcTo(Rect(center - notchRadius, -notchRadius, center + notchRadius, notchRadius), 180f, -180f, false)
            lineTo(size.width - corner, 0f)
            arcTo(Rect(size.width - 2 * corner, 0f, size.width, 2 * corner), 270f, 90f, false)
            lineTo(size.width, size.height)
            close()
        }
        return Outline.Generic(path)
    }
}
