/*
 * Binds a layout with three localized texts and no variables. It also stores a back button, an
 * image and a progress bar, which it never writes to. invalidateAll sets the single dirty bit and
 * requests a rebind, and executeBindings clears the bit and writes all three texts in one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class VisitorImageBinding extends ImageButtonHeaderBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 6 are found by view id. Slots 1 to 3 and the root at slot 0 come from binding
     * tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.back_arrow, 4);
        sViewsWithIds.put(ViewIds.visitor_image, 5);
        sViewsWithIds.put(ViewIds.progress, 6);
    }
    // 0x1: localized texts
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;

    public VisitorImageBinding(DataBindingComponent bindingComponent, View root) {
        // Slot count 7 is one more than the highest slot used, 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public VisitorImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the superclass parameters. For example, slot 5 is passed last,
        // as an ImageView.
        super(bindingComponent, root, 0
            ,(ImageButton) bindings[4]
            ,(TextView) bindings[3]
            ,(TextView) bindings[2]
            ,(ProgressBar) bindings[6]
            ,(TextView) bindings[1]
            ,(ImageView) bindings[5]
            );
        this.subtitleText.setTag(null);
        this.actionText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag that executeBindings reads.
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
            dirtyFlags = mDirtyFlags;
            // The snapshot is cleared under the lock so that each invalidation produces exactly
            // one text pass.
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            TextBindings.setTextViewText(this.subtitleText, "app_w_0419");
            TextBindings.setTextViewText(this.actionText, "app_w_0427");
            TextBindings.setTextViewText(this.titleText, "app_w_0390");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always returns false.
        return false;
    }
}
