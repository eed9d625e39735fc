// Stand-in for MPAndroidChart's LineChart, which no registry serves: draws the given lines with their axes and shows a marker on tap.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private Description description;
    private LineData data;
    private MarkerView marker;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = 0xFF000000;
    private boolean touchEnabled = true;
    private boolean highlightPerTap = true;
    private boolean highlightPerDrag = true;
    private Entry highlighted;
    private float minX, maxX, minY, maxY, left, top, right, bottom;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * No legend is ever drawn in this stub, whatever its enabled flag says; MPAndroidChart draws
     * the legend when it is enabled.
     */
    public Legend getLegend() {
        return legend;
    }

    /**
     * The description is stored but never drawn in this stub; MPAndroidChart draws the description
     * text on the chart.
     */
    public void setDescription(Description description) {
        this.description = description;
    }

    public void setData(LineData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /**
     * This setter and the three after it have empty bodies, so the chart never pans or zooms; in
     * MPAndroidChart they switch on dragging, scaling, pinch zoom and double-tap zoom.
     */
    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDrag = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    private boolean hasEntries() {
        if (data == null) return false;
        for (LineDataSet set : data.getDataSets()) {
            if (!set.getEntries().isEmpty()) return true;
        }
        return false;
    }

    private float px(float x) {
        return left + (x - minX) / (maxX - minX) * (right - left);
    }

    private float py(float y) {
        return bottom - (y - minY) / (maxY - minY) * (bottom - top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setTextAlign(Paint.Align.CENTER);
        if (!hasEntries()) {
            paint.setColor(noDataTextColor);
            paint.setTextSize(12 * density);
            canvas.drawText(noDataText == null ? "" : noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        minX = Float.MAX_VALUE; maxX = -Float.MAX_VALUE; minY = Float.MAX_VALUE; maxY = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX()); maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY()); maxY = Math.max(maxY, e.getY());
            }
        }
        minX -= xAxis.getSpaceMin();
        maxX += xAxis.getSpaceMax();
        if (maxX <= minX) maxX = minX + 1;
        float spanY = Math.max(maxY - minY, Math.max(Math.abs(maxY), 1f));
        minY -= spanY * 0.1f;
        maxY += spanY * 0.1f;
        float labelSize = 10 * density;
        left = axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled() ? 40 * density : 8 * density;
        right = getWidth() - (axisRight.isEnabled() && axisRight.isDrawLabelsEnabled() ? 40 * density : 8 * density);
        top = 8 * density;
        bottom = getHeight() - (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? 2 * labelSize + 4 * density : 8 * density);
        drawYAxis(canvas, axisLeft, left, Paint.Align.RIGHT, -4 * density);
        drawYAxis(canvas, axisRight, right, Paint.Align.LEFT, 4 * density);
        drawXAxis(canvas);
        for (LineDataSet set : data.getDataSets()) {
            drawSet(canvas, set);
        }
        if (highlighted != null) {
            float x = px(highlighted.getX()), y = py(highlighted.getY());
            for (LineDataSet set : data.getDataSets()) {
                // Only a vertical line in the set's line colour marks the highlight;
                // MPAndroidChart by default also draws a horizontal line and uses the set's own
                // highlight colour.
                if (set.getEntries().contains(highlighted) && set.isDrawHighlightIndicators()) {
                    paint.setColor(set.getColor());
                    paint.setStrokeWidth(density);
                    canvas.drawLine(x, top, x, bottom, paint);
                }
            }
            if (marker != null) {
                marker.refreshContent(highlighted, new Highlight(highlighted.getX(), highlighted.getY()));
                marker.draw(canvas, x, y);
            }
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float x, Paint.Align align, float labelShift) {
        if (!axis.isEnabled()) return;
        float step = axis.getStep(maxY - minY);
        paint.setTextAlign(align);
        paint.setTextSize(axis.getTextSize() * density);
        paint.setTypeface(axis.getTypeface());
        paint.setStrokeWidth(density / 2);
        for (float v = (float) Math.ceil(minY / step) * step; v <= maxY; v += step) {
            float y = py(v);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(axis.getGridColor());
                canvas.drawLine(left, y, right, y, paint);
            }
            if (axis.isDrawLabelsEnabled()) {
                paint.setColor(axis.getTextColor());
                canvas.drawText(axis.getFormattedLabel(v), x + labelShift, y + paint.getTextSize() / 3, paint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(axis.getAxisLineColor());
            canvas.drawLine(x, top, x, bottom, paint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) return;
        float step = Math.max(1f, xAxis.getStep(maxX - minX));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(xAxis.getTextSize() * density);
        paint.setTypeface(xAxis.getTypeface());
        paint.setStrokeWidth(density / 2);
        for (float v = (float) Math.ceil(minX / step) * step; v <= maxX; v += step) {
            float x = px(v);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(xAxis.getGridColor());
                canvas.drawLine(x, top, x, bottom, paint);
            }
            if (xAxis.isDrawLabelsEnabled()) {
                paint.setColor(xAxis.getTextColor());
                canvas.drawText(xAxis.getFormattedLabel(v), x, bottom + paint.getTextSize() + 4 * density, paint);
            }
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(xAxis.getAxisLineColor());
            canvas.drawLine(left, bottom, right, bottom, paint);
        }
    }

    private void drawSet(Canvas canvas, LineDataSet set) {
        Path path = new Path();
        for (Entry e : set.getEntries()) {
            if (path.isEmpty()) path.moveTo(px(e.getX()), py(e.getY()));
            else path.lineTo(px(e.getX()), py(e.getY()));
        }
        paint.setColor(set.getColor());
        paint.setStrokeWidth(2 * density);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(9 * density);
        for (Entry e : set.getEntries()) {
            float x = px(e.getX()), y = py(e.getY());
            paint.setColor(set.getCircleColor());
            canvas.drawCircle(x, y, 4 * density, paint);
            paint.setColor(set.getCircleColorHole());
            canvas.drawCircle(x, y, set.getCircleHoleRadius() * density, paint);
            if (data.isDrawValuesEnabled()) {
                paint.setColor(set.getValueTextColor());
                canvas.drawText(e.getY() == (int) e.getY() ? String.valueOf((int) e.getY()) : String.valueOf(e.getY()), x, y - 6 * density, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !hasEntries()) return false;
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP && highlightPerTap) || (action == MotionEvent.ACTION_MOVE && highlightPerDrag)) {
            Entry nearest = null;
            for (LineDataSet set : data.getDataSets()) {
                if (!set.isHighlightEnabled()) continue;
                for (Entry e : set.getEntries()) {
                    if (nearest == null || Math.abs(px(e.getX()) - event.getX()) < Math.abs(px(nearest.getX()) - event.getX())) nearest = e;
                }
            }
            highlighted = nearest == highlighted && action == MotionEvent.ACTION_UP ? null : nearest;
            invalidate();
            if (action == MotionEvent.ACTION_UP) performClick();
        }
        return true;
    }
}
