/*
 * Renders an avatar through Coil's SubcomposeAsyncImage. It draws a shimmer while loading, the
 * image on success, and an optional drawable over a colored background on error. A caller-supplied
 * ImageRequest takes precedence over bytes, and bytes take precedence over a URL. The chosen
 * request is remembered across recompositions until one of those three inputs changes. When
 * neither URL nor bytes is given and shimmer is enabled, only a fixed-size shimmer is shown and no
 * request is built.
 */
package com.eltara.ma.app.common.design.composeUtilities

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImage
import coil3.compose.SubcomposeAsyncImageContent
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.request.crossfade

/**
 * AvatarImage Composable — Coil-based avatar renderer with URL or ByteArray support.
 */
@Composable
fun renderAvatarImage(
    url: String?,
    bytes: ByteArray? = null,
    request: ImageRequest? = null,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    shape: Shape = RoundedCornerShape(12.dp),
    contentScale: ContentScale = ContentScale.Crop,
    enableShimmerLoading: Boolean = false,
    errorDrawableRes: Int? = null,
    errorBackgroundColor: Color = Color.Transparent,
    applyClip: Boolean = true,
    shimmerWidth: Dp = 24.dp,
    shimmerHeight: Dp = 24.dp,
    onImageStateChanged: (AsyncImagePainter.State.Error) -> Unit = {},
) {
    // Clipping is applied once here, and this modifier is reused for both the shimmer-only path
    // and the image, so applyClip=false leaves both unclipped.
    val baseModifier = if (applyClip) modifier.clip(shape) else modifier
    val context = LocalContext.current

    // When shimmer is disabled, a null URL and null bytes do not stop here; they fall through to
    // the URL branch and build a request whose data is null.
    if (url == null && bytes == null && enableShimmerLoading) {
        ShimmerBox(
            modifier = Modifier
                .then(shape.let { baseModifier })
                .width(shimmerWidth)
                .height(shimmerHeight),
            shape = shape,
        )
        // Returning early means no ImageRequest is built, so no load starts and
        // onImageStateChanged is never called on this path.
        return
    }

    // remember compares keys with equals, which for a ByteArray is identity. A new array with
    // identical content rebuilds the request, but the same array mutated in place does not.
    val imageRequest = remember(bytes, url, request) {
        // A prebuilt request is used exactly as given, so the crossfade and hardware settings
        // below are not applied to it.
        if (request != null) {
            request
        } else {
            // The memory cache key comes from contentHashCode, so two distinct arrays holding
            // equal bytes map to the same avatar_ entry.
            if (bytes != null) {
                // 1️⃣ ByteArray having priority
                val builder = ImageRequest.Builder(context)
                    .data(bytes)
                    .memoryCacheKey("avatar_${bytes.contentHashCode()}") // unique cache key
                builder.crossfade(false).allowHardware(false).build()
            } else {
                // 2️⃣ URL fallback
                val builder = ImageRequest.Builder(context)
                    .data(url)
                // URL loads fade in, while byte loads appear at once; both branches disable
                // hardware bitmaps.
                builder.crossfade(true).allowHardware(false).build()
            }
        }
    }

    // The positional arguments are the model, contentDescription and modifier. The slots run in a
    // Box-like scope, so matchParentSize fits them to baseModifier's bounds. Only Error states
    // reach onImageStateChanged, through onError.
    SubcomposeAsyncImage(
        imageRequest,
        contentDescription,
        baseModifier,
        loading = {
            ShimmerBox(
                modifier = Modifier.matchParentSize(),
                shape = shape
            )
        },
        success = { SubcomposeAsyncImageContent() },
        error = {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(errorBackgroundColor, shape),
                contentAlignment = Alignment.Center
            ) {
                // When no error drawable is given, the error slot shows only the background color,
                // which defaults to transparent.
                if (errorDrawableRes != null) {
                    Image(
                        painter = painterResource(errorDrawableRes),
                        contentDescription = "Error",
                        modifier = Modifier.matchParentSize(),
                        contentScale = ContentScale.Fit
                    )
                }
            }
        },
        onError = onImageStateChanged,
        contentScale = contentScale
    )
}
