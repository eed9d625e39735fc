/*
 * Binds a form layout of nine views whose only binding work is to set fixed hint keys on a text
 * input field and on its surrounding input layout. The first constructor resolves the views into a
 * nine-slot array. The second passes eight of them to the superclass, keeps the root itself,
 * clears leftover tags and calls invalidateAll. That sets dirty bit 0x1 and requests a rebind.
 * executeBindings then takes and clears the flags under the lock and applies both hints only when
 * that bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class ConfirmFormBinding extends SavVerifyPasswordBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 8 are found by id. Slots 1 and 2 are absent here, so mapBindings finds the
        // input layout and the input field by the binding tags in the layout, and the constructor
        // later clears those tags.
        sViewsWithIds.put(ViewIds.header, 3);
        sViewsWithIds.put(ViewIds.frame_icon, 4);
        sViewsWithIds.put(ViewIds.title, 5);
        sViewsWithIds.put(ViewIds.description, 6);
        sViewsWithIds.put(ViewIds.confirm_btn, 7);
        sViewsWithIds.put(ViewIds.progress, 8);
    }
    // bit 0x1 requests a full rebind of the static hints
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ConfirmFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the highest slot, 8 for the progress view, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ConfirmFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (com.eltara.ma.app.common.design.customViews.EltaRaHeader) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inputField.setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means an invalidateAll that arrives
            // after this point sets the bit again and is handled by the next pass rather than
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
        TextBindings.setTextInputEditHint(this.inputField,"app_w_0046");
        TextBindings.setTextInputHint(this.inputLayout,"app_w_0005");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
