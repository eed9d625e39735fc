/*
 * Describes AppCompat SwitchCompat, found by name. Its j extends CompoundDescriptorBase's j by
 * appending the track and then the thumb, each passed through e() and skipped when null.
 */
package sdk.viewtypes

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.smartlook.sdk.wireframe.e
import kotlin.reflect.KClass
import util.addIfNotNull
import util.toKClassOrNull

internal open class SwitchCompatDescriptor : CompoundDescriptorBase() {
    val switchCompatClass = "androidx.appcompat.widget.SwitchCompat".toKClassOrNull()

    override fun getViewClass(): KClass<*>? = switchCompatClass

    final override fun j(view: View, result: MutableList<Any?>) {
        super.j(view, result)
        if (view is SwitchCompat) {
            try {
                // Track and thumb are added as separate parts of the switch.
                result.addIfNotNull(view.trackDrawable?.e())
                result.addIfNotNull(view.thumbDrawable?.e())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
