/*
 * Turns an ImageSource into an ImageState for Compose. URL sources are fetched by Glide through an
 * ImageTarget that feeds a callbackFlow, and rememberPainterState collects that flow as Compose
 * state starting from Loading. Resource sources become Success at once. State changes reach an
 * optional callback from a LaunchedEffect, and DynamicSourceImage only forwards its arguments to
 * DynamicImage.
 */
package com.eltara.ma.app.common.design.dynamicImage

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.eltara.ma.app.DrawableIds
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

@Composable
fun DynamicSourceImage(
    modifier: Modifier = Modifier,
    imageSource: ImageSource,
    alignment: Alignment = Alignment.Center,
    contentDescription: String? = null,
    onStateChanged: (ImageState) -> Unit = { }
) {
    DynamicImage(
        imageSource = imageSource,
        contentDescription = contentDescription,
        modifier = modifier,
        alignment = alignment,
        onState = onStateChanged
    )
}

fun contentScaleFor(source: ImageSource): ContentScale {
    // Url and Resource sources carry their own scale; any other ImageSource falls back to Crop.
    return when (source) {
        is ImageSource.Url -> source.contentScale
        is ImageSource.Resource -> source.contentScale
        else -> ContentScale.Crop
    }
}

@Composable
fun placeholderPainter(ratio: ImageAspectRatio): Painter {
    return painterResource(id = DrawableIds.ic_mail)
}

// Emits loading, success and error states while Glide fetches the bitmap
fun loadImageFromUrl(
    context: Context,
    url: String,
    placeholder: Painter
): Flow<ImageState> = callbackFlow {
    val target = ImageTarget(this, placeholder)
    try {
        // skipMemoryCacheOf(false) keeps the memory cache in use for this request.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .apply(RequestOptions.skipMemoryCacheOf(false))
            .into(target)
    } catch (e: Exception) {
        // If starting the request throws, Error is emitted, and the flow still stays open until it
        // is cancelled.
        trySend(ImageState.Error(placeholder))
    }
    // Suspends until the collector cancels, then clears the target so Glide cancels the request
    // and frees the bitmap.
    awaitClose { Glide.with(context).clear(target) }
}

@Composable
fun rememberPainterState(
    source: ImageSource,
    onStateChanged: ((ImageState) -> Unit)? = null
): ImageState? {
    // The application context keeps the Glide request off any activity lifecycle.
    val context = LocalContext.current.applicationContext

    return when (source) {
        is ImageSource.Url -> {
            val placeholder =
                source.placeholder?.let { painterResource(it) } ?: placeholderPainter(source.aspectRatio)
            // Keyed only on url, so the same url across recompositions reuses the running flow,
            // while a new url starts a new load.
            val flow = remember(source.url) { loadImageFromUrl(context, source.url, placeholder) }
            val painterState by flow.collectAsState(initial = ImageState.Loading)

            // Keyed on the state, so the callback runs again each time a different value is
            // collected.
            LaunchedEffect(painterState) {
                onStateChanged?.invoke(painterState)
            }
            painterState
        }

        is ImageSource.Resource -> {
            val painter = painterResource(id = source.resource)
            val state = ImageState.Success(painter)
            // Keyed on Unit, so it runs once while this branch stays composed; a new resource
            // alone does not notify again.
            LaunchedEffect(Unit) {
                onStateChanged?.invoke(state)
            }
            state
        }

        else -> null
    }
}
