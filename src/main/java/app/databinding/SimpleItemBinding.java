/*
 * Holds five views of a simple row (title, subtitle, icon, value and a separator) as final fields
 * set once by the constructor. It has no bound variables or inflate helper, so a subclass supplies
 * the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleItemBinding extends ViewDataBinding {

    // init section
    public SimpleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleView, TextView subtitleView, ImageView iconView, TextView valueView,
        View separator) {
        // The parent constructor runs first, before the view fields are assigned, as Java
        // requires.
        super(_bindingComponent, _root, _localFieldCount);

        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.valueView = valueView;
        this.separator = separator;
    }

    // variables section
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView iconView;
    public final TextView valueView;
    public final View separator;
}
