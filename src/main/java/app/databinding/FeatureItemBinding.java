/*
 * Binds a feature row: the constructor locates the row's views once through mapBindings and hands
 * them to the ThreeCardBinding parent. No variables or observed fields are bound, so setVariable
 * and onFieldChange always return false and executeBindings only clears the dirty flags. The flag
 * cycle of invalidateAll, hasPendingBindings and executeBindings still runs, so the binding is
 * reported pending until a pass completes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;

public class FeatureItemBinding extends ThreeCardBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slot 0 is not listed and is filled from the
     * root. The array size passed to mapBindings, 7, is the highest slot, 6, plus one.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.descriptionContainer, 1);
        sViewsWithIds.put(ViewIds.constraintLayout9, 2);
        sViewsWithIds.put(ViewIds.featue_icon, 3);
        sViewsWithIds.put(ViewIds.title_left, 4);
        sViewsWithIds.put(ViewIds.title_right, 5);
        sViewsWithIds.put(ViewIds.view, 6);
    }

    public FeatureItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once and fills a 7-slot array; the second constructor then casts
        // each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public FeatureItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view actually found in that slot; a different view class there
        // throws ClassCastException during construction.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[6]
        );
        // Clears the tag mapBindings used to find this view; setRootTag then tags the root with
        // this binding.
        this.secondCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 is set. executeBindings tests no bits, so any nonzero value just marks
            // the binding as pending.
            mDirtyFlags = 0x2L;
        }
        // Schedules a pass that ends in executeBindings, which resets the flags to zero so
        // hasPendingBindings returns false again.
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
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
