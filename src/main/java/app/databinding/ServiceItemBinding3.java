/*
 * Connects a small list-item layout with a title, an image and an arrow to the fields of
 * TopBottomBinding. It maps five slots: slot 0 is the root, passed to the superclass as its bottom
 * layout, and slots 1 to 4 are found by view ID. No texts or values are bound, so a binding pass
 * only clears the dirty flags, and any content must be set through the view fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public class ServiceItemBinding3 extends TopBottomBinding  {

    
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Every view other than the root is located by ID, in slots 1 to 4.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.constraintLayout2, 1);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.title_service, 2);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.img, 3);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.arrow_maligne, 4);
    }

    // set bits mark bindings that still have to be executed
    public long mDirtyFlags = -1L;

    public ServiceItemBinding3(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ServiceItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // bottomLayout is the root from slot 0, the only tagged view, so it is the only tag
        // cleared.
        this.bottomLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    /**
     * Nothing is bound, so a pass only resets the flags, which makes hasPendingBindings return
     * false afterwards.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so false for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so false.
        return false;
    }
}
