/*
 * Binds a profile form layout to the IdentityRecapBinding superclass, filling 17 slots through
 * `mapBindings`. Slots 0 to 7 come from tags and slots 8 to 16 come from view IDs. The ID-found
 * views include three ConstraintLayout and TextInputEditText pairs. Only the root RelativeLayout
 * is held here, and every other view is passed up. `invalidateAll` sets dirty bit 0x1 and requests
 * a rebind, after which `executeBindings` clears the flags and writes three input hints and four
 * texts from fixed string keys.
 */
package app.databinding;

import android.view.View;

public class ProfileEditBinding extends IdentityRecapBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 8 to 16 follow the tagged slots 0 to 7. The edit texts sit in slots 11, 13 and 15 and
     * are found only by ID.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    
    static {
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.header, 8);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.frame_icon, 9);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.first_name_container, 10);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.first_name_edit_text, 11);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.last_name_container, 12);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.last_name_edit_text, 13);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.cin_container, 14);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.cin_edit_text, 15);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.progress, 16);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;

    public ProfileEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 17 slots hold indexes 0 to 16, and there are no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public ProfileEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 4 and 5 are cast to TextInputLayout and slots 11, 13 and 15 to
        // TextInputEditText. A view of another type in those slots fails the cast at construction.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[9]
            , (com.eltara.ma.app.common.design.customViews.EltaRaHeader) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // The seven tagged views owned by the superclass, and the root below, have their tags
        // cleared once mapping is done.
        this.cinLayout.setTag(null);
        this.codeDescText.setTag(null);
        this.code.setTag(null);
        this.emailLayout.setTag(null);
        this.phoneLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.updateButton.setTag(null);
        this.validateButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag executeBindings reads.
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction the flags are 0x1, so hints and texts are set once. Each later
        // invalidateAll repeats the pass.
        if ((dirtyFlags & 0x1L) != 0) {
            com.eltara.ma.app.common.design.TextBindings.setTextInputHint(this.cinLayout, "app_sub_286");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.codeDescText, "app_sav_014");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.code, "app_sav_029");
            com.eltara.ma.app.common.design.TextBindings.setTextInputHint(this.emailLayout, "app_w_0038");
            com.eltara.ma.app.common.design.TextBindings.setTextInputHint(this.phoneLayout, "app_w_0037");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.updateButton, "app_id_054");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.validateButton, "app_sav_028");
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never triggers a rebind.
        return false;
    }
}
