/*
 * Concrete binding that locates the root ConstraintLayout and five id-marked views once through
 * mapBindings and hands those views to ItemRowBinding. It tracks pending work in a single
 * dirty-flag word. The layout declares no variables and no observables, so setVariable and
 * onFieldChange refuse everything and executeBindings only clears the flags. The two-argument
 * constructor builds the array that the three-argument one indexes into.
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

public class DialogBinding extends ItemRowBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 belongs to the
     * root, which is why the ids start at 1.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * Starts as -1L, so every bit counts as dirty before the first invalidateAll. Any non-zero
     * value means a rebind is pending.
     */
    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    static {
        viewsWithIds.put(ViewIds.close, 1);
        viewsWithIds.put(ViewIds.icon, 2);
        viewsWithIds.put(ViewIds.title, 3);
        viewsWithIds.put(ViewIds.description, 4);
        viewsWithIds.put(ViewIds.confirm_Btn, 5);
    }

    public DialogBinding(final DataBindingComponent bindingComponent, final View view) {
        // The array size is 6: the root in slot 0 plus the five ids mapped in viewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includedLayouts, viewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so running the bindings only marks this
            // binding clean.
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

    public DialogBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The arguments follow the parent constructor's order, not slot order. close, confirm_Btn,
        // description, icon and title come from slots 1, 5, 4, 2 and 3, each cast to the type its
        // id points at.
        super(bindingComponent, view, 0, (View) bindings[1], (TextView) bindings[5], (TextView) bindings[4], (ImageView) bindings[2], (TextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the root's tag before setRootTag leaves only this binding stored on the view
        // for later lookup.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // invalidateAll comes last so that the rebind it requests runs against a fully built
        // object.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that no variable id is used by this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
