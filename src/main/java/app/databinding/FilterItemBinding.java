/*
 * Concrete binding for a layout whose root is a RelativeLayout holding eight identified views. The
 * first constructor maps the inflated view tree into a nine-slot array and passes it to the
 * second. The second casts each slot, hands the views to CguBottomSheetBinding, and schedules a
 * first rebind. The layout declares no variables or expressions, so the dirty flag only tracks
 * whether that rebind has run.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FilterItemBinding extends CguBottomSheetBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array, 1 to 8. Slot 0 is left to the root,
        // which mapBindings finds through its own tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.backBtn, 1);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.click_container, 2);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.img_slide, 3);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.frame_icon, 4);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.title, 5);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.checkbox_btn, 6);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.checkbox_text, 7);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.valid_btn, 8);
    }

    public final android.widget.RelativeLayout rootLayout;

    public FilterItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 is the array size: the root plus the eight ids above. A slot whose view is
        // not found stays null, and the cast in the next constructor passes that null through.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public FilterItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor's parameters, not slot order. For
        // example, slot 6, the checkbox, is the second view argument.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[1]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[4]
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag that the layout put on the root so the view's tag is free again.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the library can find it again from the view.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier state with the single bit 0x1. The field starts at all bits
            // set, and this is the value after construction.
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is pending. The flag becomes 0 only after executeBindings
            // has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // this layout declares no variables
        return false;
    }

    /**
     * No observable fields are registered, so no change triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, the only work is clearing the flag, which makes hasPendingBindings
        // report false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
