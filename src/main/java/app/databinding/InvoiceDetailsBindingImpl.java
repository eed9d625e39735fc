/*
 * Binds a nineteen-slot layout to the ServiceDetailBinding3 fields and sets three text views to
 * fixed strings. mapBindings puts views with ids at slots 4 to 18 and takes slots 0 to 3 from the
 * views' tags. The constructor casts and forwards them, clears the tags of the views it touches,
 * records itself on the root and calls invalidateAll. That sets bit 0x1, so the next
 * executeBindings writes the three literals through TextBindings.setTextViewText. With no
 * variables, nothing else ever makes the bindings dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class InvoiceDetailsBindingImpl extends ServiceDetailBinding3  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.progress, 4);
        sViewsWithIds.put(ViewIds.click_container, 5);
        sViewsWithIds.put(ViewIds.img_slide, 6);
        sViewsWithIds.put(ViewIds.backBtn, 7);
        sViewsWithIds.put(ViewIds.img_cl, 8);
        sViewsWithIds.put(ViewIds.title, 9);
        sViewsWithIds.put(ViewIds.description, 10);
        sViewsWithIds.put(ViewIds.frais_cl, 11);
        sViewsWithIds.put(ViewIds.amount_frais, 12);
        sViewsWithIds.put(ViewIds.facture_cl, 13);
        sViewsWithIds.put(ViewIds.title_facture, 14);
        sViewsWithIds.put(ViewIds.amount_facture, 15);
        sViewsWithIds.put(ViewIds.barrier, 16);
        sViewsWithIds.put(ViewIds.total_cl, 17);
        // Slot 18 is the highest, which is why mapBindings is asked for 19 slots.
        sViewsWithIds.put(ViewIds.total_value_tv, 18);
    }
    public long dirtyFlags = -1L;

    public InvoiceDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public InvoiceDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to ConstraintLayout and passed in the eleventh position; all nineteen
        // arguments must keep the superclass constructor's parameter order.
        super(bindingComponent, root, 0
            , (TextView) bindings[15]
            , (TextView) bindings[12]
            , (ImageView) bindings[7]
            , (Barrier) bindings[16]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[10]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[11]
            , (ConstraintLayout) bindings[8]
            , (View) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[14]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[17]
            , (TextView) bindings[2]
            , (TextView) bindings[18]
            );
        // Clears the tags mapBindings read, on bottomLayout and on the three views that
        // executeBindings writes to.
        this.bottomLayout.setTag(null);
        this.labelOne.setTag(null);
        this.labelFour.setTag(null);
        this.extraTextOne.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock so an invalidateAll racing with this pass is kept
            // for the next one.
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // All three texts are set together; invalidateAll is the only source of bit 0x1,
                // so a rebind without it changes nothing.
                TextBindings.setTextViewText(this.labelOne, "app_id_289");
                TextBindings.setTextViewText(this.labelFour, "app_id_284");
                TextBindings.setTextViewText(this.extraTextOne, "app_id_287");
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
        // This layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
