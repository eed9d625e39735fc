/*
 * Holds nine views of a grouped row as public final fields, set once by the constructor. These
 * include a ConstraintLayout Barrier and Group alongside the text and image views. The class
 * declares no bound variables and no inflate helper, so instances come from a subclass that passes
 * in views it has already looked up.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class GroupedItemBinding extends ViewDataBinding {

    // init section
    public GroupedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Barrier barrier, ConstraintLayout rootLayout, Group group, TextView titleView,
        ImageView iconView, ImageView arrowView, View divider, TextView valueView,
        TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.barrier = barrier;
        this.rootLayout = rootLayout;
        this.group = group;
        this.titleView = titleView;
        this.iconView = iconView;
        this.arrowView = arrowView;
        this.divider = divider;
        this.valueView = valueView;
        this.labelView = labelView;
    }

    // variables section
    public final Barrier barrier;
    public final ConstraintLayout rootLayout;
    public final Group group;
    public final TextView titleView;
    public final ImageView iconView;
    public final ImageView arrowView;
    public final View divider;
    public final TextView valueView;
    public final TextView labelView;
}
