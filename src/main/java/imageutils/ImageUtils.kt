/*
 * Supplies internal helpers for a Coil-backed image composable. They build or reuse an
 * ImageRequest and pick a size resolver from the content scale. They map Compose Constraints and
 * ContentScale to Coil sizes and scales, clamp dimensions and add image accessibility semantics.
 * asyncImageListener folds three optional callbacks into one listener, and dispatchPainterState
 * routes each painter state to the matching callback. The remember calls keep one ImageRequest
 * across recompositions until the context, data or size resolver changes.
 */
package imageutils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

import coil3.compose.AsyncImagePainter
import coil3.compose.ConstraintsSizeResolver
import coil3.request.ImageRequest
import coil3.size.Dimension
import coil3.size.Scale
import coil3.size.SizeResolver

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers

// Immediate main dispatcher, or an empty context when it is unavailable.
internal val dispatcher: CoroutineContext = try { Dispatchers.Main.immediate.apply { isDispatchNeeded(EmptyCoroutineContext) } } catch (e: Throwable) { EmptyCoroutineContext }

/**
 * Keeps h within minHeight..maxHeight; with min 0 and max 300, 450f becomes 300f and -5f becomes
 * 0f, and an unbounded max is Int.MAX_VALUE as a float.
 */
internal fun clampHeight(c: Constraints, h: Float) = h.coerceIn(c.minHeight.toFloat(), c.maxHeight.toFloat())
/**
 * Same clamp for width against minWidth and maxWidth.
 */
internal fun clampWidth(c: Constraints, w: Float) = w.coerceIn(c.minWidth.toFloat(), c.maxWidth.toFloat())

/**
 * A null description returns the modifier unchanged, so no semantics node is added;
 * mergeDescendants = false means this node does not absorb its children's semantics.
 */
internal fun Modifier.withContentDescription(contentDescription: String?): Modifier {
    return if (contentDescription != null) semantics(mergeDescendants = false) { setImageSemantics(contentDescription, this) } else this
}

/**
 * Setting Role.Image alongside the text lets accessibility services announce the description as an
 * image.
 */
internal fun setImageSemantics(contentDescription: String, semantics: SemanticsPropertyReceiver) {
    semantics.contentDescription = contentDescription
    semantics.role = Role.Image
}

/**
 * Returns null rather than a do-nothing lambda when all three callbacks are null; otherwise the
 * lambda captures them and hands each state to dispatchPainterState.
 */
internal fun asyncImageListener(
    onLoading: ((AsyncImagePainter.State.Loading) -> Unit)?,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)?,
    onFailure: ((AsyncImagePainter.State.Error) -> Unit)?,
): ((AsyncImagePainter.State) -> Unit)? {
    if (onLoading == null && onSuccess == null && onFailure == null) return null
    return { state -> dispatchPainterState(onLoading, onSuccess, onFailure, state) }
}

internal fun dispatchPainterState(
    onLoading: ((AsyncImagePainter.State.Loading) -> Unit)?,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)?,
    onFailure: ((AsyncImagePainter.State.Error) -> Unit)?,
    state: AsyncImagePainter.State,
) {
    // Each callback receives only its matching state; an Empty state reaches none of them.
    when (state) {
        is AsyncImagePainter.State.Loading -> onLoading?.invoke(state)
        is AsyncImagePainter.State.Success -> onSuccess?.invoke(state)
        is AsyncImagePainter.State.Error -> onFailure?.invoke(state)
        is AsyncImagePainter.State.Empty -> {} // Do nothing.
    }
}

/**
 * A request passed as data is returned without remember; any other data, null included, is wrapped
 * in a request rebuilt only when the context or data changes.
 */
@Composable
internal fun rememberRequest(data: Any?): ImageRequest = if (data is ImageRequest) {
    data // Reuse the given request as is.
} else {
    val context = LocalContext.current
    remember(context, data) { ImageRequest.Builder(context).data(data).build() }
}

/**
 * Only a request that already defines a size resolver is reused unchanged; any other request is
 * copied through newBuilder with a resolver added.
 */
@Composable
internal fun rememberRequestWithSizeResolver(data: Any?, contentScale: ContentScale): ImageRequest = if (data is ImageRequest && data.defined.sizeResolver != null) {
    data // Reuse the given request as is.
} else {
    val sizeResolver: SizeResolver = if (contentScale == ContentScale.None) {
        SizeResolver.ORIGINAL
    } else {
        // Keeping one remembered resolver matters because a new instance on each recomposition
        // would change the remember keys below and rebuild the request.
        remember { ConstraintsSizeResolver() }
    }

    if (data is ImageRequest) {
        remember(data, sizeResolver) { data.newBuilder().size(sizeResolver).build() }
    } else {
        val context = LocalContext.current
        remember(context, data, sizeResolver) { ImageRequest.Builder(context).data(data).size(sizeResolver).build() }
    }
}

/**
 * Rounds each side to the nearest int, so 10.5 x 3.4 becomes 11 x 3; roundToInt throws on NaN, so
 * an unspecified Size must not reach this.
 */
internal fun Size.toIntSize(): IntSize {
    return IntSize(width.roundToInt(), height.roundToInt())
}

/**
 * Crop, FillBounds, None and all other scales besides Fit and Inside fall to Scale.FILL.
 */
internal fun ContentScale.toCoilScale(): Scale {
    return when (this) {
        ContentScale.Fit, ContentScale.Inside -> Scale.FIT
        else -> Scale.FILL
    }
}

/**
 * For example, a width bounded at 400 with an unbounded height yields Size(Dimension(400),
 * Dimension.Undefined).
 */
internal fun Constraints.toDimensions(): coil3.size.Size {
    val width: Dimension = if (hasBoundedWidth) {
        Dimension(maxWidth) // maxWidth is only meaningful when the width is bounded.
    } else {
        // An unbounded width has no usable maxWidth, so it maps to Dimension.Undefined.
        Dimension.Undefined
    }

    val height: Dimension = if (hasBoundedHeight) {
        Dimension(maxHeight) // maxHeight is only meaningful when the height is bounded.
    } else {
        Dimension.Undefined
    }

    return coil3.size.Size(width, height)
}
