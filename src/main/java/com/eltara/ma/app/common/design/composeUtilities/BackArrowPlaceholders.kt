/*
 * Supplies two ready-made composable lambdas, a back-arrow icon and a small rounded gray bar, that
 * callers can pass into slots expecting a composable () -> Unit.
 */
package com.eltara.ma.app.common.design.composeUtilities

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.DrawableIds

object BackArrowPlaceholders {

    /**
     * contentDescription is null, so the arrow is treated as decorative; the 8 dp padding is added
     * on both the left and right sides.
     */
    val backArrowLambda: @Composable () -> Unit = {
        Image(
            painter = painterResource(DrawableIds.ic_back_arrow),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 8.dp)
        )
    }

    /**
     * The bar is 40 by 4 dp with a 2 dp corner radius, which is half its height, so its ends are
     * fully rounded. Padding comes first in the chain, so the 8 dp top gap lies outside the clip
     * and the gray background.
     */
    val grayBoxLambda: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .padding(top = 8.dp)
                .size(width = 40.dp, height = 4.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(colorResource(ColorRes.gray_300))
        )
    }
}
