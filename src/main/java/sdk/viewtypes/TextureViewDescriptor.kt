/*
 * Describes the platform TextureView by direct class reference, so getViewClass is never null. It
 * extends ViewDescriptor, returning TRAVERSE from e and the SURFACE type from k for each view.
 */
package sdk.viewtypes

import android.view.TextureView
import android.view.View
import com.smartlook.sdk.wireframe.descriptor.ViewDescriptor
import com.smartlook.sdk.wireframe.model.Wireframe.Frame
import kotlin.reflect.KClass

internal class TextureViewDescriptor : ViewDescriptor() {

    val textureViewClass = TextureView::class

    override fun getViewClass(): KClass<*>? = textureViewClass

    override fun e(view: View): ExtractionMode = ExtractionMode.TRAVERSE

    override fun k(view: View): Frame.Scene.Window.View.Type = Frame.Scene.Window.View.Type.SURFACE
}
