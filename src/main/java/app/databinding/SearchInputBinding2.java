/*
 * Binds a dropdown input layout with a ConstraintLayout root, a label, an inner layout, a Material
 * autocomplete field and its input layout. It sets the label's text and the field's hint from
 * fixed keys. The constructor maps five views, passes four to the parent, clears the tags on the
 * root, label and field, and calls invalidateAll. executeBindings applies both strings while bit 0
 * is dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class SearchInputBinding2 extends DropdownBindingBase {
    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slots 3 and 4 come from view IDs. Slot 0 is the root, 1 the autocomplete field and 2 the
     * label, all located by their binding tags.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set, so a pass is pending before the constructor narrows the flags to
     * bit 0.
     */
    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    static {
        viewsWithIds.put(ViewIds.constraintLayout18, 3);
        viewsWithIds.put(ViewIds.search_input_layout, 4);
    }

    public SearchInputBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // The snapshot and the reset happen under one lock, so a concurrent invalidateAll is
            // either seen in this pass or left pending for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Both strings depend on bit 0, so they are rewritten only after invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            TextBindings.setTextViewText(labelText, "app_agc_008");
            TextBindings.setEditTextHint(dropdown, "app_agc_002");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning the flags instead of OR-ing them in is enough here, because bit 0 is the
            // only flag.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public SearchInputBinding2(DataBindingComponent bindingComponent,
                               View root,
                               Object[] bindings) {
        // Slot 2 is the label, 3 the inner layout, 1 the autocomplete field and 4 its input
        // layout, in the parent's parameter order.
        super(bindingComponent, root, 0,
            (TextView) bindings[2],

            (ConstraintLayout) bindings[3],
            (MaterialAutoCompleteTextView) bindings[1],
            (TextInputLayout) bindings[4]
        );
        this.labelText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dropdown.setTag(null);
        setRootTag(root);
        invalidateAll();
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
