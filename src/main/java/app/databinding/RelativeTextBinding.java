/*
 * Keeps final references to three TextViews, an icon and a RelativeLayout container of one layout.
 * They are assigned once in the constructor over ViewDataBinding, with no inflate method or
 * behavior of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RelativeTextBinding extends ViewDataBinding {
    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueText;

    public final ImageView iconImage;

    public final RelativeLayout container;

    /**
     * The first three arguments are all TextViews, bound by position to title, subtitle and value
     * in that order.
     */
    public RelativeTextBinding(Object root, View rootView, int intValue, TextView textView, TextView textView2, TextView textView3, ImageView imageView, RelativeLayout relativeLayout) {
        super(root, rootView, intValue);
        this.titleText = textView;
        this.subtitleText = textView2;
        this.valueText = textView3;
        this.iconImage = imageView;
        this.container = relativeLayout;
    }
}
