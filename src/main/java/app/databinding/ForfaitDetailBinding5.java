/*
 * Binds a 22-slot view tree to ShimmerListBinding6 fields and sets three fixed key strings through
 * TextBindings; the tree holds lists, a custom spinner and two ShimmerFrameLayouts. Slots 7 to 21
 * are found by id through sViewsWithIds and slots 0 to 6 by layout tags. The three-argument
 * constructor passes most slots to the parent, keeps slots 0, 4 and 6, clears seven tags and calls
 * invalidateAll. executeBindings then snapshots and clears dirtyFlags under the lock and applies
 * the texts only when bit 1 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;
import com.eltara.ma.app.common.design.customViews.EltaRaOfferSpinner;

public class ForfaitDetailBinding5 extends ShimmerListBinding6 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Holds -1 (all bits set) until the constructor's invalidateAll sets 1; either way
     * hasPendingBindings reports true before the first executeBindings.
     */
    public long dirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers must match the indexes read in the constructor. For example,
        // description_shimmer maps to 7, and slot 7 is cast to View as the parent's fourth view
        // argument.
        sViewsWithIds.put(ViewIds.description_shimmer, 7);
        sViewsWithIds.put(ViewIds.line_spinner, 8);
        sViewsWithIds.put(ViewIds.description_cl, 9);
        sViewsWithIds.put(ViewIds.forfait, 10);
        sViewsWithIds.put(ViewIds.description, 11);
        sViewsWithIds.put(ViewIds.date, 12);
        sViewsWithIds.put(ViewIds.price_cl, 13);
        sViewsWithIds.put(ViewIds.price, 14);
        sViewsWithIds.put(ViewIds.view, 15);
        sViewsWithIds.put(ViewIds.viewSep2, 16);
        sViewsWithIds.put(ViewIds.shimmerLayout, 17);
        sViewsWithIds.put(ViewIds.detail_mon_forfait_list, 18);
        sViewsWithIds.put(ViewIds.forfait_list, 19);
        sViewsWithIds.put(ViewIds.shimmer_container, 20);
        sViewsWithIds.put(ViewIds.progress, 21);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout detailLayout;
    @NonNull
    public final LinearLayout forfaitListLayout;

    public ForfaitDetailBinding5(DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is one past slot 21, the highest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock keeps an invalidateAll that arrives during this run
        // for the next rebind.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        //  --- Set text for label -----
        if ((dirtyFlags & 1) != 0) {
            // Applied only when the copied flags have bit 1 set, as after invalidateAll; a copy of
            // 0 leaves the three views unchanged.
            TextBindings.setTextViewText(this.actionText, "app_w_0719");
            TextBindings.setTextViewText(this.captionText, "app_id_269");
            TextBindings.setTextViewText(this.hintText, "app_id_270");

        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    public ForfaitDetailBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order. Slots 17 and 20 both go to ShimmerFrameLayout
        // parameters, so swapping them raises no cast error yet binds each field to the other
        // view.
        super(bindingComponent, root, 0
                , (TextView) bindings[12]
                , (TextView) bindings[11]
                , (ConstraintLayout) bindings[9]
                , (View) bindings[7]
                , (RecyclerView) bindings[18]
                , (TextView) bindings[3]
                , (TextView) bindings[10]
                , (RecyclerView) bindings[19]
                , (EltaRaOfferSpinner) bindings[8]
                , (ConstraintLayout) bindings[2]
                , (TextView) bindings[14]
                , (ConstraintLayout) bindings[13]
                , (ProgressBar) bindings[21]
                , (ShimmerFrameLayout) bindings[20]
                , (ShimmerFrameLayout) bindings[17]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
                , (View) bindings[15]
                , (View) bindings[16]
        );
        this.actionText.setTag(null);
        // Slots 0, 4 and 6 are the only tagged slots not passed to super, so they are assigned
        // here after it returns.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.forfaitListLayout = (LinearLayout) bindings[4];
        this.forfaitListLayout.setTag(null);
        this.detailLayout = (LinearLayout) bindings[6];
        this.detailLayout.setTag(null);
        this.descriptionCl.setTag(null);
        this.captionText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // Last, so the rebind it requests finds every field assigned.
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
