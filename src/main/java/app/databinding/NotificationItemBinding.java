/*
 * Binds a layout with no variables and sets three text views from fixed string keys through
 * TextBindings. Work is tracked with one dirty bit 0x1. The constructor maps eight view slots,
 * keeps the root constraint layout in its own field and clears the binding tags. Its final call to
 * invalidateAll makes the first executeBindings pass apply the texts. They are applied again only
 * after another invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.common.design.TextBindings;

public class NotificationItemBinding extends ToolbarRowBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 4 to 7 are found through these view ids. Slots 0 to 3 carry binding tags in the
     * layout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.back_arrow, 4);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.click_container, 5);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.img_slide, 6);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.icon, 7);
    }


    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Every bit is set until invalidateAll in the constructor leaves 0x1.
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
        // Copies and clears the flags under the lock, so a concurrent invalidateAll leads to
        // another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
        TextBindings.setTextViewText(titleText, "app_not_002");
        TextBindings.setTextViewText(subtitleText, "app_not_003");
        TextBindings.setTextViewText(actionText, "app_not_001");
        }
    }

    public NotificationItemBinding(
        @NonNull DataBindingComponent bindingComponent,
        @NonNull View root
    ) {
        // Eight slots, 0 to 7, one for each view index used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public NotificationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.titleText.setTag(null);
        // The root layout, from slot 0, is kept by this class and must be set before its tag is
        // cleared.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // Runs after all fields are assigned, so the bind it schedules sees every view.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
