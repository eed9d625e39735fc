/*
 * Binds a toolbar layout of a root LinearLayout, a back image and a title, with the image and
 * title fields declared in HeaderLayoutBinding. It sets no text and has no variables. The
 * constructor maps three slots, passes two views up, takes the root from slot 0, clears its tag
 * and calls invalidateAll. executeBindings only zeroes the dirty flags, so they affect nothing but
 * hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;

public class ToolbarBinding extends HeaderLayoutBinding {

    // init section
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 and 2 are found by id. Slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.ic_back, 1);
        sViewsWithIds.put(ViewIds.title, 2);
    }

    // variables section
    public final LinearLayout rootLayout;

    // bindings section
    public long mDirtyFlags = -1L;
    @Override
    public void executeBindings() {synchronized(this) {mDirtyFlags = 0L;}}
    @Override
    public boolean hasPendingBindings() {synchronized(this) {if (mDirtyFlags != 0L) {return true;}}return false;}
    @Override
    public void invalidateAll() {synchronized(this) {mDirtyFlags = 1L;}requestRebind();}

    // constructor section
    public ToolbarBinding(
            DataBindingComponent bindingComponent,
            View root) {
        // Three slots cover indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ToolbarBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the flags dirty and schedules a pass, which only clears them.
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
