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
import coil3.size.Scale

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers

import p6.f_2

// Immediate main dispatcher, or an empty context when it is unavailable.
internal val dispatcher: CoroutineContext = try { Dispatchers.Main.immediate.apply { isDispatchNeeded(EmptyCoroutineContext) } } catch (e: Throwable) { EmptyCoroutineContext }

/**
 * coerceIn throws when min exceeds max; with minHeight 10 and maxHeight 100, 150 becomes 100 and 4
 * becomes 10.
 */
internal fun clampHeight(c: Constraints, h: Float) = h.coerceIn(c.minHeight.toFloat(), c.maxHeight.toFloat())
internal fun clampWidth(c: Constraints, w: Float) = w.coerceIn(c.minWidth.toFloat(), c.maxWidth.toFloat())

internal fun Modifier.withContentDescription(contentDescription: String?): Modifier {
    // A null description returns the modifier unchanged, so no semantics node is added.
    return if (contentDescription != null) semantics(mergeDescendants = false) { setImageSemantics(contentDescription, this) } else this
}

internal fun setImageSemantics(contentDescription: String, semantics: SemanticsPropertyReceiver) {
    semantics.contentDescription = contentDescription
    semantics.role = Role.Image
}

internal fun asyncImageListener(
    onLoading: ((AsyncImagePainter.c_2.c_3) -> Unit)?,
    onSuccess: ((AsyncImagePainter.c_2.d_2) -> Unit)?,
    onFailure: ((AsyncImagePainter.c_2.b_2) -> Unit)?,
): ((AsyncImagePainter.c_2) -> Unit)? {
    // No listener is built when there is nothing to notify.
    if (onLoading == null && onSuccess == null && onFailure == null) return null
    return { state -> dispatchPainterState(onLoading, onSuccess, onFailure, state) }
}

internal fun dispatchPainterState(
    onLoading: ((AsyncImagePainter.c_2.c_3) -> Unit)?,
    onSuccess: ((AsyncImagePainter.c_2.d_2) -> Unit)?,
    onFailure: ((AsyncImagePainter.c_2.b_2) -> Unit)?,
    state: AsyncImagePainter.c_2,
) {
    // Each callback receives only its matching state; an a_2 state reaches none of them.
    when (state) {
        is AsyncImagePainter.c_2.c_3 -> onLoading?.invoke(state)
        is AsyncImagePainter.c_2.d_2 -> onSuccess?.invoke(state)
        is AsyncImagePainter.c_2.b_2 -> onFailure?.invoke(state)
        is AsyncImagePainter.c_2.a_2 -> {} // Do nothing.
    }
}

@Composable
internal fun rememberRequest(data: Any?): f_2 = if (data is f_2) {
    data // Reuse the given request as is.
} else {
    val context = LocalContext.current
    // Keyed on context and data, so a new request is built only when either changes.
    remember(context, data) { f_2.a_2(context).c(data).a() }
}

@Composable
internal fun rememberRequestWithSizeResolver(data: Any?, contentScale: ContentScale): f_2 = if (data is f_2 && data.h().m() != null) {
    data // Reuse the given request as is.
} else {
    // ContentScale.None does not scale to the layout, so layout constraints are not used for
    // sizing.
    val sizeResolver: q6.f_2 = if (contentScale == ContentScale.None) {
        q6.f_2.N
    } else {
        // Remembered so the same resolver instance is reused across recompositions and the keyed
        // requests below stay stable.
        remember { ConstraintsSizeResolver() }
    }

    if (data is f_2) {
        // sizeResolver is a key, so switching to or from ContentScale.None rebuilds the request.
        remember(data, sizeResolver) { f_2.A(data, null, 1, null).i(sizeResolver).a() }
    } else {
        val context = LocalContext.current
        remember(context, data, sizeResolver) { f_2.a_2(context).c(data).i(sizeResolver).a() }
    }
}

internal fun Size.toIntSize(): IntSize {
    // Rounds to nearest with ties upward: Size(10.5f, 3.4f) gives IntSize(11, 3); a NaN side, as
    // in Size.Unspecified, throws.
    return IntSize(width.roundToInt(), height.roundToInt())
}

internal fun ContentScale.toCoilScale(): Scale {
    return when (this) {
        // Every other scale, including Crop, FillBounds and None, maps to FILL.
        ContentScale.Fit, ContentScale.Inside -> Scale.FIT
        else -> Scale.FILL
    }
}

internal fun Constraints.toDimensions(): q6.d_2 {
    val width: q6.a_2 = if (hasBoundedWidth) {
        q6.a_2.a_3.a(q6.b_2.a(maxWidth)) // maxWidth is only meaningful when the width is bounded.
    } else {
        // An unbounded width has no usable maxWidth, so it maps to q6.a_2.b_2.a.
        q6.a_2.b_2.a
    }

    val height: q6.a_2 = if (hasBoundedHeight) {
        q6.a_2.a_3.a(q6.b_2.a(maxHeight)) // maxHeight is only meaningful when the height is bounded.
    } else {
        q6.a_2.b_2.a
    }

    return q6.d_2(width, height)
}
