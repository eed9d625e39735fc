/*
 * Connects an inflated view tree to typed view fields and keeps a one-bit pending-binding state.
 * The short constructor collects six views with mapBindings. The long constructor hands slots 1 to
 * 5 to the superclass, keeps slot 0 as the root and marks everything dirty. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the object's lock, and no text or
 * variable is ever applied.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;

public class FeatureListBinding extends OfferListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is not in this map and is
        // filled from the root view's binding tag, so the array passed to mapBindings needs size
        // 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.scroll_container, 1);
        sViewsWithIds.put(ViewIds.lines_spinner, 2);
        sViewsWithIds.put(ViewIds.list_container, 3);
        sViewsWithIds.put(ViewIds.feature_recycler, 4);
        sViewsWithIds.put(ViewIds.progress, 5);
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FeatureListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public FeatureListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the superclass constructor's parameters. If the layout holds a
        // view of another type, that cast throws ClassCastException here.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.eltara.ma.app.common.design.customViews.EltaRaOfferSpinner) bindings[2]
                , (com.eltara.ma.app.common.design.customViews.EltaRaInfoLayout) bindings[3]
                , (android.widget.ProgressBar) bindings[5]
                , (androidx.core.widget.NestedScrollView) bindings[1]
        );

        // view tags;
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used, so 1 means all views need binding. hasPendingBindings returns
            // true until executeBindings clears the bit.
            mDirtyFlags = 1L;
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
    public void executeBindings() {
        // nothing is bound here, only the pending state is cleared
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
