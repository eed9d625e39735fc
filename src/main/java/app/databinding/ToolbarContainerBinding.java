/*
 * Abstract binding that keeps a toolbar layout, a progress container and a bottom divider, all
 * assigned once in its constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarContainerBinding extends ViewDataBinding {
    public final ConstraintLayout toolbarLayout;

    public final RelativeLayout progressLayout;

    public final View bottomDivider;

    /**
     * The int argument is the observable-field count that ViewDataBinding tracks. The views are
     * stored without null checks.
     */
    public ToolbarContainerBinding(Object obj, View view, int i, ConstraintLayout toolbarLayout, RelativeLayout progressLayout, View bottomDivider) {
        super(obj, view, i);
        this.toolbarLayout = toolbarLayout;
        this.progressLayout = progressLayout;
        this.bottomDivider = bottomDivider;
    }
}
