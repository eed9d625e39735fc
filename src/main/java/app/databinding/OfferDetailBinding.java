/*
 * Holds typed references to an offer detail layout: a container ConstraintLayout, a CardView,
 * content and footer layouts, an icon and five text views. A concrete binding resolves the views
 * and passes them to the constructor. The constructor forwards the binding component, root and
 * observed-field count to ViewDataBinding before storing each view.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OfferDetailBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.widget.TextView descriptionText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView shortDescText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView unitText;

    /**
     * The order is the layout's view order, not the field order. Three ConstraintLayouts and five
     * TextViews share types, so an argument in the wrong position still compiles.
     */
    public OfferDetailBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout containerLayout
            , androidx.cardview.widget.CardView cardView
            , android.widget.TextView titleText
            , androidx.constraintlayout.widget.ConstraintLayout contentLayout
            , android.widget.TextView priceText
            , android.widget.TextView unitText
            , android.widget.ImageView iconImage
            , android.widget.TextView descriptionText
            , android.widget.TextView shortDescText
            , androidx.constraintlayout.widget.ConstraintLayout footerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.cardView = cardView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.priceText = priceText;
        this.unitText = unitText;
        this.iconImage = iconImage;
        this.descriptionText = descriptionText;
        this.shortDescText = shortDescText;
        this.footerLayout = footerLayout;
    }
}
