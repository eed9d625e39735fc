/*
 * Maps a placeholder layout whose root is a view flipper holding the real content (title parts, an
 * icon, a description) and a shimmer block of card-shaped placeholders. It binds no data:
 * construction maps fifteen views, clears the root's tag and calls invalidateAll, and
 * executeBindings only resets the dirty flags. Showing content or placeholders is left to code
 * that uses the exposed views, for example by switching the flipper's child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.eltara.ma.app.ViewIds;

public class ShimmerPlaceholderBinding extends EltaraInfoBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes =
            null;

    /**
     * Every child view from 1 to 14 is id-only, so the root at slot 0 is the only view found by
     * its binding tag.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.container, 1);
        sViewsWithIds.put(ViewIds.title_p1, 2);
        sViewsWithIds.put(ViewIds.title_p2, 3);
        sViewsWithIds.put(ViewIds.icon_layout, 4);
        sViewsWithIds.put(ViewIds.icon, 5);
        sViewsWithIds.put(ViewIds.barrier, 6);
        sViewsWithIds.put(ViewIds.description, 7);
        sViewsWithIds.put(ViewIds.shimmer, 8);
        sViewsWithIds.put(ViewIds.title_p1_placeholder, 9);
        sViewsWithIds.put(ViewIds.title_p2_placeholder, 10);
        sViewsWithIds.put(ViewIds.icon_placeholder, 11);
        sViewsWithIds.put(ViewIds.barrier_placeholder, 12);
        sViewsWithIds.put(ViewIds.description_1_placeholder, 13);
        sViewsWithIds.put(ViewIds.description_2_placeholder, 14);
    }

    public long mDirtyFlags = -1L;

    public ShimmerPlaceholderBinding(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots match the root plus the fourteen mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public ShimmerPlaceholderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's parameter order, not slot order; for example, the
        // first two are the barriers at slots 6 and 12.
        super(bindingComponent, root, 0
                , (Barrier) bindings[6]
                , (Barrier) bindings[12]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[7]
                , (CardView) bindings[13]
                , (CardView) bindings[14]
                , (ViewFlipper) bindings[0]
                , (ImageView) bindings[5]
                , (FrameLayout) bindings[4]
                , (CardView) bindings[11]
                , (ShimmerFrameLayout) bindings[8]
                , (TextView) bindings[2]
                , (CardView) bindings[9]
                , (TextView) bindings[3]
                , (CardView) bindings[10]
        );
        // Only the root had a binding tag to clear, because the children were all located through
        // their ids.
        this.viewFlipper.setTag(null);
        setRootTag(root);

        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;

        }

    }

    /**
     * Nothing depends on the flags, so clearing them is the whole rebind; hasPendingBindings then
     * reports false until invalidateAll runs again.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    protected boolean onFieldChange(int index, Object object, int flag) {
        // this layout observes no fields
        return false;

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
