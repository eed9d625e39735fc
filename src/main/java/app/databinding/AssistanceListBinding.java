/*
 * Binds a layout that has no variables and no text to set. The second constructor receives the
 * view array from mapBindings, passes six of its views to the superclass by slot, and keeps the
 * slot 0 ConstraintLayout as rootLayout. dirtyFlags, guarded by the instance lock, is the only
 * state: invalidateAll sets bit 0x1 and requests a rebind, hasPendingBindings reports any set bit,
 * and executeBindings just clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;

public class AssistanceListBinding extends OfferSpinnerBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    public static final SparseIntArray sparseViewIds = new SparseIntArray();
    static {
        // Each id goes to a fixed slot of the array mapBindings returns. Slot 0 has no entry
        // because the root is found by its binding tag. The highest slot is 6, which is why the
        // size passed below is 7.
        sparseViewIds.put(ViewIds.separator, 1);
        sparseViewIds.put(ViewIds.nested, 2);
        sparseViewIds.put(ViewIds.my_assistance_cl, 3);
        sparseViewIds.put(ViewIds.list_assistance, 4);
        sparseViewIds.put(ViewIds.lines_spinner, 5);
        sparseViewIds.put(ViewIds.progress, 6);
    }

    public AssistanceListBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, sparseViewIds));
    }

    public AssistanceListBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings)
    {
        super(bindingComponent, root, 0
                , (com.eltara.ma.app.common.design.customViews.EltaRaOfferSpinner) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.eltara.ma.app.common.design.customViews.EltaRaInfoLayout) bindings[3]
                , (androidx.core.widget.NestedScrollView) bindings[2]
                , (android.widget.ProgressBar) bindings[6]
                , (android.view.View) bindings[1]
        );


        // rootLayout is final and declared in this class rather than passed up, so it must be read
        // from slot 0 before its tag can be cleared.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers run once super returns, so dirtyFlags is -1 at this point.
        // invalidateAll narrows it to 0x1 and schedules the first pass.
        invalidateAll();
    }

    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;


    // Nothing to bind; only the dirty flags are cleared
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }

    }


    /**
     * Flag to detect if data has been changed
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Notify that data has been changed and update the UI
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
