/*
 * Describes the platform ImageButton on top of ButtonLikeDescriptor. Its k always gives the BUTTON
 * type and is final, so subclasses cannot change it.
 */
package sdk.viewtypes

import android.view.View
import android.widget.ImageButton
import com.smartlook.sdk.wireframe.model.Wireframe.Frame
import kotlin.reflect.KClass

internal open class ImageButtonDescriptor : ButtonLikeDescriptor() {
    val imageButtonClass = ImageButton::class

    override fun getViewClass(): KClass<*>? = imageButtonClass

    final override fun k(view: View): Frame.Scene.Window.View.Type = Frame.Scene.Window.View.Type.BUTTON
}
