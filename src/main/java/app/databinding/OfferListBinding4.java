/*
 * Concrete binding whose root, slot 0, is a ViewFlipper. It also maps a container, an offer card,
 * an AutoScrollViewPager, a TabLayout and a ShimmerFrameLayout, and passes all six views to
 * ViewPagerLayoutBinding. With no variables, the binding only sets a dirty flag on invalidateAll
 * and clears it in executeBindings after requestRebind runs it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class OfferListBinding4 extends ViewPagerLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 to 5. Slot 0 is the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.container, 1);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.offer_card, 2);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.offer_viewpager, 3);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.tab_layout, 4);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.shimmer, 5);
    }

    public OfferListBinding4(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public OfferListBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order. The shimmer from slot 5 comes before the tab
        // layout from slot 4.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ViewFlipper) bindings[0]
                , (androidx.cardview.widget.CardView) bindings[2]
                , (com.github.demono.AutoScrollViewPager) bindings[3]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
                , (com.google.android.material.tabs.TabLayout) bindings[4]
        );
        // Clears the layout's tag on the root ViewFlipper, which is then registered as the binding
        // root on the next line.
        this.viewFlipper.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses.
            mDirtyFlags = 0x1;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // this layout declares no variables
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No views are bound, so this only resets the flag to 0.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
