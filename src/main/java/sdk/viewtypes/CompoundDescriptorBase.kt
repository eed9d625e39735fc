package sdk.viewtypes

import android.view.View
import android.widget.CompoundButton
import com.smartlook.sdk.wireframe.TextViewDescriptor
import com.smartlook.sdk.wireframe.e
import kotlin.reflect.KClass
import util.addIfNotNull

/**
 * Describes a compound button: its text, then its button drawable as a part.
 */
internal open class CompoundDescriptorBase : TextViewDescriptor() {
    override fun getViewClass(): KClass<*>? = CompoundButton::class

    override fun j(view: View, result: MutableList<Any?>) {
        super.j(view, result)
        result.addIfNotNull((view as? CompoundButton)?.getButtonDrawableCompat()?.e())
    }
}
