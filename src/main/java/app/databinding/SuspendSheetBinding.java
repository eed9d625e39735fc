/*
 * Holds seven views of a suspend bottom sheet as final fields and creates them from the
 * bottom_sheet_suspend layout. The sheet has no bound variables or setters. The static inflate
 * pair returns the binding with its root not yet attached to a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;

public abstract class SuspendSheetBinding extends ViewDataBinding {

    // init section
    public SuspendSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleView, TextView messageView, TextView actionView, ImageView iconView,
        TextView amountView, TextView dateView, View separator) {
        super(_bindingComponent, _root, _localFieldCount);

        // The titleView parameter is stored as confirmButton, so this TextView is reached through
        // that name.
        this.confirmButton = titleView;
        this.messageView = messageView;
        this.actionView = actionView;
        this.iconView = iconView;
        this.amountView = amountView;
        this.dateView = dateView;
        this.separator = separator;
    }

    // variables section
    public final TextView confirmButton;
    public final TextView messageView;
    public final TextView actionView;
    public final ImageView iconView;
    public final TextView amountView;
    public final TextView dateView;
    public final View separator;

    // methods section
    @NonNull
    public static SuspendSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // the default component is looked up, but inflation runs without one
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    /**
     * With a null parent and attach set to false, the returned root belongs to no parent until the
     * caller adds it.
     */
    @NonNull
    public static SuspendSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {return ViewDataBinding.inflateInternal(inflater, LayoutIds.bottom_sheet_suspend, null, false, component);}
}
