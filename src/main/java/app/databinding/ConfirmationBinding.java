/*
 * Binds a layout with no variables and sets two text views from fixed string keys through
 * TextBindings. Work is tracked with a single dirty bit 0x1. The constructor maps nine view slots,
 * keeps the root constraint layout in its own field and clears the binding tags. It then calls
 * invalidateAll, so the first executeBindings pass applies both texts. After that, the texts are
 * applied again only after another invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.common.design.TextBindings;

public class ConfirmationBinding extends CheckableRowBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 3 to 8 are found through these view ids. Slots 0 to 2 are found through binding tags
     * in the layout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.click_container, 3);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.img_slide, 4);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.back_arrow, 5);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.icon, 6);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.confirmation_btn, 7);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.textView16, 8);
    }


    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Every bit is set at first, and the constructor's invalidateAll narrows this to 0x1.
     */
    public long mDirtyFlags = -1;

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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a concurrent invalidateAll is kept for
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
        TextBindings.setTextViewText(secondaryText, "app_sub_261");
        TextBindings.setTextViewText(trailingText, "app_sub_263");
        }
    }

    public ConfirmationBinding(
        @NonNull DataBindingComponent bindingComponent,
        @NonNull View root
    ) {
        // Nine slots, 0 to 8, matching the highest index used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root layout comes from slot 0 and is held by this class rather than passed up.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryText.setTag(null);
        this.trailingText.setTag(null);
        setRootTag(root);
        // Runs after all fields are assigned, so the scheduled bind sees every view.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
