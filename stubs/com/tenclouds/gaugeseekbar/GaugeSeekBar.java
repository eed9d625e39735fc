// Stand-in for GaugeSeekBar (com.tenclouds.gaugeseekbar), which no registry serves: a 270 degree gauge filled to the progress, with a thumb at its end.
package com.tenclouds.gaugeseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

public class GaugeSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float progress;
    private Drawable thumb;

    public GaugeSeekBar(Context context) {
        this(context, null);
    }

    public GaugeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This stub reads none of the XML attributes in attrs and draws fixed colours and widths,
     * unlike the library, whose gauge takes its colours, widths and thumb from those attributes.
     */
    public GaugeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Progress from 0 to 1. */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    public void setThumbDrawable(int resId) {
        thumb = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = 8 * density;
        float thumbSize = thumb == null ? 0 : 20 * density;
        float inset = Math.max(stroke, thumbSize) / 2 + getPaddingLeft();
        float size = Math.min(getWidth(), getHeight()) - 2 * inset;
        if (size <= 0) {
            return;
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = size / 2;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStrokeWidth(stroke);
        paint.setColor(0xFFE0E0E0);
        canvas.drawArc(oval, 135, 270, false, paint);
        paint.setColor(0xFF842C63);
        canvas.drawArc(oval, 135, 270 * progress, false, paint);
        if (thumb != null) {
            double angle = Math.toRadians(135 + 270 * progress);
            int x = (int) (cx + radius * Math.cos(angle)), y = (int) (cy + radius * Math.sin(angle)), half = (int) (thumbSize / 2);
            thumb.setBounds(x - half, y - half, x + half, y + half);
            thumb.draw(canvas);
        }
    }
}
