/*
 * Holds references to a subscription row's views without binding any data: the constructor maps
 * four views, keeps the root ConstraintLayout in its own field, clears its tag and invalidates.
 * executeBindings only clears the dirty flags, since the layout has no expressions, so the only
 * state tracked is whether a pass is pending.
 */
package app.databinding;

import android.view.View;

import com.eltara.ma.app.ViewIds;

public class SubscriptionItemBinding extends CurrentOfferBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The icon and two text views are found by id in slots 1 to 3; slot 0 is the root.
        sViewsWithIds.put(ViewIds.ic_subscription_type, 1);
        sViewsWithIds.put(ViewIds.mdn, 2);
        sViewsWithIds.put(ViewIds.offer_name, 3);
    }
    public long mDirtyFlags = -1L;
    /**
     * The root layout from slot 0, typed by a cast that throws ClassCastException if the root is
     * another view type.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public SubscriptionItemBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent,
                              @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        // Sets the single flag bit and requests a rebind; the pass that follows only clears it
        // again.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public SubscriptionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        super(bindingComponent, root,
                0, (android.widget.ImageView) bindings[1],
                (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
