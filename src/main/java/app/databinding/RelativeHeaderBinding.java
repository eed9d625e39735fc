/*
 * Abstract binding for a header built on a RelativeLayout, with a back button, an icon, title,
 * subtitle and footer texts, and a divider. The constructor only stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class RelativeHeaderBinding extends androidx.databinding.ViewDataBinding {

    public final ImageButton backButton;
    public final RelativeLayout headerContainer;
    public final ImageView iconImage;
    public final TextView titleText;
    public final View divider;
    public final TextView footerText;
    public final TextView subtitleText;

    /**
     * Subclasses must pass views in this parameter order; subtitleText is last here although it is
     * the last field too.
     */
    public RelativeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton,
                        RelativeLayout headerContainer, TextView titleText, ImageView iconImage, View divider, TextView footerText,
                        TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.headerContainer = headerContainer;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.divider = divider;
        this.footerText = footerText;
        this.subtitleText = subtitleText;
    }
}
