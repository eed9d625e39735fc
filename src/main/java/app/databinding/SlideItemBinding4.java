/*
 * Binds a layout made of a root plus a clickable container and an image, using view fields from
 * ToolbarContainerBinding. It sets no text and has no variables. The constructor maps three slots,
 * passes all three views up, clears the root's tag and calls invalidateAll. executeBindings only
 * resets the dirty flags, so they serve to answer hasPendingBindings and nothing else.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;

public class SlideItemBinding4 extends ToolbarContainerBinding {

    // init section
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 and 2 are filled by id. Slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.click_container, 1);
        sViewsWithIds.put(ViewIds.img_slide, 2);
    }

    // bindings section
    public long mDirtyFlags = -1L;
    @Override
    public void executeBindings() {synchronized(this) {mDirtyFlags = 0L;}}
    @Override
    public boolean hasPendingBindings() {synchronized(this) {if (mDirtyFlags != 0L) {return true;}}return false;}
    @Override
    public void invalidateAll() {synchronized(this) {mDirtyFlags = 1L;}requestRebind();}

    // constructor section
    public SlideItemBinding4(
            DataBindingComponent bindingComponent,
            View root) {
        // Three slots, indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public SlideItemBinding4(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The root goes to super as its first view, which is why toolbarLayout is read from this
        // below and not assigned here.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.view.View) bindings[2]
        );
        this.toolbarLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 1 and requests a rebind, which here only clears them again.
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
