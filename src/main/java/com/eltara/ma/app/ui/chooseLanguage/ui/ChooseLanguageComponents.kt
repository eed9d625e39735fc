/*
 * Provides Compose pieces for a language-choice screen: a custom radio indicator, a clickable card
 * for each language option, a header showing an option's label and description, and a logo block.
 * LanguageItem works out the font, text size and border colour from the option's tag and selection
 * flag, then passes them to LanguageItemContent, which lays out the icon, label and radio. Both
 * the card and its radio send the option's tag to the same onClick callback. The caller therefore
 * receives a tag string and owns the selection state, since none of these composables remember
 * anything.
 */
package com.eltara.ma.app.ui.chooseLanguage.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.Dimen
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.common.design.composeUtilities.AppFonts
import com.eltara.ma.app.common.design.composeUtilities.renderAvatarImage
import com.eltara.ma.app.common.design.composeUtilities.renderStyledText
import app.language.LanguageOptionData

@Composable
fun RadioButton(checked: Boolean, onClick: () -> Unit) {
    // One colour drives both the outer ring and the inner dot, so the checked state shows as a
    // colour change as well as the filled centre.
    val backgroundColor = colorResource(id = if (checked) ColorRes.inwi_600 else ColorRes.gray_200)
    Box(
        modifier = Modifier
            .size(24.dp)
            .clip(RoundedCornerShape(16.dp))
            .border(
                border = BorderStroke(2.dp, backgroundColor),
                shape = RoundedCornerShape(16.dp)
            )
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        // The 12dp dot with 6dp corners is a full circle, centred by the outer box's
        // contentAlignment, and it is drawn only while checked.
        if (checked) {
            Box(
                modifier = Modifier
                    .size(12.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(color = backgroundColor)
            )
        }
    }
}

@Composable
fun LanguageItem(
    modifier: Modifier = Modifier,
    data: LanguageOptionData,
    onClick: (String) -> Unit
) {
    // Only the exact tag "ar" switches to the somar family at 26sp, so a tag such as "ar-MA" still
    // gets basier circle at 16sp.
    val isArabic = data.tag == "ar"
    val backgroundColor = colorResource(id = if (data.isSelected) ColorRes.inwi_600 else ColorRes.gray_200)
    val fontFamily = if (isArabic) AppFonts.somarFontFamily else AppFonts.basierCircleFontFamily
    val fontSize = if (isArabic) 26.sp else 16.sp
    // The border is added only when the resolved colour is not Transparent, and a 2dp elevation is
    // given only when the option is selected and that colour is Transparent. Which branch runs
    // therefore depends on the colour resource values, not on the code here.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .height(60.dp)
            .clip(RoundedCornerShape(8.dp))
            .then(if (backgroundColor != Color.Transparent) Modifier.border(BorderStroke(1.dp, backgroundColor),
                RoundedCornerShape(8.dp)
            ) else Modifier)
            .clickable { onClick(data.tag) },
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(
            defaultElevation = if (data.isSelected && backgroundColor == Color.Transparent) 2.dp else 0.dp
        )
    ) {
        // The unchanged onClick is passed down so a tap on the radio reports the same tag as a tap
        // on the card.
        LanguageItemContent(
            data = data,
            fontSize = fontSize,
            fontFamily = fontFamily,
            onClick = onClick
        )


    }
}

@Composable
private fun LanguageItemContent(
    data: LanguageOptionData,
    fontSize: TextUnit,
    fontFamily: FontFamily?,
    onClick: (String) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            // A missing icon or label is passed on as an empty string rather than null.
            renderAvatarImage(
                url = data.icon ?: "",
                modifier =  Modifier.size(32.dp),
                contentDescription = null,
                contentScale = ContentScale.Fit,
            )
            Spacer(modifier = Modifier.width(16.dp))

            // The label colour follows the same selection rule as the card border, using imperial
            // instead of gray_200 when the option is not selected.
            Text(
                text = data.label ?: "",
                color = colorResource(
                    id = if (data.isSelected) ColorRes.inwi_600 else ColorRes.imperial
                ),
                fontSize = fontSize,
                fontWeight = FontWeight.Medium,
                fontFamily = fontFamily
            )
        }
        // The radio's own click forwards this option's tag, which keeps its result consistent with
        // the card's clickable.
        RadioButton(checked = data.isSelected) {
            onClick(data.tag)
        }
    }


}

/**
 * Reuses LanguageOptionData for the title and subtitle, turning null label or description into
 * empty text. Its sizes come from dimension resources rather than literal sp values.
 */
@Composable
fun LanguageHeader(data: LanguageOptionData) {
    Column(
        modifier = Modifier.padding(vertical = 26.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        renderStyledText(
            text = data.label ?: "",
            fontSizeId = Dimen.text_20,
            fontWeight = FontWeight.SemiBold,
            colorId = ColorRes.bottom_sheet_login
        )
        Spacer(modifier = Modifier.height(10.dp))
        renderStyledText(
            text = data.description ?: "",
            fontSizeId = Dimen.text_16,
            fontWeight = FontWeight.Normal,
            colorId = ColorRes.gray_500
        )
    }
}

@Composable
fun LogoSection() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The logo's 24dp bottom padding plus the 24dp spacer below it leave a 48dp gap before the
        // onboarding image, which fills the column width.
        Image(
            painter = painterResource(id = DrawableIds.ic_logo),
            contentDescription = null,
            modifier = Modifier
                .padding(vertical = 24.dp)
                .size(width = 120.dp, height = 30.dp)
        )

        Spacer(Modifier.height(24.dp))
        Image(
            painter = painterResource(id = DrawableIds.onboarding_image),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
