/*
 * Draws a round profile avatar with a small pencil badge over its lower-right edge, and a tap on
 * either one calls the same edit callback. The avatar shows the given image bytes when there are
 * any, and a fixed placeholder icon otherwise. That choice is kept in remembered state keyed on
 * the byte array.
 */
package com.eltara.ma.app.ui.profile.ui.sections

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.common.design.composeUtilities.renderAvatarImage

/**
 * size sets the diameter of the avatar circle, and the outer Box wraps it. With the default 120.dp
 * the outer box is 120 by 120, so the 34.dp badge sits inside that square's bottom-right corner.
 */
@Composable
fun AvatarWithEditButton(
    modifier: Modifier = Modifier,
    size: Dp = 120.dp,
    bytes: ByteArray?,
    onEditClick: () -> Unit,
) {
    // This is keyed on the array reference, so a new ByteArray object rebuilds this state even
    // when its contents are equal, while changing the same array in place does not; null gives
    // false.
    val hasImage = remember(bytes) { mutableStateOf(bytes != null) }

    val context = LocalContext.current
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Profile Image Container
        Box(
            modifier = Modifier
                .size(size)
                .clip(CircleShape)
                .background(colorResource(id = ColorRes.gray_200))
                .border(2.dp, colorResource(id = ColorRes.white), CircleShape)
                .clickable { onEditClick() },
            contentAlignment = Alignment.Center
        ) {
            // When bytes are null, the 45.dp placeholder is drawn in the centre of the grey circle
            // instead of filling it.
            if (hasImage.value.not()) {
                Image(
                    painter = painterResource(id = DrawableIds.no_profile_image_ic),
                    contentDescription = null,
                    modifier = Modifier.size(45.dp),
                    contentScale = ContentScale.Fit
                )
            } else {
                // The image fills the whole clipped circle, and ContentScale.FillBounds stretches
                // a non-square image to fit rather than cropping it.
                renderAvatarImage(
                    url = "",
                    bytes = bytes,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds
                )
            }
        }

        // Edit Button (Pencil Icon floating)
        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .size(34.dp)
                .clip(CircleShape)
                .background(colorResource(id = ColorRes.edit_profile_pink))
                .border(1.5.dp, colorResource(id = ColorRes.white), CircleShape)
                .clickable { onEditClick() },
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Default.Edit,
                contentDescription = "Edit Profile",
                modifier = Modifier.size(18.dp),
                tint = colorResource(id = ColorRes.purple_0500)
            )
        }
    }
}
