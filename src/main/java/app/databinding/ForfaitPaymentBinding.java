/*
 * Binds a 29-slot view tree to BarrierLayoutBinding fields and sets eight fixed key strings
 * through TextBindings; the tree includes a RecyclerView, four Barriers and a NestedScrollView
 * root. Slots 9 to 28 come from sViewsWithIds and slots 0 to 8 from layout tags. The
 * three-argument constructor passes every slot except 0 and 4 to the parent, keeps those two,
 * clears nine tags and calls invalidateAll. executeBindings takes and clears dirtyFlags under the
 * lock and applies the texts only when bit 1 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class ForfaitPaymentBinding extends BarrierLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Holds -1 (all bits set) until the constructor's invalidateAll sets 1; both values make
     * hasPendingBindings true.
     */
    public long dirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids fill slots 9 to 28, and each number must match the constructor. For example,
        // barrier1 maps to 15, and slot 15 is cast to Barrier as the parent's second view
        // argument.
        sViewsWithIds.put(ViewIds.back_arrow, 9);
        sViewsWithIds.put(ViewIds.image_third, 10);
        sViewsWithIds.put(ViewIds.detail_third, 11);
        sViewsWithIds.put(ViewIds.paiement_number_list, 12);
        sViewsWithIds.put(ViewIds.container_forfait_content, 13);
        sViewsWithIds.put(ViewIds.img_pay, 14);
        sViewsWithIds.put(ViewIds.barrier1, 15);
        sViewsWithIds.put(ViewIds.container_forfait, 16);
        sViewsWithIds.put(ViewIds.frais_txt, 17);
        sViewsWithIds.put(ViewIds.total_container, 18);
        sViewsWithIds.put(ViewIds.total_txtv, 19);
        sViewsWithIds.put(ViewIds.recharge_33_layout, 20);
        sViewsWithIds.put(ViewIds.icon, 21);
        sViewsWithIds.put(ViewIds.barrier2, 22);
        sViewsWithIds.put(ViewIds.download_container, 23);
        sViewsWithIds.put(ViewIds.image_payment, 24);
        sViewsWithIds.put(ViewIds.radio_selection, 25);
        sViewsWithIds.put(ViewIds.barrier3, 26);
        sViewsWithIds.put(ViewIds.barrier4, 27);
        sViewsWithIds.put(ViewIds.progress, 28);
    }

    @NonNull
    public final NestedScrollView scrollRoot;
    @NonNull
    public final TextView subtitleText3;

    public ForfaitPaymentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is one past slot 28, the highest mapped index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock. An invalidateAll racing with this run sets the field
        // again and is handled by the next rebind, instead of being wiped after the texts are
        // applied.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        //  --- Set text for label -----
        if ((dirtyFlags & 1) != 0) {
            // Runs when bit 1 is set, as after invalidateAll (1 & 1 = 1); with no new invalidation
            // the copy is 0 and the eight views keep their text.
            TextBindings.setTextViewText(this.actionText, "app_id_264");
            TextBindings.setTextViewText(this.detailText, "app_id_258");
            TextBindings.setTextViewText(this.labelText, "app_recharge33_001");
            TextBindings.setTextViewText(this.subtitleText3, "app_id_261");
            TextBindings.setTextViewText(this.titleText, "app_recharge33_002");
            TextBindings.setTextViewText(this.valueText, "app_w_0130");
            TextBindings.setTextViewText(this.amountText, "app_id_188");
            TextBindings.setTextViewText(this.hintText,"app_w_691");

        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    public ForfaitPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order. The four Barrier slots 15,
        // 22, 26 and 27 share one type, so mixing them up would not fail a cast.
        super(bindingComponent, root, 0
                , (ImageView) bindings[9]
                , (Barrier) bindings[15]
                , (Barrier) bindings[22]
                , (Barrier) bindings[26]
                , (Barrier) bindings[27]
                , (TextView) bindings[8]
                , (ConstraintLayout) bindings[16]
                , (ConstraintLayout) bindings[13]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[11]
                , (ConstraintLayout) bindings[23]
                , (TextView) bindings[17]
                , (ImageView) bindings[21]
                , (ImageView) bindings[24]
                , (ImageView) bindings[10]
                , (ImageView) bindings[14]
                , (RecyclerView) bindings[12]
                , (ProgressBar) bindings[28]
                , (ImageView) bindings[25]
                , (TextView) bindings[7]
                , (ConstraintLayout) bindings[20]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (ConstraintLayout) bindings[18]
                , (TextView) bindings[19]
        );
        this.actionText.setTag(null);
        this.detailText.setTag(null);
        this.labelText.setTag(null);
        // Slots 0 and 4 are held by this class, so they are read after super returns; every other
        // slot goes to the parent.
        this.scrollRoot = (NestedScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.subtitleText3 = (TextView) bindings[4];
        this.subtitleText3.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.amountText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // Last, so the rebind it requests sees all fields assigned.
        invalidateAll();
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
