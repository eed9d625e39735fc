/*
 * Binds a layout with no variables and no bound values, so binding passes only clear the dirty
 * flag. The constructor maps three slots, 0 for the root and 1 and 2 by id, clears a tag and
 * schedules a first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;

public class SlideItemBinding5 extends SimpleContainerBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.click_container, 1);
        sViewsWithIds.put(ViewIds.img_slide, 2);
    }
    /**
     * -1 is overwritten with 0x1 by the constructor's closing invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public SlideItemBinding5(DataBindingComponent bindingComponent, View root) {
        // 3 is one more than the highest slot, 2 for img_slide.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public SlideItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.view.View) bindings[2]
                );
        this.headerLayout.setTag(null);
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
        // With nothing to apply, this only resets the flags, so hasPendingBindings returns false
        // after a pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
