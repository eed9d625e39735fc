/*
 * Holds the views of one ticketing item, including three Material cards and a shaped image,
 * together with a bound TicketingItem and TicketingListener. setItem and setListener are abstract,
 * so a subclass decides how the item fills the views and where the listener is attached. The
 * static inflate pair creates the ticketing_item layout unattached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.data.models.renveLin.TicketingItem;
import com.eltara.ma.app.ui.clubinwirefonte.listeners.TicketingListener;

public abstract class TicketingItemBinding extends ViewDataBinding {

    // init section
    public TicketingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ShapeableImageView imageView, MaterialCardView ticketCard, TextView titleView,
        TextView subtitleView, TextView priceView, TextView dateView, TextView statusView,
        MaterialCardView leftCard, MaterialCardView rightCard, View divider) {
        super(_bindingComponent, _root, _localFieldCount);

        this.imageView = imageView;
        this.ticketCard = ticketCard;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.dateView = dateView;
        this.statusView = statusView;
        this.leftCard = leftCard;
        this.rightCard = rightCard;
        this.divider = divider;
    }

    // variables section
    public final ShapeableImageView imageView;
    public final MaterialCardView ticketCard;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView priceView;
    public final TextView dateView;
    public final TextView statusView;
    public final MaterialCardView leftCard;
    public final MaterialCardView rightCard;
    public final View divider;
    /**
     * getItem reads this field. This class never assigns it, so it is null until a subclass or
     * caller does.
     */
    public TicketingItem ticketingItem;
    /**
     * No getter exists for the listener, and this class never wires it to a view itself.
     */
    public TicketingListener listener;

    // methods section
    public abstract void setItem(TicketingItem ticketingItem);

    /**
     * Returns ticketingItem as stored, with no rebind.
     */
    @Nullable
    public TicketingItem getItem() {
        return ticketingItem;
    }
    /**
     * Abstract, like setItem, so this class never registers the listener anywhere.
     */
    public abstract void setListener(TicketingListener ticketingListener);
    @NonNull
    public static TicketingItemBinding inflate(@NonNull LayoutInflater inflater) {
        // the default component is looked up, but inflation runs without one
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    /**
     * Inflates ticketing_item with no parent and without attaching it.
     */
    @NonNull
    public static TicketingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {return ViewDataBinding.inflateInternal(inflater, LayoutIds.ticketing_item, null, false, component);}
}
