package sdk.viewtypes

import android.graphics.Point
import android.view.View
import android.widget.HorizontalScrollView
import kotlin.reflect.KClass
import viewgroup.ViewGroupTypeBase

internal open class HorizontalScrollViewDescriptor : ViewGroupTypeBase() {
    val horizontalScrollViewClass = HorizontalScrollView::class

    override fun g(): KClass<*>? = horizontalScrollViewClass

    /**
     * The final override keeps scroll offset reporting for every subclass.
     */
    final override fun h(view: View): Point? = Point(view.scrollX, view.scrollY)
}
