/*
 * Wires a six-slot error dialog layout to its superclass's view fields. The constructor maps the
 * tree, forwards all six slots and marks the binding dirty. The only state kept here is that dirty
 * flag, guarded by the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;

/**
 * Binds six slots. The root at slot 0 is passed to the superclass instead of being kept in a field
 * here. Nothing is bound by expression, so executeBindings() only clears the flags.
 */
public class ErrorDialogBinding extends ErrorLayoutBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to one of slots 1–5 and is filled once in the static block, before any
     * instance is built.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        viewsWithIds.put(ViewIds.top_image, 1);
        viewsWithIds.put(ViewIds.title_v, 2);
        viewsWithIds.put(ViewIds.error_description, 3);
        viewsWithIds.put(ViewIds.okBtn, 4);
        viewsWithIds.put(ViewIds.continuer_btn, 5);
    }

    public ErrorDialogBinding(DataBindingComponent bindingComponent, View view) {
        // There are 6 slots: the root plus the five ids in viewsWithIds, so every index cast below
        // exists in the array.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includes, viewsWithIds));
    }

    public ErrorDialogBinding(DataBindingComponent bindingComponent, View view,
                              Object[] bindings) {
        // The order is positional and fixed by the superclass constructor; slot 0, the root, goes
        // last.
        super(bindingComponent, view, 0,
                (TextView) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[2],
                (ImageView) bindings[1],
                (ConstraintLayout) bindings[0]);
        // subtitleText is a superclass field; clearing its tag drops the binding marker left on it
        // by the layout.
        this.subtitleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value counts, so the initial -1 and the 1 set by invalidateAll() both report
        // pending work.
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
            // Clearing is the whole bind. hasPendingBindings() then returns false until
            // invalidateAll() sets the flag again.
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
