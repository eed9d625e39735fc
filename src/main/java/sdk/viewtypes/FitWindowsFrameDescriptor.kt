/*
 * Describes AppCompat's FitWindowsFrameLayout, found by name and possibly null. It builds on
 * FrameLayoutType and overrides e to return ViewDescriptor.ExtractionMode.TRAVERSE for each view.
 */
package sdk.viewtypes

import android.view.View
import com.smartlook.sdk.wireframe.descriptor.ViewDescriptor
import kotlin.reflect.KClass
import util.toKClassOrNull

internal class FitWindowsFrameDescriptor : FrameLayoutType() {
    val fitWindowsFrameClass = "androidx.appcompat.widget.FitWindowsFrameLayout".toKClassOrNull()

    override fun getViewClass(): KClass<*>? = fitWindowsFrameClass

    override fun e(view: View): ViewDescriptor.ExtractionMode = ViewDescriptor.ExtractionMode.TRAVERSE
}
