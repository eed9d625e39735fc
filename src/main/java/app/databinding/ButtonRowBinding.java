/*
 * Gives code direct, typed access to the seven views of a row layout: a back button, four text
 * views, a divider and an icon. A concrete binding built elsewhere hands these views to the
 * constructor, which stores each one in a final field.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonRowBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageButton backButton;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.TextView footerText;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Views arrive in this order, not in field order. Four parameters are TextViews, so swapping
     * titleText and subtitleText would still compile and would bind the wrong views.
     */
    public ButtonRowBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
            , android.widget.ImageButton backButton
            , android.widget.TextView titleText
            , android.widget.TextView subtitleText
            , android.widget.TextView priceText
            , android.view.View divider
            , android.widget.ImageView iconImage
            , android.widget.TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.divider = divider;
        this.iconImage = iconImage;
        this.footerText = footerText;
    }
}
