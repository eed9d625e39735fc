/*
 * Shows a CountryItem's label in a single TextView, the only slot mapBindings fills here because
 * neither an id table nor included layouts are passed. setItem stores the item, raises bit 0x1,
 * notifies property 14 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * snapshots and clears the flags under the lock. If either bit was set, it reads the item's three
 * labels and passes them to TextBindings.setTextByLanguage.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.eltara.ma.app.common.design.TextBindings;

public class CountryLabelBinding extends CountryItemBinding2 {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    // views
    public final android.widget.TextView mLabel;

    public CountryLabelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public CountryLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // Slot 0 is the root itself, so the label view is the whole layout.
        this.mLabel = (android.widget.TextView) bindings[0];
        this.mLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 from setItem is replaced, but the 0x3
            // mask in executeBindings still covers it.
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
    public void setItem(com.eltara.ma.app.data.models.myLine.CountryItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String labelFr = null;
        String labelEn = null;
        String labelAr = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.eltara.ma.app.data.models.myLine.CountryItem item = this.item;
        // Example: after only setItem the flags are 0x1, and 0x1 & 0x3 is non-zero, so the labels
        // are read. With a null item all three stay null, yet setTextByLanguage is still called
        // with them.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.labelEn
                labelEn = item.getLabelEn();
                // read item.labelFr
                labelFr = item.getLabelFr();
                // read item.labelAr
                labelAr = item.getLabelAr();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The labels are passed in the order labelAr, labelEn, labelFr, which differs from the
            // order they were read above.
            TextBindings.setTextByLanguage(this.mLabel, labelAr, labelEn, labelFr);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 14 is accepted, and a value of another type throws ClassCastException on the
        // cast. Any other id returns false and leaves the item unchanged.
        if (14 == variableId) {
            setItem((com.eltara.ma.app.data.models.myLine.CountryItem) variable);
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
