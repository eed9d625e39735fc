/*
 * Describes ImageView views for the Smartlook wireframe. The result list gets the superclass
 * entries first, then the drawable passed through e.
 */
package sdk.viewtypes

import android.view.View
import android.widget.ImageView
import com.smartlook.sdk.wireframe.descriptor.ViewDescriptor
import com.smartlook.sdk.wireframe.e
import kotlin.reflect.KClass
import util.addIfNotNull

/**
 * Describes an image view by its image drawable.
 */
internal open class ButtonLikeDescriptor : ViewDescriptor() {
    override fun getViewClass(): KClass<*>? = ImageView::class

    override fun j(view: View, result: MutableList<Any?>) {
        super.j(view, result)
        // For a view that is not an ImageView, or has no drawable, the safe calls give null, which
        // goes to addIfNotNull.
        result.addIfNotNull((view as? ImageView)?.drawable?.e())
    }
}
