/*
 * Holds typed references to the button, title, icon, container and message of the ticketing result
 * popup. The static methods inflate that popup unattached and cast it to this type. It declares no
 * bindable variables, so callers fill the views themselves after inflating.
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

public abstract class TicketingResultPopupBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView messageText;

    /**
     * The five views are stored in the order received. The title and message are both TextViews,
     * so swapping them would still compile.
     */
    public TicketingResultPopupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton button, TextView titleText, ImageView iconImage, FrameLayout container
        , TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.container = container;
        this.messageText = messageText;
    }

    @NonNull
    public static TicketingResultPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // the default component is looked up, but inflation goes on without a component
        DataBindingUtil.getDefaultComponent();
        // Forwards a null component to the overload below.
        return inflate(inflater, null);
    }
    @NonNull
    public static TicketingResultPopupBinding inflate(@NonNull LayoutInflater inflater,
            Object component) {
        // Inflates with no parent and without attaching the root, then casts. The cast throws
        // unless the layout's registered binding extends this class.
        return (TicketingResultPopupBinding)inflateInternal(inflater, LayoutIds.ticketing_form_result_popup, null, false, component);
    }

}
