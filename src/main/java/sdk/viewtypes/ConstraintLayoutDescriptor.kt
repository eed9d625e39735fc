/*
 * Describes AndroidX ConstraintLayout, looked up by name so getViewClass may be null. Its e
 * returns ExtractionMode.TRAVERSE for every view.
 */
package sdk.viewtypes

import android.view.View
import kotlin.reflect.KClass
import util.toKClassOrNull
import base.BaseViewDescriptor

internal class ConstraintLayoutDescriptor : BaseViewDescriptor() {

    val constraintLayoutClass = "androidx.constraintlayout.widget.ConstraintLayout".toKClassOrNull()

    override fun getViewClass(): KClass<*>? = constraintLayoutClass

    override fun e(view: View): ExtractionMode = ExtractionMode.TRAVERSE
}
