/*
 * Holds the views of one advantages list item, plus two bound values (an item and a state), and
 * creates the item from its layout. The constructor receives every view already looked up and
 * keeps each in a final field. setItem and setState are abstract, so a concrete subclass decides
 * how those values reach the views. The static inflate pair always inflates the
 * club_inwi_advantages_item layout without attaching it, so the caller must add the returned root
 * to a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.data.models.renveLin.PartnerAdvantageItem;
import com.eltara.ma.app.ui.clubinwirefonte.enums.AdvantagesState;

public abstract class AdvantagesItemBinding extends ViewDataBinding {

    // init section
    public AdvantagesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, MaterialCardView cardView, TextView titleView,
        ImageView iconView, ImageView badgeView, ImageView logoView, ImageView arrowView,
        View divider, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.logoView = logoView;
        this.arrowView = arrowView;
        this.divider = divider;
        this.subtitleView = subtitleView;
    }

    // variables section
    public final ConstraintLayout rootLayout;
    public final MaterialCardView cardView;
    public final TextView titleView;
    public final ImageView iconView;
    public final ImageView badgeView;
    public final ImageView logoView;
    public final ImageView arrowView;
    public final View divider;
    public final TextView subtitleView;
    /**
     * getItem reads this field. This class never writes it, so it stays null until a subclass or
     * caller assigns it.
     */
    public PartnerAdvantageItem advantageItem;
    /**
     * getState reads this field. Like advantageItem, nothing in this class assigns it.
     */
    public AdvantagesState advantagesState;

    // methods section
    public abstract void setItem(PartnerAdvantageItem partnerAdvantageItem);

    /**
     * Returns the field as it stands, without inflating or rebinding anything. It is null before
     * any assignment, as the annotation allows.
     */
    @Nullable
    public PartnerAdvantageItem getItem() {
        return advantageItem;
    }
    public abstract void setState(AdvantagesState advantagesState);

    @Nullable
    public AdvantagesState getState() {
        // Returns advantagesState directly, so the result is only as current as the last
        // assignment to that field.
        return advantagesState;
    }
    @NonNull
    public static AdvantagesItemBinding inflate(@NonNull LayoutInflater inflater) {
        // the default component is looked up, but inflation runs without one
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    /**
     * A null parent with attach set to false returns the inflated root on its own. Layout
     * attributes on that root that need a parent are not applied until the caller attaches it.
     */
    @NonNull
    public static AdvantagesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {return ViewDataBinding.inflateInternal(inflater, LayoutIds.club_inwi_advantages_item, null, false, component);}
}
