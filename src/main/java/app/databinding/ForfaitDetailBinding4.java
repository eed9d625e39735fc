/*
 * Binds a fixed layout with no variables, setting seven text views from string keys through
 * TextBindings. The constructor maps the tree into a 27-slot array, gives every slot except 0 to
 * the superclass, keeps the root itself, clears the layout tags and schedules a first bind.
 * invalidateAll sets a single dirty bit under synchronized(this) and requests a rebind;
 * hasPendingBindings reports that bit, and executeBindings consumes it and applies all seven texts
 * in one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;

public class ForfaitDetailBinding4 extends ScrollableListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views known only by id get slots 8 to 26 here; slots 0 to 7 belong to the root and the views
     * found through their layout tags, and the two ranges must not overlap.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.scroll_container, 8);
        sViewsWithIds.put(ViewIds.icon, 9);
        sViewsWithIds.put(ViewIds.mon_forfait_cl, 10);
        sViewsWithIds.put(ViewIds.forfait, 11);
        sViewsWithIds.put(ViewIds.price_cl, 12);
        sViewsWithIds.put(ViewIds.price, 13);
        sViewsWithIds.put(ViewIds.view, 14);
        sViewsWithIds.put(ViewIds.detail_mon_forfait_list, 15);
        sViewsWithIds.put(ViewIds.frais_cl, 16);
        sViewsWithIds.put(ViewIds.price_frais, 17);
        sViewsWithIds.put(ViewIds.facture_cl, 18);
        sViewsWithIds.put(ViewIds.facture_date, 19);
        sViewsWithIds.put(ViewIds.facture_total, 20);
        sViewsWithIds.put(ViewIds.facture_icon_2, 21);
        sViewsWithIds.put(ViewIds.total_cl, 22);
        sViewsWithIds.put(ViewIds.total_value_tv, 23);
        sViewsWithIds.put(ViewIds.barrier, 24);
        sViewsWithIds.put(ViewIds.progress, 25);
        sViewsWithIds.put(ViewIds.bill_title, 26);
    }
    /**
     * Slot 0, the root, is not among the superclass arguments, so this class holds it and clears
     * its tag itself.
     */
    public final ConstraintLayout mRootView;
    /**
     * Starts at -1, but the constructor's closing invalidateAll replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;
    public ForfaitDetailBinding4(DataBindingComponent bindingComponent, View root) {
        // The slot count 27 must stay one above the highest slot used, 26 for bill_title. A view
        // mapped to slot 27 without raising the count would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    public ForfaitDetailBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in its slot; a mismatch after a layout edit throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Barrier) bindings[24]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (android.widget.TextView) bindings[2]
                , (android.widget.RelativeLayout) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[11]
                , (android.widget.RelativeLayout) bindings[16]
                , (android.widget.ImageView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.TextView) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (android.widget.TextView) bindings[17]
                , (android.widget.ProgressBar) bindings[25]
                , (androidx.core.widget.NestedScrollView) bindings[8]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[22]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[7]
                , (android.view.View) bindings[14]
                , (android.widget.TextView) bindings[26]
                );
        this.textView1.setTag(null);
        this.textView13.setTag(null);
        this.textView3.setTag(null);
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.textView4.setTag(null);
        this.textView10.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        // The root is registered with this binding only after the tags are cleared, and
        // invalidateAll then requests the first rebind.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step lets an invalidateAll during the
            // text updates set the bit again, so it triggers a later pass rather than being
            // dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1 is the only bit ever set, so a pass either applies every text or, when
        // hasPendingBindings would have returned false, none.
        if ((dirtyFlags & 0x1L) != 0) {

                com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.textView1, "app_id_278");
                com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.textView13, "app_cam_008");
                com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.textView3, "app_cam_007");
                com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.textView4, "app_id_273");
                com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.textView10, "app_id_274");
                com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.textView11, "app_id_287");
                com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.textView9, "app_w_0719");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }
}
