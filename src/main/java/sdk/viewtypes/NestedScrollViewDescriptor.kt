/*
 * Describes AndroidX NestedScrollView, found by name and possibly null. Its e returns TRAVERSE,
 * and its h returns the view's scrollX and scrollY as a Point.
 */
package sdk.viewtypes

import android.graphics.Point
import android.view.View
import kotlin.reflect.KClass
import util.toKClassOrNull
import base.BaseViewDescriptor

internal class NestedScrollViewDescriptor : BaseViewDescriptor() {
    val nestedScrollViewClass = "androidx.core.widget.NestedScrollView".toKClassOrNull()

    override fun getViewClass(): KClass<*>? = nestedScrollViewClass

    override fun e(view: View): ExtractionMode = ExtractionMode.TRAVERSE

    override fun h(view: View): Point? = Point(view.scrollX, view.scrollY)
}
