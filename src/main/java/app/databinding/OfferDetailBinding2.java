/*
 * Binds a layout with no variables and no text to set. The constructor maps ten view slots onto
 * the superclass, clears the tag on footerPanel, records itself on the root and invalidates. The
 * three binding methods only manage dirtyFlags under the instance lock: invalidateAll sets bit 0x1
 * and requests a rebind, hasPendingBindings reports any nonzero flags, and executeBindings zeroes
 * them without touching a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.eltara.ma.app.ViewIds;

public class OfferDetailBinding2 extends GuidelineBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    public static final SparseIntArray sparseViewIds = new SparseIntArray();
    static {
        // Slot 0 is the only slot without an id entry, so it is the single view located by binding
        // tag. Slot 9 is the highest, hence the array size of 10 below.
        sparseViewIds.put(ViewIds.constraintLayout3, 1);
        sparseViewIds.put(ViewIds.price, 2);
        sparseViewIds.put(ViewIds.unit, 3);
        sparseViewIds.put(ViewIds.constraintLayout2, 4);
        sparseViewIds.put(ViewIds.title_right, 5);
        sparseViewIds.put(ViewIds.description, 6);
        sparseViewIds.put(ViewIds.constraintLayout4, 7);
        sparseViewIds.put(ViewIds.add_offre, 8);
        sparseViewIds.put(ViewIds.guideline, 9);
    }

    public OfferDetailBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, sparseViewIds));
    }

    public OfferDetailBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings)
    {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.Guideline) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
        );


        // Clears the binding tag on footerPanel once mapping is done. setRootTag then records this
        // binding on the root so it can be looked up from that view later.
        this.footerPanel.setTag(null);
        setRootTag(root);
        // This runs after field initializers have set dirtyFlags to -1. It replaces that value
        // with 0x1 and schedules the first pass.
        invalidateAll();
    }

    public long dirtyFlags = -1;

    // Nothing to bind; only the dirty flags are cleared
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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

    /**
     * Returns false for every id because the layout declares no variables, which tells the caller
     * the value was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
