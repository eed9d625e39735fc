/*
 * Reports the bar chart view class, found by name; the class is left non-final, and the horizontal
 * variant overrides it.
 */
package sdk.viewtypes;

import kotlin.reflect.KClass;

import util.ClassLookup;

public class BarChartType extends BarLineChartBaseType {
    public final KClass barChartClass = ClassLookup.byName("com.github.mikephil.charting.charts.BarChart");

    @Override
    public KClass getViewClass() {
        return barChartClass;
    }
}
