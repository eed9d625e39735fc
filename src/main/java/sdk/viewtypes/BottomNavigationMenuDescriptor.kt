/*
 * Describes Material's BottomNavigationMenuView, which is looked up by class name, so getViewClass
 * may return null. Its e returns ExtractionMode.TRAVERSE for every view.
 */
package sdk.viewtypes

import android.view.View
import kotlin.reflect.KClass
import util.toKClassOrNull
import base.BaseViewDescriptor

internal class BottomNavigationMenuDescriptor : BaseViewDescriptor() {

    val bottomNavigationMenuClass = "com.google.android.material.bottomnavigation.BottomNavigationMenuView".toKClassOrNull()

    override fun getViewClass(): KClass<*>? = bottomNavigationMenuClass

    override fun e(view: View): ExtractionMode = ExtractionMode.TRAVERSE
}
