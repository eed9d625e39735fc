/*
 * Binds a password form layout with two text inputs, their labels, icons, guidelines, progress
 * bars and action texts. The private constructor takes the 24-slot array from mapBindings and
 * casts slots 1 through 23 to the types the superclass expects. It passes them in order, tags the
 * root and requests the first bind. With no variables and no observed fields, the only state is a
 * dirty flag. invalidateAll raises it and executeBindings lowers it, each under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.eltara.ma.app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class PasswordSetupBinding extends InputFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The slot number decides which constructor argument a view becomes: slot 4 is the fourth
        // view argument. Moving an entry without moving its cast hands a view to the wrong
        // superclass field.
        sViewsWithIds.put(R.id.headerText, 1);
        sViewsWithIds.put(R.id.closeButton, 2);
        sViewsWithIds.put(R.id.startGuideline, 3);
        sViewsWithIds.put(R.id.firstInput, 4);
        sViewsWithIds.put(R.id.inputLayout, 5);
        sViewsWithIds.put(R.id.firstInputLayout, 6);
        sViewsWithIds.put(R.id.firstLabel, 7);
        sViewsWithIds.put(R.id.secondLabel, 8);
        sViewsWithIds.put(R.id.leadingIcon, 9);
        sViewsWithIds.put(R.id.endGuideline, 10);
        sViewsWithIds.put(R.id.trailingIcon, 11);
        sViewsWithIds.put(R.id.hintText, 12);
        sViewsWithIds.put(R.id.errorText, 13);
        sViewsWithIds.put(R.id.helperText, 14);
        sViewsWithIds.put(R.id.secondInput, 15);
        sViewsWithIds.put(R.id.secondInputLayout, 16);
        sViewsWithIds.put(R.id.secondInputWrapper, 17);
        sViewsWithIds.put(R.id.firstProgress, 18);
        sViewsWithIds.put(R.id.secondProgress, 19);
        sViewsWithIds.put(R.id.submitText, 20);
        sViewsWithIds.put(R.id.cancelText, 21);
        sViewsWithIds.put(R.id.firstRow, 22);
        sViewsWithIds.put(R.id.secondRow, 23);
    }

    /**
     * Nonzero means a bind is pending; the constructor overwrites this -1 with 1 before the object
     * is used.
     */
    private long mDirtyFlags = -1;

    public PasswordSetupBinding(DataBindingComponent bindingComponent, View root) {
        // 24 is one more than the highest slot, 23, so every mapped view fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private PasswordSetupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order and casts must match both the superclass constructor and the slot numbers
        // above; a wrong type fails with ClassCastException when the binding is created.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageButton) bindings[2]
            , (Guideline) bindings[3]
            , (TextInputEditText) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (TextInputLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (ImageView) bindings[9]
            , (Guideline) bindings[10]
            , (ImageView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextInputEditText) bindings[15]
            , (ConstraintLayout) bindings[16]
            , (TextInputLayout) bindings[17]
            , (ProgressBar) bindings[18]
            , (ProgressBar) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (ConstraintLayout) bindings[22]
            , (ConstraintLayout) bindings[23]);
        setRootTag(root);
        // Schedules the first executeBindings pass; until it runs, hasPendingBindings reports
        // true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because this binding uses a single flag value.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock as the writes, so a value set on another thread
            // is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so no id is accepted and nothing changes.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields no observable is registered, and returning false schedules no
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so clearing the flag is the whole bind; hasPendingBindings
            // then returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
