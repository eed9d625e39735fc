/*
 * Fills a twelve-slot form layout. Every slot except the root ScrollView goes to
 * TextInputFormBinding, and the root ScrollView stays here. The constructor clears the tags on the
 * ten views in slots 0 to 9, records the binding on the root and marks it dirty with bit 0x1.
 * executeBindings takes and clears that bit under the lock, then applies nine fixed keys through
 * five TextBindings helpers as text or hints on labels, inputs and their layouts. With no
 * variables or observed fields, a later text refresh needs invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.eltara.ma.app.common.design.TextBindings;

public class FtthSubscriptionFormBinding extends TextInputFormBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only slots 10 and 11 come from ids, and slots 0 to 9 are read directly and have their
        // tags cleared in the constructor.
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.container, 10);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.progress, 11);
    }

    // views
    public final android.widget.ScrollView mScrollRoot;

    public FtthSubscriptionFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public FtthSubscriptionFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is kept back for mScrollRoot, and the other eleven slots are passed in the order
        // of the parent's parameters.
        super(bindingComponent, root, 0
                , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[8]
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.TextView) bindings[2]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]
                , (android.widget.TextView) bindings[9]
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (android.widget.ProgressBar) bindings[11]
                , (android.widget.TextView) bindings[1]
        );
        // Slots 10 and 11, the container and the progress bar, are not untagged here, and only
        // slots 0 to 9 are.
        this.cities.setTag(null);
        this.dropdownLayout.setTag(null);
        this.labelText.setTag(null);
        this.firstInput.setTag(null);
        this.firstInputLayout.setTag(null);
        this.mScrollRoot = (android.widget.ScrollView) bindings[0];
        this.mScrollRoot.setTag(null);
        this.hintText.setTag(null);
        this.secondInput.setTag(null);
        this.secondInputLayout.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        // At this point mDirtyFlags holds the all-ones initializer, and this call sets it to
        // exactly 0x1 before requesting the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, and here only 0x1 can ever be set by this class.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One bit guards all nine writes, so they always run together or not at all.
        if ((dirtyFlags & 0x1L) != 0) {
            // Hints use different helpers depending on the widget: setEditTextHint for the
            // dropdown text, setTextInputHint and setTextInputLayoutHint for layouts, and
            // setTextInputEditHint for the inner edit texts.
            TextBindings.setEditTextHint(this.cities, "app_sub_ftth_035");
            TextBindings.setTextInputHint(this.dropdownLayout, "app_sub_ftth_034");
            TextBindings.setTextViewText(this.labelText, "app_sub_ftth_029");
            TextBindings.setTextInputEditHint(this.firstInput, "app_sub_ftth_031");
            TextBindings.setTextInputLayoutHint(this.firstInputLayout, "app_sub_ftth_030");
            TextBindings.setTextViewText(this.hintText, "app_sub_ftth_036");
            TextBindings.setTextInputEditHint(this.secondInput, "app_sub_ftth_033");
            TextBindings.setTextInputLayoutHint(this.secondInputLayout, "app_sub_ftth_032");
            TextBindings.setTextViewText(this.errorText, "app_sub_ftth_028");
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are defined, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
