/*
 * Holds typed references to the views of the partner advantage popup layout, plus the item shown
 * in it. inflate builds LayoutIds.club_inwi_advantage_show_n_go_popup through
 * ViewDataBinding.inflateInternal. Because this class is abstract, the object returned is a
 * concrete subclass, which must pass the eight views to the constructor here. Binding an item goes
 * through the abstract setItem, which that subclass supplies.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.data.models.renveLin.PartnerAdvantageItem;

public abstract class AdvantagePopupBinding extends ViewDataBinding {

    /**
     * Public and not final, so code can read or assign it directly without going through setItem.
     */
    public PartnerAdvantageItem partnerAdvantage;

    /**
     * close goes to closeButton, title to titleView, imgLeft and imgRight to leftIcon and
     * rightIcon, firstText to offerDescription, and topView and bottomView to topDivider and
     * bottomDivider; the two icons share a type, so swapping them compiles.
     */
    public AdvantagePopupBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatButton close
            , TextView title
            , ImageView imgLeft
            , ImageView imgRight
            , TextView firstText
            , TextView secondText
            , View topView
            , View bottomView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = close;
        this.titleView = title;
        this.leftIcon = imgLeft;
        this.rightIcon = imgRight;
        this.offerDescription = firstText;
        this.secondText = secondText;
        this.topDivider = topView;
        this.bottomDivider = bottomView;
    }

    public abstract void setItem(PartnerAdvantageItem partnerAdvantage);

    public final AppCompatButton closeButton;

    public final TextView titleView;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final TextView offerDescription;

    public final TextView secondText;

    public final View topDivider;

    public final View bottomDivider;

    public static AdvantagePopupBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * The root is inflated with no parent and is not attached, so the caller must place it in a
     * view hierarchy.
     */
    public static AdvantagePopupBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (AdvantagePopupBinding) ViewDataBinding.<AdvantagePopupBinding>inflateInternal(inflater, LayoutIds.club_inwi_advantage_show_n_go_popup, null, false, bindingComponent);
    }

}
