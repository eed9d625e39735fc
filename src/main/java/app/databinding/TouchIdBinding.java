/*
 * Binds a fingerprint settings layout to the view fields of ToggleItemBinding and writes fixed key
 * strings into five text views. The short constructor maps 11 slots. The long one passes ten views
 * to the parent, keeps the ConstraintLayout root, clears tags and calls invalidateAll.
 * executeBindings consumes bit 0x1 of mDirtyFlags under the instance lock and then writes the
 * texts. hasPendingBindings reports whether any flag is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class TouchIdBinding extends ToggleItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.images_container, 6);
        sViewsWithIds.put(ViewIds.fingerprint_img, 7);
        sViewsWithIds.put(ViewIds.touch_id_container, 8);
        sViewsWithIds.put(ViewIds.touch_id_switch, 9);
        sViewsWithIds.put(ViewIds.skip_btn, 10);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public TouchIdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public TouchIdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order. For example, slot 10, the view mapped
        // under skip_btn, is passed fourth as a ConstraintLayout, and slot 9 is passed as a
        // SwitchCompat.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.appcompat.widget.SwitchCompat) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        // The five tagged text views and the root, slots 0 to 5, have their binding tags cleared.
        // The id-mapped slots need no clearing.
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.descriptionText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Placed after every field assignment so that the scheduled rebind finds all five text
        // views set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Taking and zeroing the flags together means only one executeBindings call acts on a
        // given invalidation.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One bit covers all five texts, so they are always rewritten together.
        if ((dirtyFlags & 0x1L) != 0) {
            TextBindings.setTextViewText(this.titleText, "app_w_0507");
            TextBindings.setTextViewText(this.firstText, "app_w_0510");
            TextBindings.setTextViewText(this.secondText, "app_w_0506");
            TextBindings.setTextViewText(this.descriptionText, "app_w_0508");
            TextBindings.setTextViewText(this.footerText, "app_w_0509");
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so this never requests a rebind.
        return false;
    }
}
