/*
 * A ScrollView whose scrolling can be switched off, either through the public mScrollable flag or
 * through setScrollingEnabled. The flag is read on every touch event, so a change takes effect
 * from the next event. While it is false, the view neither intercepts touches from its children
 * nor accepts a new press. Each constructor only forwards to the matching ScrollView constructor.
 */
package ma.inwi.selfcaremobile.utils;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import androidx.annotation.RequiresApi;

public class LockableScrollView extends ScrollView {

    /**
     * Starts true, so the view scrolls until it is locked. Since the field is public, code can set
     * it directly without the setter.
     */
    public boolean mScrollable = true;

    public LockableScrollView(Context context) {
        super(context);
    }

    public LockableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The four-argument ScrollView constructor exists only from API 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LockableScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setScrollingEnabled(boolean enabled) {
        mScrollable = enabled;
    }

    public boolean isScrollable() {
        return mScrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When locked, the method returns false, so the scroll view never takes a drag away from
        // its child views.
        if (mScrollable) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    // While locked, only the initial press is swallowed; other events go through.
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mScrollable) {
                    return super.onTouchEvent(ev);
                }
                // mScrollable is false here, so ACTION_DOWN is reported as not handled. Android
                // then stops sending the rest of that gesture to this view.
                return mScrollable;
        }
        // Actions other than ACTION_DOWN always go to ScrollView, whatever the flag's value.
        return super.onTouchEvent(ev);
    }
}
