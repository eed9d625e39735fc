/*
 * Concrete binding for one order tracking status item: a root linear layout holding a custom state
 * frame and a state text view found by id. mapBindings fills a three-slot array, slot 0 the root
 * and slots 1 and 2 the card and description views, which the second constructor passes to the
 * superclass. setItem stores the item reference only, and executeBindings clears the dirty flag
 * without reading the item or writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.data.models.orderTracking.OrderTrackingStatusItem;

public class OrderTrackingItemBinding extends OrderTrackingStatusSubStepBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.card, 1);
        sViewsWithIds.put(ViewIds.description, 2);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public OrderTrackingItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public OrderTrackingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.eltara.ma.app.common.design.customViews.StateFrameLayout) bindings[1]
            , (com.eltara.ma.app.common.design.customViews.StateTextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the catch-all flag in the mapping below; bit 0x1, for item, is never
                // set by code here.
                mDirtyFlags = 0x2L;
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
    public void setItem(@Nullable OrderTrackingStatusItem Item) {
        // Only assigns the field inherited from the superclass; it sets no dirty bit and does not
        // call requestRebind, so views are not refreshed by this call.
        this.item = Item;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so setting the item by variable id has no effect; setItem is
        // the only way to store it here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
