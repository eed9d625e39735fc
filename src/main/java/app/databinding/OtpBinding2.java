/*
 * Concrete binding for an OTP layout that finds its views, applies three fixed text keys once and
 * has no bindable variables. The constructor runs ViewDataBinding.mapBindings over the root into a
 * ten-slot array and hands the slots to OtpLayoutBinding, then clears the binding tags, registers
 * the root and calls invalidateAll. That sets dirty bit 0x1 and requests a rebind; executeBindings
 * later reads and clears the bits under the object lock and, while 0x1 was set, pushes the texts
 * through TextBindings. Because setVariable and onFieldChange return false, only invalidateAll
 * ever sets the bit again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class OtpBinding2 extends OtpLayoutBinding  {


    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots 4 to 9; slots 0 to 3 are not listed and are found through the
     * layout's binding tags instead.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(ViewIds.description, 4);
        viewsWithIds.put(ViewIds.otp_edit_text, 5);
        viewsWithIds.put(ViewIds.otp_error, 6);
        viewsWithIds.put(ViewIds.otp_tentative, 7);
        viewsWithIds.put(ViewIds.resend_otp, 8);
        viewsWithIds.put(ViewIds.progress, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public OtpBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten is the slot count: the root at 0, tagged views at 1 to 3 and the six id-mapped views
        // at 4 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    /**
     * Slots are passed in the order OtpLayoutBinding's constructor expects, not in index order;
     * for example slot 9, the ProgressBar, comes before slot 8.
     */
    public OtpBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (com.eltara.ma.app.common.design.customViews.CountDownTextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (com.eltara.ma.app.common.design.customViews.EltaRaOtpEditText) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ProgressBar) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the binding tags mapBindings used to find the tagged views, so these views carry
        // no leftover tag.
        this.confirmBtn.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countDown.setTag(null);
        this.infoView.setTag(null);
        // Stores this binding on the root view so the root can later be resolved back to it.
        setRootTag(root);
        // Field initializers run right after the super call, so mDirtyFlags is all ones at this
        // point; invalidateAll narrows it to 0x1 before the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x1 is the only bit this binding defines.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that setters and executeBindings use, so a half-finished
            // update is never observed; true until the first executeBindings pass clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the bits in one locked step means an invalidate that arrives during
        // the apply below sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is only set by invalidateAll, so these setters run on the first bind and after
        // each explicit invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            TextBindings.setTextViewText(this.confirmBtn, "app_w_0045");
            TextBindings.setCountDownFormat(this.countDown, "");
            TextBindings.setTextViewText(this.infoView, "app_w_0027");
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never marks this binding dirty.
        return false;
    }
}
