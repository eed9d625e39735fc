/*
 * Binds a dialog layout to the ButtonRowBinding fields and fills one text view with a fixed
 * string. Construction maps the view tree into an eight-slot array and forwards the slots to the
 * superclass. It then calls invalidateAll, which sets bit 0x1 and schedules a rebind. When
 * executeBindings later runs, it takes and clears that bit under the lock. If the bit was set, it
 * passes a fixed literal to TextBindings.setTextViewText for footerText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class ConfirmDialogBindingImpl extends ButtonRowBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 7 come from view ids; slot 0, the root, and slot 1 are absent here, so
        // mapBindings fills those from the views' tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.dissmis_btn, 2);
        sViewsWithIds.put(ViewIds.back_arrow, 3);
        sViewsWithIds.put(ViewIds.icon, 4);
        sViewsWithIds.put(ViewIds.description2, 5);
        sViewsWithIds.put(ViewIds.confirm_Btn, 6);
        sViewsWithIds.put(ViewIds.confirm_Btnn, 7);
    }
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ConfirmDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ConfirmDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (View) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // footerText is the only view the expressions write to, so its tag is cleared alongside
        // the root's.
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing inside the lock lets a concurrent invalidateAll set the bit
            // again for a later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll sets this bit, so the text is reapplied once after each invalidation
        // and skipped on any other rebind.
        if ((dirtyFlags & 0x1L) != 0) {
                TextBindings.setTextViewText(this.footerText, "app_w_604");
        }
        }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
       

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
