/*
 * Maps a ten-slot layout built around a ViewFlipper root into the LinesSpinnerBinding view fields,
 * and binds no values. Nine child views are found by id through sViewsWithIds, and the root in
 * slot 0 is the only tagged view. The dirty-flag methods keep the usual rebind protocol, but
 * executeBindings only clears the flags, so a rebind changes nothing on screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;

@SuppressWarnings("unchecked")
public class OfferShimmerBinding extends LinesSpinnerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // All of slots 1 to 9 come from ids, so apart from the root no view needs its tag read or
        // cleared.
        sViewsWithIds.put(ViewIds.container, 1);
        sViewsWithIds.put(ViewIds.ic_subscription_type, 2);
        sViewsWithIds.put(ViewIds.mdn, 3);
        sViewsWithIds.put(ViewIds.offer_name, 4);
        sViewsWithIds.put(ViewIds.spinner_arrow, 5);
        sViewsWithIds.put(ViewIds.shimmer, 6);
        sViewsWithIds.put(ViewIds.icon_placeholder, 7);
        sViewsWithIds.put(ViewIds.mdn_placeholder, 8);
        sViewsWithIds.put(ViewIds.offer_name_placeholder, 9);
    }
    public long mDirtyFlags = -1L;

    public OfferShimmerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 10 slots: the root at 0 plus nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public OfferShimmerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root itself, so the layout's top-level view must be a ViewFlipper or
        // this cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ViewFlipper) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            );
        // spinnerFlipper is the root view; its mapping tag is cleared because mapBindings has
        // finished with it.
        this.spinnerFlipper.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, full invalidation is the only place after construction where
                // the flag is set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags makes hasPendingBindings return false; no view is written afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
