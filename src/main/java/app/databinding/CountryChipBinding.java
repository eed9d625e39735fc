/*
 * Binds a single Chip to a country item and a selected flag, showing the country's label by
 * language and setting whether the chip is clickable. setCountry and setSelected store their
 * value, set their own dirty bit, announce a property id and request a rebind. executeBindings
 * then reads both fields and updates only the parts whose bits are set. A full invalidation sets
 * bit 4, which both update masks include, so both parts are rewritten.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.eltara.ma.app.common.design.TextBindings;
import com.eltara.ma.app.data.models.myLine.CountryItem;

public class CountryChipBinding extends CountryItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // bit 1: country, bit 2: selected, bit 4: full rebind
    public long mDirtyFlags = -1L;

    public CountryChipBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // No id map is used, and the single slot holds the Chip.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    public CountryChipBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (Chip) bindings[0]
        );
        this.chip.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Sets bit 2 only, so the next pass updates clickability and leaves the chip text alone.
     * Property id 13 matches the id that setVariable routes to this setter.
     */
    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.mSelected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Sets bit 1 only, so the next pass rewrites the text without touching clickability. Id 14 is
     * the one setVariable maps to setCountry.
     */
    @Override
    public void setCountry(@Nullable CountryItem country) {
        this.mCountry = country;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read into locals once, before the bit tests. The labels stay null unless
        // a country is present.
        Boolean selected = this.mSelected;
        String labelFr = null;
        String labelAr = null;
        CountryItem country = this.mCountry;

        // Mask 0x5 combines the country bit and the full-rebind bit. Example: after setCountry
        // alone the flags are 1, so 1 & 5 is 1 and the labels are read and the text is set, while
        // 1 & 6 is 0 and clickability is left alone.
        long dirtyFlags1 = dirtyFlags & 0x5L;
        if (dirtyFlags1 != 0) {

                // With a null country both labels stay null and are passed to
                // setChipTextByLanguage as null.
                if (country != null) {
                    // read mCountry.labelFr
                    labelFr = mCountry.getLabelFr();
                    // read mCountry.labelAr
                    labelAr = mCountry.getLabelAr();
                }
        }
        // Mask 0x6 combines the selected bit and the full-rebind bit. safeUnbox turns a null
        // Boolean into false, so a chip with no selected value is made unclickable.
        long dirtyFlags2 = dirtyFlags & 0x6L;
        if (dirtyFlags2 != 0) {

                // read ViewDataBinding.safeUnbox(selected)
                chip.setClickable(safeUnbox(selected));
        }
        // Repeats the 0x5 test, so the text is set only on passes where the labels above were
        // read.
        if (dirtyFlags1 != 0) {
            TextBindings.setChipTextByLanguage(this.chip, labelAr, labelFr);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids fall through to false, which tells the caller this binding did not take the
        // variable. A value of the wrong type for id 13 or 14 throws ClassCastException at the
        // cast.
        if (13 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (14 == variableId) {
            setCountry((CountryItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
