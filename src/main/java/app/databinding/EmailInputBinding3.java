/*
 * Binds an email form layout with no variables. The constructor maps 24 view slots, keeps the root
 * constraint layout in its own field and clears the binding tags on the ten views that receive
 * text. It then calls invalidateAll. That call sets dirty bit 0x1 and requests a rebind, so the
 * following executeBindings pass writes fixed string keys into labels and input hints through
 * TextBindings. No other code in this class sets the bit, so the texts are written again only
 * after another invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.common.design.TextBindings;

public class EmailInputBinding3 extends FormPanelBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 11 to 23 are found through these view ids. Slots 0 to 10 carry binding tags in the
     * layout and are located through those instead.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.click_container, 11);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.img_slide, 12);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.back_arrow, 13);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.initial_container, 14);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.email_input_container, 15);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.error_ic, 16);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.new_email_input_container, 17);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.new_email_error_ic, 18);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.message_error_text_view, 19);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.succes_container, 20);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.success_img, 21);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.confirm_button, 22);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.new_email_title, 23);
    }


    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Every bit is set until the constructor's invalidateAll leaves only 0x1. Any nonzero value
     * makes hasPendingBindings return true.
     */
    public long mDirtyFlags = -1;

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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A call to invalidateAll made while the texts
        // are being written sets the bit again and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Writes ten keys. The two setTextInputEditHint calls target the edit text fields, and the
        // two setTextInputHint calls target the input layouts around them. The rest set text on
        // plain text views.
        if ((dirtyFlags & 0x1L) != 0) {
        TextBindings.setTextViewText(titleLabel, "app_w_0041");
        TextBindings.setTextViewText(subtitleLabel, "app_bill_001");
        TextBindings.setTextInputEditHint(emailInput, "app_w_0142");
        TextBindings.setTextInputHint(emailLayout, "app_w_0470");
        TextBindings.setTextInputEditHint(passwordInput, "app_w_0142");
        TextBindings.setTextInputHint(passwordLayout, "app_w_701");
        TextBindings.setTextViewText(statusLabel, "app_w_0471");
        TextBindings.setTextViewText(helperLabel, "app_w_0473");
        TextBindings.setTextViewText(errorLabel, "app_w_0469");
        TextBindings.setTextViewText(footerLabel, "app_w_0474");
        }
    }

    public EmailInputBinding3(
        @NonNull DataBindingComponent bindingComponent,
        @NonNull View root
    ) {
        // 24 slots, since the id table uses slots up to 23.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public EmailInputBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[22]
            , (android.widget.TextView) bindings[23]
            );
        // Clears the binding tag on each view that receives a key, once mapping no longer needs
        // it.
        this.titleLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        this.emailInput.setTag(null);
        this.emailLayout.setTag(null);
        // The root layout is taken from slot 0 and kept here instead of in the superclass. It has
        // to be assigned before its tag is cleared.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordLayout.setTag(null);
        this.statusLabel.setTag(null);
        this.helperLabel.setTag(null);
        this.errorLabel.setTag(null);
        this.footerLabel.setTag(null);
        setRootTag(root);
        // Comes after every field assignment, so the first scheduled bind never sees an unassigned
        // view.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
