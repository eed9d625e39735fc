package sdk.viewtypes

import android.view.View
import com.smartlook.sdk.wireframe.descriptor.ViewDescriptor
import kotlin.comparisons.compareValues

/**
 * Comparator that compares [ViewDescriptor]s based on the view class hierarchy depth of the respective
 * view classes. Deeper classes come first.
 */
internal class ViewDepthComparator : Comparator<Any> {
    /**
     * Passing b first reverses the order, so deeper classes sort first. g()!! throws for a
     * descriptor whose class is null.
     */
    override fun compare(a: Any, b: Any): Int =
        compareValues(
            View::class.superclassDistance((b as ViewDescriptor).g()!!),
            View::class.superclassDistance((a as ViewDescriptor).g()!!)
        )
}
