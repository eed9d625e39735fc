/*
 * Keeps final references to an icon, three ConstraintLayout containers and four TextViews of one
 * layout, each set once by the constructor on top of ViewDataBinding. The class declares no
 * inflate method, bound variable or logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintContentBinding extends ViewDataBinding {
    public final ImageView iconImage;

    public final ConstraintLayout contentContainer;

    public final ConstraintLayout footerContainer;

    public final TextView titleText;

    public final ConstraintLayout actionContainer;

    public final TextView subtitleText;

    public final TextView valueText;

    public final TextView detailText;

    /**
     * Views are bound by position, and the ConstraintLayouts and TextViews repeat, so a reordered
     * argument still compiles but binds the wrong view.
     */
    public ConstraintContentBinding(Object root, View rootView, int intValue, ImageView imageView, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, TextView textView, ConstraintLayout constraintLayout3, TextView textView2, TextView textView3, TextView textView4) {
        super(root, rootView, intValue);
        this.iconImage = imageView;
        this.contentContainer = constraintLayout;
        this.footerContainer = constraintLayout2;
        this.titleText = textView;
        this.actionContainer = constraintLayout3;
        this.subtitleText = textView2;
        this.valueText = textView3;
        this.detailText = textView4;
    }
}
