/*
 * Abstract holder for a simple row made of a constraint-layout root, a relative-layout content
 * area and a divider view, all set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleRowBinding4 extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final RelativeLayout contentLayout;

    public final View divider;

    /**
     * Views are assigned by name; a subclass must pass them in this order.
     */
    public SimpleRowBinding4(Object bindingComponent, View root, int localFieldCount,
                             ConstraintLayout rootLayout, RelativeLayout contentLayout, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.divider = divider;

    }

}
