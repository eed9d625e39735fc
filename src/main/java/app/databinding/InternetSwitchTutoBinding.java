/*
 * Binds a thirteen-slot layout that embeds dialog_tuto_appbar and fills two text views with fixed
 * text keys. sIncludes tells mapBindings to place that include inside slot 3 and put its binding
 * in slot 4. The constructor stores that binding as includedDialogBinding and registers it as a
 * child. invalidateAll, hasPendingBindings and executeBindings each act on this binding's own
 * dirty bit and then forward to the child, so one rebind refreshes both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

@SuppressWarnings("unchecked")
public class InternetSwitchTutoBinding extends SwitchSettingsVariantBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 13 matches the slot count given to mapBindings. Slot 3, the LinearLayout passed seventh
        // to the superclass, is the parent that holds the include.
        sIncludes = new IncludedLayouts(13);
        sIncludes.setIncludes(3, 
            new String[] {"dialog_tuto_appbar"},
            new int[] {4},
            new int[] {LayoutIds.dialog_tuto_appbar});
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 12 are found by id. Slots 0 to 3 come from layout tags, and slot 4 holds the
        // include's binding.
        sViewsWithIds.put(ViewIds.first_container, 5);
        sViewsWithIds.put(ViewIds.first_image, 6);
        sViewsWithIds.put(ViewIds.text_container, 7);
        sViewsWithIds.put(ViewIds.internetSwitch, 8);
        sViewsWithIds.put(ViewIds.internet_image, 9);
        sViewsWithIds.put(ViewIds.text_second_container, 10);
        sViewsWithIds.put(ViewIds.callsStatus, 11);
        sViewsWithIds.put(ViewIds.sibling_call, 12);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * This is the child binding for the embedded layout; the cast in the constructor throws
     * ClassCastException if slot 4 holds any other binding type.
     */
    public final SummaryRowBinding includedDialogBinding;
    public InternetSwitchTutoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public InternetSwitchTutoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example, slot 11
        // goes first and slot 1 goes last.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[1]
            );
        this.primaryLabel.setTag(null);
        this.secondaryRow.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.includedDialogBinding = (SummaryRowBinding) bindings[4];
        // Registering the child makes this binding its container, so the child's rebind requests
        // are routed through this one.
        setContainedBinding(this.includedDialogBinding);
        this.settingsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated before requestRebind, so the scheduled pass finds both bindings
        // dirty.
        includedDialogBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here even when this binding's own flags are
        // clear.
        if (includedDialogBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            TextBindings.setTextViewText(this.primaryLabel, "app_w_586");
            TextBindings.setTextViewText(this.settingsText, "app_w_585");
        }
        // This call sits outside the flag check, so it runs on every pass and the child updates
        // even when only the child was dirty.
        executeBindingsOn(includedDialogBinding);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
