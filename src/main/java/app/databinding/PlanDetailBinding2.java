/*
 * Binds a detail screen with a slide handle, a balance area, an edit-cart container and a
 * RecyclerView list. It sets two fixed text keys. Unlike the other bindings, it keeps no root
 * field of its own: slot 0 goes to the parent constructor with the other seven slots. The
 * constructor then clears tags, links the root and calls invalidateAll so that executeBindings
 * sets both keys under the single dirty bit 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;

public class PlanDetailBinding2 extends ListScreenBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Slots 3 to 7 are found by id. Slots 1 and 2 are tagged TextViews, and slot 0 is the root
        // RelativeLayout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.click_container, 3);
        viewsWithIds.put(ViewIds.img_slide, 4);
        viewsWithIds.put(ViewIds.solde_layout, 5);
        viewsWithIds.put(ViewIds.modifier_panier, 6);
        viewsWithIds.put(ViewIds.detail_mon_forfait_list, 7);
    }

    public long mDirtyFlags = -1L;

    public PlanDetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root, two tagged text views and five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    public PlanDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root and is passed to the parent as a RelativeLayout, so the root's
        // type in the layout must stay RelativeLayout.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.emptyText.setTag(null);
        this.toolbarLayout.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both keys are set only when bit 0x1 is present, which happens after invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.emptyText, "app_id_411");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.footerText, "app_id_410");
        }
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
