/*
 * Declares typed references to the fourteen views of the advantage voucher popup and four bindable
 * values: an advantage item, a consume response, a partners type and an advantages state. The
 * setters for those values are left to a concrete subclass. Callers inflate through the static
 * methods, which load the popup layout unattached and cast the result to this type. Callers then
 * assign values through the setters and reach views through the public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.data.models.renveLin.ConsumePartnersAdvantageResponse;
import com.eltara.ma.app.data.models.renveLin.PartnerAdvantageItem;
import com.eltara.ma.app.ui.clubinwirefonte.enums.AdvantagesState;
import com.eltara.ma.app.ui.clubinwirefonte.enums.PartnersType;

public abstract class ClubAdvantageVoucherPopupBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final AppCompatButton secondaryButton;
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView offerDescription;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final ImageView voucherImage;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final TextView footerText;
    // variables
    @Bindable
    public PartnerAdvantageItem mAdvantageItem;
    @Bindable
    public ConsumePartnersAdvantageResponse mPartnersResponse;
    @Bindable
    public PartnersType mPartnersType;
    @Bindable
    public AdvantagesState mAdvantagesState;

    /**
     * Views arrive in a fixed order that differs from the field order: contentGroup comes last,
     * after footerText. A subclass must therefore pass them positionally exactly as listed here.
     */
    public ClubAdvantageVoucherPopupBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatButton button, AppCompatButton secondaryButton,
            TextView titleText, ImageView iconImage, TextView subtitleText,
            TextView descriptionText, TextView priceText, ProgressBar progressBar,
            ImageView voucherImage, FrameLayout contentContainer, View topDivider,
            View bottomDivider, TextView footerText, Group contentGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.iconImage = iconImage;
        // The parameter named subtitleText is stored in the field offerDescription, and
        // progressBar is stored in progress.
        this.offerDescription = subtitleText;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
        this.progress = progressBar;
        this.voucherImage = voucherImage;
        this.contentContainer = contentContainer;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.footerText = footerText;
        this.contentGroup = contentGroup;
    }
    // variable setters
    public abstract void setAdvantageItem(@Nullable PartnerAdvantageItem AdvantageItem);
    /**
     * Like the other three setters, this one is abstract and accepts null. The concrete binding
     * for the layout supplies the body.
     */
    public abstract void setPartnersResponse(@Nullable ConsumePartnersAdvantageResponse PartnersResponse);
    public abstract void setPartnersType(@Nullable PartnersType PartnersType);
    public abstract void setAdvantagesState(@Nullable AdvantagesState AdvantagesState);

    @NonNull
    public static ClubAdvantageVoucherPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // the default component is looked up, but inflation goes on without a component
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null component, so the two-argument overload does the actual inflation.
        return inflate(inflater, null);
    }
    @NonNull
    public static ClubAdvantageVoucherPopupBinding inflate(@NonNull LayoutInflater inflater,
            Object component) {
        // Loads the popup layout with no parent and attachToParent false, so the root stands
        // alone, then casts it. The cast throws ClassCastException unless the binding registered
        // for that layout extends this class.
        return (ClubAdvantageVoucherPopupBinding)inflateInternal(inflater, LayoutIds.club_inwi_advantage_voucher_popup, null, false, component);
    }

}
