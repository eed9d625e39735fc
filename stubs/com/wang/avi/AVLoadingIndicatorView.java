// Stand-in for AVLoadingIndicatorView (com.wang.avi), which no registry serves: a spinning dots indicator.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int step;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(0xFF888888);
    }

    /**
     * show() and hide() change visibility at once in this stub, unlike the library, which waits a
     * short minimum delay before showing and keeps the view shown for a minimum time before
     * hiding.
     */
    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * 2, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth() / 6f, getHeight() / 2f) * 0.6f;
        for (int i = 0; i < 3; i++) {
            paint.setAlpha(i == step % 3 ? 255 : 100);
            canvas.drawCircle(getWidth() * (i * 2 + 1) / 6f, getHeight() / 2f, radius, paint);
        }
        if (getVisibility() == VISIBLE && isAttachedToWindow()) {
            step++;
            postInvalidateDelayed(200);
        }
    }
}
