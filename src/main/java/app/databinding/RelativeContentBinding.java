/*
 * Keeps final references to a RelativeLayout container, title, subtitle and action TextViews, an
 * icon and a divider of one layout. Each is set once by the constructor above ViewDataBinding, and
 * no inflate method or logic is declared.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RelativeContentBinding extends ViewDataBinding {
    public final RelativeLayout container;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ImageView iconImage;

    public final View divider;

    public final TextView actionText;

    /**
     * The three TextView arguments bind by position, so reordering them binds the wrong text view.
     */
    public RelativeContentBinding(Object root, View rootView, int intValue, RelativeLayout relativeLayout, TextView textView, TextView textView2, ImageView imageView, View view, TextView textView3) {
        super(root, rootView, intValue);
        this.container = relativeLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.iconImage = imageView;
        this.divider = view;
        this.actionText = textView3;
    }
}
