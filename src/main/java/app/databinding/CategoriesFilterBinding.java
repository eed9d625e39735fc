/*
 * Hands seventeen views to the TicketingFragmentBinding base. mapBindings fills an 18-slot array
 * using the id table, and the private constructor casts slots 1 to 17 in order to the types the
 * superclass takes. No variables or observed fields are declared, so binding only sets and clears
 * the dirty flag read by hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.eltara.ma.app.R;

public class CategoriesFilterBinding extends TicketingFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot decides the cast. categories_flipper at 2 and flipper at 14 both become
     * ViewFlipper, and shimmer_layout at 4 and second_shimmer_layout at 17 become
     * ShimmerFrameLayout. empty_list, loading and error_view, at slots 5 to 7, stay plain View.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.categories, 1);
        sViewsWithIds.put(R.id.categories_flipper, 2);
        sViewsWithIds.put(R.id.categories_content, 3);
        sViewsWithIds.put(R.id.shimmer_layout, 4);
        sViewsWithIds.put(R.id.empty_list, 5);
        sViewsWithIds.put(R.id.loading, 6);
        sViewsWithIds.put(R.id.error_view, 7);
        sViewsWithIds.put(R.id.card_one, 8);
        sViewsWithIds.put(R.id.card_two, 9);
        sViewsWithIds.put(R.id.error_message, 10);
        sViewsWithIds.put(R.id.action_button, 11);
        sViewsWithIds.put(R.id.card_three, 12);
        sViewsWithIds.put(R.id.summary_card, 13);
        sViewsWithIds.put(R.id.flipper, 14);
        sViewsWithIds.put(R.id.list, 15);
        sViewsWithIds.put(R.id.progress, 16);
        sViewsWithIds.put(R.id.second_shimmer_layout, 17);
    }

    /**
     * -1, with all bits set, counts as pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1;

    public CategoriesFilterBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 18 slots: the highest id slot is 17, plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private CategoriesFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ViewFlipper) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (android.widget.ViewFlipper) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.ProgressBar) bindings[16]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[17]);
        setRootTag(root);
        // Requests the first bind once all seventeen views are handed to the superclass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as hasPendingBindings and executeBindings, so the flag is read and
        // written consistently.
        synchronized (this) {
            mDirtyFlags = 1;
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
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is refused because none are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Lowering the flag is the whole bind; no view is changed here.
            mDirtyFlags = 0;
        }
    }
}
