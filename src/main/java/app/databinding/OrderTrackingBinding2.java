/*
 * Connects a five-slot list layout to its superclass fields, keeps the root LinearLayout as
 * mboundView0, and writes one fixed literal into the empty-state text. mapBindings gathers the
 * views, and the second constructor casts them into the superclass. It then clears tags and calls
 * invalidateAll(), which sets bit 0x1 and requests a rebind. executeBindings() consumes that bit.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class OrderTrackingBinding2 extends OrderTrackingStatusBinding2  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places the header, description and list at slots 2 to 4 by id. Slots 0 and 1 come from
     * binding tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.header, 2);
        sViewsWithIds.put(ViewIds.description, 3);
        sViewsWithIds.put(ViewIds.list, 4);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public OrderTrackingBinding2(DataBindingComponent bindingComponent, View root) {
        // The array length 5 is one more than the highest slot, 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public OrderTrackingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, passed last, is the tagged TextView that becomes emptyText. A mismatched view
        // type at any slot throws ClassCastException.
        super(bindingComponent, root, 0
, (android.widget.TextView) bindings[3]
, (com.eltara.ma.app.common.design.customViews.EltaRaHeader) bindings[2]
, (androidx.recyclerview.widget.RecyclerView) bindings[4]
, (android.widget.TextView) bindings[1]
);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags on the two tagged views, the root and the empty text, after mapBindings
        // has used them.
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Is -1 after super() returns, then 0x1 once the constructor calls invalidateAll(). Any
     * nonzero value means pending.
     */
    public long dirtyFlags = -1L;
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and zeroes them under the lock, so a concurrent
        // invalidateAll() is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The empty text is set only on a pass where bit 0x1 was pending, which invalidateAll()
        // sets.
        if ((dirtyFlags & 0x1L) != 0) {
            TextBindings.setTextViewText(this.emptyText, "app_order_tracking_006");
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
                // Sets the only bit that executeBindings() checks.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are bound, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
