/*
 * Describes the Maps MapView, looked up by name so getViewClass may return null. It extends
 * ViewDescriptor directly rather than BaseViewDescriptor, returning TRAVERSE from e and the MAP
 * type from k.
 */
package sdk.viewtypes

import android.view.View
import com.smartlook.sdk.wireframe.descriptor.ViewDescriptor
import com.smartlook.sdk.wireframe.model.Wireframe.Frame
import kotlin.reflect.KClass
import util.toKClassOrNull

internal class MapViewDescriptor : ViewDescriptor() {
    val mapViewClass = "com.google.android.gms.maps.MapView".toKClassOrNull()

    override fun getViewClass(): KClass<*>? = mapViewClass

    override fun e(view: View): ExtractionMode = ExtractionMode.TRAVERSE

    override fun k(view: View): Frame.Scene.Window.View.Type = Frame.Scene.Window.View.Type.MAP
}
