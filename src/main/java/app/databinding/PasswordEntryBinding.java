/*
 * Concrete binding for a password entry screen that fills five views with fixed strings through
 * TextBindings helpers. mapBindings walks the root into a fourteen-slot array: slot 0 is the root,
 * slots 1 to 5 are the views the layout marks for binding, and slots 6 to 13 come from the ids in
 * sViewsWithIds. The constructor hands these slots to the superclass, clears the marker tags and
 * calls invalidateAll, which sets bit 0x1 and schedules a rebind. executeBindings then copies and
 * clears the flags and applies the strings only when that bit was set.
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

public class PasswordEntryBinding extends TextInputFormBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Id-mapped views start at slot 6 because slots 0 to 5 hold the root and the five views
        // found by binding tags.
        sViewsWithIds.put(ViewIds.click_container, 6);
        sViewsWithIds.put(ViewIds.img_slide, 7);
        sViewsWithIds.put(ViewIds.back_arrow, 8);
        sViewsWithIds.put(ViewIds.icon, 9);
        sViewsWithIds.put(ViewIds.password_input_container, 10);
        sViewsWithIds.put(ViewIds.error_ic, 11);
        sViewsWithIds.put(ViewIds.message_error_text_view, 12);
        sViewsWithIds.put(ViewIds.progressbar, 13);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public PasswordEntryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: 1 root + 5 tagged views + 8 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public PasswordEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not index order; each cast throws
        // ClassCastException if the layout's view at that slot has another type.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[1]
            );
        // These five views are the ones executeBindings writes to; mapBindings found them by their
        // layout tags, and the tags are cleared now that fields hold the views.
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.input.setTag(null);
        this.inputLayout.setTag(null);
        this.submitButton.setTag(null);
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
            // Copying and clearing inside the lock means a flag set by another thread during the
            // view writes is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The strings are applied only when bit 0x1 was set, as after construction or
        // invalidateAll; a second executeBindings with no new invalidation sees 0 and writes
        // nothing.
        if ((dirtyFlags & 0x1L) != 0) {

                // Each call passes a fixed string constant to a TextBindings helper; the same five
                // values are applied on every pass, so invalidateAll is the only way to reapply
                // them.
                com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.subtitle, "app_acm_002");
                com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.submitButton, "app_acm_001");
                com.eltara.ma.app.common.design.TextBindings.setTextInputHint(this.inputLayout, "app_w_610");
                com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.title, "app_acm_003");
                com.eltara.ma.app.common.design.TextBindings.setTextInputEditHint(this.input, "app_w_0146");
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable can be set on this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
