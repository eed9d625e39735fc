package sdk.viewtypes

import com.smartlook.sdk.wireframe.descriptor.ViewDescriptor
import kotlin.reflect.KClass
import util.toKClassOrNull

/**
 * Charts draw their content themselves, so they are described from their drawing.
 */
internal open class ChartTypeBase : ViewDescriptor() {
    val chartClass = "com.github.mikephil.charting.charts.Chart".toKClassOrNull()

    override fun getViewClass(): KClass<*>? = chartClass
}
