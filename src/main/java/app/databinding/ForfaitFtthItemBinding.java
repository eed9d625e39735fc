/*
 * Holds the views of one product item laid out from forfait_ftth_item, together with a bound
 * ProductItemStoreItem and an AppUtils.Helper product type. The constructor takes sixteen views,
 * including ConstraintLayout helpers (two Groups and two Barriers), and keeps each in a final
 * field. Some fields are stored under names that differ from their parameters. Both setters are
 * abstract, so turning the item and type into view content is left to a subclass. The static
 * inflate pair creates the layout unattached, for the caller to place.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.data.models.store.ProductItemStoreItem;
import com.eltara.ma.app.util.AppUtils;
import com.google.android.material.button.MaterialButton;

public abstract class ForfaitFtthItemBinding extends ViewDataBinding {

    // init section
    public ForfaitFtthItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleView, Group detailsGroup, ImageView imageView, View divider,
        TextView priceView, TextView oldPriceView, RecyclerView optionsList, Chip chip,
        Group badgeGroup, Barrier startBarrier, Barrier endBarrier, FrameLayout container,
        TextView badgeView, View selectButton, View promoLayout, MaterialButton detailsButton) {
        super(_bindingComponent, _root, _localFieldCount);

        this.titleView = titleView;
        // The detailsGroup parameter is stored as collapsableLayout, so callers reach this Group
        // under that name.
        this.collapsableLayout = detailsGroup;
        this.imageView = imageView;
        this.divider = divider;
        this.priceView = priceView;
        this.oldPriceView = oldPriceView;
        this.optionsList = optionsList;
        this.chip = chip;
        // A Group only steers the visibility of its member views, so this field serves to show or
        // hide a set of views together rather than to draw anything.
        this.badgeGroup = badgeGroup;
        // The two Barriers position other views from the edges of their referenced views. They are
        // kept here even though they display nothing.
        this.startBarrier = startBarrier;
        this.endBarrier = endBarrier;
        this.container = container;
        this.badgeView = badgeView;
        this.selectButton = selectButton;
        this.promoLayout = promoLayout;
        this.detailsButton = detailsButton;
    }

    // variables section
    public final TextView titleView;
    public final Group collapsableLayout;
    public final ImageView imageView;
    public final View divider;
    public final TextView priceView;
    public final TextView oldPriceView;
    public final RecyclerView optionsList;
    public final Chip chip;
    public final Group badgeGroup;
    public final Barrier startBarrier;
    public final Barrier endBarrier;
    public final FrameLayout container;
    public final TextView badgeView;
    public final View selectButton;
    public final View promoLayout;
    public final MaterialButton detailsButton;
    /**
     * getItem reads this field. This class only declares it, so it is null until assigned
     * elsewhere.
     */
    public ProductItemStoreItem productItem;
    /**
     * No getter is declared for this field, so code that needs the current type reads it directly.
     */
    public AppUtils.Helper productType;

    // methods section
    public abstract void setItem(ProductItemStoreItem productItemStoreItem);

    /**
     * Returns productItem as last assigned, without any rebind.
     */
    @Nullable
    public ProductItemStoreItem getItem() {
        return productItem;
    }
    /**
     * Abstract, like setItem. Its parameter type matches the productType field.
     */
    public abstract void setProductType(AppUtils.Helper helper);
    @NonNull
    public static ForfaitFtthItemBinding inflate(@NonNull LayoutInflater inflater) {
        // the default component is looked up, but inflation runs without one
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    /**
     * Inflates forfait_ftth_item with no parent and without attaching, then returns the binding
     * for that new root.
     */
    @NonNull
    public static ForfaitFtthItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {return ViewDataBinding.inflateInternal(inflater, LayoutIds.forfait_ftth_item, null, false, component);}
}
