/*
 * Binds a ticketing category filter row that holds one AppCompatCheckBox. The static inflate
 * methods build it from the ticketing_category_filter_item layout. A concrete subclass implements
 * setCategory. getCategory reads back the @Bindable ticketingCategory field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TicketingCategoryFilterItemBinding extends ViewDataBinding {
    public static TicketingCategoryFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    public static TicketingCategoryFilterItemBinding inflate(@NonNull LayoutInflater inflater,
                                      @Nullable Object component) {
        // Returns a detached root, since the parent is null and attachToParent is false.
        return (TicketingCategoryFilterItemBinding) ViewDataBinding.inflateInternal(
                inflater,
                com.eltara.ma.app.LayoutIds.ticketing_category_filter_item,
                null,
                false,
                component
        );
    }

    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkBox;
    /**
     * Null until something assigns it.
     */
    @Bindable
    public com.eltara.ma.app.data.models.renveLin.TicketingCategoryItem ticketingCategory;

    public TicketingCategoryFilterItemBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            androidx.appcompat.widget.AppCompatCheckBox checkBox
     ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
    }
    /**
     * Implemented by the concrete binding. Null is accepted.
     */
    public abstract void setCategory(@Nullable com.eltara.ma.app.data.models.renveLin.TicketingCategoryItem category);

    /**
     * Returns the field as it stands: null if nothing has been stored in it yet.
     */
    @Nullable
    public com.eltara.ma.app.data.models.renveLin.TicketingCategoryItem getCategory() {
        return ticketingCategory;
    }
}
