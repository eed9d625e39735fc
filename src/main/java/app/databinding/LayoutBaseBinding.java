/*
 * Holds final references to a base layout's root ConstraintLayout, an action RelativeLayout and a
 * divider view, set once by the constructor for a subclass that does the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutBaseBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout actionLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.view.View divider;

    /**
     * rootLayout comes before actionLayout here, the reverse of the field declarations.
     */
    public LayoutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout, RelativeLayout actionLayout
            , android.view.View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.actionLayout = actionLayout;
        this.divider = divider;
    }
}
