// Stand-in for MPAndroidChart's LineDataSet, which no registry serves: the points of one line and how it is drawn.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet {
    final List<Entry> entries;
    final String label;
    boolean highlightEnabled = true;
    boolean drawHighlightIndicators = true;
    int color = 0xFF8CEAFF;
    int valueTextColor = 0xFF000000;
    int circleColor = 0xFF8CEAFF;
    float circleHoleRadius = 2f;
    int circleColorHole = 0xFFFFFFFF;

    /**
     * Unlike MPAndroidChart, this constructor keeps a null list as null and computes no minimum or
     * maximum x and y over the entries.
     */
    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public boolean isDrawHighlightIndicators() {
        return drawHighlightIndicators;
    }

    public int getColor() {
        return color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public float getCircleHoleRadius() {
        return circleHoleRadius;
    }

    public int getCircleColorHole() {
        return circleColorHole;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    public void setDrawHighlightIndicators(boolean enabled) {
        drawHighlightIndicators = enabled;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setCircleHoleRadius(float radius) {
        circleHoleRadius = radius;
    }

    public void setCircleColorHole(int color) {
        circleColorHole = color;
    }
}
