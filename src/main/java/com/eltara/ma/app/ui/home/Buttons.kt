/*
 * Defines two full-width Compose buttons, each showing an optional leading icon followed by styled
 * text that renderStyledText draws from text and label. PrimaryButton builds its own button from a
 * Box: a rounded, filled surface in the primary gradient's bottom colour with white content, faded
 * when disabled. OutlinedIconButton wraps Material3's OutlinedButton, and a single colour resource
 * id drives its border, content colour, icon tint and text colour. Both share a 56dp minimum
 * height, 8dp corners and an 8dp gap after the icon.
 */
package com.eltara.ma.app.ui.home

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.Dimen
import com.eltara.ma.app.common.design.composeUtilities.renderStyledText

@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    label: String? = null,
    text: String = "",
    enabled: Boolean = true,
    icon: Int? = null,
    flag: Boolean = false
) {
    // When disabled, the background is drawn at half opacity. The white icon and text are not
    // faded.
    val alpha = if (enabled) 1f else 0.5f

    val bottomColor = colorResource(id = ColorRes.primary_button_gradient_color_bottom).copy(alpha = alpha)

    // Modifier order matters here. Clipping comes before background and clickable, so both the
    // fill and the touch ripple follow the 8dp rounded corners. heightIn only sets a minimum, so
    // taller content can still grow the button.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(bottomColor)
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon is a drawable resource id. Leaving it null drops both the icon and its 8dp
            // spacer, so the text stays centred on its own.
            if (icon != null) {
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    tint = Color.White
                )
                Spacer(Modifier.width(8.dp))
            }

            renderStyledText(
                text,
                label,
                fontSizeId = Dimen.text_18,
                fontWeight = FontWeight.Medium,
                colorId = ColorRes.white
            )
        }
    }
}

@Composable
fun OutlinedIconButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    label: String? = null,
    text: String = "",
    enabled: Boolean = true,
    icon: Int? = null,
    flag: Boolean = false,
    color: Int = ColorRes.primary_button_gradient_color_bottom
) {

    // Disabled styling is left to OutlinedButton's defaults, because only contentColor is
    // overridden here. The border, however, always uses the full colour, even when the button is
    // disabled.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp),
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = colorResource(id = color)
        ),
        border = BorderStroke(1.dp, colorResource(id = color))
    ) {
        // The icon tint matches the border colour so the whole button reads as one colour.
        if (icon != null) {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                tint = colorResource(id = color)
            )
            Spacer(Modifier.width(8.dp))
        }

        // colorId takes the resource id itself, not a resolved Color.
        renderStyledText(
            text,
            label,
            fontSizeId = Dimen.text_18,
            fontWeight = FontWeight.Medium,
            colorId = color
        )
    }
}
