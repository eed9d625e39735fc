/*
 * Exposes a nine-view dialog layout as typed fields: the root stays here and the eight id-mapped
 * views go to the superclass. The layout has no variables and no observed fields. Binding
 * therefore only sets and clears the dirty flag: construction sets it to 0x1 and requests a
 * rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ConditionsDialogBinding extends PdfViewerBinding4  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; this covers slots 1 to 8, while slot 0
     * is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.constraintLayout12, 1);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.img_close, 2);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.confirm_Btn, 3);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.cont, 4);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.title, 5);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.condition_text_view, 6);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.bottom_guideLine, 7);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.progress, 8);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ConditionsDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 9 sizes the array for slots 0 to 8, the highest slot listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ConditionsDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; a cast throws
        // ClassCastException if the layout has another view type at that slot.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (com.rajat.pdfviewer.PdfRendererView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the rebind is requested only once every field is set; it also replaces the
        // all-ones initial flag with 0x1.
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
        // nothing is bound here; only the pending state is cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, since the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
