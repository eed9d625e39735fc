package fragment

import com.smartlook.sdk.wireframe.model.Wireframe.Frame
import kotlin.reflect.KClass

/**
 * Tells the view type a fragment class stands for, or null when it is an ordinary fragment.
 */
interface FragmentTypeResolver {
    fun resolveType(fragmentClass: KClass<*>): Frame.Scene.Window.View.Type?
}
