package view.size

import android.content.Context
import kotlin.math.max

/**
 * A [SizeResolver] that uses the larger display dimension of the [Context]
 * for both width and height.
 */
data class ContextSizeResolver(private val context: Context) : SizeResolver {

    override suspend fun size(): Size {
        val displayMetrics = context.resources.displayMetrics
        // Uses the longer display side for both dimensions, so 1080x2400 pixels gives 2400x2400.
        val dimension = Dimension.Pixels(max(displayMetrics.widthPixels, displayMetrics.heightPixels))
        return Size(dimension, dimension)
    }
}
