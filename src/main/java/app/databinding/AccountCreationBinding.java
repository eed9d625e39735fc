/*
 * Binds a fixed layout of fifteen views to the LoginFormBinding base. The static id table tells
 * mapBindings which view goes into which array slot, and the constructor casts each slot into its
 * superclass parameter. The binding declares no variables, so its only state is a dirty flag that
 * invalidateAll raises and executeBindings clears without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.eltara.ma.app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class AccountCreationBinding extends LoginFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, and the slot numbers must match the
     * casts in the constructor. For example, paramTextInputEditText goes to slot 12 and is cast to
     * TextInputEditText, so a mismatch fails with ClassCastException.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.paramTextView1, 1);
        sViewsWithIds.put(R.id.paramImageView, 2);
        sViewsWithIds.put(R.id.paramGuideline1, 3);
        sViewsWithIds.put(R.id.paramTextView2, 4);
        sViewsWithIds.put(R.id.paramTextView3, 5);
        sViewsWithIds.put(R.id.paramGuideline2, 6);
        sViewsWithIds.put(R.id.paramTextView4, 7);
        sViewsWithIds.put(R.id.paramTextView5, 8);
        sViewsWithIds.put(R.id.paramTextView6, 9);
        sViewsWithIds.put(R.id.paramConstraintLayout, 10);
        sViewsWithIds.put(R.id.paramTextInputLayout, 11);
        sViewsWithIds.put(R.id.paramTextInputEditText, 12);
        sViewsWithIds.put(R.id.paramProgressBar1, 13);
        sViewsWithIds.put(R.id.paramProgressBar2, 14);
        sViewsWithIds.put(R.id.paramTextView7, 15);
    }

    /**
     * Starts as -1, with all bits set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;

    public AccountCreationBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 16 covers slots 1 to 15 from the id table; slot 0 is not assigned by any
        // id here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private AccountCreationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, consistent with onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (Guideline) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (Guideline) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (ConstraintLayout) bindings[10]
            , (TextInputLayout) bindings[11]
            , (TextInputEditText) bindings[12]
            , (ProgressBar) bindings[13]
            , (ProgressBar) bindings[14]
            , (TextView) bindings[15]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking on the binding keeps reads and writes of the flag consistent across
        // invalidateAll, hasPendingBindings and executeBindings.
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
        // Returns false for every variable id, since the layout declares none to accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
