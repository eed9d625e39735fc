// Stand-in for ScratchView (com.anupkumarpanwar.scratchview), which no registry serves: a cover that the finger scratches off, reporting how much is revealed; b_2, k, r, s are the names its callers use.
package com.anupkumarpanwar.scratchview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScratchView extends View {
    private static final int COVER_COLOR = 0xFFC0C0C0;
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Bitmap cover;
    private Canvas coverCanvas;
    private b_2 revealListener;
    private float revealPercent;
    private boolean revealReported;

    /** Reveal listener: a(view, percent) after each stroke, percent from 0 to 1; b(view) once the cover counts as revealed. */
    public interface b_2 {
        void a(ScratchView scratchView, float percent);

        void b(ScratchView scratchView);
    }

    public ScratchView(Context context) {
        this(context, null);
    }

    public ScratchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScratchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeWidth(30 * context.getResources().getDisplayMetrics().density);
    }

    public void setRevealListener(b_2 listener) {
        revealListener = listener;
    }

    public void reset() {
        s();
    }

    /** Whether enough of the cover is scratched off to count as revealed. */
    public boolean r() {
        return revealPercent >= 0.45f;
    }

    /** Lays the full cover again. */
    public void s() {
        revealPercent = 0;
        revealReported = false;
        if (cover != null) {
            cover.eraseColor(COVER_COLOR);
        }
        invalidate();
    }

    /** Removes the whole cover. */
    public void k() {
        if (cover != null) {
            cover.eraseColor(Color.TRANSPARENT);
        }
        revealPercent = 1f;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            cover = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            coverCanvas = new Canvas(cover);
            cover.eraseColor(revealPercent >= 1f ? Color.TRANSPARENT : COVER_COLOR);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cover != null) {
            canvas.drawBitmap(cover, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (cover == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.reset();
                path.moveTo(event.getX(), event.getY());
                path.lineTo(event.getX() + 0.1f, event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                coverCanvas.drawPath(path, erasePaint);
                path.reset();
                reportReveal();
                break;
            default:
                return true;
        }
        coverCanvas.drawPath(path, erasePaint);
        invalidate();
        return true;
    }

    private void reportReveal() {
        int cleared = 0, total = 0;
        for (int y = 0; y < cover.getHeight(); y += 4) {
            for (int x = 0; x < cover.getWidth(); x += 4) {
                total++;
                if (Color.alpha(cover.getPixel(x, y)) == 0) {
                    cleared++;
                }
            }
        }
        revealPercent = total == 0 ? 0 : (float) cleared / total;
        if (revealListener != null) {
            revealListener.a(this, revealPercent);
        }
        if (!revealReported && r() && revealListener != null) {
            revealReported = true;
            revealListener.b(this);
        }
    }
}
