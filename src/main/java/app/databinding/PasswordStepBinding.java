/*
 * Binds a form step with a text input, an error area, progress bars and guidelines, and it has no
 * variables. The constructor hands twenty-four slots to the parent's view fields and clears the
 * tags on the eight views whose text or hint is bound. invalidateAll sets bit 0x1. When
 * executeBindings sees that bit, it writes six text keys and then gives one hint key to both the
 * input field and its wrapper.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.R;
import com.eltara.ma.app.common.design.TextBindings;

public class PasswordStepBinding extends FormScreenBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 9 through 23 are found by id. Slots 1 through 8 are the views with bound text or
        // hints, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backBtn, 9);
        sViewsWithIds.put(R.id.constraintLayout6, 10);
        sViewsWithIds.put(R.id.constraintLayout5, 11);
        sViewsWithIds.put(R.id.progress, 12);
        sViewsWithIds.put(R.id.step_number_textView, 13);
        sViewsWithIds.put(R.id.view3, 14);
        sViewsWithIds.put(R.id.password_input_container, 15);
        sViewsWithIds.put(R.id.error_ic, 16);
        sViewsWithIds.put(R.id.message_error_text_view, 17);
        sViewsWithIds.put(R.id.container_biometric, 18);
        sViewsWithIds.put(R.id.separator_rl, 19);
        sViewsWithIds.put(R.id.digital_imageView, 20);
        sViewsWithIds.put(R.id.progressLoader, 21);
        sViewsWithIds.put(R.id.guideline_top, 22);
        sViewsWithIds.put(R.id.bottom_guideLine, 23);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts at -1, so hasPendingBindings is true before the constructor's invalidateAll narrows
     * the value to 0x1.
     */
    public long mDirtyFlags = -1L;


    public PasswordStepBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 24 covers slot indexes 0 through 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public PasswordStepBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. Each slot is matched to its parent field
        // purely by argument position, so a reordered argument either misassigns a view or fails
        // its cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageButton) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.ProgressBar) bindings[21]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[14]
            );
        // Clears the marker tags on all eight bound views, including the input field and its
        // wrapper.
        this.headerText.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorText.setTag(null);
        this.helperText.setTag(null);
        this.inputField.setTag(null);
        this.inputWrapper.setTag(null);
        this.cancelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // The lock keeps this write from racing with the clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, since this binding holds no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags inside one lock means an invalidation that arrives
            // during a pass is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x1, so these keys are applied on the first pass and after
        // each full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            TextBindings.setTextViewText(this.headerText, "app_id_168");
            TextBindings.setTextViewText(this.labelText, "app_w_0167");
            TextBindings.setTextViewText(this.valueText, "app_id_171");
            TextBindings.setTextViewText(this.errorText, "app_w_0005");
            TextBindings.setTextViewText(this.helperText, "app_id_069");
            // The same key goes to the edit field's hint and to its wrapper's hint in the same
            // pass, so the two hints always show the same key.
            TextBindings.setTextInputEditHint(this.inputField, "app_w_610");
            TextBindings.setTextInputHint(this.inputWrapper, "app_w_610");
            TextBindings.setTextViewText(this.cancelText, "app_slg_174");
        }
    }
}
