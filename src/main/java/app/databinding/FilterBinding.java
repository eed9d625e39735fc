/*
 * Binds a filter layout's nineteen id-tagged views (a button, a title, five chips, text inputs, an
 * icon, a divider and several containers) to the typed fields of ChipFilterBinding, and tracks
 * whether a binding pass is pending. The public constructor has mapBindings collect the views into
 * a 20-slot array using the id-to-slot table. The private constructor casts each slot to its
 * widget type and hands it to the superclass. No variables or observable fields are bound, so a
 * binding pass does nothing except clear the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.eltara.ma.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FilterBinding extends ChipFilterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; no id here maps to slot
     * 0. For example, R.id.chipToday lands in slot 4 and becomes the fourth view passed to the
     * superclass, cast to Chip.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.button, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.chipAll, 3);
        sViewsWithIds.put(R.id.chipToday, 4);
        sViewsWithIds.put(R.id.chipWeek, 5);
        sViewsWithIds.put(R.id.chipMonth, 6);
        sViewsWithIds.put(R.id.chipYear, 7);
        sViewsWithIds.put(R.id.filterLayout, 8);
        sViewsWithIds.put(R.id.searchLayout, 9);
        sViewsWithIds.put(R.id.inputLayout, 10);
        sViewsWithIds.put(R.id.containerLayout, 11);
        sViewsWithIds.put(R.id.iconImage, 12);
        sViewsWithIds.put(R.id.dateLayout, 13);
        sViewsWithIds.put(R.id.divider, 14);
        sViewsWithIds.put(R.id.bottomLayout, 15);
        sViewsWithIds.put(R.id.startText, 16);
        sViewsWithIds.put(R.id.endText, 17);
        sViewsWithIds.put(R.id.editText, 18);
        sViewsWithIds.put(R.id.errorText, 19);
    }

    /**
     * A nonzero value means a rebind is pending. Starting at -1 sets every bit, and the
     * constructor's invalidateAll then replaces that with 1.
     */
    private long mDirtyFlags = -1;

    public FilterBinding(DataBindingComponent bindingComponent, View root) {
        // The size 20 covers slots 0 to 19 of the table above. A view carrying one of these ids
        // but of another widget type would make the matching cast below throw ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (TextView) bindings[2]
            , (Chip) bindings[3]
            , (Chip) bindings[4]
            , (Chip) bindings[5]
            , (Chip) bindings[6]
            , (Chip) bindings[7]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[9]
            , (TextInputLayout) bindings[10]
            , (ConstraintLayout) bindings[11]
            , (ImageView) bindings[12]
            , (ConstraintLayout) bindings[13]
            , (View) bindings[14]
            , (ConstraintLayout) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextInputEditText) bindings[18]
            , (TextView) bindings[19]);
        // setRootTag attaches this binding to root, and only then does invalidateAll mark the
        // binding dirty and schedule its first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock orders this write against the reads in hasPendingBindings and the reset in
        // executeBindings; requestRebind runs outside it.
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
        // The layout declares no variables, so every variable id is refused and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing bound, a pass only resets the flag, so hasPendingBindings returns false
        // until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
