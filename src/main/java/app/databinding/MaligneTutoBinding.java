/*
 * Binds a thirteen-slot layout that embeds dialog_tuto_appbar but writes no values of its own. The
 * include sits in slot 1 and its binding in slot 2, stored as includedDialogBinding and registered
 * as a child. Slots 3 to 12 are resolved through sViewsWithIds. executeBindings only clears the
 * flags and forwards to the child, so a rebind refreshes just the embedded layout.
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

@SuppressWarnings("unchecked")
public class MaligneTutoBinding extends SwitchSettingsBinding2  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(13);
        // Slot 1 is the LinearLayout passed seventh to the superclass; the binding of its included
        // layout takes slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"dialog_tuto_appbar"},
            new int[] {2},
            new int[] {LayoutIds.dialog_tuto_appbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.first_container, 3);
        sViewsWithIds.put(ViewIds.first_image, 4);
        sViewsWithIds.put(ViewIds.text_container, 5);
        sViewsWithIds.put(ViewIds.title_maligne, 6);
        sViewsWithIds.put(ViewIds.desc_maligne, 7);
        sViewsWithIds.put(ViewIds.internetSwitch, 8);
        sViewsWithIds.put(ViewIds.sibling, 9);
        sViewsWithIds.put(ViewIds.internet_image, 10);
        sViewsWithIds.put(ViewIds.text_second_container, 11);
        sViewsWithIds.put(ViewIds.callsStatus, 12);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    public final SummaryRowBinding includedDialogBinding;
    public MaligneTutoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are thirteen slots: the root at 0, the include parent and its binding at 1 and 2,
        // and ten id-mapped views at 3 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public MaligneTutoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; the two TextViews come
        // from id-mapped slots 7 and 6.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[6]
            );
        // secondaryRow is slot 1, the include parent, and the only superclass view not found by
        // id, so it is the only one that needs its tag cleared.
        this.secondaryRow.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The cast throws ClassCastException if slot 2 does not hold a SummaryRowBinding.
        this.includedDialogBinding = (SummaryRowBinding) bindings[2];
        setContainedBinding(this.includedDialogBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The child is reset as well, so the next pass rebinds the embedded layout fully.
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
        // Pending child work keeps this binding reported as pending.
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
        // The flags are taken and reset under the lock, but nothing is bound locally; the child
        // pass runs every time.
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
