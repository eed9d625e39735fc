/*
 * Binds a three-slot layout with no variables or text. The constructor passes the root and two
 * id-mapped views to the superclass, clears the root's binding tag, records itself on the root and
 * invalidates. dirtyFlags only drives scheduling: executeBindings clears it without touching any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.eltara.ma.app.ViewIds;

public class SlideImageBinding extends RenveLinBottomSheetBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    public static final SparseIntArray sparseViewIds = new SparseIntArray();
    static {
        // Slot 0 is the root, located by its binding tag. These two ids fill slots 1 and 2, so
        // mapBindings is sized 3.
        sparseViewIds.put(ViewIds.click_container, 1);
        sparseViewIds.put(ViewIds.img_slide, 2);
    }

    public SlideImageBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, sparseViewIds));
    }

    public SlideImageBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings)
    {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.view.View) bindings[2]
        );


        // Slot 0 is the only tagged view, so clearing the tag on the root removes every marker
        // mapBindings matched on.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set dirtyFlags to -1, and replaces it with
        // 0x1.
        invalidateAll();
    }

    public long dirtyFlags = -1;


    // Nothing to bind; only the dirty flags are cleared
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }

    }


    /**
     * Flag to detect if data has been changed
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Notify that data has been changed and update the UI
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // requestRebind still runs even though executeBindings has nothing to apply. The resulting
        // pass only resets dirtyFlags to 0.
        requestRebind();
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
