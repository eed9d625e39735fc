/*
 * Binds a layout whose only data is one fixed text. The constructor fills eleven view slots
 * through the superclass, clears the binding tags on rootLayout and actionText, and invalidates.
 * Whenever bit 0x1 of dirtyFlags is set, executeBindings passes actionText a key string through
 * TextBindings.setTextViewText. invalidateAll sets that bit under the instance lock and requests a
 * rebind, so the text is applied on the first pass after construction and again after any later
 * invalidateAll. No variable or observed field can change what is shown.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class ForfaitDetailBinding3 extends RecyclerListBinding5  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    public static final SparseIntArray sparseViewIds = new SparseIntArray();
    static {
        // Slots 0 and 1 have no id entry, so mapBindings finds those two views by their binding
        // tags, which matches the two setTag(null) calls below. The highest slot is 10, giving the
        // array size 11.
        sparseViewIds.put(ViewIds.top_container, 2);
        sparseViewIds.put(ViewIds.price_cl, 3);
        sparseViewIds.put(ViewIds.price, 4);
        sparseViewIds.put(ViewIds.dh, 5);
        sparseViewIds.put(ViewIds.title_text, 6);
        sparseViewIds.put(ViewIds.icon_drop_down, 7);
        sparseViewIds.put(ViewIds.descriptionContainer, 8);
        sparseViewIds.put(ViewIds.view, 9);
        sparseViewIds.put(ViewIds.forfait_detail_list, 10);
    }

    public ForfaitDetailBinding3(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, sparseViewIds));
    }

    public ForfaitDetailBinding3(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings)
    {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[9]
        );


        // rootLayout and actionText are superclass fields read after super returns. Clearing their
        // tags removes the markers mapBindings matched on, and setRootTag then records this
        // binding on the root view.
        this.rootLayout.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public long dirtyFlags = -1;

    /**
     * Internal implementation
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The copy and the reset share one lock. An invalidateAll from another thread
            // therefore lands either before the copy, and is served by this pass, or after it,
            // leaving the bit set for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Because of this bit test, a pass that finds no invalidation since the last one
            // leaves the text untouched.
            TextBindings.setTextViewText(this.actionText, "app_id_271");

        }
    }


    /**
     * Flag to detect if data has been changed
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Notify that data has been changed and update the UI
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
