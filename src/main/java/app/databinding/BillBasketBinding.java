/*
 * Binds a basket layout by reusing the view fields of EmptyListBinding and writes fixed key
 * strings into its title and total text views. Construction maps a six-slot view array, passes
 * four views to the parent and keeps the root and the total text itself. From then on, bit 0x1 of
 * mDirtyFlags decides whether the two texts are written. invalidateAll raises that bit and
 * executeBindings consumes it under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class BillBasketBinding extends EmptyListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.solde_layout, 3);
        sViewsWithIds.put(ViewIds.total, 4);
        sViewsWithIds.put(ViewIds.first_panier_bill_list, 5);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView totalText;

    public BillBasketBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public BillBasketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes slots 2, 5, 3 and 4 in its own parameter order. Slot 1 and the root at
        // slot 0 are held as fields of this class instead.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // totalText belongs to this class, not the parent, so it can only be assigned after super
        // returns.
        this.totalText = (android.widget.TextView) bindings[1];
        this.totalText.setTag(null);
        setRootTag(root);
        // The dirty bit is set and a rebind requested, so both texts are filled without outside
        // input.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // The flags are taken and cleared atomically, so a concurrent invalidateAll is either seen
        // now or left for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both texts are written together whenever bit 0x1 is set; there are no finer-grained
        // bits.
        if ((dirtyFlags & 0x1L) != 0) {
            TextBindings.setTextViewText(this.titleText, "app_w_669");
            TextBindings.setTextViewText(this.totalText, "app_w_0384");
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
