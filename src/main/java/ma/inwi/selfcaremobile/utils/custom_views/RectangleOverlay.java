/*
 * Custom view that dims everything except a centred frame and outlines the frame in white.
 * onSizeChanged works out the frame from the view size and ratio. onDraw recomputes it and fills
 * the outer area. The getters report the frame in view pixels.
 */
package ma.inwi.selfcaremobile.utils.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Darkens the camera preview around a centred frame in which the identity document is placed. The
 * frame is 90% of the width and ratio times as high.
 */
public class RectangleOverlay extends View {

    /**
     * The frame's height divided by its width; it can be changed with setRatio.
     */
    private float ratio = 0.63f;
    private final RectF rect = new RectF();
    private final Paint shade = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public RectangleOverlay(Context context) {
        this(context, null);
    }

    public RectangleOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An alpha of 150 out of 255 gives a shade of about 59% black.
        shade.setColor(Color.argb(150, 0, 0, 0));
        border.setColor(Color.WHITE);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(4f);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        // requestLayout does not call onSizeChanged when the size stays the same. The frame is
        // updated by the recomputation at the start of onDraw instead.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float width = w * 0.9f;
        float height = width * ratio;
        // Example: for a 1000 by 1600 view, the frame is 900 by 567, from (50, 516.5) to (950,
        // 1083.5).
        rect.set((w - width) / 2f, (h - height) / 2f, (w + width) / 2f, (h + height) / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Recomputing here makes a new ratio take effect even when the view size has not changed.
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        path.reset();
        // With even-odd filling, the area covered by both rectangles is left unfilled, so only the
        // outside of the frame is shaded.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        path.addRect(rect, Path.Direction.CW);
        canvas.drawPath(path, shade);
        // The 4-pixel stroke is centred on the frame's edge.
        canvas.drawRect(rect, border);
    }

    public float getRectLeft() {
        return rect.left;
    }

    public float getRectTop() {
        return rect.top;
    }

    public float getRectWidth() {
        return rect.width();
    }

    public float getRectHeight() {
        return rect.height();
    }
}
