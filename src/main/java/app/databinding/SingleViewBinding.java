/*
 * Concrete binding for a layout whose only mapped view is its root. mapBindings fills one slot,
 * and the constructor stores it, tags the root with this binding and schedules a first rebind.
 * There are no expressions, variables or observed fields. executeBindings just clears the dirty
 * flags, and hasPendingBindings reports whether an invalidateAll has run since then.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleViewBinding extends SeparatorItemBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Null because no child view is looked up by id; only the root is mapped.
     */
    public static final SparseIntArray viewsWithIds = null;

    public long dirtyFlags = -1L;

    public final View root;

    public SingleViewBinding(final DataBindingComponent bindingComponent, final View view) {
        // The array size is 1, holding just the root in slot 0.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, includedLayouts, viewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    public SingleViewBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // localFieldCount is 0 because nothing is observed, which matches onFieldChange always
        // returning false.
        super(bindingComponent, view, 0);
        this.root = (View) bindings[0];
        this.root.setTag(null);
        setRootTag(view);
        // Runs after the root is stored and tagged, so the requested rebind sees a complete
        // object.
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
