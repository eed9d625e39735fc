/*
 * Binds a personal-details form's views and fills their texts and input hints from string keys.
 * mapBindings gathers 19 views. The long constructor hands seventeen of them to the superclass,
 * keeps the root and a further title TextView, clears the tagged views' tags and calls
 * invalidateAll. The dirty bit it sets is later read and cleared by executeBindings, which then
 * applies seven texts and hints through TextBindings. setVariable and onFieldChange always return
 * false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class PersonalInfoBinding extends SearchInputBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 8 to 18 are found by view id. Slots 0 to 7 are absent here and come from binding
        // tags, giving 19 slots in total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.header, 8);
        sViewsWithIds.put(ViewIds.backBtn, 9);
        sViewsWithIds.put(ViewIds.frame_icon, 10);
        sViewsWithIds.put(ViewIds.first_name_container, 11);
        sViewsWithIds.put(ViewIds.first_name_edit_text, 12);
        sViewsWithIds.put(ViewIds.last_name_container, 13);
        sViewsWithIds.put(ViewIds.last_name_edit_text, 14);
        sViewsWithIds.put(ViewIds.cin_container, 15);
        sViewsWithIds.put(ViewIds.cin_layout, 16);
        sViewsWithIds.put(ViewIds.cin_edit_text, 17);
        sViewsWithIds.put(ViewIds.progress, 18);
    }

    // views
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView titleText3;

    public PersonalInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public PersonalInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order and types follow the superclass constructor. Slots 0 and 1 are not
        // passed, because this class keeps those two views itself.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (com.google.android.material.textfield.TextInputEditText) bindings[17]
                , (com.google.android.material.textfield.TextInputLayout) bindings[16]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (com.google.android.material.textfield.TextInputEditText) bindings[12]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (android.widget.FrameLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (com.google.android.material.textfield.TextInputEditText) bindings[14]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (android.widget.ProgressBar) bindings[18]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[2]
        );

        // view tags;
        this.titleText.setTag(null);
        this.hintText.setTag(null);
        this.secondaryInputLayout.setTag(null);
        this.phoneInputLayout.setTag(null);
        // rootLayout and titleText3 belong to this class, so they are assigned after super
        // returns. titleText3 still gets its text in executeBindings along with the inherited
        // views.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText3 = (android.widget.TextView) bindings[1];
        this.titleText3.setTag(null);
        this.errorText.setTag(null);
        this.helperText.setTag(null);
        // setRootTag registers this binding on the root view, so it can be looked up from that
        // view later.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag bit this layout uses. Assigning it marks every text as needing a
            // refresh, and requestRebind then schedules executeBindings.
            mDirtyFlags = 1L;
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
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a concurrent invalidateAll is
            // never swallowed. It simply sets the bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // With a pending value of 1 the mask is nonzero and seven setters run. A value of 0 skips
        // them all.
        if ((dirtyFlags & 0x1L) != 0) {
            TextBindings.setTextViewText(titleText, "app_sav_014");
            TextBindings.setTextViewText(hintText, "app_sav_029");
            TextBindings.setTextInputHint(secondaryInputLayout, "app_w_0038");
            TextBindings.setTextInputHint(phoneInputLayout, "app_w_0037");
            TextBindings.setTextViewText(titleText3, "app_sav_001");
            TextBindings.setTextViewText(errorText, "app_sav_030");
            TextBindings.setTextViewText(helperText, "app_sav_028");
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so any id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
