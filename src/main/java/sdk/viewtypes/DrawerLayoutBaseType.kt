/*
 * Matches AndroidX DrawerLayout views by class name; the class is null when that library is not on
 * the class path.
 */
package sdk.viewtypes

import base.BaseViewDescriptor
import kotlin.reflect.KClass
import util.toKClassOrNull

internal open class DrawerLayoutBaseType : BaseViewDescriptor() {
    val drawerLayoutClass = "androidx.drawerlayout.widget.DrawerLayout".toKClassOrNull()

    override fun getViewClass(): KClass<*>? = drawerLayoutClass
}
