/*
 * Binds a toolbar-style item with a back arrow, a clickable container, a slide image and an icon,
 * and fills four text views from fixed keys. The constructor maps a nine-slot array, clears the
 * tags of the tagged views and invalidates. executeBindings then applies the four keys once per
 * full invalidation, tracked by bit 0x1. No variables or observed fields are accepted, so
 * invalidateAll is the only way the binding becomes dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class SlideItemBinding3 extends ToolbarItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 5 to 8 are found by id, slots 1 to 4 by binding tag, and the root is at slot 0. Slot 8
     * is the highest, which gives the array size of 9.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.back_arrow, 5);
        sViewsWithIds.put(ViewIds.click_container, 6);
        sViewsWithIds.put(ViewIds.img_slide, 7);
        sViewsWithIds.put(ViewIds.icon, 8);
    }

    // views
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public SlideItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public SlideItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order: slot 4 comes first and slot 1 last.
        // Reordering the TextView slots binds the wrong view without a compile error.
        super(bindingComponent, root, 0
                , (TextView) bindings[4], (ImageButton) bindings[5], (RelativeLayout) bindings[6]
                , (TextView) bindings[2], (ImageView) bindings[8], (View) bindings[7]
                , (TextView) bindings[3], (TextView) bindings[1]
        );
        this.titleText.setTag(null);
        this.toolbarTitle.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing the flags under the lock keeps any invalidation that arrives
            // mid-pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the constructor leaves the flags at 1, so this pass applies all four keys;
        // without a new invalidateAll, the next pass reads 0 and skips them.
        if ((dirtyFlags & 0x1L) != 0) {
            TextBindings.setTextViewText(this.titleText, "app_id_177");
            TextBindings.setTextViewText(this.toolbarTitle, "app_chof_002");
            TextBindings.setTextViewText(this.firstText, "app_chof_003");
            TextBindings.setTextViewText(this.secondText, "app_id_265");
        }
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
