/*
 * Describes Button views for the Smartlook wireframe, reusing the text view descriptor. k gives
 * BUTTON for every view it receives.
 */
package sdk.viewtypes

import android.view.View
import android.widget.Button
import com.smartlook.sdk.wireframe.TextViewDescriptor
import com.smartlook.sdk.wireframe.model.Wireframe.Frame
import kotlin.reflect.KClass

internal open class ButtonBaseType : TextViewDescriptor() {
    override fun getViewClass(): KClass<*>? = Button::class

    override fun k(view: View): Frame.Scene.Window.View.Type? = Frame.Scene.Window.View.Type.BUTTON
}
