/*
 * Binds a list screen to the fields declared by ClubListsBinding: a ViewFlipper, a RecyclerView,
 * an empty-state card with two texts and four ShimmerFrameLayout loaders. It also keeps four
 * LinearLayouts of its own. mapBindings fills a thirteen-slot array in which slots 5 to 12 come
 * from view ids, slot 0 is the flipper and slots 1 to 4 are the four containers. With no variables
 * and no expressions, executeBindings only clears the dirty flags, so a binding pass leaves every
 * view as it was.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.eltara.ma.app.ViewIds;

public class ShimmerListBinding2 extends ClubListsBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 5 to 12 are listed here. The four containers in slots 1 to 4 and the flipper in
     * slot 0 are not.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views
    @NonNull
    public final LinearLayout firstContainer;
    @NonNull
    public final LinearLayout secondContainer;
    @NonNull
    public final LinearLayout thirdContainer;
    @NonNull
    public final LinearLayout fourthContainer;

    /**
     * The constructor's invalidateAll replaces the -1 with 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(ViewIds.list, 5);
        sViewsWithIds.put(ViewIds.empty_list, 6);
        sViewsWithIds.put(ViewIds.empty_title, 7);
        sViewsWithIds.put(ViewIds.error_description, 8);
        sViewsWithIds.put(ViewIds.kdo_loader, 9);
        sViewsWithIds.put(ViewIds.points_loader, 10);
        sViewsWithIds.put(ViewIds.advantages_loader, 11);
        sViewsWithIds.put(ViewIds.kdo_history_loader, 12);
    }

    public ShimmerListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Thirteen slots hold indexes 0 to 12, and the highest mapped slot, 12, sets this count.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    public ShimmerListBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The arguments follow the parent's parameters, so slot 11 comes first. A swap among the
        // four ShimmerFrameLayout slots, 9 to 12, would still compile but attach the wrong loader
        // to each parent field.
        super(bindingComponent, view, 0
                , (ShimmerFrameLayout) bindings[11]
                , (CardView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (ViewFlipper) bindings[0]
                , (ShimmerFrameLayout) bindings[12]
                , (ShimmerFrameLayout) bindings[9]
                , (RecyclerView) bindings[5]
                , (ShimmerFrameLayout) bindings[10]
        );
        this.contentFlipper.setTag(null);
        // Slots 1 to 4 go in order to the first through fourth container, and each has its tag
        // cleared once held. They stay out of the parent call because only this class declares
        // them.
        this.firstContainer = (LinearLayout) bindings[1];
        this.firstContainer.setTag(null);
        this.secondContainer = (LinearLayout) bindings[2];
        this.secondContainer.setTag(null);
        this.thirdContainer = (LinearLayout) bindings[3];
        this.thirdContainer.setTag(null);
        this.fourthContainer = (LinearLayout) bindings[4];
        this.fourthContainer.setTag(null);
        setRootTag(view);
        this.invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are read and zeroed under the lock, and that is the whole pass, since no view
        // here has an expression.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
