/*
 * Binds a form-style layout to the InputCardBinding superclass, collecting 20 view slots through
 * `mapBindings`. Slots 0 to 8 come from layout tags and slots 9 to 19 come from view IDs. The root
 * layout and the text at slot 8 stay as fields here, and every other view, including two
 * guidelines, two progress bars and a text input pair, is passed up. After construction,
 * `invalidateAll` sets dirty bit 0x1 and requests a rebind. `executeBindings` then takes and
 * clears the flags and sets six texts, a hint on the text input layout and a hint on its edit
 * text, all from fixed string keys.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public class PhoneVerificationBinding extends InputCardBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * IDs get slots 9 to 19, after the nine tagged slots. The guidelines and progress bars here
     * are reachable as fields even though they carry no binding expressions.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    
    static {
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.back_arrow, 9);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.progress, 10);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.step_number_textView, 11);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.phone_input_container, 12);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.message_error_text_view, 13);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.info_card_view, 14);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.info_img, 15);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.close_info_img, 16);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.progressLoader, 17);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.guideline_top, 18);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.bottom_guideLine, 19);
    }
    // views
    public final ConstraintLayout rootLayout;
    public final android.widget.TextView stepNumberText;

    public PhoneVerificationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Index 0 is the root, and 20 slots are enough for the highest index, 19, in the table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public PhoneVerificationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameters, not slot numbers. Slots 5 and
        // 6 must be a TextInputLayout and a TextInputEditText, or the casts throw at construction.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.TextView) bindings[11]
            );
        // Tagged slots 1 to 7 belong to the superclass and slots 0 and 8 to this class. All nine
        // tagged views have their mapping tags cleared.
        this.titleText.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stepNumberText = (android.widget.TextView) bindings[8];
        this.stepNumberText.setTag(null);
        this.secondValue.setTag(null);
        this.thirdValue.setTag(null);
        this.textInputLayout.setTag(null);
        this.phoneNumberEditText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the single flag, and setting it marks all eight text and hint values
                // for rewrite.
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
        // One bit guards every write, so texts and hints always update together. A pass with flags
        // 0 leaves them unchanged.
        if ((dirtyFlags & 0x1L) != 0) {
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.titleText, "app_w_0012");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.firstLabel, "app_w_0031");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.secondLabel, "app_w_0080");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.stepNumberText, "app_w_0075");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.secondValue, "app_w_0032");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.thirdValue, "app_w_0041");
            // The layout and the edit text inside it get their hints through separate helpers,
            // each with its own key.
            com.eltara.ma.app.common.design.TextBindings.setTextInputHint(this.textInputLayout, "app_w_0025");
            com.eltara.ma.app.common.design.TextBindings.setTextInputEditHint(this.phoneNumberEditText, "app_w_0282");
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change returns false.
        return false;
    }
}
