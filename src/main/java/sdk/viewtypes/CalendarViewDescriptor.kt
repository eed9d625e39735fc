/*
 * Describes the platform CalendarView, referenced directly so its class is never null. Its k
 * reports the DATE_PICKER type for every view, and everything else is inherited from
 * BaseViewDescriptor.
 */
package sdk.viewtypes

import android.view.View
import android.widget.CalendarView
import com.smartlook.sdk.wireframe.model.Wireframe.Frame
import kotlin.reflect.KClass
import base.BaseViewDescriptor

internal class CalendarViewDescriptor : BaseViewDescriptor() {

    val calendarViewClass = CalendarView::class

    override fun getViewClass(): KClass<*>? = calendarViewClass

    override fun k(view: View): Frame.Scene.Window.View.Type = Frame.Scene.Window.View.Type.DATE_PICKER
}
