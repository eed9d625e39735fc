/*
 * Binding for one country row of LayoutIds.area_country_item that carries a CountryItem but has no
 * view fields; the item is set through the abstract setItem in a concrete subclass, and the static
 * inflate methods create the row without attaching it to a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.data.models.myLine.CountryItem;

public abstract class CountryItemBinding2 extends ViewDataBinding {

    public CountryItem item;

    public CountryItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(CountryItem item);

    /**
     * Returns the field as it stands; it is null until something assigns it.
     */
    @Nullable
    public CountryItem getItem() {
        return item;
    }


    public static CountryItemBinding2 inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static CountryItemBinding2 inflate(LayoutInflater inflater, Object bindingComponent) {
        return (CountryItemBinding2) ViewDataBinding.<CountryItemBinding2>inflateInternal(inflater, LayoutIds.area_country_item, null, false, bindingComponent);
    }

}
