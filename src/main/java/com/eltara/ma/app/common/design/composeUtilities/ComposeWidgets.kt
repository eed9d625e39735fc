/*
 * Builds two rounded icon tiles in Compose. drawBorderedImage draws a sized box with an optional
 * shadow, border, background and click handler, and shows one image chosen from a drawable, a URL
 * or bytes, or a placeholder. drawNotificationIcon draws its own decorated, clickable frame around
 * a drawBorderedImage with every decoration turned off. Over the top corner it can lay a small
 * count badge.
 */
package com.eltara.ma.app.common.design.composeUtilities

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.common.customShadow

// drawBorderedImage : ressource, URL/octets ou image de repli
@Composable
fun drawBorderedImage(
    modifier: Modifier = Modifier,
    @DrawableRes imageRes: Int? = null,
    imageUrl: String? = null,
    imageBytes: ByteArray? = null,
    @DrawableRes placeholderRes: Int? = DrawableIds.ic_user,
    hideBadge: Boolean = false,
    size: Dp = 48.dp,
    cornerRadius: Dp = 16.dp,
    hasShadow: Boolean = true,
    shadowColorRes: Int = ColorRes.purple_shadow,
    borderWidth: Dp = 0.dp,
    borderColor: Color = Color.Transparent,
    backgroundColor: Color = Color.White,
    padding: Dp = 12.dp,
    noImagePadding: Boolean = false,
    noAvatarPadding: Boolean = false,
    onClick: (() -> Unit)? = null,
    shape: RoundedCornerShape = RoundedCornerShape(cornerRadius)
) {
    // The shadow is only added when hasShadow is set, and the click handler only when onClick is
    // given. The default shape is built from cornerRadius, but customShadow always gets
    // cornerRadius, so passing a shape with other corners can make the two differ.
    Box(
        modifier = modifier
            .size(size)
            .border(borderWidth, borderColor, shape)
            .then(
                if (hasShadow) Modifier.customShadow(
                    color = colorResource(shadowColorRes),
                    borderRadius = cornerRadius,
                    shape = shape,
                    offsetX = 4.dp,
                    offsetY = 4.dp
                ) else Modifier
            )
            .background(backgroundColor, shape)
            .then(if (onClick != null) Modifier.clickable { onClick() } else Modifier),
        contentAlignment = Alignment.Center
    ) {
        // The first matching branch wins, so a drawable always beats a URL or bytes, even when
        // both are passed. If imageRes, imageUrl, imageBytes and placeholderRes are all null, no
        // branch runs and the box stays empty.
        when {
            imageRes != null -> {
                Image(
                    painter = painterResource(imageRes),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .then(if (!noImagePadding) Modifier.padding(padding) else Modifier),
                    contentScale = ContentScale.Fit
                )
            }

            // URL and bytes are passed on together; renderAvatarImage gets both and decides
            // between them. The placeholder goes along as its error drawable.
            imageUrl != null || imageBytes != null -> {
                // This branch is padded according to noAvatarPadding, and the two drawable
                // branches according to noImagePadding, so each kind of content can be inset on
                // its own.
                renderAvatarImage(
                    url = imageUrl,
                    bytes = imageBytes,
                    modifier = Modifier
                        .fillMaxSize()
                        .then(if (!noAvatarPadding) Modifier.padding(padding) else Modifier),
                    contentDescription = null,
                    shape = shape,
                    contentScale = ContentScale.FillBounds,
                    errorDrawableRes = placeholderRes
                )
            }

            // Only reached when there is no drawable, URL or bytes. A null placeholder here leaves
            // the tile empty.
            placeholderRes != null -> {
                Image(
                    painter = painterResource(placeholderRes),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .then(if (!noImagePadding) Modifier.padding(padding) else Modifier),
                    contentScale = ContentScale.Fit
                )
            }
        }
    }
}

// drawNotificationIcon (appel vers drawBorderedImage)
@Composable
fun drawNotificationIcon(
    @DrawableRes iconRes: Int = DrawableIds.ic_notif,
    hideBadge: Boolean = false,
    badgeCount: Int? = null,
    size: Dp = 48.dp,
    cornerRadius: Dp = 16.dp,
    hasShadow: Boolean = true,
    borderWidth: Dp = 0.dp,
    borderColor: Color = Color.Transparent,
    backgroundColor: Color = Color.White,
    padding: Dp = 12.dp,
    onClick: (() -> Unit)? = null
) {
    // The one shape is shared by the shadow, clip, background and border so their outlines line
    // up.
    val shape = RoundedCornerShape(cornerRadius)
    // Maps the count to badge text. For example, 12 gives "9+", 3 gives "3", and 0, a negative
    // count or null gives null, so no text is drawn.
    val badgeText = badgeCount?.let {
        when {
            it > 9 -> "9+"
            it > 0 -> it.toString()
            else -> null
        }
    }

    // This box owns all the decoration, and it is clickable only when onClick is non-null. Padding
    // comes last, so the content, including the badge, lies inside the padded area.
    Box(
        modifier = Modifier
            .size(size)
            .then(
                if (hasShadow) Modifier.customShadow(
                    shape = shape,
                    color = colorResource(ColorRes.purple_shadow),
                    borderRadius = cornerRadius,
                    offsetX = 4.dp,
                    offsetY = 4.dp
                ) else Modifier
            )
            .clip(shape)
            .background(backgroundColor, shape)
            .border(width = borderWidth, color = borderColor, shape = shape)
            .clickable(enabled = onClick != null) { onClick?.invoke() }
            .padding(padding),
        contentAlignment = Alignment.Center
    ) {
        // Shadow, border, background and padding are turned off and no onClick is passed, so the
        // outer box alone handles looks and clicks. The size is still bounded by what the padded
        // parent leaves, for example 48dp minus 2 × 12dp gives 24dp.
        drawBorderedImage(
            imageRes = iconRes,
            size = size,
            cornerRadius = cornerRadius,
            hideBadge = hideBadge,
            hasShadow = false,
            borderWidth = 0.dp,
            borderColor = Color.Transparent,
            backgroundColor = Color.Transparent,
            padding = 0.dp,
            noImagePadding = true
        )

        // Unless hidden, the badge is drawn even when the count is null or zero, then as a grey
        // dot with no text.
        if (!hideBadge) {
            // Aligned to the top-end corner of the padded content, then moved 2dp right and 2dp
            // up.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = 2.dp, y = (-2).dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The 15dp white circle around the 11dp dot leaves a 2dp white ring on each side.
                Box(
                    modifier = Modifier
                        .size(15.dp)
                        .background(Color.White, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    // The dot is fandango only for a positive count. For a null, zero or negative
                    // count it uses assistance_disselected_color.
                    Box(
                        modifier = Modifier
                            .size(11.dp)
                            .background(
                                if (badgeCount != null && badgeCount > 0)
                                    colorResource(ColorRes.fandango)
                                else
                                    colorResource(ColorRes.assistance_disselected_color),
                                CircleShape
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // badgeText is null for a missing or non-positive count, so only the
                        // coloured dot shows then.
                        if (badgeText != null) {
                            Text(
                                text = badgeText,
                                color = Color.White,
                                fontSize = 9.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center,
                                lineHeight = 10.sp,
                                maxLines = 1
                            )
                        }
                    }
                }
            }
        }
    }
}
