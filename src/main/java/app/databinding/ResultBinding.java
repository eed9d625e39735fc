/*
 * Binds a result screen layout with title and subtitle texts, a content container, a custom header
 * view, a logo and a footer text. The constructor maps six ids into a 7-slot array, casts them in
 * slot order for the superclass, tags the root and schedules a bind. No variables or observables
 * are involved, so executeBindings only clears the pending flag that invalidateAll raises.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.eltara.ma.app.R;
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;

public class ResultBinding extends HeaderScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each slot value must match the position of its cast in the constructor; slot 4 must be
        // the header view, for example.
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.subtitleText, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.logo, 5);
        sViewsWithIds.put(R.id.footerText, 6);
    }

    /**
     * Any nonzero value means a bind is pending; the constructor sets it to 1 right away.
     */
    private long mDirtyFlags = -1;

    public ResultBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots so index 6, footerText, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 must be an EltaRaHeader, since the cast to that custom view fails with
        // ClassCastException otherwise; the rest are standard widgets in superclass parameter
        // order.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (FrameLayout) bindings[3]
            , (EltaRaHeader) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]);
        setRootTag(root);
        // Requested last so the scheduled bind runs on a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Single-value flag written under the lock so other threads see it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this callback never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
}
