/*
 * Binds a phone number entry step layout made of an icon, title and subtitle texts, a divider,
 * error and helper texts, an input field with its layout, a label and two progress bars. The
 * constructor locates eleven views by id into a 12-slot array, casts them in slot order for the
 * superclass, tags the root and requests the first bind. Nothing is bound to variables, so
 * executeBindings only resets the pending flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.eltara.ma.app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class PhoneNumberStepBinding extends FormFieldBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot values run 1 to 11 without gaps, and each slot is consumed by the matching
        // constructor cast below.
        sViewsWithIds.put(R.id.iconView, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.subtitleText, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.errorText, 5);
        sViewsWithIds.put(R.id.inputLayout, 6);
        sViewsWithIds.put(R.id.inputField, 7);
        sViewsWithIds.put(R.id.loadingBar, 8);
        sViewsWithIds.put(R.id.helperText, 9);
        sViewsWithIds.put(R.id.labelText, 10);
        sViewsWithIds.put(R.id.submitProgress, 11);
    }

    /**
     * The constructor immediately overwrites this -1 with 1; any nonzero value means a pass is
     * pending.
     */
    private long mDirtyFlags = -1;

    public PhoneNumberStepBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is the highest slot, 11, plus one, so submitProgress still fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private PhoneNumberStepBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is cast only to View because the divider needs no specific widget type; the other
        // casts must match the layout's classes and the superclass parameters in order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[4]
            , (TextView) bindings[5]
            , (TextInputLayout) bindings[6]
            , (TextInputEditText) bindings[7]
            , (ProgressBar) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (ProgressBar) bindings[11]);
        setRootTag(root);
        // The first bind is requested after the root is tagged, so the runtime can find this
        // binding from the root view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock so another thread's hasPendingBindings or executeBindings sees
            // the new value.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work whenever the flag is nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so no id is handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is the entire pass.
            mDirtyFlags = 0;
        }
    }
}
