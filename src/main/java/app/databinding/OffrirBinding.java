/*
 * Connects a gift-offer form layout to the fields of SearchFormBinding2. The layout holds service
 * information, two lists, an input area with an error line, and a confirm button. Three tagged
 * views are filled from fixed keys: a label's text, the hint of the TextInputLayout and the hint
 * of its TextInputEditText. The constructor maps 16 slots with the NestedScrollView root in slot 0
 * and then schedules one binding pass. After that, the texts and hints are only rewritten when
 * invalidateAll is called.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public class OffrirBinding extends SearchFormBinding2  {

    
    /**
     * Null: no included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps IDs to slots 4 through 15; slots 1 to 3 are the tagged label, input layout and input
     * field.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.back_arrow, 4);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.service_image, 5);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.title_text, 6);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.description_text, 7);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.offre_list, 8);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.boite_vocale_list, 9);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.offrir_other_container, 10);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.email_input_container, 11);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.error_ic, 12);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.message_error_text_view, 13);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.barrier, 14);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.confirm_button, 15);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView rootLayout;

    // set bits mark bindings that still have to be executed
    public long mDirtyFlags = -1L;

    public OffrirBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots, indices 0 to 15, matching the largest index in the ID table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public OffrirBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields. Fifteen views follow in the superclass constructor's parameter
        // order; the two RecyclerViews come from slots 9 and 8, so swapping these arguments would
        // attach each list to the wrong field without any error.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags only on the three views that executeBindings writes to, plus the
        // root.
        this.labelOne.setTag(null);
        this.inputLayout.setTag(null);
        // The root is a NestedScrollView, so its content scrolls as a whole; it is kept in a field
        // declared only here.
        this.rootLayout = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        this.inputField.setTag(null);
        setRootTag(root);
        // The flag set here makes the first pass apply the label and both hints.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the one bit this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while that bit, or the initial -1, is still present.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset under the lock; the hint writes below run on the snapshot without holding
        // the monitor.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All three writes depend on the same bit, so they are always applied together.
        if ((dirtyFlags & 0x1L) != 0) {
                    com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.labelOne, "app_id_354");
                    // The hint is set on the TextInputLayout and, on the next line, a separate key
                    // on its inner TextInputEditText; each goes through its own helper in
                    // TextBindings.
                    com.eltara.ma.app.common.design.TextBindings.setTextInputHint(this.inputLayout, "app_ci_046");
                    com.eltara.ma.app.common.design.TextBindings.setTextInputEditHint(this.inputField, "app_ci_047");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so this always returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so never a rebind from a field change.
        return false;
    }
}
