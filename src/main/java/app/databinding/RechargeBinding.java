/*
 * Binds a recharge screen layout and exposes a validate text, a cancel text and a progress bar as
 * final fields. The constructor reads slots 1 to 3 from the array that mapBindings fills by id,
 * tags the root and schedules a bind. Because no variables or observables are bound, the only
 * state is a pending flag, which executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.eltara.ma.app.R;

public class RechargeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The id values decide which slot each view occupies; the constructor reads slot 1 into
        // validateButton, 2 into cancelButton and 3 into progress.
        sViewsWithIds.put(R.id.validate_btn, 1);
        sViewsWithIds.put(R.id.cancel_btn, 2);
        sViewsWithIds.put(R.id.progress, 3);
    }

    /**
     * Declared as TextView, so the view with id validate_btn must be a TextView or a subclass of
     * it.
     */
    public final android.widget.TextView validateButton;
    public final android.widget.TextView cancelButton;
    public final android.widget.ProgressBar progress;

    private long mDirtyFlags = -1;

    public RechargeBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots so the highest index, 3, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RechargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, so no change listeners are created.
        super(bindingComponent, root, 0);
        this.validateButton = (android.widget.TextView) bindings[1];
        this.cancelButton = (android.widget.TextView) bindings[2];
        this.progress = (android.widget.ProgressBar) bindings[3];
        setRootTag(root);
        // Schedules the first bind after the root is tagged, which has no visible effect beyond
        // clearing the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
        // Rejects every id because no variables exist.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reset under the lock; afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
