/*
 * Writes fixed text keys into the title, subtitle and empty-state text views of a list screen
 * whose view fields are declared in SearchListBinding3. The constructor collects the views into a
 * nine-slot array, hands them to the parent and calls invalidateAll, which sets bit 0x1 and
 * requests a rebind. executeBindings then takes and clears the flags under the lock and writes the
 * three keys only when that bit was set. The layout has no variables or observed fields, so
 * setVariable and onFieldChange accept nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class EsimTypeBinding2 extends SearchListBinding3 {

    // init section
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Tells mapBindings which array slot each view found by id goes into, slots 4 to 8 here. The
     * tagged views fill slots 0 to 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.click_container, 4);
        sViewsWithIds.put(ViewIds.img_slide, 5);
        sViewsWithIds.put(ViewIds.back_arrow, 6);
        sViewsWithIds.put(ViewIds.list, 7);
        sViewsWithIds.put(ViewIds.progress, 8);
    }

    // bindings section
    public long mDirtyFlags = -1L;
    @Override
    public void executeBindings() {long dirtyFlags;synchronized(this) {dirtyFlags = mDirtyFlags;mDirtyFlags = 0L;}
        // For example, after invalidateAll the flags are 1, and 1 & 0x1 is 1, so all three keys
        // are written. A second pass without a new invalidate sees 0 and writes nothing.
        if ((dirtyFlags & 0x1L) != 0L) {TextBindings.setTextViewText(titleText,"app_acqu_esim_type_009");TextBindings.setTextViewText(subtitleText,"app_acqu_esim_type_002");TextBindings.setTextViewText(emptyText,"app_acqu_esim_type_001");}
    }
    @Override
    public boolean hasPendingBindings() {synchronized(this) {if (mDirtyFlags != 0L) {return true;}}return false;}
    @Override
    public void invalidateAll() {synchronized(this) {mDirtyFlags = 1L;}requestRebind();}

    // constructor section
    public EsimTypeBinding2(
            DataBindingComponent bindingComponent,
            View root) {
        // The slot count, 9, is one more than the highest index used, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public EsimTypeBinding2(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.ProgressBar) bindings[8]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the tags of the four views held in slots 0 to 3, the slots that sViewsWithIds
        // does not fill.
        this.headerLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because this binding declares no variable to receive it.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered (the local field count passed up
        // is 0), so no change ever triggers a rebind.
        return false;
    }
}
