/*
 * Maps ten views of the PDF screen, passing nine to the base binding and keeping the root layout
 * here. Slots 1 to 9 are found through the viewIds table; slot 0 comes from its binding tag. No
 * values are bound, so invalidateAll only raises the pending flag and executeBindings only clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rajat.pdfviewer.PdfRendererView;
import com.eltara.ma.app.ViewIds;

public class PdfViewerBinding2 extends PdfViewerBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.constraintLayout12, 1);
        viewIds.put(ViewIds.img_close, 2);
        viewIds.put(ViewIds.confirm_Btn, 3);
        viewIds.put(ViewIds.cont, 4);
        viewIds.put(ViewIds.title, 5);
        viewIds.put(ViewIds.condition_text_view, 6);
        viewIds.put(ViewIds.bottom_guideLine, 7);
        viewIds.put(ViewIds.guideline_top, 8);
        // Nine views in slots 1 to 9 come from ids. With the root in slot 0, that fills the ten
        // slots passed to mapBindings.
        viewIds.put(ViewIds.progress, 9);
    }

    /**
     * The root layout in slot 0, held here because the base constructor does not receive it.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public long dirtyFlags = -1;

    public PdfViewerBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
                includes, viewIds));
    }

    public PdfViewerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Guideline) bindings[7]
                , (PdfRendererView) bindings[6]
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[4]
                , (Guideline) bindings[8]
                , (ImageView) bindings[2]
                , (ProgressBar) bindings[9]
                , (TextView) bindings[5]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root is the only tag-mapped view, so its tag is the only one cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, since nothing in this binding depends on any variable.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; without it hasPendingBindings would stay true
            // after every pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable exists, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
