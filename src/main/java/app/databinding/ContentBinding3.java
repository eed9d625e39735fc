/*
 * Holds typed references to ten views of one layout, filled once by a concrete subclass's
 * constructor. Each argument goes to exactly one final field, so a subclass must pass the views in
 * the declared parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding3 extends ViewDataBinding {
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView primaryImage;
    @NonNull
    public final ImageView secondaryImage;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView closeIcon;
    public ContentBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView leadingIcon
        , RelativeLayout container
        , TextView title
        , ImageView primaryImage
        , ImageView secondaryImage
        , ConstraintLayout rootLayout
        , View divider
        , TextView subtitle
        , ImageView icon
        , ImageView closeIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The first view argument, named leadingIcon, is stored in closeButton. This is distinct
        // from closeIcon, which takes the last argument.
        this.closeButton = leadingIcon;
        this.container = container;
        this.title = title;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.subtitle = subtitle;
        this.icon = icon;
        this.closeIcon = closeIcon;
    }
}
