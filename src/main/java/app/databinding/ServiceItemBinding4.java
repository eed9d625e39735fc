/*
 * Gives typed access to the views of a layout with no variables and no bound expressions. The
 * constructor maps six slots, passes them to the superclass and clears one view's binding tag. It
 * then calls invalidateAll, which only sets a dirty bit. The next executeBindings pass clears that
 * bit without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ServiceItemBinding4 extends ConstraintPanelBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 1 to 5 are found through these view ids. Slot 0 is found through its binding tag.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.constraintLayout2, 1);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.title_service, 2);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.detail_service, 3);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.img_cl, 4);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.img, 5);
    }


    /**
     * Every bit is set at first. invalidateAll sets 0x1 and executeBindings clears it.
     */
    public long mDirtyFlags = -1;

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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so a pass only resets the flags, and hasPendingBindings then
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    public ServiceItemBinding4(
        @NonNull DataBindingComponent bindingComponent,
        @NonNull View root
    ) {
        // Six slots, 0 to 5, one for each index passed below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ServiceItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tag left in the layout once mapping no longer needs it.
        this.secondaryPanel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
