/*
 * Binds a gift item view: it holds the item layout's views and one bindable GiftItem variable, and
 * inflates that layout without a parent. setItem is left to a concrete subclass, while getItem
 * returns whatever mItem currently holds. Both inflate methods end in
 * ViewDataBinding.inflateInternal with a null parent and attachToRoot false, so the caller must
 * attach the returned root itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.data.models.renveLin.GiftItem;

public abstract class ClubGiftItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Chip pointsChip;
    @NonNull
    public final AppCompatImageView giftImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Group detailsGroup;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView descriptionText;

    /**
     * Starts as null and is returned as is by getItem; nothing in this class writes it.
     */
    @Bindable
    public GiftItem mItem;

    public ClubGiftItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , Chip pointsChip
        , AppCompatImageView giftImage
        , TextView titleText
        , Group detailsGroup
        , TextView priceText
        , TextView descriptionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.pointsChip = pointsChip;
        this.giftImage = giftImage;
        this.titleText = titleText;
        this.detailsGroup = detailsGroup;
        this.priceText = priceText;
        this.descriptionText = descriptionText;
    }

    /**
     * Declared here so callers can set the item through the base type; what setting it does is up
     * to the subclass.
     */
    public abstract void setItem(@Nullable GiftItem item);

    @Nullable
    public GiftItem getItem() {
        return mItem;
    }

    @NonNull
    public static ClubGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
        // the default component is looked up but not passed on
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null binding component.
        return inflate(inflater, null);
    }

    @NonNull
    public static ClubGiftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false the view is inflated unattached and without parent
        // layout parameters; the cast throws ClassCastException if the layout yields another
        // binding class.
        return (ClubGiftItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.club_inwi_kdo_item, null, false, bindingComponent);
    }
}
