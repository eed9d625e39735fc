/*
 * Sets fixed text keys on the title and subtitle of a checkable row whose view fields come from
 * CheckableRowBinding, and adds its own rootLayout field. The constructor gathers nine views into
 * an array, passes eight of them up, takes the root from slot 0 and then calls invalidateAll. That
 * call sets bit 0x1 so the next executeBindings writes both keys once. No variables or observed
 * fields exist, so setVariable and onFieldChange reject everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class InwiGameBinding extends CheckableRowBinding {

    // init section
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places the six views found by id into slots 3 to 8. Slots 0 to 2 hold the root and the two
     * row text views cleared in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.backBtn, 3);
        sViewsWithIds.put(ViewIds.click_container, 4);
        sViewsWithIds.put(ViewIds.img_slide, 5);
        sViewsWithIds.put(ViewIds.frame_icon, 6);
        sViewsWithIds.put(ViewIds.checkbox_btn, 7);
        sViewsWithIds.put(ViewIds.checkbox_text, 8);
    }

    // variables section
    public final RelativeLayout rootLayout;

    // bindings section
    public long mDirtyFlags = -1L;
    @Override
    public void executeBindings() {long dirtyFlags;synchronized(this) {dirtyFlags = mDirtyFlags;mDirtyFlags = 0L;}
        // For example, the flags are 1 after invalidateAll, so 1 & 0x1 is nonzero and both keys
        // are written. The flags are then 0, so a repeat call writes nothing.
        if ((dirtyFlags & 0x1L) != 0L) {TextBindings.setTextViewText(rowTitle,"app_inwi_game_006");TextBindings.setTextViewText(rowSubtitle,"app_inwi_game_008");}
    }
    @Override
    public boolean hasPendingBindings() {synchronized(this) {if (mDirtyFlags != 0L) {return true;}}return false;}
    @Override
    public void invalidateAll() {synchronized(this) {mDirtyFlags = 1L;}requestRebind();}

    // constructor section
    public InwiGameBinding(
            DataBindingComponent bindingComponent,
            View root) {
        // Nine slots cover indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public InwiGameBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[3]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.FrameLayout) bindings[6]
                , (android.view.View) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags on the three views in slots 0 to 2, which are the slots not covered by
        // sViewsWithIds.
        this.rootLayout.setTag(null);
        this.rowTitle.setTag(null);
        this.rowSubtitle.setTag(null);
        setRootTag(root);
        // Runs last, so the first binding pass sees every view field already set.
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
