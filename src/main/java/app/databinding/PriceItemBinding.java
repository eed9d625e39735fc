/*
 * Holds references to a price row's views without binding any data: the constructor maps five
 * views, clears one tag and invalidates. executeBindings only clears the dirty flags because the
 * layout has no expressions. As a result, hasPendingBindings is true after construction or
 * invalidateAll and false once a binding pass has run.
 */
package app.databinding;

import android.view.View;

import com.eltara.ma.app.ViewIds;

public class PriceItemBinding extends ConstraintActionBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Four id-mapped views take slots 1 to 4; slot 0 is the root layout.
        sViewsWithIds.put(ViewIds.constraintLayout1, 1);
        sViewsWithIds.put(ViewIds.price, 2);
        sViewsWithIds.put(ViewIds.unit, 3);
        sViewsWithIds.put(ViewIds.description, 4);
    }
    public long mDirtyFlags = -1L;

    public PriceItemBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent,
                                   @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        // There is nothing to write, so the pass only clears the bit that invalidateAll set.
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public PriceItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // Passes the five slots to the parent in its own order; slot 0 is the root
        // ConstraintLayout.
        super(bindingComponent, root,
                0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[2],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (android.widget.TextView) bindings[3]);
        this.actionLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
