/*
 * Single-entry enum whose only brush spreads the given colors from left to right.
 */
package com.eltara.ma.app.common.design.composeUtilities

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Direction of a gradientCard's background. */
enum class GradientOrientation {
    Horizontal;

    fun createBrush(colors: List<Color>): Brush = Brush.horizontalGradient(colors)
}
