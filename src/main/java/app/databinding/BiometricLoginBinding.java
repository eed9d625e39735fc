/*
 * Connects a fifteen-slot view layout to its superclass's view fields, then fills five text and
 * input views with fixed string literals through TextBindings. The two-argument constructor has
 * ViewDataBinding.mapBindings gather the views into an array. The three-argument constructor casts
 * each slot into the superclass constructor, clears the binding tags and calls invalidateAll().
 * invalidateAll() sets bit 0x1 in dirtyFlags and requests a rebind. executeBindings() later
 * applies the text if that bit is set. Nothing is bound to variables or observable fields, so
 * setVariable and onFieldChange always return false.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class BiometricLoginBinding extends InputFormBinding5  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, which covers slots 6 to 14. Slots 0 to
     * 5 are filled from views that carry binding tags. Every slot listed here must stay below the
     * array length of 15.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.back_arrow, 6);
        sViewsWithIds.put(ViewIds.icon, 7);
        sViewsWithIds.put(ViewIds.password_input_container, 8);
        sViewsWithIds.put(ViewIds.error_ic, 9);
        sViewsWithIds.put(ViewIds.message_error_text_view, 10);
        sViewsWithIds.put(ViewIds.container_biometric, 11);
        sViewsWithIds.put(ViewIds.separator_rl, 12);
        sViewsWithIds.put(ViewIds.digital_imageView, 13);
        sViewsWithIds.put(ViewIds.loading_container, 14);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BiometricLoginBinding(DataBindingComponent bindingComponent, View root) {
        // The array length 15 is one more than the highest slot, 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public BiometricLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is a cast of one slot, so a different view type at that slot throws
        // ClassCastException here. The argument order follows the superclass parameters, not slot
        // order, so a field's slot cannot be read from its position in this list.
        super(bindingComponent, root, 0
, (android.widget.ImageButton) bindings[6]
, (android.widget.TextView) bindings[5]
, (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
, (android.widget.TextView) bindings[2]
, (android.widget.ImageView) bindings[13]
, (android.widget.ImageView) bindings[9]
, (android.widget.ImageView) bindings[7]
, (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
, (android.widget.TextView) bindings[10]
, (com.google.android.material.textfield.TextInputEditText) bindings[4]
, (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
, (com.google.android.material.textfield.TextInputLayout) bindings[3]
, (android.widget.RelativeLayout) bindings[12]
, (android.widget.TextView) bindings[1]
);
        // Clears the binding tags that mapBindings read from these six views. Each view must be
        // present in the layout, or setTag throws a NullPointerException.
        this.titleText.setTag(null);
        this.labelText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.inputField.setTag(null);
        this.inputLayout.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 so that the first executeBindings() pass writes all five texts.
        invalidateAll();
    }

    /**
     * The field initializer runs after super() returns and sets the value to -1. invalidateAll()
     * at the end of the constructor then replaces it with 0x1, and any nonzero value counts as
     * pending.
     */
    public long dirtyFlags = -1L;
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, then does the text work outside it. An
        // invalidateAll() that arrives after the clear stays pending for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after construction the flags are 0x1, 0x1 & 0x1 is nonzero, and all five calls
        // run. A second pass with no new invalidation reads 0 and does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            TextBindings.setTextViewText(this.titleText, "app_w_612");
            TextBindings.setTextViewText(this.labelText, "app_w_609");
            // The edit field and its enclosing layout both receive the same literal as their hint.
            TextBindings.setTextInputEditHint(this.inputField, "app_w_610");
            TextBindings.setTextInputHint(this.inputLayout, "app_w_610");
            TextBindings.setTextViewText(this.footerText, "app_w_608");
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
                // Assigns instead of ORing because 0x1 is the only bit executeBindings() tests.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are declared, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
