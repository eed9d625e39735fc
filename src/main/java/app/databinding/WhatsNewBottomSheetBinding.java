/*
 * Binds a bottom sheet layout with an image in a FrameLayout, a MaterialCardView, a RecyclerView
 * and five text views. The static inflate methods build it from the whats_new_bottom_sheet layout
 * and cast the result. A concrete subclass resolves the views and implements setWhatsNew, which
 * supplies the WhatsNewResponse held in the @Bindable whatsNew field for the layout's expressions.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;

public abstract class WhatsNewBottomSheetBinding extends ViewDataBinding {
    /**
     * Delegates with a null component. The getDefaultComponent result is not used.
     */
    public static WhatsNewBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    public static WhatsNewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
                                      @Nullable Object component) {
        // The root comes back detached because no parent is given and attachToParent is false. A
        // bottom sheet must set it as its content view itself.
        return (WhatsNewBottomSheetBinding) ViewDataBinding.inflateInternal(
                inflater,
                LayoutIds.whats_new_bottom_sheet,
                null,
                false,
                component
        );
    }


    @NonNull
    public final android.widget.TextView actionText;
    @NonNull
    public final android.widget.TextView bodyText;
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    public final android.widget.TextView closeText;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.FrameLayout imageContainer;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * Null until set.
     */
    @Bindable
    public com.eltara.ma.app.data.models.whatsnew.WhatsNewResponse whatsNew;

    /**
     * Views arrive in layout order, starting with imageView and imageContainer. The assignments
     * below follow alphabetical field order instead, so the two orders differ.
     */
    public WhatsNewBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView imageView
            , android.widget.FrameLayout imageContainer
            , android.widget.TextView titleText
            , com.google.android.material.card.MaterialCardView cardView
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.TextView subtitleText
            , android.widget.TextView dateText
            , android.widget.TextView bodyText
            , android.widget.TextView actionText
            , android.widget.TextView closeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.bodyText = bodyText;
        this.cardView = cardView;
        this.closeText = closeText;
        this.dateText = dateText;
        this.imageContainer = imageContainer;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
    /**
     * Implemented by the concrete binding. Null is accepted.
     */
    public abstract void setWhatsNew(@Nullable com.eltara.ma.app.data.models.whatsnew.WhatsNewResponse whatsNew);
}
