/*
 * Holds a single separator View and inflates the item_order_tracking_status_separator layout
 * through ViewDataBinding.inflateInternal, detached from any parent. It returns the concrete
 * subclass cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;

public abstract class SeparatorBinding extends androidx.databinding.ViewDataBinding {
    public final View separator;

    // inflate method
    public static SeparatorBinding inflate(final LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null binding component to the two-argument form.
        return inflate(inflater, null);
    }

    public static SeparatorBinding inflate(final LayoutInflater inflater, final Object component) {
        // With no parent, the caller must attach the returned root, and its layout params come
        // from whatever container it is added to.
        return (SeparatorBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.item_order_tracking_status_separator, null, false, component);
    }

    public SeparatorBinding(final Object bindingComponent, final View view, final int localFieldCount, final View separator) {
        super(bindingComponent, view, localFieldCount);
        this.separator = separator;
    }
}
