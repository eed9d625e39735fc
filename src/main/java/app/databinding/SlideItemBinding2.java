/*
 * Binds an eight-slot layout to RelativeHeaderBinding. Seven views go to the parent, and the root
 * ConstraintLayout is kept here. The constructor clears the tags on the root and three inherited
 * TextViews, records the binding on the root and sets dirty bit 0x1. executeBindings takes and
 * clears that bit under the lock and writes three fixed text keys through
 * TextBindings.setTextViewText. With no variables or observed fields, new writes happen only after
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.eltara.ma.app.common.design.TextBindings;

public class SlideItemBinding2 extends RelativeHeaderBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 4 to 7, and slots 0 to 3 are the root and the three TextViews read
        // directly, which gives the size 8 passed below.
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.back_arrow, 4);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.click_container, 5);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.img_slide, 6);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.icon, 7);
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mRootView;

    public SlideItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public SlideItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is kept for mRootView, and slot 6 is passed as a plain View while the others are
        // cast to specific widget types.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[4]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[7]
                , (android.view.View) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        // These inherited fields exist only after super returns, so their tags are cleared here.
        this.titleText.setTag(null);
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // This narrows the all-ones initializer to bit 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x1, so all three texts are written. A repeat
        // pass with 0 writes none of them.
        if ((dirtyFlags & 0x1L) != 0) {
            TextBindings.setTextViewText(this.titleText, "app_mgr_012");
            TextBindings.setTextViewText(this.subtitleText, "app_w_0303");
            TextBindings.setTextViewText(this.footerText, "app_mgr_011");
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so false is returned for any id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never marks the binding dirty.
        return false;
    }
}
