// Stand-in for MPAndroidChart's Description, which no registry serves: the chart's description (the app sets none).
package com.github.mikephil.charting.components;

public class Description {
}
