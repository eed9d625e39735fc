/*
 * Binds a six-field contact form that has no variables. Twenty-five views, including a button, a
 * footer text, the scroll view and the layouts, icons, input layouts and edit texts of fields
 * named first to sixth, are mapped by id into slots 1 to 25 of a 26-slot array. They are passed in
 * that order to MultiInputFormBinding. The binding writes no data: invalidateAll sets mDirtyFlags
 * to 1 and requests a rebind, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.eltara.ma.app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ContactFormBinding extends MultiInputFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 25, and each slot's index is the position of its cast in the private
     * constructor. For example, R.id.thirdEditText sits in slot 14 and must be a
     * TextInputEditText, so adding or moving a view means renumbering both lists together.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.button, 1);
        sViewsWithIds.put(R.id.firstEditText, 2);
        sViewsWithIds.put(R.id.firstLayout, 3);
        sViewsWithIds.put(R.id.firstIcon, 4);
        sViewsWithIds.put(R.id.firstInputLayout, 5);
        sViewsWithIds.put(R.id.firstLabel, 6);
        sViewsWithIds.put(R.id.firstHint, 7);
        sViewsWithIds.put(R.id.formLayout, 8);
        sViewsWithIds.put(R.id.secondEditText, 9);
        sViewsWithIds.put(R.id.secondLayout, 10);
        sViewsWithIds.put(R.id.secondIcon, 11);
        sViewsWithIds.put(R.id.secondInputLayout, 12);
        sViewsWithIds.put(R.id.thirdLayout, 13);
        sViewsWithIds.put(R.id.thirdEditText, 14);
        sViewsWithIds.put(R.id.fourthLayout, 15);
        sViewsWithIds.put(R.id.fourthIcon, 16);
        sViewsWithIds.put(R.id.fourthInputLayout, 17);
        sViewsWithIds.put(R.id.fifthLayout, 18);
        sViewsWithIds.put(R.id.fifthIcon, 19);
        sViewsWithIds.put(R.id.footerText, 20);
        sViewsWithIds.put(R.id.sixthLayout, 21);
        sViewsWithIds.put(R.id.sixthIcon, 22);
        sViewsWithIds.put(R.id.sixthInputLayout, 23);
        sViewsWithIds.put(R.id.sixthEditText, 24);
        sViewsWithIds.put(R.id.scrollView, 25);
    }

    /**
     * -1 leaves every bit set, so hasPendingBindings is true before the first bind.
     */
    private long mDirtyFlags = -1;

    public ContactFormBinding(DataBindingComponent bindingComponent, View root) {
        // 26 covers slots 1 to 25 plus slot 0, which is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private ContactFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows slot order; a view of the wrong type in a slot fails with
        // ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (TextInputEditText) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[4]
            , (TextInputLayout) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[8]
            , (TextInputEditText) bindings[9]
            , (ConstraintLayout) bindings[10]
            , (ImageView) bindings[11]
            , (TextInputLayout) bindings[12]
            , (ConstraintLayout) bindings[13]
            , (TextInputEditText) bindings[14]
            , (ConstraintLayout) bindings[15]
            , (ImageView) bindings[16]
            , (TextInputLayout) bindings[17]
            , (ConstraintLayout) bindings[18]
            , (ImageView) bindings[19]
            , (TextView) bindings[20]
            , (ConstraintLayout) bindings[21]
            , (ImageView) bindings[22]
            , (TextInputLayout) bindings[23]
            , (TextInputEditText) bindings[24]
            , (NestedScrollView) bindings[25]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // The form declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is watched, and this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole bind step; no form view is updated.
            mDirtyFlags = 0;
        }
    }
}
