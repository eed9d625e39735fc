/*
 * Unpacks a three-slot view array into the PinDetailsDialogBinding constructor: slots 1 and 2
 * become the two TextViews, and slot 0 becomes the card. All of this class's state is dirtyFlags,
 * which is read and written under the instance lock. invalidateAll() sets it to 1 and requests a
 * rebind, and executeBindings() resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.eltara.ma.app.ViewIds;

/**
 * Three-view binding whose root is the card at index 0. Nothing is bound to data, so
 * executeBindings() only clears flags.
 */
public class AddressChooserBinding extends PinDetailsDialogBinding  {

    /**
     * Given to mapBindings as the included-layout table; it is null here.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps each view id to its array slot. The static block fills it, and mapBindings reads it.
     */
    public static final SparseIntArray viewIdsByIndex;

    public long dirtyFlags;

    public AddressChooserBinding(DataBindingComponent bindingComponent, View root) {
        // The count 3 must cover every slot the second constructor reads, which are 0 through 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdsByIndex));

    }

    public AddressChooserBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0
                , (TextView) views[1]
                , (TextView) views[2]
                , (MaterialCardView) views[0]
        );

        // All bits set. hasPendingBindings() reports true until the first executeBindings().
        this.dirtyFlags = -1;
        this.card.setTag(null);
        setRootTag(root);
        // Narrows the flags from -1 to exactly 1 and schedules a rebind.
        invalidateAll();
    }

    static {
        SparseIntArray ids = new SparseIntArray();
        // Slot 0, the card, has no id entry here; only slots 1 and 2 are keyed by id.
        ids.put(ViewIds.address, 1);
        ids.put(ViewIds.choose_btn, 2);
        viewIdsByIndex = ids;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass, and afterwards hasPendingBindings() returns false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
