/*
 * Holds final references to a list row's views: a container and a root layout, an icon, a divider,
 * and title, subtitle, value and status texts. Being abstract, it only stores what a subclass
 * passes to its constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView valueView;

    /**
     * The four TextViews must be passed in the order title, subtitle, value, status. They share a
     * type, so a mix-up compiles and only shows at runtime as text in the wrong place.
     */
    public ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout containerLayout, ConstraintLayout rootLayout, TextView titleView
            , ImageView iconView, View dividerView, TextView subtitleView, TextView valueView
            , TextView statusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.iconView = iconView;
        this.dividerView = dividerView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.statusView = statusView;
    }
}
