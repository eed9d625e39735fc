package sdk.viewtypes

import android.view.View
import kotlin.reflect.KClass
import util.toKClassOrNull
import viewgroup.ViewGroupTypeBase

internal class ConstraintLayoutDescriptor : ViewGroupTypeBase() {

    /**
     * This is null when the constraintlayout library is absent. Children are then traversed.
     */
    val constraintLayoutClass = "androidx.constraintlayout.widget.ConstraintLayout".toKClassOrNull()

    override fun g(): KClass<*>? = constraintLayoutClass

    override fun e(view: View): ExtractionMode = ExtractionMode.TRAVERSE
}
