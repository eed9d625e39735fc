/*
 * Describes AndroidX ViewPager, looked up by name and possibly null. Its h returns scrollX and
 * scrollY as a Point and stays open for overriding.
 */
package sdk.viewtypes

import android.graphics.Point
import android.view.View
import kotlin.reflect.KClass
import util.toKClassOrNull
import base.BaseViewDescriptor

internal open class ViewPagerDescriptor : BaseViewDescriptor() {
    val viewPagerClass = "androidx.viewpager.widget.ViewPager".toKClassOrNull()

    override fun getViewClass(): KClass<*>? = viewPagerClass

    override fun h(view: View): Point? = Point(view.scrollX, view.scrollY)
}
