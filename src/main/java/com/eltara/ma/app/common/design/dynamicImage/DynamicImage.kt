/*
 * Shows an image described by an ImageSource, switching between loading, loaded and failed looks.
 * rememberPainterState gives the current ImageState, which may be null, and passes onState
 * through. Crossfade then animates between the states: a shimmer while loading, the loaded painter
 * on success, and the error placeholder painter on failure. The caller's modifier is applied to
 * the Crossfade and again to each child, so all states take the same size.
 */
package com.eltara.ma.app.common.design.dynamicImage

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.eltara.ma.app.common.design.composeUtilities.ShimmerBox

/**
 * The wrapping column always fills the available width and keeps the caller's modifier for the
 * Image alone.
 */
@Composable
fun DynamicImageContent(
    painter: Painter?,
    contentDescription: String?,
    modifier: Modifier,
    contentScale: ContentScale,
    alignment: Alignment
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null painter happens when an Error state has no placeholder. The column is then left
        // empty but still takes the full width.
        if (painter != null) {
            androidx.compose.foundation.Image(
                painter = painter,
                contentDescription = contentDescription,
                alignment = alignment,
                contentScale = contentScale,
                modifier = modifier,
            )
        }
    }
}

@Composable
fun DynamicImage(
    imageSource: ImageSource,
    contentDescription: String?,
    modifier: Modifier,
    alignment: Alignment,
    onState: (ImageState) -> Unit = {}
) {
    val state = rememberPainterState(imageSource, onState)
    val contentScale = contentScaleFor(imageSource)

    // crossfade between the different image loading states
    Crossfade(
        targetState = state,
        modifier = modifier,
        label = "Crossfade"
    ) { imageState ->
        when (imageState) {
            // A zero-radius RoundedCornerShape gives the shimmer square corners, and it is sized
            // by the same modifier as the final image.
            ImageState.Loading -> ShimmerBox(
                modifier = modifier, shape = RoundedCornerShape(0.dp)
            )

            is ImageState.Success -> DynamicImageContent(
                painter = imageState.painter,
                contentDescription = contentDescription,
                modifier = modifier,
                contentScale = contentScale,
                alignment = alignment,
            )

            is ImageState.Error -> DynamicImageContent(
                painter = imageState.placeholder,
                contentDescription = contentDescription,
                modifier = modifier,
                contentScale = contentScale,
                alignment = alignment
            )

            // A null state draws nothing inside the Crossfade.
            null -> Unit
        }
    }
}
