package com.eltara.ma.app.common.design.composeUtilities

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.eltara.ma.app.Font2

/**
 * The app's font families from res/font: Somar for Arabic text, Basier Circle for the others.
 */
object AppFonts {
    val somarFontFamily = FontFamily(
        Font(Font2.somar_regular, FontWeight.Normal),
        Font(Font2.somar_medium, FontWeight.Medium),
        Font(Font2.somar_semi_bold, FontWeight.SemiBold),
        Font(Font2.somar_bold, FontWeight.Bold)
    )

    val basierCircleFontFamily = FontFamily(
        Font(Font2.basier_circle_regular, FontWeight.Normal),
        Font(Font2.basier_circle_medium, FontWeight.Medium),
        Font(Font2.basier_circle_semi_bold, FontWeight.SemiBold),
        Font(Font2.basier_circle_bold, FontWeight.Bold)
    )
}
