/*
 * Binds a verification screen of thirty-six views to the fields declared by EditFormBinding and
 * writes fixed strings into four of them. mapBindings fills a thirty-six-slot array: slots 5 to 35
 * come from view ids, and slots 0 to 4 are the other views. The constructor passes slots 0 to 33
 * to the parent and keeps slots 34 and 35 as infoLayout and hintText. invalidateAll sets bit 1 and
 * schedules a pass, in which executeBindings sets the four texts. No variables or observed fields
 * are accepted, so only invalidateAll marks the binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class OtpVerificationBinding extends EditFormBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Thirty-one ids map to slots 5 to 35. A new view found by id needs a slot here and a larger
     * count in mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * The -1 start is replaced by 1 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    /**
     * Held here rather than in the parent, and filled from slot 34.
     */
    @NonNull
    public final ConstraintLayout infoLayout;

    /**
     * Filled from slot 35, the last slot, which is why the array holds 36 entries.
     */
    @NonNull
    public final TextView hintText;

    static {
        sViewsWithIds.put(ViewIds.back_arrow, 5);
        sViewsWithIds.put(ViewIds.title, 6);
        sViewsWithIds.put(ViewIds.step_container, 7);
        sViewsWithIds.put(ViewIds.steps, 8);
        sViewsWithIds.put(ViewIds.progress, 9);
        sViewsWithIds.put(ViewIds.step_number_textView, 10);
        sViewsWithIds.put(ViewIds.account_creation_txt, 11);
        sViewsWithIds.put(ViewIds.my_line_textView, 12);
        sViewsWithIds.put(ViewIds.centred_title, 13);
        sViewsWithIds.put(ViewIds.barrier, 14);
        sViewsWithIds.put(ViewIds.divider, 15);
        sViewsWithIds.put(ViewIds.header, 16);
        sViewsWithIds.put(ViewIds.container, 17);
        sViewsWithIds.put(ViewIds.enter_otp_decription_txt, 18);
        sViewsWithIds.put(ViewIds.otp_input_container, 19);
        sViewsWithIds.put(ViewIds.otp_first_number_ET, 20);
        sViewsWithIds.put(ViewIds.otp_second_number_ET, 21);
        sViewsWithIds.put(ViewIds.otp_third_number_ET, 22);
        sViewsWithIds.put(ViewIds.otp_container_center_view, 23);
        sViewsWithIds.put(ViewIds.otp_fourth_number_ET, 24);
        sViewsWithIds.put(ViewIds.otp_fifth_number_ET, 25);
        sViewsWithIds.put(ViewIds.otp_sixth_number_ET, 26);
        sViewsWithIds.put(ViewIds.message_error_text_view, 27);
        sViewsWithIds.put(ViewIds.tentative, 28);
        sViewsWithIds.put(ViewIds.timercontainer, 29);
        sViewsWithIds.put(ViewIds.timer, 30);
        sViewsWithIds.put(ViewIds.loading_container, 31);
        sViewsWithIds.put(ViewIds.guideline_top, 32);
        sViewsWithIds.put(ViewIds.bottom_guideLine, 33);
        sViewsWithIds.put(ViewIds.info_layout, 34);
        sViewsWithIds.put(ViewIds.hint, 35);
    }

    public OtpVerificationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Thirty-six slots cover indexes 0 to 35. Any mapped index at or above this count would
        // fall outside the array.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 36, sIncludes, sViewsWithIds));
    }

    public OtpVerificationBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (TextView) bindings[11]
                , (ImageView) bindings[5]
                , (Barrier) bindings[14]
                , (Guideline) bindings[33]
                , (TextView) bindings[13]
                , (ConstraintLayout) bindings[17]
                , (View) bindings[15]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[18]
                , (TextView) bindings[3]
                , (Guideline) bindings[32]
                , (Group) bindings[16]
                , (ConstraintLayout) bindings[31]
                , (TextView) bindings[27]
                , (TextView) bindings[12]
                , (TextView) bindings[4]
                , (View) bindings[23]
                , (EditText) bindings[25]
                , (EditText) bindings[20]
                , (EditText) bindings[24]
                , (ConstraintLayout) bindings[19]
                , (EditText) bindings[21]
                , (EditText) bindings[26]
                , (EditText) bindings[22]
                , (ProgressBar) bindings[9]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[7]
                , (TextView) bindings[10]
                , (ConstraintLayout) bindings[8]
                , (TextView) bindings[28]
                , (TextView) bindings[30]
                , (LinearLayout) bindings[29]
                , (TextView) bindings[6]
        );
        // These two are the only slots not handed to the parent. They are assigned after super
        // returns, since Java allows no field assignment before the super call.
        this.infoLayout = (ConstraintLayout) bindings[34];
        this.hintText = (TextView) bindings[35];
        // The four text views have their tags cleared once held. The same four are the targets of
        // executeBindings.
        this.contentText.setTag(null);
        this.priceText.setTag(null);
        this.unitText.setTag(null);
        this.nextBtn.setTag(null);
        // loadingContainer is slot 0, passed to the parent. Its tag is cleared like the others.
        this.loadingContainer.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(view);
        this.invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 1 is set only by invalidateAll, so the four texts are written on the first pass and
        // again after each invalidateAll. A pass with zero flags changes nothing. Example:
        // construction leaves mDirtyFlags at 1, 1 & 1 is 1, and contentText, priceText, unitText
        // and nextBtn each receive their string.
        if ((dirtyFlags & 1) != 0) {
            TextBindings.setTextViewText(contentText, "app_prof_048");
            TextBindings.setTextViewText(priceText, "app_w_0027");
            TextBindings.setTextViewText(unitText, "app_prof_022");
            TextBindings.setTextViewText(nextBtn, "app_w_0045");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted, so false is returned for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }
}
