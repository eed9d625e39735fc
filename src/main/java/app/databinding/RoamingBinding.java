/*
 * Binds a roaming screen layout whose root is a NestedScrollView and writes five fixed texts into
 * it. mapBindings fills 17 slots: slot 0 is the root, slots 1 to 5 are text views found without
 * viewsIdMap, and slots 6 to 16 are id-mapped. Slots 1 to 16 go to ListScreenBinding except slot
 * 3, which is kept here as headerText. executeBindings sets all five texts once per invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.ma.app.ViewIds;

public class RoamingBinding extends ListScreenBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsIdMap = new SparseIntArray();

    static {
        viewsIdMap.put(ViewIds.back_arrow, 6);
        viewsIdMap.put(ViewIds.image_third, 7);
        viewsIdMap.put(ViewIds.roaming_list, 8);
        viewsIdMap.put(ViewIds.total_container, 9);
        viewsIdMap.put(ViewIds.total_txtv, 10);
        viewsIdMap.put(ViewIds.download_container, 11);
        viewsIdMap.put(ViewIds.image_payment, 12);
        viewsIdMap.put(ViewIds.radio_selection, 13);
        viewsIdMap.put(ViewIds.bonus_container, 14);
        viewsIdMap.put(ViewIds.inwi_txt, 15);
        viewsIdMap.put(ViewIds.progress, 16);
    }

    public final NestedScrollView scrollView;
    /**
     * Slot 3 is the only text view not handed to ListScreenBinding, so it is kept as a field here.
     */
    public final TextView headerText;

    // bit 0 set: the static texts must be bound again
    public long dirtyFlags = -1L;

    public RoamingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewsIdMap));
    }

    public RoamingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[6], (CardView) bindings[14], (TextView) bindings[5], (TextView) bindings[2], (ConstraintLayout) bindings[11], (ImageView) bindings[12], (ImageView) bindings[7], (TextView) bindings[15], (ProgressBar) bindings[16], (ImageView) bindings[13], (TextView) bindings[1], (RecyclerView) bindings[8], (TextView) bindings[4], (ConstraintLayout) bindings[9], (TextView) bindings[10]);
        // titleText, subtitleText, textTwo and textThree are inherited and must be non-null once
        // the super constructor returns, or these calls throw NullPointerException.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // The root is a NestedScrollView here, not a ConstraintLayout; a different root type in
        // the layout makes this cast fail.
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.headerText = (TextView) bindings[3];
        this.headerText.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and zeroes the flags under one lock and binds afterwards. A concurrent
            // invalidateAll then sets bit 0 again and requests a new pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With dirtyFlags 1 all five texts are written. A second executeBindings without an
        // invalidateAll in between sees 0 and writes nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.titleText, "app_id_264");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.subtitleText, "app_w_0397");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.headerText, "app_id_261");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.textTwo, "app_w_0130");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.textThree, "app_w_691");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Always false: with no observed fields, nothing here can request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
