/*
 * Abstract binding with no view fields that inflates the separator_item layout and casts the
 * result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;

public abstract class SeparatorItemBinding extends ViewDataBinding {

    public SeparatorItemBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    public static SeparatorItemBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static SeparatorItemBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToParent false, so the returned binding's root is not
        // attached and the caller must add it to a container.
        return (SeparatorItemBinding) inflateInternal(inflater, LayoutIds.separator_item, null, false, component);
    }

}
