/*
 * Binds a cart-style screen by mapping its view tree once into a 14-slot array and passing most
 * slots to the ShimmerListBinding7 constructor, while keeping two text views and two containers as
 * fields here. Slots 6 to 13 are found by view id through sViewsWithIds, and slots 0 to 5 are
 * found by their binding tags, which the constructor then clears. One dirty bit drives rebinding:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it and pushes four fixed
 * string keys through TextBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class CartBinding3 extends ShimmerListBinding7 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps each view id to its slot; every slot here lies between 6 and 13, below the 14 passed to
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    public final TextView totalText;

    public final TextView soldeText;

    public final LinearLayout panierContainer;

    public final ConstraintLayout rootLayout;

    /**
     * Starts with all bits set, so a pending binding is reported even before the constructor's
     * invalidateAll narrows it to bit 1.
     */
    public long dirtyFlags = -1L;

    static {
        sIncludes = null;
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        sparseArray.put(ViewIds.back_arrow, 6);
        sViewsWithIds.put(ViewIds.barrier, 12);
        sViewsWithIds.put(ViewIds.first_panier_list, 10);
        sViewsWithIds.put(ViewIds.modifier_panier, 9);
        sViewsWithIds.put(ViewIds.progress, 13);
        sViewsWithIds.put(ViewIds.shimmer_container, 11);
        sViewsWithIds.put(ViewIds.solde_layout, 7);
        sViewsWithIds.put(ViewIds.totletxt, 8);
    }

    public CartBinding3(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public CartBinding3(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Each cast must match the view type at that slot in the inflated layout, or construction
        // fails with a ClassCastException.
        super(dataBindingComponent, view, 0, (ImageButton) bindings[6], (Barrier) bindings[12], (TextView) bindings[5], (RecyclerView) bindings[10], (LinearLayout) bindings[9], (TextView) bindings[3], (ProgressBar) bindings[13], (ShimmerFrameLayout) bindings[11], (RelativeLayout) bindings[7], (TextView) bindings[8]);
        this.emptyText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.totalText = (TextView) bindings[1];
        this.totalText.setTag(null);
        this.soldeText = (TextView) bindings[2];
        this.soldeText.setTag(null);
        this.panierContainer = (LinearLayout) bindings[4];
        this.panierContainer.setTag(null);
        this.statusText.setTag(null);
        this.setRootTag(view);
        // Runs last so every field is assigned before a rebind is scheduled.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and resetting under one lock means an invalidateAll that arrives while texts are
        // being set leaves the flag nonzero and earns another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 1 is set by invalidateAll()
        if((dirtyFlags & 1L) != 0L) {
            TextBindings.setTextViewText(this.emptyText, "app_w_0394");
            TextBindings.setTextViewText(this.totalText, "app_w_0384");
            TextBindings.setTextViewText(this.soldeText, "app_w_0386");
            TextBindings.setTextViewText(this.statusText, "app_w_0105");
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
