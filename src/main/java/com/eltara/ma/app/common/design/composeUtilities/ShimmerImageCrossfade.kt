/*
 * Chooses between a ShimmerBox and a Coil AsyncImage based on isLoading. Both get the same
 * modifier and shape, so the placeholder and the picture fill the same bounds. The image request
 * has crossfade turned on, and the image is cropped to fill its bounds and then clipped to the
 * shape.
 */
package com.eltara.ma.app.common.design.composeUtilities

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade

// A shimmer while loading, then the image at url faded in, clipped to shape.
@Composable
fun ShimmerImageCrossfade(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    url: String,
    shape: Shape,
    colorFilter: ColorFilter? = null,
    alpha: Float = 1f
) {
    if (isLoading) {
        ShimmerBox(modifier = modifier, shape = shape)
    } else {
        // A new ImageRequest is built on every recomposition, and the null content description
        // makes screen readers skip the image.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current).data(url).crossfade(true).build(),
            contentDescription = null,
            modifier = modifier.clip(shape),
            contentScale = ContentScale.Crop,
            alpha = alpha,
            colorFilter = colorFilter
        )
    }
}
