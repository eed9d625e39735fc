/*
 * Abstract binding that stores five views of a row from its constructor: a generic View, three
 * TextViews and an ImageView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemRowBinding extends ViewDataBinding {

    public final View closeButton;
    public final TextView label;
    public final TextView value;
    public final ImageView image;
    public final TextView caption;

    public ItemRowBinding(Object component, View root, int localFieldCount,
            View container, TextView label, TextView value,
            ImageView image, TextView caption) {
        super(component, root, localFieldCount);
        // The container argument is stored in closeButton and is typed only as View.
        this.closeButton = container;
        this.label = label;
        this.value = value;
        this.image = image;
        this.caption = caption;
    }


}
