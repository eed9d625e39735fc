/*
 * Holds a single Chip for a selected-country item, plus a bound CountryItem. setItem is abstract,
 * so how the country reaches the chip is left to a subclass. The static inflate pair creates the
 * selected_country_item layout unattached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.data.models.myLine.CountryItem;

public abstract class SelectedCountryBinding extends ViewDataBinding {

    // init section
    public SelectedCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Chip chip) {
        super(_bindingComponent, _root, _localFieldCount);

        this.chip = chip;
    }

    // variables section
    public final Chip chip;
    /**
     * No getter is declared, and this class never assigns the field, so it stays null until set
     * elsewhere.
     */
    public CountryItem countryItem;

    // methods section
    public abstract void setItem(CountryItem countryItem);
    @NonNull
    public static SelectedCountryBinding inflate(@NonNull LayoutInflater inflater) {
        // the default component is looked up, but inflation runs without one
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    /**
     * Inflates with a null parent and attach set to false, so the caller must add the returned
     * root itself.
     */
    @NonNull
    public static SelectedCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {return ViewDataBinding.inflateInternal(inflater, LayoutIds.selected_country_item, null, false, component);}
}
