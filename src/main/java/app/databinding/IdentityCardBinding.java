/*
 * Connects a fifty-four-slot form layout to the view fields of its superclass and keeps the root
 * layout itself as mboundView0. It then applies fixed string literals as text or hints to
 * twenty-two views through TextBindings. The two-argument constructor has mapBindings gather the
 * views. The three-argument constructor casts slots 1 to 53 into the superclass, clears the
 * binding tags and calls invalidateAll(). invalidateAll() sets bit 0x1 and requests a rebind, and
 * executeBindings() then consumes that bit to write every literal at once. Nothing is bound to
 * variables or observable fields, so setVariable and onFieldChange always return false.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class IdentityCardBinding extends SummaryFormBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds 31 entries covering slots 23 to 53, which are the views placed by id. Slots 0 to 22
     * are the twenty-three views that carry binding tags, and those are exactly the views whose
     * tags the constructor clears.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.identity_info_cl, 23);
        sViewsWithIds.put(ViewIds.last_name_cl, 24);
        sViewsWithIds.put(ViewIds.value_last_name, 25);
        sViewsWithIds.put(ViewIds.first_name_cl, 26);
        sViewsWithIds.put(ViewIds.value_first_name, 27);
        sViewsWithIds.put(ViewIds.city_cl, 28);
        sViewsWithIds.put(ViewIds.value_city, 29);
        sViewsWithIds.put(ViewIds.address_cl, 30);
        sViewsWithIds.put(ViewIds.value_address, 31);
        sViewsWithIds.put(ViewIds.cin_type_cl, 32);
        sViewsWithIds.put(ViewIds.value_cin_type, 33);
        sViewsWithIds.put(ViewIds.cin_cl, 34);
        sViewsWithIds.put(ViewIds.value_cin, 35);
        sViewsWithIds.put(ViewIds.guideline_top, 36);
        sViewsWithIds.put(ViewIds.personal_info_cl, 37);
        sViewsWithIds.put(ViewIds.civility_cl, 38);
        sViewsWithIds.put(ViewIds.civility_container, 39);
        sViewsWithIds.put(ViewIds.civility_checkbox_one_container, 40);
        sViewsWithIds.put(ViewIds.check_box_one, 41);
        sViewsWithIds.put(ViewIds.civility_checkbox_two_container, 42);
        sViewsWithIds.put(ViewIds.check_box_two, 43);
        sViewsWithIds.put(ViewIds.guide, 44);
        sViewsWithIds.put(ViewIds.postal_code_cl, 45);
        sViewsWithIds.put(ViewIds.guide2, 46);
        sViewsWithIds.put(ViewIds.city_edit_cl, 47);
        sViewsWithIds.put(ViewIds.adress_edit_cl, 48);
        sViewsWithIds.put(ViewIds.num_line_cl, 49);
        sViewsWithIds.put(ViewIds.value_num_line, 50);
        sViewsWithIds.put(ViewIds.progres, 51);
        sViewsWithIds.put(ViewIds.rescan_cl, 52);
        sViewsWithIds.put(ViewIds.icon, 53);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IdentityCardBinding(DataBindingComponent bindingComponent, View root) {
        // The array length 54 is one more than the highest slot in the id table, 53.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    public IdentityCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 1 to 53 in the superclass parameter order, which jumps around in slot
        // order. For example, the first argument is slot 30 and the last is slot 15. A view of
        // another type at any slot throws ClassCastException. Slot 0 is not passed here.
        super(bindingComponent, root, 0
, (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
, (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
, (com.google.android.material.textfield.TextInputLayout) bindings[18]
, (android.widget.CheckBox) bindings[41]
, (android.widget.CheckBox) bindings[43]
, (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
, (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
, (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[17]
, (com.google.android.material.textfield.TextInputLayout) bindings[16]
, (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
, (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
, (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
, (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
, (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
, (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
, (android.widget.TextView) bindings[12]
, (android.widget.TextView) bindings[13]
, (android.widget.TextView) bindings[11]
, (android.widget.TextView) bindings[2]
, (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
, (android.view.View) bindings[44]
, (android.view.View) bindings[46]
, (androidx.constraintlayout.widget.Guideline) bindings[36]
, (android.widget.ImageView) bindings[53]
, (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
, (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
, (android.widget.TextView) bindings[22]
, (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
, (com.google.android.material.textfield.TextInputLayout) bindings[20]
, (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
, (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
, (android.widget.ProgressBar) bindings[51]
, (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
, (android.widget.TextView) bindings[1]
, (android.widget.TextView) bindings[7]
, (android.widget.TextView) bindings[9]
, (android.widget.TextView) bindings[8]
, (android.widget.TextView) bindings[6]
, (android.widget.TextView) bindings[5]
, (android.widget.TextView) bindings[3]
, (android.widget.TextView) bindings[4]
, (android.widget.TextView) bindings[10]
, (com.google.android.material.textfield.TextInputLayout) bindings[14]
, (android.widget.TextView) bindings[21]
, (android.widget.TextView) bindings[31]
, (com.google.android.material.textfield.TextInputEditText) bindings[19]
, (android.widget.TextView) bindings[35]
, (android.widget.TextView) bindings[33]
, (android.widget.TextView) bindings[29]
, (android.widget.TextView) bindings[27]
, (android.widget.TextView) bindings[25]
, (com.google.android.material.textfield.TextInputEditText) bindings[50]
, (com.google.android.material.textfield.TextInputEditText) bindings[15]
);
        // Clears the binding tag on each of the twenty-three tagged views, including the root. A
        // missing view at any of these slots would make setTag throw a NullPointerException.
        this.firstInputLayout.setTag(null);
        this.dropdownField.setTag(null);
        this.dropdownLayout.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        // Slot 0 is the root ConstraintLayout, which this class keeps itself instead of passing it
        // to the superclass.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.summaryText.setTag(null);
        this.secondInputLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.totalText.setTag(null);
        this.taxText.setTag(null);
        this.discountText.setTag(null);
        this.deliveryText.setTag(null);
        this.feeText.setTag(null);
        this.noteText.setTag(null);
        this.notesLayout.setTag(null);
        this.notesLabel.setTag(null);
        this.notesField.setTag(null);
        this.secondEditField.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 so that the first executeBindings() pass writes all twenty-two texts and
        // hints.
        invalidateAll();
    }

    /**
     * Starts at -1 once super() returns and becomes 0x1 through invalidateAll() at the end of the
     * constructor. Any nonzero value makes hasPendingBindings() return true.
     */
    public long dirtyFlags = -1L;
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so the 22 text calls below run unlocked. A
            // invalidateAll() arriving meanwhile stays pending for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: the first pass reads 0x1, the mask yields 1, and the whole block runs. If
        // invalidateAll() is not called again, the next pass reads 0 and leaves the views
        // untouched.
        if ((dirtyFlags & 0x1L) != 0) {
            // This literal is also applied to subtitleText below, as text rather than as a hint.
            TextBindings.setTextInputHint(this.firstInputLayout, "app_id_447");
            // The dropdown field uses setEditTextHint, while the two edit fields further down use
            // setTextInputEditHint.
            TextBindings.setEditTextHint(this.dropdownField, "app_acqu_esim_type_024");
            // This literal is reused as taxText's text below.
            TextBindings.setTextInputHint(this.dropdownLayout, "app_id_448");
            TextBindings.setTextViewText(this.labelOne, "app_w_0035");
            TextBindings.setTextViewText(this.labelTwo, "app_w_0036");
            TextBindings.setTextViewText(this.labelThree, "app_w_0034");
            TextBindings.setTextViewText(this.labelFour, "app_sav_029");
            TextBindings.setTextViewText(this.summaryText, "app_esim_035");
            TextBindings.setTextInputHint(this.secondInputLayout, "app_w_645");
            TextBindings.setTextViewText(this.titleText, "app_sav_028");
            TextBindings.setTextViewText(this.subtitleText, "app_id_447");
            TextBindings.setTextViewText(this.priceText, "app_sub_290");
            TextBindings.setTextViewText(this.totalText, "app_sub_286");
            TextBindings.setTextViewText(this.taxText, "app_id_448");
            TextBindings.setTextViewText(this.discountText, "app_w_0038");
            TextBindings.setTextViewText(this.deliveryText, "app_acqu_esim_type_010");
            TextBindings.setTextViewText(this.feeText, "app_w_0037");
            TextBindings.setTextViewText(this.noteText, "app_acqu_esim_type_011");
            // The notes layout hint and the second edit field's hint share this literal.
            TextBindings.setTextInputHint(this.notesLayout, "app_sub_081");
            TextBindings.setTextViewText(this.notesLabel, "app_id_239");
            TextBindings.setTextInputEditHint(this.notesField, "app_acqu_esim_type_025");
            TextBindings.setTextInputEditHint(this.secondEditField, "app_sub_081");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the single bit that executeBindings() tests, and nothing is ORed in.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this layout, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }
}
