/*
 * Abstract holder for a row's icon, title, arrow, description, divider and value views. A subclass
 * supplies all six at construction, and they are kept in final fields. The class defines neither
 * variables nor inflation, leaving both to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RowBindingBase extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView valueText;

    /**
     * The six views are stored exactly as passed. The title, description and value parameters
     * share the TextView type, so swapping them compiles but binds the wrong view.
     */
    public RowBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImage, TextView titleText, ImageView arrowImage, TextView descriptionText
        , View divider, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.arrowImage = arrowImage;
        this.descriptionText = descriptionText;
        this.divider = divider;
        this.valueText = valueText;
    }
}
