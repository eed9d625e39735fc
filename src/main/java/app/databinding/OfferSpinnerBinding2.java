/*
 * Gives typed access to the views of a layout with no variables and no bound expressions. The
 * constructor maps twelve slots, passes eleven views to the superclass and keeps the root
 * constraint layout in its own field. It clears the root's binding tag, attaches the binding to
 * the root view and calls invalidateAll. Since there is nothing to bind, each executeBindings pass
 * only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OfferSpinnerBinding2 extends RecyclerSectionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 1 to 11 are found through these view ids. Only the root in slot 0 is found through a
     * binding tag.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.offer_spinner, 1);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.spinner_image, 2);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.spinner_title, 3);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.spinner_teste, 4);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.spinner_sub_title, 5);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.spinner_arrow, 6);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.background_tuto_app_bar, 7);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.containt_spiner, 8);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.recyclerView, 9);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.manage_lines_button, 10);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.container_covrt, 11);
    }


    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Every bit is set at first. invalidateAll then sets 0x1 and executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1;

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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // No expressions exist, so a pass only clears the flags. That makes hasPendingBindings
        // false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    public OfferSpinnerBinding2(
        @NonNull DataBindingComponent bindingComponent,
        @NonNull View root
    ) {
        // Twelve slots, since the id table reaches slot 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public OfferSpinnerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The root layout is the only view kept by this class. It is also the only tagged view, so
        // it is the only one whose tag is cleared.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last so the rebind it requests runs after every field is assigned.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
