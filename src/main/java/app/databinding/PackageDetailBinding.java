/*
 * Binds an eight-slot layout to RecyclerListBinding3. Seven views go to the parent, and the root
 * NestedScrollView is kept here. The constructor clears the tags on the root and on the inherited
 * titleText and subtitleText, records the binding on the root and sets dirty bit 0x1.
 * executeBindings takes and clears that bit under the lock and writes two fixed text keys. The
 * absence of variables and observed fields means the texts are written only after invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.eltara.ma.app.common.design.TextBindings;

public class PackageDetailBinding extends RecyclerListBinding3 {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 3 to 7, and slots 0 to 2 are the root and the two TextViews untagged in
        // the constructor, so the size is 8.
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.frameLayout3, 3);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.back_arrow, 4);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.icon, 5);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.title, 6);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.detail_mon_forfait_list, 7);
    }

    // views
    public final androidx.core.widget.NestedScrollView mScrollRoot;

    public PackageDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public PackageDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is kept for mScrollRoot, and the other seven slots are passed in the parent's
        // parameter order.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[6]
        );
        // titleText is set by the parent constructor, so its tag can only be cleared after super
        // returns.
        this.titleText.setTag(null);
        this.mScrollRoot = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mScrollRoot.setTag(null);
        this.subtitleText.setTag(null);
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
        // Example: with flags 0x1 both texts are set, and with flags 0 this block is skipped.
        if ((dirtyFlags & 0x1L) != 0) {
            TextBindings.setTextViewText(this.titleText, "app_not_009");
            TextBindings.setTextViewText(this.subtitleText, "app_not_004");
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }
}
