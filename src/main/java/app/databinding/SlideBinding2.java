/*
 * Maps eight view slots, hands seven of them to the superclass and keeps the root, then marks the
 * one dirty bit so the first scheduled pass writes the localized key into actionText. No variable
 * or observed field can set that bit again, so the text is rewritten only after a later
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

/**
 * Only actionText is bound here. The other views are stored but receive no values from this class.
 */
public class SlideBinding2 extends RelativeLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 7 are found by view id, while slot 1 comes from its binding tag and slot 0 is the
     * root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.back_arrow, 2);
        sViewsWithIds.put(ViewIds.click_container, 3);
        sViewsWithIds.put(ViewIds.img_slide, 4);
        sViewsWithIds.put(ViewIds.icon, 5);
        sViewsWithIds.put(ViewIds.title, 6);
        sViewsWithIds.put(ViewIds.description, 7);
    }
    // 0x1: localized texts
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;

    public SlideBinding2(DataBindingComponent bindingComponent, View root) {
        // Slot count 8 covers the indexes 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public SlideBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. For example, slot 7
        // goes third and slot 4 is passed as a plain View.
        super(bindingComponent, root, 0
            ,(ImageButton) bindings[2]
            ,(RelativeLayout) bindings[3]
            ,(TextView) bindings[7]
            ,(ImageView) bindings[5]
            ,(View) bindings[4]
            ,(TextView) bindings[1]
            ,(TextView) bindings[6]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // actionText is the one child located by tag, so it is the only child whose tag is
        // cleared.
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 is enough, because executeBindings tests no other bit.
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
            // Clearing under the lock makes the flag read once per pass.
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            TextBindings.setTextViewText(this.actionText, "app_w_0303");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist; every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so field changes never trigger a rebind.
        return false;
    }
}
