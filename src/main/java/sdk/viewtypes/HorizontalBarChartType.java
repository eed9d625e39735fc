/*
 * Specializes the bar chart descriptor to report the horizontal bar chart class.
 */
package sdk.viewtypes;

import kotlin.reflect.KClass;

import util.ClassLookup;

public final class HorizontalBarChartType extends BarChartType {
    /**
     * The parent's bar chart lookup still runs during construction, so each instance does two
     * lookups.
     */
    public final KClass horizontalBarChartClass = ClassLookup.byName("com.github.mikephil.charting.charts.HorizontalBarChart");

    @Override
    public final KClass getViewClass() {
        return horizontalBarChartClass;
    }
}
