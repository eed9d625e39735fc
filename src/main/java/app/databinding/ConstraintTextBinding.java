/*
 * Abstract binding that stores a ConstraintLayout root and one label TextView exactly as the
 * subclass constructor passes them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ConstraintTextBinding extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final TextView labelText;

    /**
     * The two views are stored as given; neither is cast or tagged here.
     */
    public ConstraintTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout,
                        TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.labelText = labelText;
    }
}
