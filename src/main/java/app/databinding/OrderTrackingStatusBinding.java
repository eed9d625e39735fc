/*
 * Binds one step of an order-tracking list: it shows the item's event time, reformatted as a short
 * date, in the title and the item's code in the subtitle. setItem stores the item, sets dirty bit
 * 1, notifies observers of property 14 and requests a rebind, and invalidateAll sets bit 2.
 * executeBindings takes the flags under the object's lock and, if either bit is set, reads both
 * fields, replaces null values with empty strings and writes the two texts. setVariable routes
 * variable id 14 to setItem and rejects every other id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;
import com.eltara.ma.app.common.design.customViews.StateImageView;
import com.eltara.ma.app.common.design.customViews.StateTextView;
import com.eltara.ma.app.data.models.orderTracking.OrderTrackingStatusItem;

import adapters.TextBindingAdapter;
import util.DateFormatter;

public class OrderTrackingStatusBinding extends OrderTrackingStatusStepBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the icon is id-only; the root at 0 and the two text views at 1 and 2 carry binding
        // tags.
        sViewsWithIds.put(ViewIds.icon, 3);
    }

    /**
     * Starts with every bit set; the constructor's call to invalidateAll then sets it to exactly
     * 2.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public OrderTrackingStatusBinding(
            DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public OrderTrackingStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (StateTextView) bindings[1]
                , (StateImageView) bindings[3]
                , (StateTextView) bindings[2]
        );
        this.stepTitle.setTag(null);
        // The root is kept in this class because the superclass constructor takes only the three
        // step views.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stepSubtitle.setTag(null);
        setRootTag(root);

        invalidateAll();

    }

    @Override
    public void setItem(OrderTrackingStatusItem Item) {
        // The item is assigned before the flag is set, so a rebind scheduled by this call always
        // reads the new value; a null item is allowed and gives empty texts.
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 1L;

        }

        // binding id of the item property
        notifyPropertyChanged(14);
        super.requestRebind();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;

        }

    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String itemEventOccursTime = null;
        boolean itemEventOccursTimeEstEmpty = false;
        String itemCode = null;
        boolean itemCodeEstEmpty = false;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;

        }

        OrderTrackingStatusItem item = this.item;

        // Mask 3 covers both triggers: for example, flags 1 after setItem or 2 after invalidateAll
        // both give a nonzero result here.
        if ((dirtyFlags & 3L) != 0) {

            if (item != null) {
                itemEventOccursTime = item.getEventOccursTime();
                itemCode = item.getCode();
            }

            // Null comes either from a null item or from a null field; both cases are treated the
            // same and end up as "" further down.
            itemEventOccursTimeEstEmpty = itemEventOccursTime == null;
            itemCodeEstEmpty = itemCode == null;

            if ((dirtyFlags & 3L) != 0) {

                if (itemEventOccursTimeEstEmpty) {
                    dirtyFlags |= 32L;

                } else {
                    dirtyFlags |= 16L;

                }

            }

            if ((dirtyFlags & 3L) != 0) {

                if (itemCodeEstEmpty) {
                    dirtyFlags |= 8L;

                } else {
                    dirtyFlags |= 4L;

                }

            }

        }

        String itemEventOccursTimeTimeValue = null;
        String itemCodeCodeValue = null;
        String formattedEventDate = null;

        if ((dirtyFlags & 3L) != 0) {

            if (itemEventOccursTimeEstEmpty) {
                itemEventOccursTimeTimeValue = "";

            } else {
                itemEventOccursTimeTimeValue = itemEventOccursTime;

            }

            if (itemCodeEstEmpty) {
                itemCodeCodeValue = "";

            } else {
                itemCodeCodeValue = itemCode;

            }

            // Parses the timestamp with the first pattern and outputs it with the dd/MM/yy
            // pattern; when the time was null it receives "", and the last argument is also "".
            formattedEventDate = DateFormatter.INSTANCE.formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", itemEventOccursTimeTimeValue, "dd/MM/yy", "");

        }

        if ((dirtyFlags & 3L) != 0) {
            // Both texts are written together under the same mask, so the title and subtitle
            // always come from the same item snapshot.
            TextBindingAdapter.setText(this.stepTitle, formattedEventDate);
            TextBindings.setTextViewText(this.stepSubtitle, itemCodeCodeValue);

        }

    }

    @Override
    protected boolean onFieldChange(int index, Object object, int flag) {
        // this layout observes no fields
        return false;

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 14 is accepted; it returns false for any other id and leaves the binding
        // unchanged.
        if (14 == variableId) {
            setItem((OrderTrackingStatusItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
