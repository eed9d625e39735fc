/*
 * Describes AppCompat's FitWindowsLinearLayout, found by name and possibly null. It builds on
 * LinearLayoutType and overrides e so that every view gets ViewDescriptor.ExtractionMode.TRAVERSE.
 */
package sdk.viewtypes

import android.view.View
import com.smartlook.sdk.wireframe.descriptor.ViewDescriptor
import kotlin.reflect.KClass
import util.toKClassOrNull

internal class FitWindowsLinearLayoutDescriptor : LinearLayoutType() {
    val fitWindowsLinearLayoutClass = "androidx.appcompat.widget.FitWindowsLinearLayout".toKClassOrNull()

    override fun getViewClass(): KClass<*>? = fitWindowsLinearLayoutClass

    override fun e(view: View): ViewDescriptor.ExtractionMode = ViewDescriptor.ExtractionMode.TRAVERSE
}
