/*
 * Binds a 103-view multi-step form layout. Slot 0 is the root, slots 1 to 37 are not in the id map
 * and are filled by mapBindings from the layout's binding tags, and slots 38 to 102 come from view
 * ids. The constructor passes most views to the superclass, keeps three text views here, clears
 * the binding tags and requests a rebind. On the first executeBindings after that, the tagged text
 * views and input layouts get fixed string keys through TextBindings, as text or as hints. With no
 * variables and no observed fields, later passes do nothing unless invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class OfferFormBinding extends CheckoutFormBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to bindings slots 38 to 102; a view whose id is missing here and that has no
     * binding tag is left out of the array, and its slot stays null.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots run without gaps from 38 upward, so adding a view here means taking 103 and
        // raising the array size passed to mapBindings.
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.back_arrow, 38);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.stepper, 39);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.steps, 40);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.progress, 41);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.step_number_textView, 42);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.account_creation_txt, 43);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.my_line_textView, 44);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.centred_title, 45);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.barrier, 46);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.divider, 47);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.header, 48);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.nestedScrollView, 49);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.flipper, 50);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.container, 51);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.offre_information_cl, 52);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.num_line_cl, 53);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.value_num_line, 54);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.offre_type_cl, 55);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.value_offre_type, 56);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.form_cl, 57);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.value_form, 58);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.client_information_cl, 59);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.name_cl, 60);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.value_name, 61);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.prenom_cl, 62);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.value_prenom, 63);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.type_identity_cl, 64);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.LL, 65);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.value_type_identity, 66);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.num_identity_cl, 67);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.value_num_identity, 68);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.num_identity_cin, 69);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.value_num_identity_cin, 70);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.adress_cl, 71);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.value_adress, 72);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.ville_cl, 73);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.value_ville, 74);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.pays_input_container, 75);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.update_pays, 76);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.civility_container, 77);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.civility_checkbox_one_container, 78);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.check_box_one, 79);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.civility_checkbox_two_container, 80);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.check_box_two, 81);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.email_input_container, 82);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.email_pays, 83);
        // Ids are matched as given, so an id missing from the inflated layout leaves its slot
        // null, and the cast below passes that null to the superclass.
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.formulaire, 84);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.last_name_editText, 85);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.first_name_editText, 86);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.birth_date_editText, 87);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.identity_layout, 88);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.identity_type_editText, 89);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.identity_number_editText, 90);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.address_editText, 91);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.loading, 92);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.recto_cl, 93);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.icon, 94);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.background_shadow_one, 95);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.guideline_top, 96);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.bottom_guideLine, 97);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.first_showcase, 98);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.next_one, 99);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.first_showcase_container, 100);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.separator, 101);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.shape_end, 102);
    }
    // views
    public final android.widget.TextView mboundView1;
    /**
     * Like mboundView1, this field is named apart from its slot number: mboundView17 holds slot 25
     * and mboundView18 holds slot 37.
     */
    public final android.widget.TextView mboundView17;
    public final android.widget.TextView mboundView18;

    public OfferFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 103 sizes the array for slots 0 to 102; a slot above that in sViewsWithIds would not
        // fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 103, sIncludes, sViewsWithIds));
    }
    public OfferFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are cast in superclass parameter order, which mixes tagged slots (below 38)
        // and id slots; a wrong view type at any slot throws ClassCastException before the object
        // is built.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.TextView) bindings[43]
            , (com.google.android.material.textfield.TextInputEditText) bindings[91]
            , (com.google.android.material.textfield.TextInputLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[71]
            , (android.widget.ImageButton) bindings[38]
            , (android.view.View) bindings[95]
            , (androidx.constraintlayout.widget.Barrier) bindings[46]
            , (com.google.android.material.textfield.TextInputEditText) bindings[87]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[97]
            , (android.widget.TextView) bindings[45]
            , (android.widget.CheckBox) bindings[79]
            , (android.widget.CheckBox) bindings[81]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[78]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[80]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[77]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (android.view.View) bindings[47]
            , (com.google.android.material.textfield.TextInputEditText) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[82]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (android.widget.ImageView) bindings[83]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[86]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[98]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[100]
            , (android.widget.ViewFlipper) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[84]
            , (androidx.constraintlayout.widget.Guideline) bindings[96]
            , (androidx.constraintlayout.widget.Group) bindings[48]
            , (android.widget.ImageView) bindings[94]
            , (android.widget.LinearLayout) bindings[88]
            , (com.google.android.material.textfield.TextInputEditText) bindings[90]
            , (com.google.android.material.textfield.TextInputLayout) bindings[30]
            , (com.google.android.material.textfield.TextInputEditText) bindings[89]
            , (com.google.android.material.textfield.TextInputLayout) bindings[29]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[85]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (android.widget.ProgressBar) bindings[92]
            , (android.widget.TextView) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
            , (androidx.core.widget.NestedScrollView) bindings[49]
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[99]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[69]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[67]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[75]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[62]
            , (android.widget.ProgressBar) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[93]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[101]
            , (android.widget.ImageView) bindings[102]
            , (android.widget.TextView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[64]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[74]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[73]
            );
        // By this point super has assigned the fields. These calls clear the tag that marked each
        // tagged view for binding, so the tag no longer holds that marker.
        this.textInputLayout1.setTag(null);
        this.textInputLayout2.setTag(null);
        this.textView24.setTag(null);
        this.textView27.setTag(null);
        this.textView26.setTag(null);
        this.textInputEditText8.setTag(null);
        this.textInputLayout3.setTag(null);
        this.textView3.setTag(null);
        this.textInputLayout4.setTag(null);
        this.textInputLayout5.setTag(null);
        this.textInputLayout6.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        this.textInputLayout7.setTag(null);
        // The three locally held views come from slots 24, 25 and 37, which go to no superclass
        // parameter; they are read from the array here rather than passed up.
        this.mboundView1 = (android.widget.TextView) bindings[24];
        this.mboundView1.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[25];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[37];
        this.mboundView18.setTag(null);
        this.textView8.setTag(null);
        this.textInputEditText3.setTag(null);
        this.textInputLayout8.setTag(null);
        this.linearLayout1.setTag(null);
        this.textView9.setTag(null);
        this.textView10.setTag(null);
        this.textView25.setTag(null);
        this.textView12.setTag(null);
        this.textView28.setTag(null);
        this.textView14.setTag(null);
        this.textView15.setTag(null);
        this.textView16.setTag(null);
        this.textView17.setTag(null);
        this.textView18.setTag(null);
        this.textView19.setTag(null);
        this.textView20.setTag(null);
        this.textView21.setTag(null);
        this.textView22.setTag(null);
        this.textView23.setTag(null);
        // setRootTag links this binding to the root view. It runs after every field is set and
        // before invalidateAll, so the rebind never sees a half-built object.
        setRootTag(root);
        // Java runs the field initializer (all bits set) once super returns and before this body,
        // so this call narrows the flag to the single bit 0x1 that executeBindings checks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes under the same lock as executeBindings, so a reset that lands after
        // executeBindings takes its snapshot is kept and causes a further pass through
        // requestRebind.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind only schedules the work; the texts appear when executeBindings runs, not
        // during this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings clears the flag, then false until
        // invalidateAll sets it again; no variable or field change can set it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes a snapshot of the flag and clears it under the lock, then works outside the lock,
        // so the text setters never run while the lock is held.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction dirtyFlags is 0x1, 0x1 & 0x1 is nonzero, and every setter
        // below runs once; a second call sees 0 and skips them all.
        if ((dirtyFlags & 0x1L) != 0) {
            // Input layouts get their label as a hint, while plain text views get it as text; each
            // call passes the view and a fixed key to TextBindings.
            com.eltara.ma.app.common.design.TextBindings.setTextInputHint(this.textInputLayout1, "app_sub_057");
            com.eltara.ma.app.common.design.TextBindings.setTextInputHint(this.textInputLayout2, "app_sub_248");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.textView24, "app_id_051");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.textView27, "app_id_052");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.textView26, "app_id_050");
            // This key is set twice, on the edit text itself and on its layout, and the same holds
            // for the pair bound to app_id_048 below.
            com.eltara.ma.app.common.design.TextBindings.setTextInputEditHint(this.textInputEditText3, "app_id_053");
            com.eltara.ma.app.common.design.TextBindings.setTextInputHint(this.textInputLayout3, "app_id_053");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.textView3, "app_id_034");
            com.eltara.ma.app.common.design.TextBindings.setTextInputHint(this.textInputLayout4, "app_sub_055");
            com.eltara.ma.app.common.design.TextBindings.setTextInputHint(this.textInputLayout5, "app_sub_290");
            com.eltara.ma.app.common.design.TextBindings.setTextInputHint(this.textInputLayout6, "app_sub_286");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.textView4, "app_id_035");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.textView5, "app_id_036");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.textView6, "app_id_040");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.textView7, "app_id_041");
            com.eltara.ma.app.common.design.TextBindings.setTextInputHint(this.textInputLayout7, "app_sub_054");
            // mboundView1, mboundView17 and mboundView18 are set the same way as the inherited
            // views, only through fields kept in this class.
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.mboundView1, "app_chn_contact_015");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.mboundView17, "app_chn_contact_016");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.mboundView18, "app_id_401");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.textView8, "app_id_055");
            com.eltara.ma.app.common.design.TextBindings.setTextInputEditHint(this.textInputEditText8, "app_id_048");
            com.eltara.ma.app.common.design.TextBindings.setTextInputHint(this.textInputLayout8, "app_id_048");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.textView9, "app_mgr_003");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.textView10, "app_id_046");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.textView25, "app_id_039");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.textView12, "app_id_042");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.textView28, "app_w_0471");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.textView14, "app_id_045");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.textView15, "app_id_118");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.textView16, "app_id_037");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.textView17, "app_id_038");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.textView18, "app_id_043");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.textView19, "app_id_054");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.textView20, "app_id_044");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.textView21, "app_id_047");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.textView22, "app_mgr_002");
            // linearLayout1 also has its tag cleared in the constructor, but no text or hint is
            // set on it here.
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.textView23, "app_mgr_001");
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so any id is rejected with false, and the bindings stay the
        // same.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever sets the dirty flag; only invalidateAll
        // can.
        return false;
    }
}
