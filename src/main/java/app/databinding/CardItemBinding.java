/*
 * Holds final references to the views of a card row so callers reach them without looking them up.
 * The abstract class only stores what its constructor receives. A subclass passes the views in the
 * constructor's parameter order and does the binding work.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardItemBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView paymentMethodCard;
    @NonNull
    public final ImageView checkView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout endLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RelativeLayout startLayout;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final TextView cancelButton;

    /**
     * Views are matched by position, not by name. Reordering these parameters would swap views of
     * the same type, such as the three ImageViews, without any compile error.
     */
    public CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView iconView, MaterialCardView cardView, RelativeLayout startLayout
            , RelativeLayout endLayout, ImageView imageView, View dividerView
            , ConstraintLayout rootLayout, ImageView checkView, TextView titleView
            , TextView subtitleView, TextView valueView, TextView cancelButton) {
        super(_bindingComponent, _root, _localFieldCount);
        // Field and parameter names differ here: the iconView argument is stored in closeButton
        // and cardView in paymentMethodCard.
        this.closeButton = iconView;
        this.paymentMethodCard = cardView;
        this.startLayout = startLayout;
        this.endLayout = endLayout;
        this.imageView = imageView;
        this.dividerView = dividerView;
        this.rootLayout = rootLayout;
        this.checkView = checkView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.cancelButton = cancelButton;
    }
}
