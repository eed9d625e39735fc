/*
 * Holds typed references to the child views of a bottom sheet layout, plus a GiftItem slot, on top
 * of the data binding ViewDataBinding base. The static inflate methods build the view tree from
 * its layout id through ViewDataBinding.inflateInternal and return it as this type. The
 * constructor then keeps each child view in a final field, so callers reach views without lookups.
 * setGiftItem is abstract, so putting item data into the views is left to a subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.data.models.renveLin.GiftItem;

public abstract class ClubGiftConsumeBottomSheetBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;

    public final TextView titleText;

    public final TextView subtitleText;

    public final Chip chip;

    public final FrameLayout leftContainer;

    public final FrameLayout rightContainer;

    public final MaterialCardView cardView;

    public final ImageView iconImage;

    public final TextView nameText;

    public final ImageView giftImage;

    public final ImageView badgeImage;

    public final View divider;

    public final TextView priceText;

    public GiftItem giftItem;

    /**
     * Views are bound by position into the fields in declaration order, and several arguments
     * share a type (four TextViews, three ImageViews), so swapping two of them still compiles but
     * binds the wrong view.
     */
    public ClubGiftConsumeBottomSheetBinding(Object root, View rootView, int intValue, AppCompatButton appCompatButton, TextView textView, TextView textView2, Chip chip, FrameLayout frameLayout, FrameLayout frameLayout2, MaterialCardView materialCardView, ImageView imageView, TextView textView3, ImageView imageView2, ImageView imageView3, View view, TextView textView4) {
        super(root, rootView, intValue);
        this.actionButton = appCompatButton;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.chip = chip;
        this.leftContainer = frameLayout;
        this.rightContainer = frameLayout2;
        this.cardView = materialCardView;
        this.iconImage = imageView;
        this.nameText = textView3;
        this.giftImage = imageView2;
        this.badgeImage = imageView3;
        this.divider = view;
        this.priceText = textView4;
    }

    public static ClubGiftConsumeBottomSheetBinding inflate(LayoutInflater inflater) {
        // The default component returned here is discarded, and the overload always receives null.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static ClubGiftConsumeBottomSheetBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and attachToParent false, the root comes back detached and without a
        // container's layout params, so the caller must attach it.
        return (ClubGiftConsumeBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.club_inwi_kdo_consume_bottom_sheet, null, false, component);
    }

    public abstract void setGiftItem(GiftItem giftItem);
}
