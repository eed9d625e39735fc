/*
 * Matches ViewGroup views and returns ExtractionMode.TRAVERSE from e for every view it is given.
 */
package base

import android.view.View
import android.view.ViewGroup
import com.smartlook.sdk.wireframe.descriptor.ViewDescriptor
import kotlin.reflect.KClass

/**
 * Describes a view group from its children.
 */
open class BaseViewDescriptor : ViewDescriptor() {
    override fun getViewClass(): KClass<*>? = ViewGroup::class

    override fun e(view: View): ExtractionMode = ExtractionMode.TRAVERSE
}
