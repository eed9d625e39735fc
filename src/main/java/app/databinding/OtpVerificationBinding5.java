/*
 * Binds a code-verification screen by mapping its view tree into a 14-slot array and passing
 * twelve slots to the OtpVerificationBinding4 constructor, keeping the root and one text view as
 * fields. Slots 5 to 13 are found by view id and slots 0 to 4 by binding tags, which are cleared
 * after mapping. Once invalidateAll sets dirty bit 1 and requests a rebind, executeBindings clears
 * the flags and applies values to four views through three different TextBindings helpers,
 * including one for a CountDownTextView.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;
import com.eltara.ma.app.common.design.customViews.CountDownTextView;
import com.eltara.ma.app.common.design.customViews.EltaRaOtpEditText;

public class OtpVerificationBinding5 extends OtpVerificationBinding4 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Registers nine id-to-slot pairs covering slots 5 to 13; slot 13 is the largest, which fixes
     * the array length at 14.
     */
    public static final SparseIntArray sViewsWithIds;

    public final TextView descriptionText;

    public final ConstraintLayout rootLayout;

    /**
     * All bits start set, so the binding counts as pending until the first executeBindings, even
     * before the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;

    static {
        sIncludes = null;
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        sparseArray.put(ViewIds.backBtn, 6);
        sViewsWithIds.put(ViewIds.description, 8);
        sViewsWithIds.put(ViewIds.frame_icon, 7);
        sViewsWithIds.put(ViewIds.header, 5);
        sViewsWithIds.put(ViewIds.otp_edit_text, 9);
        sViewsWithIds.put(ViewIds.otp_error, 10);
        sViewsWithIds.put(ViewIds.otp_tentative, 11);
        sViewsWithIds.put(ViewIds.progress, 13);
        sViewsWithIds.put(ViewIds.resend_otp, 12);
    }

    public OtpVerificationBinding5(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public OtpVerificationBinding5(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 3 must hold a CountDownTextView and slot 9 an EltaRaOtpEditText in the inflated
        // layout, or these casts throw ClassCastException.
        super(dataBindingComponent, view, 0, (ImageButton) bindings[6], (TextView) bindings[4], (CountDownTextView) bindings[3], (TextView) bindings[8], (FrameLayout) bindings[7], (LinearLayout) bindings[5], (EltaRaOtpEditText) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (ProgressBar) bindings[13], (TextView) bindings[12], (TextView) bindings[2]);
        this.messageText.setTag(null);
        this.resendCountdownText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionText = (TextView) bindings[1];
        this.descriptionText.setTag(null);
        this.cancelText.setTag(null);
        this.setRootTag(view);
        // Comes after every field assignment so the rebind it schedules reads no unset field.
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
        // Copying and zeroing the flags in one synchronized block keeps a concurrent invalidation
        // from being wiped out by the reset.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 1 is set by invalidateAll()
        if((dirtyFlags & 1L) != 0L) {
            TextBindings.setUnderlinedText(this.messageText, "");
            TextBindings.setCountDownFormat(this.resendCountdownText, "");
            TextBindings.setTextViewText(this.descriptionText, "");
            TextBindings.setTextViewText(this.cancelText, "");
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
        // With no variables in the layout, every variable id is answered with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark the binding dirty.
        return false;
    }
}
