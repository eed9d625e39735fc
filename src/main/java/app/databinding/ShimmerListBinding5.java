/*
 * Connects a nine-slot list screen, with a header, flipper, list, shimmer, button and progress
 * bar, to its superclass fields. It binds no values at all. mapBindings gathers the views, and the
 * second constructor casts them into the superclass, clears the root's tag and calls
 * invalidateAll(). dirtyFlags exists only to track pending state, which invalidateAll() sets and
 * executeBindings() clears.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;

public class ShimmerListBinding5 extends EltaraListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps slots 1 to 8 by id, so only slot 0, the root, is found through a binding tag.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.header, 1);
        sViewsWithIds.put(ViewIds.title, 2);
        sViewsWithIds.put(ViewIds.description, 3);
        sViewsWithIds.put(ViewIds.flipper, 4);
        sViewsWithIds.put(ViewIds.list, 5);
        sViewsWithIds.put(ViewIds.shimmer, 6);
        sViewsWithIds.put(ViewIds.confirm_Btn, 7);
        sViewsWithIds.put(ViewIds.progress, 8);
    }

    public ShimmerListBinding5(DataBindingComponent bindingComponent, View root) {
        // The array length 9 is one more than the highest slot, 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ShimmerListBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root RelativeLayout at slot 0 goes to the superclass. The arguments follow that
        // constructor's parameter order, and a mismatched type at any slot throws
        // ClassCastException.
        super(bindingComponent, root, 0
, (android.widget.TextView) bindings[7]
, (android.widget.RelativeLayout) bindings[0]
, (android.widget.TextView) bindings[3]
, (android.widget.ViewFlipper) bindings[4]
, (com.eltara.ma.app.common.design.customViews.EltaRaHeader) bindings[1]
, (androidx.recyclerview.widget.RecyclerView) bindings[5]
, (android.widget.ProgressBar) bindings[8]
, (com.facebook.shimmer.ShimmerFrameLayout) bindings[6]
, (android.widget.TextView) bindings[2]
);
        // Only one tag is cleared, since every other view is located by id.
        this.headerLayout.setTag(null);
        setRootTag(root);
        // Marks the binding pending even though there is nothing to bind, so hasPendingBindings()
        // is true until the first pass.
        invalidateAll();
    }

    /**
     * Nonzero means pending. hasPendingBindings() stays true until executeBindings() clears it.
     */
    public long dirtyFlags = -1L;
    @Override
    public void executeBindings() {
        // With nothing to bind, this only drops the pending state, so hasPendingBindings() then
        // returns false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value would work, because executeBindings() only clears the flags
                // and never tests them.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }
}
