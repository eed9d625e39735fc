/*
 * Binds a thirteen-slot layout to ItemDetailBinding. Twelve views go to the parent, and only the
 * root ConstraintLayout is kept here. The constructor clears the tags on the root and five
 * inherited TextView fields, records the binding on the root and sets one dirty bit.
 * executeBindings snapshots and clears the bit under the lock and writes five fixed text keys
 * through TextBindings.setTextViewText. There are no variables or observed fields, so the texts
 * change only after invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.eltara.ma.app.common.design.TextBindings;

public class ImageUploadStepBinding extends ItemDetailBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 6 to 12, and slots 0 to 5 are the root and the five TextViews whose tags
        // the constructor clears.
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.back_arrow, 6);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.top_container, 7);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.progress, 8);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.step_number_textView, 9);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.view4, 10);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.img_cl, 11);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.guideline_top, 12);
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mRootView;

    public ImageUploadStepBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public ImageUploadStepBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Twelve of the thirteen slots are passed in the parent's parameter order, and slot 0, the
        // root, is kept for mRootView.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageButton) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ProgressBar) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.view.View) bindings[10]
        );
        // These inherited fields are set by the parent constructor, so clearing their tags must
        // follow super.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.labelView.setTag(null);
        this.valueOne.setTag(null);
        this.valueThree.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initializer with bit 0x1 and requests the first rebind.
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
            // The check uses the same lock that executeBindings holds while clearing the flags.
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
        // Example: after construction, 0x1 & 0x1 is non-zero, so the five texts are written once.
        // A pass with flags 0 writes nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            TextBindings.setTextViewText(this.titleView, "app_id_155");
            TextBindings.setTextViewText(this.subtitleView, "app_id_163");
            TextBindings.setTextViewText(this.labelView, "app_id_156");
            TextBindings.setTextViewText(this.valueOne, "app_id_164");
            TextBindings.setTextViewText(this.valueThree, "app_id_162");
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so false is returned for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change raises a flag.
        return false;
    }
}
