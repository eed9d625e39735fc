/*
 * Provides Compose pieces for profile screens: a padded section label and a full-width clickable
 * settings row. The row shows an icon slot and a title over a description, with an optional
 * trailing switch or arrow. Both composables draw their text through renderStyledText at the same
 * 14 text size.
 */
package com.eltara.ma.app.ui.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.Dimen
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.common.design.composeUtilities.renderStyledText

/**
 * Draws a medium-weight label indented 16dp from the start edge, passing wording as messageKey
 * rather than as text; the color defaults to gray_500.
 */
@Composable
fun SectionText(
    wording: String,
    color: Int = ColorRes.gray_500
) {
    renderStyledText(
        messageKey = wording,
        fontSizeId = Dimen.text_14,
        fontWeight = FontWeight.Medium,
        modifier = Modifier.padding(start = 16.dp),
        colorId = color
    )
}

/**
 * The whole row is the click target, so onClick runs for taps anywhere on it, including on the
 * switch or arrow.
 */
@Composable
fun  SettingsRow(
    icon: @Composable () -> Unit,
    title: String,
    description: String,
    showSwitch: Boolean = false,
    switchChecked: Boolean = false,
    showArrow: Boolean = false,
    arrowColor: Int = ColorRes.purple_0500,
    titleColor: Int = ColorRes.purple_0500,
    onClick: () -> Unit = {}
) {

    // Read during composition so the arrow's graphicsLayer can flip it without querying the layout
    // direction again.
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Fixes the icon slot at 24dp with 16dp after it, so titles line up across rows whatever
        // the icon draws.
        Box(
            modifier = Modifier
                .padding(end = 16.dp)
                .size(24.dp),
            contentAlignment = Alignment.TopStart
        ) {
            icon()
        }
        // Weight 1f gives the text column all leftover width, which pushes the switch or arrow to
        // the end edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            renderStyledText(
                text = title,
                fontSizeId = Dimen.text_14,
                fontWeight = FontWeight.SemiBold,
                colorId = titleColor
            )
            renderStyledText(
                text = description,
                fontSizeId = Dimen.text_14,
                colorId = ColorRes.gray_500
            )
        }
        // When both flags are true only the switch is shown; with neither, the row has no trailing
        // element.
        if (showSwitch) {
            // Display only: with onCheckedChange null and enabled false it ignores input, so the
            // disabled track colors are the ones drawn, and the checked track is set to green.
            Switch(
                checked = switchChecked,
                onCheckedChange = null,
                modifier = Modifier.padding(start = 16.dp),
                enabled = false,
                colors = SwitchDefaults.colors(
                    disabledCheckedTrackColor = colorResource(ColorRes.green)
                )
            )
        } else if (showArrow) {
            Icon(
                painter = painterResource(id = DrawableIds.ic_arrow_right),
                contentDescription = null,
                tint = colorResource(arrowColor),
                modifier = Modifier
                    .padding(start = 16.dp)
                    // mirror the arrow for right-to-left layouts
                    .graphicsLayer {
                        // A scale of -1 mirrors the arrow around its own centre, so in
                        // right-to-left layouts it points toward the start edge.
                        scaleX = if (isRtl) -1f else 1f
                    }
                    .size(24.dp)
            )
        }
    }
}
