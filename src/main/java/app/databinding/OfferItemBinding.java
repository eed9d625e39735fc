/*
 * Concrete binding for an offer item layout. Seven views are found by id and the root
 * ConstraintLayout is taken from slot 0. All are cast and passed to SummaryItemBinding. The layout
 * has no variables, so the bind cycle only sets and clears a dirty flag: invalidateAll sets it,
 * requestRebind schedules executeBindings, and executeBindings clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class OfferItemBinding extends SummaryItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 to 7. Slot 0 is taken by the root view through its own tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.constraintLayout3, 1);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.price, 2);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.unit, 3);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.constraintLayout2, 4);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.title_right, 5);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.description, 6);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.add_offre, 7);
    }

    public OfferItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public OfferItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. For example, slot 7, the add_offre
        // ImageView, comes first and the root from slot 0 comes fifth.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
        );
        // Clears the tag the layout put on this view after mapping.
        this.headerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single bit 0x1, so hasPendingBindings returns true until the scheduled pass
            // runs.
            mDirtyFlags = 0x1;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // this layout declares no variables
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so clearing the flag is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
