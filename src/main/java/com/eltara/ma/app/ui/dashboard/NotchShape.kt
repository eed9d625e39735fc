/*
 * Clips a rectangle of the given size with a notch cut down into the middle of its top edge, built
 * from two cubic curves that meet at the horizontal centre, notchDepth below the top, after which
 * the outline runs down the right edge, along the bottom and back up the left.
 */
package com.eltara.ma.app.ui.dashboard

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class NotchShape(
    private val notchHalfWidth: Float,
    private val notchDepth: Float
) : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // Coordinates are in pixels of the drawn size; with width 400 and notchHalfWidth 100, the
        // notch leaves the top at x=100, bottoms out at (200, notchDepth) and rejoins the top at
        // x=300, while the inner control points stay a fixed 75 and 85 from the centre whatever
        // notchHalfWidth is.
        val path = Path().apply {
            moveTo(0f, 0f)

            // Ligne haut avant encoche
            lineTo(size.width / 2 - notchHalfWidth, 0f)

            // Courbe gauche de l'encoche
            cubicTo(
                size.width / 2 - 75f, 0f,
                size.width / 2 - 85f, notchDepth,
                size.width / 2, notchDepth
            )

            // Courbe droite de l'encoche
            cubicTo(
                size.width / 2 + 85f, notchDepth,
                size.width / 2 + 75f, 0f,
                size.width / 2 + notchHalfWidth, 0f
            )

            lineTo(size.width, 0f)
            lineTo(size.width, size.height)
            lineTo(0f, size.height)
            close()
        }

        return Outline.Generic(path)
    }
}
