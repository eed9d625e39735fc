/*
 * Binds a card layout to the OfferDetailBinding fields and fills two text views with fixed
 * strings. The root card sits at slot 0, two tagged text views at slots 1 and 2, and views with
 * ids at slots 3 to 9. The constructor forwards them, clears tags, records the binding on the root
 * and invalidates. The following executeBindings sees bit 0x1 and writes both literals through
 * TextBindings.setTextViewText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class OfferCardBindingImpl extends OfferDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.all_container, 3);
        sViewsWithIds.put(ViewIds.top_container, 4);
        sViewsWithIds.put(ViewIds.icon, 5);
        sViewsWithIds.put(ViewIds.title, 6);
        sViewsWithIds.put(ViewIds.price, 7);
        sViewsWithIds.put(ViewIds.descriptionContainer, 8);
        sViewsWithIds.put(ViewIds.description, 9);
    }
    public long dirtyFlags = -1L;

    public OfferCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots, one more than the highest index, 9, in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public OfferCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (CardView) bindings[0]
            , (TextView) bindings[9]
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ImageView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[4]
            );
        // Only the tags of cardView, priceText and unitText are cleared; the text views among them
        // are the ones executeBindings writes to.
        this.cardView.setTag(null);
        this.priceText.setTag(null);
        this.unitText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll sets this bit, so both texts are reapplied once per invalidation and
        // no other path changes them.
        if ((dirtyFlags & 0x1L) != 0) {
                TextBindings.setTextViewText(this.priceText, "app_sub_ftth_026");
                TextBindings.setTextViewText(this.unitText, "app_sub_ftth_025");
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
        // The layout declares no variables, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
