package sdk.viewtypes

import android.view.View
import kotlin.reflect.KClass
import util.toKClassOrNull
import viewgroup.ViewGroupTypeBase

internal class ComposeViewDescriptor : ViewGroupTypeBase() {

    val composeViewClass = "androidx.compose.ui.platform.AndroidComposeView".toKClassOrNull()

    override fun g(): KClass<*>? = composeViewClass

    /**
     * Compose draws its UI inside this one view, so its content is captured from the canvas.
     */
    override fun e(view: View): ExtractionMode = ExtractionMode.CANVAS
}
