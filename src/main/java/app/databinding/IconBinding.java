/*
 * Binds a layout whose four text views show fixed localized strings and nothing else.
 * invalidateAll sets the only dirty bit and requests a rebind. executeBindings then clears that
 * bit and writes all four texts, so the one bit is the binding's whole state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class IconBinding extends ItemTextBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 and 6 are found by view id. The root at slot 0 and the texts at slots 1 to 4 come
     * from binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.back_arrow, 5);
        sViewsWithIds.put(ViewIds.icon, 6);
    }
    // 0x1: localized texts
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;

    public IconBinding(DataBindingComponent bindingComponent, View root) {
        // Slot count 7 covers the indexes 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public IconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(ImageButton) bindings[5]
            ,(TextView) bindings[4]
            ,(TextView) bindings[2]
            ,(TextView) bindings[3]
            ,(ImageView) bindings[6]
            ,(TextView) bindings[1]
            );
        // The tags on the four tagged text views are cleared once the views are stored.
        this.nameText.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.badgeText.setTag(null);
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
            dirtyFlags = mDirtyFlags;
            // The snapshot is cleared under the lock, so an invalidateAll during the pass
            // schedules another full pass.
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            TextBindings.setTextViewText(this.nameText, "app_w_607");
            TextBindings.setTextViewText(this.valueText, "app_w_605");
            TextBindings.setTextViewText(this.labelText, "app_w_606");
            TextBindings.setTextViewText(this.badgeText, "app_w_604");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No bindable variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never requests a rebind.
        return false;
    }
}
