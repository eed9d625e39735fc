/*
 * Binds a sign-in form whose view tree is mapped into a 39-slot array, with 36 of those slots
 * handed to the CheckboxFormBinding constructor and the root plus two text views kept here. Slots
 * 10 to 38 are located through sViewsWithIds by view id; slots 0 to 9 carry binding tags and are
 * the views that receive bound values, so their tags are cleared right after mapping.
 * invalidateAll sets dirty bit 1 and asks for a rebind; executeBindings then clears the flags and,
 * in one pass, writes text, hints and checkbox text from fixed string keys through TextBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class LoginBinding2 extends CheckboxFormBinding  {

    /**
     * Null because this layout brings in no included layouts, so mapBindings has nothing to
     * expand.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Holds 29 id-to-slot pairs; slots 0 to 9 are absent because those views are reached by tag
     * instead.
     */
    public static final SparseIntArray sViewsWithIds;

    public final TextView primaryText;

    public final TextView secondaryText;

    public final ConstraintLayout rootLayout;

    /**
     * Every bit starts set, which makes hasPendingBindings return true from the moment the object
     * exists; the constructor then resets it to exactly bit 1.
     */
    public long dirtyFlags = -1L;

    static {
        sIncludes = null;
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        sparseArray.put(ViewIds.back_btn, 11);
        sViewsWithIds.put(ViewIds.center_guideline, 35);
        sViewsWithIds.put(ViewIds.constraintLayout, 14);
        sViewsWithIds.put(ViewIds.create_account_iv, 28);
        sViewsWithIds.put(ViewIds.create_account_rl, 27);
        sViewsWithIds.put(ViewIds.digital_imageView, 23);
        sViewsWithIds.put(ViewIds.digital_print_CL, 22);
        sViewsWithIds.put(ViewIds.end_guideline, 38);
        sViewsWithIds.put(ViewIds.forget_password_tv, 21);
        sViewsWithIds.put(ViewIds.image_center_guideline, 36);
        sViewsWithIds.put(ViewIds.imageView, 10);
        sViewsWithIds.put(ViewIds.imageView2, 25);
        sViewsWithIds.put(ViewIds.lang_tv, 13);
        sViewsWithIds.put(ViewIds.message_error_text_view, 19);
        sViewsWithIds.put(ViewIds.password_container, 17);
        sViewsWithIds.put(ViewIds.password_error_ic, 18);
        sViewsWithIds.put(ViewIds.phone_container, 15);
        sViewsWithIds.put(ViewIds.phone_error_ic, 16);
        sViewsWithIds.put(ViewIds.relativeLayout, 26);
        sViewsWithIds.put(ViewIds.seprator_client_n_innui, 31);
        sViewsWithIds.put(ViewIds.separator_rl, 24);
        sViewsWithIds.put(ViewIds.spinner_lang, 12);
        sViewsWithIds.put(ViewIds.start_guideline, 37);
        sViewsWithIds.put(ViewIds.stay_connectedCL, 20);
        sViewsWithIds.put(ViewIds.top_guideline, 34);
        sViewsWithIds.put(ViewIds.view_separate, 32);
        sViewsWithIds.put(ViewIds.visitor_id, 33);
        sViewsWithIds.put(ViewIds.without_account_iv, 30);
        sViewsWithIds.put(ViewIds.without_account_rl, 29);
    }

    public LoginBinding2(DataBindingComponent dataBindingComponent, View root) {
        // The 39 is the slot count and has to be one more than the highest slot in use, 38 for the
        // end guideline.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    public LoginBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Arguments are cast in the superclass parameter order, not in slot order, so the slot
        // index of each argument decides which view lands in which parameter; a cast that does not
        // match the inflated view throws ClassCastException here.
        super(dataBindingComponent, view, 0, (ImageButton) bindings[11], (Guideline) bindings[35], (ConstraintLayout) bindings[14], (ImageView) bindings[28], (RelativeLayout) bindings[27], (ImageView) bindings[23], (ConstraintLayout) bindings[22], (Guideline) bindings[38], (TextView) bindings[21], (Guideline) bindings[36], (ImageView) bindings[10], (ImageView) bindings[25], (TextView) bindings[13], (TextView) bindings[19], (TextInputEditText) bindings[4], (ConstraintLayout) bindings[17], (ImageView) bindings[18], (TextInputLayout) bindings[3], (TextInputEditText) bindings[2], (ConstraintLayout) bindings[15], (ImageView) bindings[16], (TextInputLayout) bindings[1], (RelativeLayout) bindings[26], (RelativeLayout) bindings[24], (View) bindings[31], (TextView) bindings[5], (RelativeLayout) bindings[12], (Guideline) bindings[37], (AppCompatCheckBox) bindings[6], (ConstraintLayout) bindings[20], (Guideline) bindings[34], (View) bindings[32], (RelativeLayout) bindings[33], (TextView) bindings[9], (ImageView) bindings[30], (RelativeLayout) bindings[29]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryText = (TextView) bindings[7];
        this.primaryText.setTag(null);
        this.secondaryText = (TextView) bindings[8];
        this.secondaryText.setTag(null);
        // These seven superclass fields plus the three above are exactly the ten tagged slots 0 to
        // 9, each of which gets a value in executeBindings.
        this.nameInput.setTag(null);
        this.nameInputLayout.setTag(null);
        this.phoneInput.setTag(null);
        this.phoneInputLayout.setTag(null);
        this.agreeText.setTag(null);
        this.agreeCheckBox.setTag(null);
        this.linkText.setTag(null);
        // Associates the root view with this binding so the binding can be retrieved from the
        // view.
        this.setRootTag(view);
        // Called after all fields are set, because requestRebind may lead to executeBindings,
        // which reads them.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset share one lock, so an invalidateAll that lands during the writes
        // below leaves bit 1 set again and triggers a further pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 1 is set by invalidateAll()
        if((dirtyFlags & 1L) != 0L) {
            TextBindings.setTextViewText(this.primaryText, "app_w_0010");
            TextBindings.setTextViewText(this.secondaryText, "app_w_0009");
            // Both the edit text and its enclosing input layout get a hint, through two separate
            // TextBindings helpers, for the first field and again for the phone field.
            TextBindings.setTextInputEditHint(this.nameInput, "app_w_0046");
            TextBindings.setTextInputHint(this.nameInputLayout, "app_w_0005");
            TextBindings.setTextInputEditHint(this.phoneInput, "app_w_0134");
            TextBindings.setTextInputHint(this.phoneInputLayout, "app_w_003");
            TextBindings.setTextViewText(this.agreeText, "app_w_0007");
            TextBindings.setCheckBoxText(this.agreeCheckBox, "app_w_0076");
            TextBindings.setTextViewText(this.linkText, "app_w_0011");
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout defines no variables, so every variable id is refused and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change is reported as needing a rebind.
        return false;
    }
}
