package sdk.viewtypes

import com.smartlook.sdk.wireframe.model.Wireframe.Frame
import fragment.FragmentTypeResolver
import kotlin.reflect.KClass
import util.toKClassOrNull

/**
 * Resolves the view type of fragments derived from SupportMapFragment.
 *
 * The class is looked up by its fully qualified name, so it may be missing at runtime.
 */
internal class SupportMapFragmentDescriptor : FragmentTypeResolver {
    /**
     * This gives MAP for SupportMapFragment and any subclass of it. It gives null otherwise, or
     * when the class cannot be found.
     */
    override fun resolveType(fragmentClass: KClass<*>): Frame.Scene.Window.View.Type? =
        supportMapFragmentClass?.takeIf { it.superclassDistance(fragmentClass) != null }
            ?.let { Frame.Scene.Window.View.Type.MAP }

    companion object {
        /**
         * The lookup runs once and is shared by all instances.
         */
        val supportMapFragmentClass: KClass<*>? = "com.google.android.gms.maps.SupportMapFragment".toKClassOrNull()
    }
}
