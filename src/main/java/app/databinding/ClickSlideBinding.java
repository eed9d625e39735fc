/*
 * Binds a layout of three mapped views that has no variables or observed fields, so a binding pass
 * has no view updates to make. The first constructor has mapBindings fill a three-slot array, and
 * the second passes all three views to the superclass and calls invalidateAll. That call sets the
 * dirty flag and requests a rebind. executeBindings later only clears the flag, after which
 * hasPendingBindings reports false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;

public class ClickSlideBinding extends RelativeFooterBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Index 0 is the root, so the two id-mapped views take slots 1 and 2, which is why the
        // count given to mapBindings is 3.
        sViewsWithIds.put(ViewIds.click_container, 1);
        sViewsWithIds.put(ViewIds.img_slide, 2);
    }
    public long mDirtyFlags = -1L;

    public ClickSlideBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ClickSlideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[2]
            );
        // Removes the layout's binding tag from the container view once it has been read into the
        // array.
        this.container.setTag(null);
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

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout declares no variables, so callers learn
        // that none was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
