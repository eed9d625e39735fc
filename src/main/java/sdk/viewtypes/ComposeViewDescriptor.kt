/*
 * Describes Compose's AndroidComposeView, found by name so it may be null. Its e returns
 * ExtractionMode.CANVAS rather than TRAVERSE.
 */
package sdk.viewtypes

import android.view.View
import kotlin.reflect.KClass
import util.toKClassOrNull
import base.BaseViewDescriptor

internal class ComposeViewDescriptor : BaseViewDescriptor() {

    val composeViewClass = "androidx.compose.ui.platform.AndroidComposeView".toKClassOrNull()

    override fun getViewClass(): KClass<*>? = composeViewClass

    override fun e(view: View): ExtractionMode = ExtractionMode.CANVAS
}
