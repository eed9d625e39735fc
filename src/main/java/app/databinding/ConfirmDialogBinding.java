/*
 * Binds a dialog layout to the fields declared by GuidelineFormBinding. The two-argument
 * constructor walks the inflated view tree with mapBindings into a ten-slot array. The
 * three-argument constructor then passes slots 1 to 9 to the parent and keeps slot 0 as
 * rootLayout. The layout has no variables and no expressions, so executeBindings only clears the
 * dirty flag and a binding pass changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;

public class ConfirmDialogBinding extends GuidelineFormBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, so mapBindings can place views it finds
     * by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The constructor's invalidateAll replaces this -1 with 1 before any binding pass, so
     * hasPendingBindings reports true until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(ViewIds.constraintLayout12, 1);
        sViewsWithIds.put(ViewIds.img_close, 2);
        sViewsWithIds.put(ViewIds.confirm_Btn, 3);
        sViewsWithIds.put(ViewIds.cont, 4);
        sViewsWithIds.put(ViewIds.title, 5);
        sViewsWithIds.put(ViewIds.condition_text_view, 6);
        sViewsWithIds.put(ViewIds.bottom_guideLine, 7);
        sViewsWithIds.put(ViewIds.guideline_top, 8);
        sViewsWithIds.put(ViewIds.progress, 9);
    }

    public ConfirmDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Ten slots cover the indexes 0 to 9 used below. A slot number of 10 or more in
        // sViewsWithIds would fall outside the array unless this count is raised.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    public ConfirmDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (Guideline) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[4]
                , (Guideline) bindings[8]
                , (ImageView) bindings[2]
                , (ProgressBar) bindings[9]
                , (TextView) bindings[5]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // mapBindings has already placed this view in slot 0, and its tag is cleared once the
        // field holds it.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Marks everything dirty and schedules the first pass, so the binding counts as pending
        // from construction on.
        this.invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are read and zeroed under the same lock that invalidateAll takes. A concurrent
        // invalidateAll therefore lands either before this pass or after it, and its bit is not
        // lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout accepts no variable ids, so callers get false for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
