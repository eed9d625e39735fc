/*
 * Exposes a composable lambda that draws a 40 by 4 dp rounded gray bar, delegating to a private
 * composable so the drawing code stays inside the object.
 */
package com.eltara.ma.app.common.design.composeUtilities

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.eltara.ma.app.ColorRes

object LoadingBoxPlaceholder {
    @Composable
    private fun grayBoxContent() {
        // Setting width and height separately gives the same size as size(40.dp, 4.dp). Because
        // padding comes first in the modifier order, the 8 dp top gap stays outside the clipped
        // gray area.
        Box(
            modifier = Modifier
                .padding(top = 8.dp)
                .width(40.dp)
                .height(4.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(colorResource(ColorRes.gray_300))
        )
    }

    /**
     * The lambda calls grayBoxContent each time it is composed, so the gray_300 color is resolved
     * within the caller's composition.
     */
    val grayBoxLambda: @Composable () -> Unit = { grayBoxContent() }
}
