/*
 * Describes the bar and line chart base view, looked up by class name, reusing the handling
 * inherited from ChartTypeBase.
 */
package sdk.viewtypes;

import util.ClassLookup;

import kotlin.reflect.KClass;

public class BarLineChartBaseType extends ChartTypeBase {

    public final KClass viewClass = ClassLookup.byName("com.github.mikephil.charting.charts.BarLineChartBase");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
