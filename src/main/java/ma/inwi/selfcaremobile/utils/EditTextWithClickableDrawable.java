/*
 * Text field that turns a tap on a compound drawable into a DrawableClickListener callback.
 * onTouchEvent handles only ACTION_UP when a listener is set. It checks the drawables in the order
 * right, left, top, bottom, and the first hit wins. When nothing is hit, the event goes to the
 * normal text field handling.
 */
package ma.inwi.selfcaremobile.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.material.textfield.TextInputEditText;

/**
 * EditText that reports a tap on one of its compound drawables to a DrawableClickListener.
 */
public class EditTextWithClickableDrawable extends TextInputEditText {

    /**
     * While this is null, every touch goes straight to the superclass.
     */
    private DrawableClickListener clickListener;

    public EditTextWithClickableDrawable(Context context) {
        super(context);
    }

    public EditTextWithClickableDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextWithClickableDrawable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawableClickListener(DrawableClickListener listener) {
        clickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clickListener != null && event.getAction() == MotionEvent.ACTION_UP) {
            // getCompoundDrawables returns left, top, right, bottom, so indices 0 to 3 follow that
            // order.
            Drawable[] drawables = getCompoundDrawables();
            int x = (int) event.getX();
            int y = (int) event.getY();
            // The hit zone is the drawable's width plus the right padding, measured from the right
            // edge. For example, with width 600, padding 20 and a 48-pixel icon, any x of 532 or
            // more counts, at any height.
            if (drawables[2] != null && x >= getWidth() - getPaddingRight() - drawables[2].getBounds().width()) {
                clickListener.onClick(DrawableClickListener.DrawablePosition.RIGHT);
                // Returning true consumes the release, so the field does not also move the cursor
                // for this tap.
                return true;
            }
            if (drawables[0] != null && x <= getPaddingLeft() + drawables[0].getBounds().width()) {
                clickListener.onClick(DrawableClickListener.DrawablePosition.LEFT);
                return true;
            }
            if (drawables[1] != null && y <= getPaddingTop() + drawables[1].getBounds().height()) {
                clickListener.onClick(DrawableClickListener.DrawablePosition.TOP);
                return true;
            }
            if (drawables[3] != null && y >= getHeight() - getPaddingBottom() - drawables[3].getBounds().height()) {
                clickListener.onClick(DrawableClickListener.DrawablePosition.BOTTOM);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
