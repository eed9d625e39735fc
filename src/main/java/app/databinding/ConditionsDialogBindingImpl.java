/*
 * Binds a layout with nine identified views to the WebPageBinding fields. The short constructor
 * lets ViewDataBinding.mapBindings walk the inflated tree into a ten-slot array. It uses
 * sViewsWithIds to put each view id at its slot and the root at slot 0. The long constructor then
 * casts each slot and forwards it. The layout has no variables or expressions, so dirtyFlags only
 * records that an invalidateAll is waiting, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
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

public class ConditionsDialogBindingImpl extends WebPageBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 9 are filled by id; the count 10 passed to mapBindings has to stay one larger
        // than the highest slot here.
        sViewsWithIds = new SparseIntArray();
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
    /**
     * Starts with every bit set, but the invalidateAll at the end of the constructor overwrites it
     * with 0x1 before any rebind runs.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ConditionsDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ConditionsDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order;
        // reordering them would hand a field the wrong view or throw ClassCastException where
        // types differ.
        super(bindingComponent, root, 0
            , (Guideline) bindings[7]
            , (WebView) bindings[6]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (Guideline) bindings[8]
            , (ImageView) bindings[2]
            , (ProgressBar) bindings[9]
            , (TextView) bindings[5]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings read from the root; setRootTag then records this binding on
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only resets the pending flag,
            // after which hasPendingBindings reports false.
            this.dirtyFlags = 0;
        }
        }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
