/*
 * Binds a phone input form. The constructor maps the layout's views into a 10-slot array, passes
 * nine of them to the PhoneInputBinding parent and keeps the RelativeLayout root itself. Its only
 * binding work sets fixed hint keys on the phone input and its layout through TextBindings. That
 * work runs on the first pass after construction and after each later invalidateAll, since there
 * are no variables to change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltara.ma.app.ViewIds;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HeaderFormBinding extends PhoneInputBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists only views found by id, in slots 3 to 9. Slot 0, the root, and the two text input
     * views in slots 1 and 2 are located by their binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.header, 3);
        sViewsWithIds.put(ViewIds.frame_icon, 4);
        sViewsWithIds.put(ViewIds.icon, 5);
        sViewsWithIds.put(ViewIds.title, 6);
        sViewsWithIds.put(ViewIds.description, 7);
        sViewsWithIds.put(ViewIds.confirm_btn, 8);
        sViewsWithIds.put(ViewIds.progress, 9);
    }

    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public HeaderFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the highest mapped slot, 9 (progress), plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public HeaderFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the parent expects at that position. For example, slot 8
        // (confirm_btn) arrives first as a TextView, and slot 3 (header) fourth as an
        // EltaRaHeader.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.FrameLayout) bindings[4]
                , (com.eltara.ma.app.common.design.customViews.EltaRaHeader) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (com.google.android.material.textfield.TextInputLayout) bindings[1]
                , (android.widget.ProgressBar) bindings[9]
                , (android.widget.TextView) bindings[6]
        );
        // Slot 0, the root, is stored in this class's own rootLayout field.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Views found through binding tags have those tags cleared; setRootTag then marks the root
        // with this binding.
        this.phoneInput.setTag(null);
        this.phoneInputLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones value the field initializer set after super returned with 0x1,
            // the only bit executeBindings tests. The constructor's call here is what makes the
            // first pass set the hints.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under one lock, so an invalidateAll that runs during the
        // pass sets the bit again for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll. The hints are applied on the first pass and after
        // each later invalidateAll; a pass that reads 0 does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            // The quoted keys go to TextBindings unchanged. The edit text and its surrounding
            // layout each get a different key.
            com.eltara.ma.app.common.design.TextBindings.setTextInputEditHint(this.phoneInput, "app_w_0143");
            com.eltara.ma.app.common.design.TextBindings.setTextInputHint(this.phoneInputLayout, "app_w_645");
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
