/*
 * Adds a progress bar's drawable to the parts that the superclass's j has already put in result.
 */
package sdk.viewtypes

import android.view.View
import android.widget.ProgressBar
import com.smartlook.sdk.wireframe.descriptor.ViewDescriptor
import com.smartlook.sdk.wireframe.e
import kotlin.reflect.KClass
import util.addIfNotNull

/**
 * Describes a progress bar by its progress drawable.
 */
internal open class ProgressBarDescriptor : ViewDescriptor() {
    override fun getViewClass(): KClass<*>? = ProgressBar::class

    override fun j(view: View, result: MutableList<Any?>) {
        super.j(view, result)
        // Nothing is added for a view that is not a ProgressBar, for a bar with no progress
        // drawable, or when e() returns null.
        result.addIfNotNull((view as? ProgressBar)?.progressDrawable?.e())
    }
}
