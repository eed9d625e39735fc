/*
 * Connects a sixteen-slot layout to the view fields of its superclass, then sets three input hints
 * and three texts from fixed string literals through TextBindings. mapBindings gathers the views
 * into an array. The three-argument constructor casts each slot into the superclass constructor,
 * clears the binding tags and calls invalidateAll(). invalidateAll() sets bit 0x1 and requests a
 * rebind. executeBindings() then consumes that bit and applies the six literals. No variables or
 * observable fields are bound.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class EntrepriseFormBinding extends DropdownFormBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Covers slots 7 to 15, and mapBindings places these views by their ids. Slots 0 to 6 are the
     * views that carry binding tags, and the constructor clears those tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.open_sheet3, 7);
        sViewsWithIds.put(ViewIds.back_arrow, 8);
        sViewsWithIds.put(ViewIds.entreprise_input_container, 9);
        sViewsWithIds.put(ViewIds.entrepriseEditText, 10);
        sViewsWithIds.put(ViewIds.containt, 11);
        sViewsWithIds.put(ViewIds.entreprise_input_container_three, 12);
        sViewsWithIds.put(ViewIds.editville, 13);
        sViewsWithIds.put(ViewIds.editcode, 14);
        sViewsWithIds.put(ViewIds.progress, 15);
    }

    public EntrepriseFormBinding(DataBindingComponent bindingComponent, View root) {
        // The array length 16 is one more than the highest mapped slot, 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public EntrepriseFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root layout, goes to the superclass as a field, unlike the bindings that
        // keep the root in their own mboundView0. The cast arguments follow the superclass
        // parameter order, so a wrong view type at any slot throws ClassCastException.
        super(bindingComponent, root, 0
, (android.widget.ImageButton) bindings[8]
, (com.google.android.material.textfield.TextInputLayout) bindings[4]
, (com.google.android.material.textfield.TextInputLayout) bindings[5]
, (android.widget.LinearLayout) bindings[11]
, (android.widget.TextView) bindings[2]
, (com.google.android.material.textfield.TextInputEditText) bindings[14]
, (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[13]
, (com.google.android.material.textfield.TextInputEditText) bindings[10]
, (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
, (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
, (com.google.android.material.textfield.TextInputLayout) bindings[3]
, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
, (android.view.View) bindings[7]
, (android.widget.ProgressBar) bindings[15]
, (android.widget.TextView) bindings[6]
, (android.widget.TextView) bindings[1]
);
        // Clears the tags on the six tagged views and the root. Each of these views must exist in
        // the layout, or setTag throws a NullPointerException.
        this.firstInputLayout.setTag(null);
        this.secondInputLayout.setTag(null);
        this.labelText.setTag(null);
        this.thirdInputLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.submitText.setTag(null);
        this.cancelText.setTag(null);
        setRootTag(root);
        // Marks the texts pending so that the first rebind applies them.
        invalidateAll();
    }

    /**
     * The field initializer runs after super() returns, and invalidateAll() then sets the field to
     * 0x1. hasPendingBindings() treats any nonzero value as pending.
     */
    public long dirtyFlags = -1L;
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so the text calls run unlocked. An invalidateAll() landing
        // after the clear stays pending for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: on the first pass the flags are 0x1, the mask gives 1, and all six setters run.
        // A later pass with no invalidation reads 0 and skips them.
        if ((dirtyFlags & 0x1L) != 0) {
            // The first, second and third input layouts each get a hint. The label, submit and
            // cancel texts get their text.
            TextBindings.setTextInputHint(this.firstInputLayout, "app_sub_080");
            TextBindings.setTextInputHint(this.secondInputLayout, "app_sub_081");
            TextBindings.setTextViewText(this.labelText, "app_sub_077");
            TextBindings.setTextInputHint(this.thirdInputLayout, "app_sub_280");
            TextBindings.setTextViewText(this.submitText, "app_sub_083");
            TextBindings.setTextViewText(this.cancelText, "app_sub_076");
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
                // Only bit 0x1 is ever tested, so assigning it is enough.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever leads to a rebind.
        return false;
    }
}
