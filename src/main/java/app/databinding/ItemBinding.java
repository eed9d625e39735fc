/*
 * Holds final references to the views of one row layout: a ConstraintLayout item, title and
 * counter texts, two icons and a separator View. Each is set once by a subclass through the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ItemBinding extends androidx.databinding.ViewDataBinding {
    /**
     * container is a TextView despite its name, so it cannot hold child views.
     */
    public final TextView container;

    public final TextView counterText;

    public final ImageView icon;

    public final ConstraintLayout item;

    public final ImageView notificationRightIcon;

    public final TextView title;

    public final View separator;

    public ItemBinding(final Object bindingComponent, final View view, final int localFieldCount, final TextView container, final TextView counterText, final ImageView icon, final ConstraintLayout item, final ImageView notificationRightIcon, final TextView title, final View separator) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.counterText = counterText;
        this.icon = icon;
        this.item = item;
        this.notificationRightIcon = notificationRightIcon;
        this.title = title;
        this.separator = separator;
    }
}
