/*
 * Binds a registration-style form layout with name and phone inputs, their labels, errors and
 * status icons, progress bars, terms texts and three container layouts. Construction maps 24 ids
 * into a 25-slot array, casts slots 1 through 24 to the superclass's view types, tags the root and
 * schedules a bind. No variable or observable is bound, so the dirty flag is the only state, and
 * executeBindings only resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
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

public class PasswordVerificationBindingImpl extends RegistrationFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each value is the array slot for that id; the constructor casts slots in this numeric
        // order, so slot 15 (phoneInput) must be the fifteenth view argument.
        sViewsWithIds.put(R.id.headerText, 1);
        sViewsWithIds.put(R.id.headerIcon, 2);
        sViewsWithIds.put(R.id.middleGuide, 3);
        sViewsWithIds.put(R.id.nameInput, 4);
        sViewsWithIds.put(R.id.nameContainer, 5);
        sViewsWithIds.put(R.id.nameLayout, 6);
        sViewsWithIds.put(R.id.nameLabel, 7);
        sViewsWithIds.put(R.id.nameError, 8);
        sViewsWithIds.put(R.id.nameStatusIcon, 9);
        sViewsWithIds.put(R.id.bottomGuide, 10);
        sViewsWithIds.put(R.id.cornerIcon, 11);
        sViewsWithIds.put(R.id.phoneLabel, 12);
        sViewsWithIds.put(R.id.phoneError, 13);
        sViewsWithIds.put(R.id.submitLabel, 14);
        sViewsWithIds.put(R.id.phoneInput, 15);
        sViewsWithIds.put(R.id.phoneContainer, 16);
        sViewsWithIds.put(R.id.phoneLayout, 17);
        sViewsWithIds.put(R.id.submitProgress, 18);
        sViewsWithIds.put(R.id.validationProgress, 19);
        sViewsWithIds.put(R.id.termsText, 20);
        sViewsWithIds.put(R.id.termsLink, 21);
        sViewsWithIds.put(R.id.termsContainer, 22);
        sViewsWithIds.put(R.id.buttonContainer, 23);
        sViewsWithIds.put(R.id.footerContainer, 24);
    }

    /**
     * The constructor replaces the initial -1 with 1 at once; zero means nothing pending.
     */
    private long mDirtyFlags = -1;

    public PasswordVerificationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 25 leaves room for slot 24, the highest value in sViewsWithIds; a smaller
        // count would not fit footerContainer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private PasswordVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero is the local field count, since nothing is observed. The twenty-four casts must
        // follow the superclass parameter order exactly, or a view lands in the wrong field or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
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
            , (ConstraintLayout) bindings[23]
            , (ConstraintLayout) bindings[24]);
        setRootTag(root);
        // Runs after setRootTag so the root already carries this binding when the first bind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is written under the lock so hasPendingBindings and executeBindings on
            // other threads see a consistent value.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared for this layout, so every id returns false and is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so change callbacks never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no bound expressions, resetting the flag to zero completes the pass.
            mDirtyFlags = 0;
        }
    }
}
