/*
 * Holds typed references to the eight views of the campus swap confirmation sheet: two buttons, a
 * title, a message, two icons, a divider and a container. The static inflate methods load that
 * sheet unattached and return it cast to this type. No bindable variables are declared, so callers
 * work with the views directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;

public abstract class ConfirmCampusSwapBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final AppCompatButton cancelButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView messageText;

    /**
     * Views are taken positionally in the order listed here and stored unchanged under the same
     * names.
     */
    public ConfirmCampusSwapBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton button, AppCompatButton cancelButton, TextView titleText,
        FrameLayout container, ImageView leftIcon, ImageView rightIcon, View divider
        , TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.cancelButton = cancelButton;
        this.titleText = titleText;
        this.container = container;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.divider = divider;
        this.messageText = messageText;
    }

    @NonNull
    public static ConfirmCampusSwapBinding inflate(@NonNull LayoutInflater inflater) {
        // the default component is looked up, but inflation goes on without a component
        DataBindingUtil.getDefaultComponent();
        // Forwards a null component to the overload below.
        return inflate(inflater, null);
    }
    @NonNull
    public static ConfirmCampusSwapBinding inflate(@NonNull LayoutInflater inflater,
            Object component) {
        // Uses no parent and attachToParent false, so the returned root is not attached to any
        // view until the caller adds it.
        return (ConfirmCampusSwapBinding)inflateInternal(inflater, LayoutIds.confirm_campus_swap_bottom_sheet, null, false, component);
    }

}
