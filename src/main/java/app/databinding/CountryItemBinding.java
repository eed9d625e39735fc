/*
 * Binds a country chip row to a CountryItem and a selected flag, exposing the chip and the two
 * bindable values. Static inflate methods build the row from the country_item layout without a
 * parent. The concrete subclass implements the two setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.eltara.ma.app.data.models.myLine.CountryItem;

public abstract class CountryItemBinding extends ViewDataBinding {
    @Bindable
    public CountryItem mCountry;
    /**
     * Marked nullable, unlike the view fields in the other bindings, so callers must check it
     * before use.
     */
    @Nullable
    public final Chip chip;
    @Bindable
    public Boolean mSelected;

    public CountryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Chip chip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chip = chip;
    }

    public static CountryItemBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static CountryItemBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToParent false, so the caller must add the returned
        // root to a container itself.
        return (CountryItemBinding) ViewDataBinding.inflateInternal(inflater, com.eltara.ma.app.LayoutIds.country_item, null, false, bindingComponent);
    }

    public abstract void setCountry(@Nullable CountryItem CountryItem);

    /**
     * Returns whatever was last stored in mCountry, and null until something sets it.
     */
    @Nullable
    public CountryItem getCountry() {
        return mCountry;
    }

    public abstract void setSelected(@Nullable Boolean _selected);

    @Nullable
    public Boolean getSelected() {
        return mSelected;
    }
}
