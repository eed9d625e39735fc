/*
 * Connects a step-based verification form layout to the fields of FormBinding3. The layout has six
 * single-character input boxes, a timer, an error message, a loading area and a next button.
 * Construction maps 29 slots: slot 0 is the root, slots 1 to 4 are tagged text views filled from
 * fixed keys, and slots 5 to 28 are found by view ID. A single dirty bit drives a binding pass
 * that writes the four texts. Nothing else is bound, so input handling and timer updates have to
 * be done through the exposed view fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public class OtpVerificationBinding3 extends FormBinding3  {

    
    /**
     * Null, since no other layouts are included.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 5 to 28 by view ID; the six input boxes occupy slots 15, 16, 17, 19, 20 and 21, and
     * slot 18 is the view between the third and fourth boxes.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.back_arrow, 5);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.title, 6);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.step_container, 7);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.progress, 8);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.step_number_textView, 9);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.account_creation_txt, 10);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.my_line_textView, 11);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.divider, 12);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.enter_otp_decription_txt, 13);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.otp_input_container, 14);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.otp_first_number_ET, 15);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.otp_second_number_ET, 16);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.otp_third_number_ET, 17);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.otp_container_center_view, 18);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.otp_fourth_number_ET, 19);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.otp_fifth_number_ET, 20);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.otp_sixth_number_ET, 21);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.message_error_text_view, 22);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.tentative, 23);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.timercontainer, 24);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.timer, 25);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.loading_container, 26);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.guideline_top, 27);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.bottom_guideLine, 28);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // set bits mark bindings that still have to be executed
    public long mDirtyFlags = -1L;

    public OtpVerificationBinding3(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the highest slot index, 28, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    public OtpVerificationBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, then 28 views. The six EditText arguments are taken from slots 20,
        // 15, 19, 16, 21 and 17, in that order, because the superclass constructor assigns them by
        // position. Reordering them would pair each box with the wrong field, and a type mismatch
        // in any cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[18]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[17]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[6]
            );
        // Tags are cleared on the four tagged text views, which are the only views executeBindings
        // touches, and on the root.
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelFour.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The next button is a TextView here, which is why setTextViewText is used on it below.
        this.nextBtn.setTag(null);
        setRootTag(root);
        // Schedules the first pass that writes the four texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any earlier flags are overwritten rather than combined, since there is only one
                // bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending whenever a bit is still set, including the -1 value left from field
            // initialisation.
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
            // Reading and clearing under the monitor keeps a concurrent invalidateAll from being
            // lost; if one arrives after this block, it sets the bit again and requests another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The four text writes are gated together on bit 0x1.
        if ((dirtyFlags & 0x1L) != 0) {
                    com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.labelOne, "app_prof_048");
                    com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.labelTwo, "app_w_0027");
                    com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.labelFour, "app_prof_022");
                    // The button text comes from a key of its own, separate from the three label
                    // keys above.
                    com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.nextBtn, "app_w_0045");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing reports a change.
        return false;
    }
}
