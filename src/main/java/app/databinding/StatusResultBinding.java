/*
 * Connects an eight-slot status layout, with a header, icon frame, icon, title, description,
 * button and progress bar, to its superclass fields. It keeps the root RelativeLayout as
 * mboundView0. No values are bound. The constructors map and cast the views, clear the root tag
 * and call invalidateAll(). The only state is dirtyFlags, which invalidateAll() sets and
 * executeBindings() zeroes.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;

public class StatusResultBinding extends SavLineStateBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Covers slots 1 to 7 by id, which leaves only slot 0, the root, to be found through a binding
     * tag.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.header, 1);
        sViewsWithIds.put(ViewIds.frame_icon, 2);
        sViewsWithIds.put(ViewIds.icon, 3);
        sViewsWithIds.put(ViewIds.title, 4);
        sViewsWithIds.put(ViewIds.description, 5);
        sViewsWithIds.put(ViewIds.confirm_btn, 6);
        sViewsWithIds.put(ViewIds.progress, 7);
    }
    // views
    public final android.widget.RelativeLayout mboundView0;

    public StatusResultBinding(DataBindingComponent bindingComponent, View root) {
        // The array length 8 is one more than the highest slot, 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public StatusResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 7 go to the superclass in its parameter order, and slot 0 is kept here. A
        // wrong view type at any slot throws ClassCastException.
        super(bindingComponent, root, 0
, (android.widget.TextView) bindings[6]
, (android.widget.TextView) bindings[5]
, (android.widget.FrameLayout) bindings[2]
, (com.eltara.ma.app.common.design.customViews.EltaRaHeader) bindings[1]
, (android.widget.ImageView) bindings[3]
, (android.widget.ProgressBar) bindings[7]
, (android.widget.TextView) bindings[4]
);
        // Only the root carried a binding tag, so this is the one tag that gets cleared.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Is -1 after super() returns and 0x1 after the constructor's invalidateAll(). Nonzero means
     * pending.
     */
    public long dirtyFlags = -1L;
    @Override
    public void executeBindings() {
        // There are no bindings, so clearing the flags is the whole pass and makes
        // hasPendingBindings() return false.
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
                // The value only has to be nonzero, since executeBindings() never tests the bits.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
