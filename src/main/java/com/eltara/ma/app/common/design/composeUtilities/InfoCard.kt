/*
 * Draws a rounded grey information card. A header row puts a two-line title beside an icon, and a
 * description underneath spans the full width. All three strings are passed to renderStyledText as
 * message keys. The two title lines share a colour but differ in size and weight.
 */
package com.eltara.ma.app.common.design.composeUtilities

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.Dimen

@Composable
fun InfoCard(
    titleP1: String,
    titleP2: String,
    description: String,
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier
) {
    val cardShape = RoundedCornerShape(8.dp)

    // The background comes before the padding, so the grey fill also covers the 20 by 16 dp inset.
    // The card's height follows its content, with 16 dp between the header and the description.
    Column(
        modifier = Modifier
            .background(color = colorResource(ColorRes.gray_separator_color), shape = cardShape)
            .padding(horizontal = 20.dp, vertical = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The caller's modifier is applied to this header row, not to the card column, so it
        // affects only the title and icon row.
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 gives the titles all the width left after the icon is measured, so long
            // titles wrap instead of pushing the icon out.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                renderStyledText(
                    messageKey = titleP1,
                    fontSizeId = Dimen.text_16,
                    fontWeight = FontWeight.Medium,
                    colorId = ColorRes.fandango
                )

                renderStyledText(
                    messageKey = titleP2,
                    fontSizeId = Dimen.text_18,
                    fontWeight = FontWeight.SemiBold,
                    colorId = ColorRes.fandango
                )
            }
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.wrapContentSize(),
                contentScale = ContentScale.Fit
            )

        }
        // The description uses the dynamic 14 size and fills the card's inner width.
        renderStyledText(
            messageKey = description,
            fontSizeId = Dimen.dynamic_text_size_14,
            fontWeight = FontWeight.Normal,
            colorId = ColorRes.my_line_button_color,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
