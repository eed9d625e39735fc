/*
 * Holds two FontFamily values built from FontIds resource ids, each mapping Normal, Medium,
 * SemiBold and Bold to its own file. The italic and other ids in FontIds are not used here.
 * localeFontFamily in ShimmerBox.kt builds the same two families again instead of reading these.
 */
package com.eltara.ma.app.common.design.composeUtilities

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.eltara.ma.app.FontIds

/**
 * The app's font families from res/font: Somar for Arabic text, Basier Circle for the others.
 */
object AppFonts {
    val somarFontFamily = FontFamily(
        Font(FontIds.somar_regular, FontWeight.Normal),
        Font(FontIds.somar_medium, FontWeight.Medium),
        Font(FontIds.somar_semi_bold, FontWeight.SemiBold),
        Font(FontIds.somar_bold, FontWeight.Bold)
    )

    val basierCircleFontFamily = FontFamily(
        Font(FontIds.basier_circle_regular, FontWeight.Normal),
        Font(FontIds.basier_circle_medium, FontWeight.Medium),
        Font(FontIds.basier_circle_semi_bold, FontWeight.SemiBold),
        Font(FontIds.basier_circle_bold, FontWeight.Bold)
    )
}
