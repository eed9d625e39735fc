/*
 * Binds a fixed screen layout by reading ten view slots from the root, passing eight of them to
 * the ShimmerListBinding3 constructor and keeping the root ConstraintLayout and a LinearLayout
 * here. The only state is one dirty bit in mDirtyFlags. invalidateAll sets it and requests a
 * rebind, and executeBindings takes and clears it under the instance lock, then writes two fixed
 * text keys through TextBindings. The binding has no variables or observed fields, so nothing sets
 * the bit again except another invalidateAll call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.eltara.ma.app.common.design.TextBindings;

public class AdslSubscriptionBinding extends ShimmerListBinding3 {

    /**
     * Null, so mapBindings is given no included layouts to resolve.
     */
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The id table fills slots 4 to 9, and the constructor reads slots 0 to 3 directly, so the
        // size 10 passed to mapBindings covers indexes 0 through 9.
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.scroll_view, 4);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.icon, 5);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.flipper, 6);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.list, 7);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.shimmer, 8);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.progress, 9);
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mRootView;
    public final android.widget.LinearLayout mContentContainer;

    public AdslSubscriptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public AdslSubscriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent's parameters, and each cast throws
        // ClassCastException if the layout puts another view type in that slot.
        super(bindingComponent, root, 0
                , (android.widget.ViewFlipper) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.ProgressBar) bindings[9]
                , (androidx.core.widget.NestedScrollView) bindings[4]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[8]
        );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.mContentContainer = (android.widget.LinearLayout) bindings[3];
        this.mContentContainer.setTag(null);
        setRootTag(root);
        // This replaces the all-ones field initializer, which ran just after super returned, with
        // the single 0x1 bit, so the first executeBindings pass writes both texts.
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
            // The copy and the reset happen in one locked step, so a concurrent invalidateAll
            // either lands before the copy or leaves a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            TextBindings.setTextViewText(this.titleText, "app_sub_adsl_002");
            TextBindings.setTextViewText(this.subtitleText, "app_sub_adsl_001");
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
