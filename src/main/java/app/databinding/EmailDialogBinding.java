/*
 * Binds a dialog layout that holds an email input. The static block maps twelve view ids to slots
 * 1 to 12, slot 0 is the ConstraintLayout root, and the constructor casts the views and passes
 * them to SearchBarBinding's constructor. No text or variable is bound, so executeBindings() only
 * clears the pending flag that invalidateAll() sets. hasPendingBindings() is therefore true from
 * construction until the first executeBindings() pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class EmailDialogBinding extends SearchBarBinding {

    /**
     * No included layouts are declared, so mapBindings receives null.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Read by mapBindings to place each id-matched view into its slot, from 1 up to 12.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    // view id -> index in the mapped bindings array
    static {
        viewIds.put(com.eltara.ma.app.ViewIds.dissmis_btn, 1);
        viewIds.put(com.eltara.ma.app.ViewIds.back_arrow, 2);
        viewIds.put(com.eltara.ma.app.ViewIds.delete_image, 3);
        viewIds.put(com.eltara.ma.app.ViewIds.under_text, 4);
        viewIds.put(com.eltara.ma.app.ViewIds.description_text, 5);
        viewIds.put(com.eltara.ma.app.ViewIds.email_input_container, 6);
        viewIds.put(com.eltara.ma.app.ViewIds.email_layout, 7);
        viewIds.put(com.eltara.ma.app.ViewIds.numberEditText, 8);
        viewIds.put(com.eltara.ma.app.ViewIds.error_ic, 9);
        viewIds.put(com.eltara.ma.app.ViewIds.message_error_text_view, 10);
        viewIds.put(com.eltara.ma.app.ViewIds.confirm_Btn, 11);
        // Slot 12 is the highest index, hence the 13-slot array the first constructor requests.
        viewIds.put(com.eltara.ma.app.ViewIds.progress, 12);
    }

    public final ConstraintLayout rootLayout;

    /**
     * All bits start set, and the constructor's call to invalidateAll() narrows them to 0x1.
     */
    public long dirtyFlags = -1;

    public EmailDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Collects the views under root into 13 slots and delegates to the array constructor.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewIds));
    }

    public EmailDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type SearchBarBinding's constructor expects, and a mismatched
        // view type fails here at runtime. Slot 1 is passed as a plain View and slot 8 as the
        // TextInputEditText.
        super(bindingComponent, root, 0, (ImageButton) bindings[2],
                (TextView) bindings[11], (ImageView) bindings[3],
                (TextView) bindings[5], (View) bindings[1],
                (ConstraintLayout) bindings[6], (TextInputLayout) bindings[7],
                (ImageView) bindings[9], (TextView) bindings[10],
                (TextInputEditText) bindings[8], (ProgressBar) bindings[12],
                (TextView) bindings[4]);
        // Only the root's tag is cleared, since executeBindings() writes to no other view.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag so that one rebind pass is scheduled; that pass only resets the flag to 0.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // nothing is bound from variables; only clear the pending flags
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until the first executeBindings() call, and again after
        // each invalidateAll().
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Stores the single bit under the lock that executeBindings() also takes, then requests a
        // rebind.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No binding variables exist, so every id is rejected.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Zero observable fields were declared to the parent, so nothing is ever handled here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
