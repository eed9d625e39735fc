/*
 * Wraps a two-slot date selector layout as a ViewDataBinding whose only state is a dirty flag. The
 * constructor maps the view tree into slots, hands slot 1 to the superclass, tags the root with
 * this binding, then calls invalidateAll(), which sets the flag and asks for a rebind that later
 * resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;

/**
 * Binds two slots: the root at 0 and one id-mapped view at 1. Nothing is bound by expression, so
 * executeBindings() only clears the flags.
 */
public class DateSelectorBinding extends SeparatorBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Static and filled once by the initializer below; it maps a view id to a slot index, so
     * mapBindings puts the view with ViewIds.date into slot 1.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final LinearLayout rootLayout;
    /**
     * Starts as -1, every bit set; invalidateAll() replaces it with 1 and executeBindings() with
     * 0.
     */
    public long mDirtyFlags = -1L;

    static {
        viewsWithIds.put(ViewIds.date, 1);
    }

    public DateSelectorBinding(DataBindingComponent bindingComponent, View view) {
        // 2 is the slot count: the root plus the one id-mapped view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, viewsWithIds));
    }

    public DateSelectorBinding(DataBindingComponent bindingComponent, View view,
                               Object[] bindings) {
        super(bindingComponent, view, 0,
                (View) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }

            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all binding does. hasPendingBindings() then returns false until
            // invalidateAll() runs again.
            this.mDirtyFlags = 0;
        }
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
