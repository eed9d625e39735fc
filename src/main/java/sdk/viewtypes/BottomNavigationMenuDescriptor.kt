package sdk.viewtypes

import android.view.View
import kotlin.reflect.KClass
import util.toKClassOrNull
import viewgroup.ViewGroupTypeBase

internal class BottomNavigationMenuDescriptor : ViewGroupTypeBase() {

    /**
     * This is null when the material components library is absent at runtime.
     */
    val bottomNavigationMenuClass = "com.google.android.material.bottomnavigation.BottomNavigationMenuView".toKClassOrNull()

    override fun g(): KClass<*>? = bottomNavigationMenuClass

    override fun e(view: View): ExtractionMode = ExtractionMode.TRAVERSE
}
