/*
 * Maps an eight-slot search screen layout into the VolteCountriesListBinding view fields. It sets
 * a fixed-key hint on the search field and fixed-key text on the empty-state view. Four views are
 * found by id. The root, search field, shimmer and empty text come from layout tags, which the
 * constructor then clears. invalidateAll sets the single dirty bit and executeBindings consumes
 * it, so both texts are written on the first rebind and again after any later invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

@SuppressWarnings("unchecked")
public class SearchListBinding4 extends VolteCountriesListBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 7 are id-mapped. Slots 1 to 3 are the tagged empty text, search field and
        // shimmer, and slot 0 is the root.
        sViewsWithIds.put(ViewIds.header, 4);
        sViewsWithIds.put(ViewIds.search_layout, 5);
        sViewsWithIds.put(ViewIds.flipper, 6);
        sViewsWithIds.put(ViewIds.list, 7);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    public SearchListBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 8 slots: the root plus seven views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public SearchListBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional arguments follow the superclass order: flipper, header, list, search field,
        // its input layout, shimmer, empty text.
        super(bindingComponent, root, 0
            , (android.widget.ViewFlipper) bindings[6]
            , (com.eltara.ma.app.common.design.customViews.EltaRaHeader) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchEditText.setTag(null);
        this.shimmer.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // This runs after every field is set, because the scheduled pass reads searchEditText and
        // emptyText.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both values are fixed keys, so this block runs only after invalidateAll has set bit 0x1.
        if ((dirtyFlags & 0x1L) != 0) {
            TextBindings.setTextInputEditHint(this.searchEditText, "app_volte_017");
            TextBindings.setTextViewText(this.emptyText, "app_volte_016");
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
