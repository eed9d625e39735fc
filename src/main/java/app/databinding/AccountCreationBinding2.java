/*
 * Binds an account-creation style layout to the view fields declared by EmailInputBinding2 and,
 * when a rebind runs, fills six text views and input hints with fixed key strings through
 * TextBindings. The short constructor walks the inflated tree with mapBindings into a 17-slot
 * array. The long constructor passes those slots to the parent, clears the binding tags and calls
 * invalidateAll. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the
 * instance lock: invalidateAll raises bit 0x1, and executeBindings takes and zeroes the flags
 * before writing the texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class AccountCreationBinding2 extends EmailInputBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.back_arrow, 7);
        sViewsWithIds.put(ViewIds.top_container, 8);
        sViewsWithIds.put(ViewIds.progress, 9);
        sViewsWithIds.put(ViewIds.step_number_textView, 10);
        sViewsWithIds.put(ViewIds.account_creation_txt, 11);
        sViewsWithIds.put(ViewIds.phone_input_container, 12);
        sViewsWithIds.put(ViewIds.message_error_text_view, 13);
        sViewsWithIds.put(ViewIds.guideline_top, 14);
        sViewsWithIds.put(ViewIds.bottom_guideLine, 15);
        sViewsWithIds.put(ViewIds.progressLoader, 16);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public AccountCreationBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is the highest slot, 16 for progressLoader, plus one. A table entry above 16
        // without raising it would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public AccountCreationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives its arguments in its own parameter order, not in slot order. Each
        // cast must match the type the parent expects at that position, or construction fails with
        // a ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[11]
                , (android.widget.ImageView) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[15]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[14]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (android.widget.ProgressBar) bindings[9]
                , (android.widget.ProgressBar) bindings[16]
                , (android.widget.TextView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        );
        // The seven views reached through binding tags, the root among them, have those tags
        // cleared once mapping is done. The id-mapped views were never tagged, so they are left
        // alone.
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorText.setTag(null);
        this.counterText.setTag(null);
        this.emailInputLayout.setTag(null);
        this.phoneNumberEditText.setTag(null);
        setRootTag(root);
        // Runs last so that every view field is assigned before the first rebind is requested, and
        // the texts appear without any caller setting a variable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x1 is the only bit executeBindings tests.
            mDirtyFlags = 0x1L;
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
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed together under the lock, and the views are written outside
        // it. An invalidateAll that lands during the writes sets a fresh bit for the next pass
        // instead of having it wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With the initial all-ones value, or right after invalidateAll, bit 0x1 is set and all
        // six views are written. A second call with no invalidation in between sees 0 and writes
        // nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            TextBindings.setTextViewText(this.labelText, "app_w_0031");
            TextBindings.setTextViewText(this.valueText, "app_w_0024");
            TextBindings.setTextViewText(this.errorText, "app_w_0032");
            TextBindings.setTextViewText(this.counterText, "app_w_0041");
            TextBindings.setTextInputHint(this.emailInputLayout, "app_w_0025");
            TextBindings.setTextInputEditHint(this.phoneNumberEditText, "app_w_0282");
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns false for every id: the binding accepts no layout variables.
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
