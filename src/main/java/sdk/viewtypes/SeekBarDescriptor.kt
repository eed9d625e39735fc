/*
 * Describes AbsSeekBar views on top of ProgressBarDescriptor. It fixes e to TRAVERSE and k to
 * null, and its j appends the thumb after the entries the parent adds.
 */
package sdk.viewtypes

import android.view.View
import android.widget.AbsSeekBar
import com.smartlook.sdk.wireframe.descriptor.ViewDescriptor
import com.smartlook.sdk.wireframe.e
import com.smartlook.sdk.wireframe.model.Wireframe.Frame
import kotlin.reflect.KClass
import util.addIfNotNull

internal open class SeekBarDescriptor : ProgressBarDescriptor() {
    val absSeekBarClass = AbsSeekBar::class

    override fun getViewClass(): KClass<*>? = absSeekBarClass

    final override fun e(view: View): ViewDescriptor.ExtractionMode = ViewDescriptor.ExtractionMode.TRAVERSE

    final override fun k(view: View): Frame.Scene.Window.View.Type? = null

    override fun j(view: View, result: MutableList<Any?>) {
        super.j(view, result)
        // Views that are not AbsSeekBar keep only the parent's entries.
        val seekBar = (view as? AbsSeekBar) ?: return
        val thumbDrawable = seekBar.thumb?.e()

        thumbDrawable?.f()?.let {
            // For example, paddingLeft 16, thumbOffset 8 and paddingTop 4 shift the result by (8,
            // 4).
            it.offset(seekBar.paddingLeft - seekBar.thumbOffset, seekBar.paddingTop)
        }

        result.addIfNotNull(thumbDrawable)
    }
}
