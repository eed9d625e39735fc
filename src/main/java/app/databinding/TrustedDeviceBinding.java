/*
 * Binds a fixed layout of nine child views to the TrustedDeviceConfirmationBinding fields, with no
 * data variables. The constructor collects the views into an array, casts each slot into the
 * superclass and marks everything dirty; executeBindings later only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.eltara.ma.app.R;
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;

public class TrustedDeviceBinding extends TrustedDeviceConfirmationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings; slot 0 is the root, so the
     * child indices run from 1 to 9 and the array size is 10.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.guideline, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.iconView, 4);
        sViewsWithIds.put(R.id.subtitleView, 5);
        sViewsWithIds.put(R.id.progress, 6);
        sViewsWithIds.put(R.id.labelView, 7);
        sViewsWithIds.put(R.id.valueView, 8);
        sViewsWithIds.put(R.id.footerView, 9);
    }

    /**
     * A nonzero value means a rebind is pending; starting at -1 keeps hasPendingBindings true
     * until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public TrustedDeviceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private TrustedDeviceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match both the superclass constructor and the slot numbers above, or
        // the casts fail with ClassCastException.
        super(bindingComponent, root, 0, (TextView) bindings[1], (Guideline) bindings[2], (EltaRaHeader) bindings[3],
                (ImageView) bindings[4], (TextView) bindings[5], (ProgressBar) bindings[6], (TextView) bindings[7],
                (TextView) bindings[8], (TextView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
        // No variables exist here, so every id is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // This only resets the dirty flag; no view is written.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
