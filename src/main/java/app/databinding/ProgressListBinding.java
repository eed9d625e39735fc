/*
 * Binds a layout made of a root container, a list and a progress bar. mapBindings places the root
 * in tagged slot 0 and the list and progress bar in slots 1 and 2 by view id. The superclass
 * receives the list and progress bar, and the root becomes listContainer. Rebinding is tracked,
 * but nothing is bound, so executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;

public class ProgressListBinding extends RenveLinFaqFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
        // layout id -> slot in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.list, 1);
        // Slot 2 is the highest, hence the count of 3 given to mapBindings.
        sViewsWithIds.put(ViewIds.progress, 2);
    }
    @NonNull
    public final android.widget.RelativeLayout listContainer;

    // no bound expressions; only tracks whether a rebind was requested
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    /**
     * Nothing to apply, so a pass only resets the flags, which makes hasPendingBindings report
     * false afterwards.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }


    public ProgressListBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View rootElement) {
        this(bindingComponent, rootElement, ViewDataBinding.mapBindings(bindingComponent, rootElement, 3, includedLayouts, sViewsWithIds));
    }
    public ProgressListBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View rootElement, Object[] bindings) {
        super(bindingComponent, rootElement, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            );
        this.listContainer = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's binding tag before setRootTag attaches this binding to it.
        this.listContainer.setTag(null);
        setRootTag(rootElement);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
