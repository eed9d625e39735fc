/*
 * Binds a 31-view one-time-code screen: slots 1 to 4 are filled from binding tags, slots 5 to 30
 * from view ids, and slot 0 is the root. The constructor passes every view to the superclass,
 * clears the tags on the bound views, links the root and requests a rebind. The first
 * executeBindings after that sets fixed string keys on four text views through TextBindings; with
 * no variables or observed fields, later passes are empty unless invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class OtpVerificationBinding2 extends AddressFormBinding2  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Covers slots 5 to 30 without gaps; slots 1 to 4 are absent, so only binding tags in the
     * layout can fill them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.back_arrow, 5);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.stepper, 6);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.constraintLayout21, 7);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.progress, 8);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.step_number_textView, 9);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.account_creation_txt, 10);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.my_line_textView, 11);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.separator, 12);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.header, 13);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.container, 14);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.enter_otp_decription_txt, 15);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.otp_input_container, 16);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.otp_first_number_ET, 17);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.otp_second_number_ET, 18);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.otp_third_number_ET, 19);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.otp_container_center_view, 20);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.otp_fourth_number_ET, 21);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.otp_fifth_number_ET, 22);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.otp_sixth_number_ET, 23);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.message_error_text_view, 24);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.tentative, 25);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.timercontainer, 26);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.timer, 27);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.guideline_top, 28);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.bottom_guideLine, 29);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.barprogress, 30);
    }

    public OtpVerificationBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 31 sizes the array for slots 0 to 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    public OtpVerificationBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow superclass parameter order; the six code-entry fields (slots 17 to 19 and
        // 21 to 23) are passed in that order, not in slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[20]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[19]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            );
        // Clears the binding tags set by the layout; barprogress, at id slot 30, has its tag
        // cleared too.
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.resendOtpTextView.setTag(null);
        this.nextBtn.setTag(null);
        this.barprogress.setTag(null);
        setRootTag(root);
        // Runs after setRootTag, so the scheduled pass sees every field set; it narrows the
        // all-ones initial flag to 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares its lock with executeBindings, so a reset made during a pass is not lost and
        // brings another pass.
        synchronized(this) {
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
        // Takes a snapshot of the flag and clears it under the lock, then calls the setters
        // outside it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the first pass sees 0x1 and sets all four texts; a later pass sees 0 and
        // returns without doing anything.
        if ((dirtyFlags & 0x1L) != 0) {
            // Each call passes a view and a fixed key to TextBindings; only these four views get
            // text here.
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.textView2, "app_prof_048");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.textView3, "app_id_009");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.resendOtpTextView, "app_prof_022");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.nextBtn, "app_id_012");
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, since the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
