/*
 * Renders a balance card for one Category: a bold headline, then an uppercase single-line name,
 * then a progress bar. The headline is either the category's unlimited wording with an icon, or
 * its balance parsed and formatted with its unit. CategoryBalanceCard takes progress as a
 * percentage and divides it by 100 before passing it to BalanceProgressBar, which clamps it to
 * 0..1 and animates the fill width toward it. getDisplayName chooses the French or Arabic name
 * from TextBindings.isFrench and shortens some French names.
 */
package balance.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.Dimen
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.common.design.composeUtilities.renderStyledText
import com.eltara.ma.app.data.models.balance.Category
import app.image.TextUtils

@Composable
fun CategoryBalanceCard(
    category: Category,
    label: String,
    modifier: Modifier = Modifier,
    progress: Float
) {

    // The context is read here because TextUtils.formatBalance needs one; only the limited branch
    // uses it.
    val context = LocalContext.current
    Column(
        modifier = modifier.padding(horizontal = 12.dp, vertical = 6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Balance Row
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Unlimited categories skip balance parsing entirely and show categoryWording, or
            // empty text when it is null.
            if (category.unlimited) {
                renderStyledText(
                    text = category.categoryWording ?: "",
                    fontSizeId = Dimen.text_20,
                    fontWeight = FontWeight.Bold,
                    colorId = ColorRes.imperial
                )
                Spacer(modifier = Modifier.width(6.dp))
                // A Color.Unspecified tint draws the icon in its own drawable colors instead of
                // one flat color.
                Icon(
                    painter = painterResource(DrawableIds.ic_unlimited),
                    contentDescription = "Unlimited",
                    tint = androidx.compose.ui.graphics.Color.Unspecified,
                    modifier = Modifier.size(25.dp),
                )
            } else {
                val balanceValue = category.balanceValue
                // A null or empty balanceValue shows the literal "0" without formatting. A
                // non-numeric value such as "abc" is formatted as 0.0, and a null unit is passed
                // as an empty string.
                val balanceText =
                    if (!balanceValue.isNullOrEmpty()) {
                        val numericValue = balanceValue.toDoubleOrNull() ?: 0.0
                        val unit = category.unit ?: ""

                        TextUtils.formatBalance(
                            context = context,
                            value = numericValue,
                            unit =unit
                        )
                    } else {
                        "0"
                    }
                renderStyledText(
                    text = balanceText,
                    fontSizeId = Dimen.text_20,
                    fontWeight = FontWeight.Bold,
                    colorId = ColorRes.imperial
                )
            }
        }

        Spacer(modifier = Modifier.height(4.dp))

        // Label
        renderStyledText(
            text = getDisplayName(category).uppercase(),
            fontSizeId = Dimen.text_10,
            fontWeight = FontWeight.Medium,
            colorId = ColorRes.gray_text,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )

        // The bar takes a fraction, so the percentage is divided by 100: a progress of 45f becomes
        // 0.45f.
        Spacer(modifier = Modifier.height(8.dp))

        // Progress Bar
        BalanceProgressBar(
            progress = progress / 100f,
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(4.dp)),
            fillColor = colorResource(ColorRes.balance_progress_color),
            trackColor = colorResource(ColorRes.balance_progress_bg_color)
        )
    }
}

@Composable
fun BalanceProgressBar(
    progress: Float,
    modifier: Modifier = Modifier,
    barHeight: Dp = 7.dp,
    cornerRadius: Dp = 4.dp,
    fillColor: Color,
    trackColor: Color,
    animationDuration: Int = 300
) {
    // Out-of-range targets are clamped: 150 becomes 1.5 and then 1, and -10 becomes 0. The first
    // composition shows the target directly. Later changes animate from the value currently shown
    // over animationDuration milliseconds.
    val animatedProgress by animateFloatAsState(
        targetValue = progress.coerceIn(0f, 1f),
        animationSpec = tween(durationMillis = animationDuration),
        label = "progress_animation"
    )

    // The outer box is the track: full width, barHeight tall, rounded by cornerRadius and filled
    // with trackColor. Its clip also rounds the ends of the inner fill.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(barHeight)
            .clip(RoundedCornerShape(cornerRadius))
            .background(trackColor),
        contentAlignment = Alignment.TopStart
    ) {
        // The fill spans animatedProgress of the track's width, so 0.45 covers 45 percent of it.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(animatedProgress)
                .background(fillColor)
        )
    }
}

/**
 * When TextBindings.isFrench is false, the Arabic name is returned. A null name in either language
 * becomes an empty string.
 */
fun getDisplayName(category: Category): String {

    return if (TextBindings.isFrench) {
        // The match is case-sensitive. A matching name with two or more space-separated words
        // keeps only the first two plus " ...": "Appels nationaux illimités" becomes "Appels
        // nationaux ...". A single-word match such as "international" is returned whole.
        if (category.nameFr?.contains("nation") == true) {
            val words = category.nameFr?.split(" ") ?: emptyList<String>()
            if (words.size >= 2) {
                "${words[0]} ${words[1]} ..."
            } else {
                category.nameFr ?: ""
            }
        } else {
            category.nameFr ?: ""
        }
    } else {
        category.nameAr ?: ""
    }
}
