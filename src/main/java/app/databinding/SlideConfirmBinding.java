/*
 * Binds a confirmation screen with a checkbox control. The constructor maps the layout's views
 * into a 9-slot array, gives eight of them to the CheckboxRowBinding parent and keeps the
 * ConstraintLayout root. Each binding pass after invalidateAll writes two fixed text keys into
 * subtitleText and valueText through TextBindings. No variables or observed fields exist, so
 * setVariable and onFieldChange always return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;

public class SlideConfirmBinding extends CheckboxRowBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 8 are found by id. Slot 0, the root, and slots 1 and 2, the two TextViews passed
     * last to the parent, come from binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.click_container, 3);
        sViewsWithIds.put(ViewIds.img_slide, 4);
        sViewsWithIds.put(ViewIds.back_arrow, 5);
        sViewsWithIds.put(ViewIds.icon, 6);
        sViewsWithIds.put(ViewIds.confirmation_btn, 7);
        sViewsWithIds.put(ViewIds.textView16, 8);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SlideConfirmBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the highest mapped slot, 8 (textView16), plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public SlideConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 (confirmation_btn) is cast to AppCompatCheckBox. Any other view class in that
        // slot makes construction throw ClassCastException.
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
        // Slot 0, the root, is stored in this class's own rootLayout field.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // These two views were found by binding tags, which are cleared once the parent has stored
        // them.
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x1, the bit executeBindings tests before writing both texts.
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
        // Copying and clearing under one lock means an invalidateAll that runs during the text
        // writes leaves 0x1 set for another pass instead of being erased.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, the flags start at 0x1 from the constructor's invalidateAll, so the first
        // pass writes both texts. Later passes read 0 unless invalidateAll runs again.
        if ((dirtyFlags & 0x1L) != 0) {
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.subtitleText, "app_loy_001");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.valueText, "app_loy_003");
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
