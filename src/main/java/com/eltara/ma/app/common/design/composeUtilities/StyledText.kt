/*
 * Draws a line of styled text, or a rounded shimmer placeholder sized by width and height while
 * isLoading is true. StyledTextNamed takes a small set of options, fixes the layout direction to
 * left-to-right and passes them on to renderStyledText, so the options it does not take keep
 * renderStyledText's defaults. renderStyledText resolves the font size, text and colour from
 * resources and localized messages before calling Text.
 */
package com.eltara.ma.app.common.design.composeUtilities

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.Dimen

import app.localization.LocalizedMessages


@Composable
fun StyledTextNamed(
    text: String,
    isLoading: Boolean = false,
    @androidx.annotation.DimenRes fontSizeId: Int = Dimen.text_16,
    fontWeight: FontWeight = FontWeight.Normal,
    modifier: Modifier = Modifier,
    width: Dp = 100.dp,
    height: Dp = 16.dp,
    @androidx.annotation.ColorRes colorId: Int = ColorRes.text_gray
) {
    // The content is always laid out left-to-right.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        renderStyledText(
            text = text,
            isLoading = isLoading,
            fontSizeId = fontSizeId,
            fontWeight = fontWeight,
            modifier = modifier,
            width = width,
            height = height,
            colorId = colorId
        )
    }
}

@Composable
fun renderStyledText(
    text: String = "",
    messageKey: String? = null,
    isLoading: Boolean = false,
    @androidx.annotation.DimenRes fontSizeId: Int = Dimen.text_16,
    fontSize: Int? = null,
    fontWeight: FontWeight = FontWeight.Normal,
    modifier: Modifier = Modifier,
    width: Dp = 100.dp,
    height: Dp = 16.dp,
    lineHeightMultiplier: Float = 1.5f,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    @androidx.annotation.ColorRes colorId: Int? = ColorRes.text_gray,
    overflow: TextOverflow = TextOverflow.Clip,
    textAlign: TextAlign? = null,
    maxCharacters: Int? = null,
    increaseArabicTextSizeBy20Percent: Boolean = false
) {
    // An explicit fontSize in sp takes priority over fontSizeId. For example, fontSize = 14 gives
    // 14.sp whatever fontSizeId is. Otherwise the dimension resource is converted to sp with the
    // current density.
    val fontSizeUnit = fontSize?.sp ?: with(LocalDensity.current) { dimensionResource(fontSizeId).toSp() }
    // Scaling needs both the "ar" compose language and the flag. For example, 16.sp becomes
    // 19.2.sp.
    val finalFontSize = if (LocalizedMessages.getComposeLanguage() == "ar" && increaseArabicTextSizeBy20Percent) {
        fontSizeUnit * 1.2f
    } else {
        fontSizeUnit
    }

    // The width and height parameters only size the placeholder, and text is not read while
    // loading.
    if (isLoading) {
        ShimmerBox(
            modifier = modifier
                .width(width)
                .height(height),
            shape = RoundedCornerShape(8.dp)
        )
    } else {
        // messageKey takes priority over text, and text is used again if the lookup gives null.
        val resolvedText = messageKey?.let { LocalizedMessages.findMessage(it) } ?: text
        // take keeps the first n characters with no ellipsis, so "Hello" with 3 becomes "Hel". A
        // negative maxCharacters makes take throw.
        val finalText = maxCharacters?.let { resolvedText.take(it) } ?: resolvedText
        val fontFamily = localeFontFamily()
        // Line height is derived from the unscaled font size.
        val lineHeightUnit = fontSizeUnit * lineHeightMultiplier
        // A null colorId uses the inherited LocalContentColor instead of a resource colour.
        val resolvedColor = colorId?.let { colorResource(it) } ?: LocalContentColor.current
        Text(
            text = finalText,
            modifier = modifier,
            color = resolvedColor,
            fontSize = finalFontSize,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            textAlign = textAlign,
            lineHeight = lineHeightUnit,
            overflow = overflow,
            maxLines = maxLines,
            minLines = minLines
        )
    }
}
