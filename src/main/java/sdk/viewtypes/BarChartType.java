package sdk.viewtypes;

import kotlin.reflect.KClass;

import lookup.ClassLookup;

/**
 * Left non-final because HorizontalBarChartType subclasses it and overrides the target.
 */
public class BarChartType extends BarLineChartBaseType {
    public final KClass barChartClass = ClassLookup.forName("com.github.mikephil.charting.charts.BarChart");

    @Override
    public KClass getTargetClass() {
        return barChartClass;
    }
}
