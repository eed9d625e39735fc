/*
 * Binds a twenty-two-slot layout in which every view, including the root in slot 0, goes to
 * EditFormBinding2, so this class adds no view fields of its own. The constructor clears the tags
 * on four inherited fields, records the binding on the root and sets dirty bit 0x1.
 * executeBindings snapshots and clears that bit under the lock, then writes one edit-text hint,
 * one text and one input-layout hint from fixed keys through TextBindings. sectionThree is
 * untagged but receives nothing in executeBindings. Without variables or observed fields, only
 * invalidateAll triggers another write.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.eltara.ma.app.common.design.TextBindings;

public class MobileNumberEntryBinding extends EditFormBinding2 {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 4 to 21, and slots 0 to 3 are read directly, which gives the size 22
        // passed to mapBindings.
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.back_arrow, 4);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.title, 5);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.step_container, 6);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.progress, 7);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.step_number_textView, 8);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.account_creation_txt, 9);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.my_line_textView, 10);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.divider, 11);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.container, 12);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.enter_my_mobile_number, 13);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.enter_my_mobile_number_decription_txt, 14);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.phone_input_container, 15);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.message_error_text_view, 16);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.progress_load, 17);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.header, 18);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.guideline_top, 19);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.bottom_guideLine, 20);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.progress_bar, 21);
    }

    public MobileNumberEntryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    public MobileNumberEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // All 22 slots are passed, slot 0 included, in the parent's parameter order, and each cast
        // must match the view type at that slot.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[20]
                , (android.widget.EditText) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (android.view.View) bindings[11]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (androidx.constraintlayout.widget.Guideline) bindings[19]
                , (androidx.constraintlayout.widget.Group) bindings[18]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (com.google.android.material.textfield.TextInputLayout) bindings[1]
                , (android.widget.ProgressBar) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (android.widget.ProgressBar) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
        );
        // The tags are cleared on inherited fields, so these lines must come after super has
        // assigned them.
        this.editText.setTag(null);
        this.textThree.setTag(null);
        this.inputLayout.setTag(null);
        this.sectionThree.setTag(null);
        setRootTag(root);
        // This narrows the all-ones initializer to bit 0x1 and requests the first rebind once
        // every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind request is made outside the synchronized block, so the lock covers only the
        // flag write.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts, and this class only ever sets bit 0x1.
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
            // Taking the snapshot and resetting in one locked step stops a concurrent
            // invalidateAll from being lost between the read and the reset.
            mDirtyFlags = 0;
        }
        // Example: the flags are 0x1 after construction, so all three writes run. Later passes see
        // 0 until invalidateAll runs again.
        if ((dirtyFlags & 0x1L) != 0) {
            TextBindings.setEditTextHint(this.editText, "app_w_0145");
            TextBindings.setTextViewText(this.textThree, "app_w_0045");
            TextBindings.setTextInputHint(this.inputLayout, "app_w_0147");
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are defined, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
