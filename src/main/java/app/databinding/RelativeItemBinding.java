/*
 * Abstract binding for an item laid out in a RelativeLayout. It keeps six views: the container,
 * three TextViews, an icon and a divider.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RelativeItemBinding extends ViewDataBinding {

    public final RelativeLayout container;
    public final TextView closeButton;
    public final TextView subtitle;
    public final ImageView icon;
    public final View divider;
    public final TextView action;

    /**
     * The title, subtitle and action arguments share a type and are kept apart only by position.
     */
    public RelativeItemBinding(Object component, View root, int localFieldCount,
            RelativeLayout container, TextView title,
            TextView subtitle, ImageView icon,
            View divider, TextView action) {
        super(component, root, localFieldCount);
        this.container = container;
        // The title argument is stored as closeButton, a TextView.
        this.closeButton = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.divider = divider;
        this.action = action;
    }


}
