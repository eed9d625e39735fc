/*
 * Binds a layout rooted in a ConstraintLayout to typed view fields. mapBindings collects the views
 * into a seven-slot array. Slots 1 to 6 go to OfferSpinnerScreenBinding, and slot 0 becomes
 * rootLayout. Nothing is bound to the views, so executeBindings only clears the flag that
 * invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.customViews.EltaRaInfoLayout;
import com.eltara.ma.app.common.design.customViews.EltaRaOfferSpinner;

public class BoutiqueBinding extends OfferSpinnerScreenBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to array slots. SparseIntArray.put replaces an existing key, so if two ids
     * were equal only the later slot would be kept.
     */
    public static final SparseIntArray viewsIdMap = new SparseIntArray();

    static {
        viewsIdMap.put(ViewIds.separator, 1);
        viewsIdMap.put(ViewIds.nested, 2);
        viewsIdMap.put(ViewIds.list_container, 3);
        viewsIdMap.put(ViewIds.list_boutique, 4);
        viewsIdMap.put(ViewIds.lines_spinner, 5);
        viewsIdMap.put(ViewIds.progress, 6);
    }

    public final ConstraintLayout rootLayout;

    // non-zero while bindings are pending
    public long dirtyFlags = -1L;

    public BoutiqueBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsIdMap));
    }

    public BoutiqueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the super constructor's parameter order (5, 4, 3, 2, 6, 1), not in
        // slot order. If the view at one of these ids has another type, its cast throws
        // ClassCastException.
        super(bindingComponent, root, 0, (EltaRaOfferSpinner) bindings[5], (RecyclerView) bindings[4], (EltaRaInfoLayout) bindings[3], (NestedScrollView) bindings[2], (ProgressBar) bindings[6], (View) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted: every id returns false, so the caller learns that nothing was
        // set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
