/*
 * Connects a basket-style screen layout to the fields declared by ActionListBinding and writes
 * fixed text keys into three of its views. The constructor maps the view tree into nine slots,
 * passes the typed views to the superclass, clears the binding tags and marks the binding dirty.
 * The next executeBindings then applies the texts once and clears the flag. The layout has no
 * variables and no observed fields, so only another invalidateAll call can make the texts be
 * written again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public class CadeauxBasketBinding extends ActionListBinding  {

    
    /**
     * Always null because no other layout is included; it is still passed to mapBindings with the
     * ID table.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs that have no binding tag to their slots in the bindings array: slots 4 to 8
     * here, while slots 0 to 3 hold the tagged views (root, title, total and button).
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.delete_image, 4);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.description_text, 5);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.cadeaux_list, 6);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.total_container, 7);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.total_txtv, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView totalText;

    // set bits mark bindings that still have to be executed
    public long mDirtyFlags = -1L;

    public CadeauxBasketBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 is the highest slot index, 8, plus one; a smaller size would leave no room
        // for the views with the highest slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public CadeauxBasketBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. The arguments must follow the superclass
        // constructor's order, and each cast must match the view found in that slot, or a
        // ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the binding tags that mapBindings used to locate these views, so the markers do
        // not stay on the views after construction.
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.totalText = (android.widget.TextView) bindings[2];
        this.totalText.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so that the first pass writes all three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against a concurrent executeBindings, which reads and resets
        // the flags under the same monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass of executeBindings instead of running it on the spot.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, then works on the
        // snapshot, so an invalidation that arrives mid-update sets a bit for the next pass and is
        // not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is the only bit this class ever sets.
        if ((dirtyFlags & 0x1L) != 0) {
                    com.eltara.ma.app.common.design.TextBindings.setMaterialButtonText(this.actionButton, "app_ci_054");
                    com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.titleText, "app_ci_049");
                    com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.totalText, "app_ci_052");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change is never reported as needing a rebind.
        return false;
    }
}
