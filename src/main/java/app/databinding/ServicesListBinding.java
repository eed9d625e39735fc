/*
 * Binds a services list screen. The constructor maps the layout's views into an 8-slot array and
 * hands six of them to the OfferListBinding3 parent: a spinner, an info layout, a scroll view, a
 * separator, a RecyclerView and a shimmer layout. It keeps the root ConstraintLayout and an inner
 * LinearLayout itself. Nothing is bound from code, so executeBindings only resets the flags
 * invalidateAll sets, and setVariable and onFieldChange always return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;

public class ServicesListBinding extends OfferListBinding3 {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 7 are found by id. Slots 0 and 1, the root and parentLayout, are not listed and
     * are found by binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.separator, 2);
        sViewsWithIds.put(ViewIds.scroll_container, 3);
        sViewsWithIds.put(ViewIds.list_container, 4);
        sViewsWithIds.put(ViewIds.services_list, 5);
        sViewsWithIds.put(ViewIds.shimmer_container, 6);
        sViewsWithIds.put(ViewIds.lines_spinner, 7);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout parentLayout;

    public ServicesListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the highest mapped slot, 7 (lines_spinner), plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ServicesListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters: the spinner from slot 7 comes first, and the
        // separator from slot 2 comes fourth.
        super(bindingComponent, root, 0
                , (com.eltara.ma.app.common.design.customViews.EltaRaOfferSpinner) bindings[7]
                , (com.eltara.ma.app.common.design.customViews.EltaRaInfoLayout) bindings[4]
                , (androidx.core.widget.NestedScrollView) bindings[3]
                , (android.view.View) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[6]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 becomes parentLayout. Both it and the root have their binding tags cleared after
        // being stored.
        this.parentLayout = (android.widget.LinearLayout) bindings[1];
        this.parentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding as pending. executeBindings tests no bits, so
            // 0x1 serves only as a marker.
            mDirtyFlags = 0x1L;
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
        // Uses the same lock as invalidateAll and hasPendingBindings, so no reader sees a
        // half-written value; Java does not guarantee that writes to a plain long field are
        // atomic.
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
