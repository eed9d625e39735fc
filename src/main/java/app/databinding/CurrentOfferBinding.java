/*
 * Exposes the icon and the two text views of the current offer layout. The static methods inflate
 * that layout unattached and cast it to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;

public abstract class CurrentOfferBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView subscriptionIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView offerName;

    /**
     * Parameter names differ from the fields: iconImage becomes subscriptionIcon and
     * descriptionText becomes offerName. Arguments must therefore be passed by position.
     */
    public CurrentOfferBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImage, TextView titleText, TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subscriptionIcon = iconImage;
        this.titleText = titleText;
        this.offerName = descriptionText;
    }

    @NonNull
    public static CurrentOfferBinding inflate(@NonNull LayoutInflater inflater) {
        // the default component is looked up, but inflation goes on without a component
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @NonNull
    public static CurrentOfferBinding inflate(@NonNull LayoutInflater inflater,
            Object component) {
        // Casts the inflated binding. This only succeeds when the binding registered for the
        // layout is a subclass of this one.
        return (CurrentOfferBinding)inflateInternal(inflater, LayoutIds.current_offer_layout, null, false, component);
    }

}
