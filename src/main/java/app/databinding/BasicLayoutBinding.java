/*
 * Abstract binding that keeps three views of one layout in final public fields: a root
 * ConstraintLayout, a RelativeLayout and a divider.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BasicLayoutBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final RelativeLayout contentLayout;
    public final View divider;

    public BasicLayoutBinding(Object component, View root, int localFieldCount,
            ConstraintLayout rootLayout, RelativeLayout contentLayout,
            View divider) {
        // Component, root and local field count go straight to ViewDataBinding, and the views are
        // stored unchanged.
        super(component, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.divider = divider;
    }


}
