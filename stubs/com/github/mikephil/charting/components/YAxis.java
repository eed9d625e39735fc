// Stand-in for MPAndroidChart's YAxis, which no registry serves: a vertical axis of a chart.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
