/*
 * Handled exactly like SeekBarDescriptor, but matched to RatingBar views.
 */
package sdk.viewtypes

import android.widget.RatingBar
import kotlin.reflect.KClass

internal open class RatingBarTypeBase : SeekBarDescriptor() {
    override fun getViewClass(): KClass<*>? = RatingBar::class
}
