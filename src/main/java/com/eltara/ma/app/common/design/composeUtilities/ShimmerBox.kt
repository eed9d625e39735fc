/*
 * Holds two helpers. ShimmerBox fills its shape with gray_300 and pulses its opacity, with no
 * state of its own beyond the infinite transition, which runs while the box stays composed.
 * localeFontFamily is a plain function, not a composable, so it reads TextBindings.isFrench on
 * each call and builds a new four-weight FontFamily every time.
 */
package com.eltara.ma.app.common.design.composeUtilities

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.FontIds
import com.eltara.ma.app.common.design.TextBindings

// A gray placeholder that pulses while its content loads.
@Composable
fun ShimmerBox(modifier: Modifier = Modifier, shape: Shape = RectangleShape) {
    // Alpha goes from 1 to 0.4 over 800 ms and then back, so one bright-dim-bright cycle takes
    // 1600 ms and repeats until the box leaves composition.
    val alpha by rememberInfiniteTransition(label = "shimmer").animateFloat(
        initialValue = 1f, targetValue = 0.4f,
        animationSpec = infiniteRepeatable(tween(800), RepeatMode.Reverse), label = "shimmerAlpha"
    )
    // Alpha comes before the background in the chain, so the gray fill fades too; modifiers the
    // caller placed earlier keep full opacity.
    Box(modifier = modifier.alpha(alpha).background(colorResource(ColorRes.gray_300), shape))
}

// The app's font for the current language: Basier Circle in French, Somar in Arabic.
fun localeFontFamily(): FontFamily = if (TextBindings.isFrench) FontFamily(
    Font(FontIds.basier_circle_regular, FontWeight.Normal), Font(FontIds.basier_circle_medium, FontWeight.Medium),
    Font(FontIds.basier_circle_semi_bold, FontWeight.SemiBold), Font(FontIds.basier_circle_bold, FontWeight.Bold)
) else FontFamily(
    Font(FontIds.somar_regular, FontWeight.Normal), Font(FontIds.somar_medium, FontWeight.Medium),
    Font(FontIds.somar_semi_bold, FontWeight.SemiBold), Font(FontIds.somar_bold, FontWeight.Bold)
)
