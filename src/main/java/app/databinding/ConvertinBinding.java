/*
 * Connects an offer-details style layout, with a balance card, a list, a progress bar and a scroll
 * view, to the fields of OfferDetailsBinding, and fills six text views from fixed keys.
 * Construction maps the views into 18 slots: slot 0 is the root RelativeLayout, slots 1 to 6 are
 * tagged text views and slots 7 to 17 come from view IDs. invalidateAll sets one dirty bit and
 * requests a rebind. executeBindings then consumes that bit and writes the six texts in a single
 * pass. Because there are no variables or observed fields, the texts are only rewritten after an
 * explicit invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public class ConvertinBinding extends OfferDetailsBinding  {

    
    /**
     * No included layouts, so this stays null.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Assigns the untagged views their slots 7 to 17 by view ID; each number must match the index
     * the constructor reads for that view.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.back_btn, 7);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.scroll_view, 8);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.current_offer_layout, 9);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.convertin_solde, 10);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.convertin_type, 11);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.icon_convertin, 12);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.balance_value, 13);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.barrier, 14);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.balance_layout, 15);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.convertin_list, 16);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.progress, 17);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    // set bits mark bindings that still have to be executed
    public long mDirtyFlags = -1L;

    public ConvertinBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots cover indices 0 through 17, the largest index read by the second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ConvertinBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. The 17 view arguments are positional, so their order must
        // follow the OfferDetailsBinding constructor, and every cast must agree with the type of
        // view placed in that slot.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (com.eltara.ma.app.common.design.customViews.DisabledOfferInfoLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ProgressBar) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // Removes the binding tags from the tagged text views, once they have been captured as
        // fields.
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.noteText.setTag(null);
        // Slot 0 is always the root view that mapBindings started from, and it is kept in a field
        // that only this class declares.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the scheduled first pass writes the six texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any previous flags with the single full-rebind bit instead of adding
                // to them.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending as long as any bit remains, from the initial -1 until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock; the text writes below then work from the
            // snapshot, so a concurrent invalidateAll is picked up by a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only when the full-rebind bit is set; a pass that finds it cleared writes nothing.
        if ((dirtyFlags & 0x1L) != 0) {
                    com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.titleText, "app_convertin_004");
                    com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.priceText, "app_convertin_002");
                    com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.dateText, "app_convertin_006");
                    com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.statusText, "app_convertin_001");
                    com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.noteText, "app_convertin_003");
                    // Receives the same key as statusText.
                    com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.emptyText, "app_convertin_001");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }
}
