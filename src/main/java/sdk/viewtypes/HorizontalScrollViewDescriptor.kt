/*
 * Describes the platform HorizontalScrollView. Its h reports the view's current scrollX and
 * scrollY as a Point and is final, so subclasses of this open class keep that result.
 */
package sdk.viewtypes

import android.graphics.Point
import android.view.View
import android.widget.HorizontalScrollView
import kotlin.reflect.KClass
import base.BaseViewDescriptor

internal open class HorizontalScrollViewDescriptor : BaseViewDescriptor() {
    val horizontalScrollViewClass = HorizontalScrollView::class

    override fun getViewClass(): KClass<*>? = horizontalScrollViewClass

    final override fun h(view: View): Point? = Point(view.scrollX, view.scrollY)
}
