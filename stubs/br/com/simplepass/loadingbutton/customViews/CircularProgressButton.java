// Stand-in for LoadingButton's CircularProgressButton (br.com.simplepass.loadingbutton), which no registry serves: a button that spins while loading and then shows a coloured icon.
package br.com.simplepass.loadingbutton.customViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import br.com.simplepass.loadingbutton.presentation.State;

public class CircularProgressButton extends AppCompatButton implements ProgressButton {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private State state = State.IDLE;
    private boolean animating;
    private int angle;
    private int fillColor;
    private Bitmap bitmap;

    public CircularProgressButton(Context context) {
        super(context);
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
        t();
        state = State.PROGRESS;
        animating = true;
        invalidate();
    }

    public void setStatus(int fillColor, Bitmap bitmap) {
        c(fillColor, bitmap);
        o();
        q();
    }

    @Override
    public void t() {
        setClickable(false);
        state = State.MORPHING;
        invalidate();
    }

    @Override
    public void c(int fillColor, Bitmap bitmap) {
        this.fillColor = fillColor;
        this.bitmap = bitmap;
    }

    @Override
    public void o() {
        animating = false;
    }

    @Override
    public void q() {
        state = State.DONE;
        invalidate();
    }

    @Override
    public void w() {
        invalidate();
    }

    @Override
    public void F() {
        animating = false;
        state = State.IDLE;
        setClickable(true);
        invalidate();
    }

    @Override
    public void d(Canvas canvas) {
        f(canvas);
    }

    @Override
    public void l() {
        animating = false;
    }

    @Override
    public void f(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight()) * 0.6f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(size / 10);
        paint.setColor(getCurrentTextColor());
        canvas.drawArc(new RectF(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2), angle, 270, false, paint);
        if (animating) {
            angle = (angle + 15) % 360;
            postInvalidateDelayed(30);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (state == State.MORPHING) {
            d(canvas);
        } else if (state == State.PROGRESS) {
            f(canvas);
        } else if (state == State.DONE) {
            float radius = Math.min(getWidth(), getHeight()) / 2f;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fillColor);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, (getWidth() - bitmap.getWidth()) / 2f, (getHeight() - bitmap.getHeight()) / 2f, null);
            }
        } else {
            super.onDraw(canvas);
        }
    }
}
