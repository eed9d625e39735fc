/*
 * Binds a country row, made of one AppCompatCheckBox, to a CountryItem. setCountry stores the item
 * and sets bit 0x1, invalidateAll sets 0x2, and both request a rebind. executeBindings takes and
 * clears the flags under the lock. When either bit is set and a country is present, it sets the
 * checkbox label from the Arabic and French names and the checked state from the item.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.eltara.ma.app.R;

public class CountryCheckBinding extends CountryCheckboxItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    }

    private long mDirtyFlags = -1;

    public CountryCheckBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CountryCheckBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            );
        // Clears every mapped view's tag before the root is tagged.
        for (Object view : bindings) ((View) view).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-invalidate bit, inside the 0x3 mask used by executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCountry(com.eltara.ma.app.data.models.myLine.CountryItem value) {
        this.country = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Resetting inside the lock keeps a concurrent setCountry bit for the next pass.
            mDirtyFlags = 0;
        }
        com.eltara.ma.app.data.models.myLine.CountryItem country = this.country;
        // Mask 0x3 covers both bits; for example, after setCountry alone the flags are 0x1 and the
        // row is written. A null country leaves the checkbox unchanged.
        if ((dirtyFlags & 0x3L) != 0 && country != null) {
            com.eltara.ma.app.common.design.TextBindings.setCheckBoxTextByLanguage(this.checkBox, country.getLabelAr(), country.getLabelFr());
            // safeUnbox turns a null Boolean from getChecked into false, so a missing value
            // unchecks the box instead of throwing.
            this.checkBox.setChecked(safeUnbox(country.getChecked()));
        }
    }
}
