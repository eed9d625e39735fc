/*
 * Binds the home screen layout, which has no variables, and owns one included child binding held
 * in mDialogTutoAppbar. The constructor maps the tree into a 67-slot array, where slot 11 holds
 * the child binding rather than a view, passes most slots to the superclass, clears layout tags
 * and schedules a first bind. invalidateAll, hasPendingBindings and executeBindings each reach the
 * child too: the first marks both, the second reports either one, and the third applies seven
 * texts through TextBindings when its own dirty bit is set and then always lets the child run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.ViewIds;

public class HomeFragmentBinding extends HomeDashboardBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include table is sized 67, the same as the slot count given to mapBindings, so
        // include indices share the slot numbering.
        sIncludes = new ViewDataBinding.IncludedLayouts(67);
        // dialog_tuto_appbar is included at index 11 inside the layout at index 9
        sIncludes.setIncludes(9
            , new String[] {"dialog_tuto_appbar"}
            , new int[] {11}
            , new int[] {LayoutIds.dialog_tuto_appbar});
        // Slot 11 is absent from this id map because the include table already claims it; ids fill
        // slots 10 and 12 to 66, while 0 to 9 are the root and views found through their layout
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.container_shimmer, 10);
        sViewsWithIds.put(ViewIds.sep, 12);
        sViewsWithIds.put(ViewIds.refreshLayout, 13);
        sViewsWithIds.put(ViewIds.nestedScrollView2, 14);
        sViewsWithIds.put(ViewIds.main_container, 15);
        sViewsWithIds.put(ViewIds.view_pager, 16);
        sViewsWithIds.put(ViewIds.tab_layout, 17);
        sViewsWithIds.put(ViewIds.pay_bill_container, 18);
        sViewsWithIds.put(ViewIds.img_facture, 19);
        sViewsWithIds.put(ViewIds.texts_cl, 20);
        sViewsWithIds.put(ViewIds.description_pay_bill, 21);
        sViewsWithIds.put(ViewIds.img_facture_arrow, 22);
        sViewsWithIds.put(ViewIds.barrier1, 23);
        sViewsWithIds.put(ViewIds.migration_container, 24);
        sViewsWithIds.put(ViewIds.migration_icon, 25);
        sViewsWithIds.put(ViewIds.migration_msg, 26);
        sViewsWithIds.put(ViewIds.barrier2, 27);
        sViewsWithIds.put(ViewIds.balance_list, 28);
        sViewsWithIds.put(ViewIds.separator, 29);
        sViewsWithIds.put(ViewIds.favoris_container, 30);
        sViewsWithIds.put(ViewIds.title_text, 31);
        sViewsWithIds.put(ViewIds.edit_favouris, 32);
        sViewsWithIds.put(ViewIds.favourites_list, 33);
        sViewsWithIds.put(ViewIds.visitor_container, 34);
        sViewsWithIds.put(ViewIds.visitor_container_balance, 35);
        sViewsWithIds.put(ViewIds.divider, 36);
        sViewsWithIds.put(ViewIds.visitor_container_esim, 37);
        sViewsWithIds.put(ViewIds.esimIconImageView, 38);
        sViewsWithIds.put(ViewIds.visitor_esim_title, 39);
        sViewsWithIds.put(ViewIds.visitor_esim_desc, 40);
        sViewsWithIds.put(ViewIds.visitor_esim_connect_button, 41);
        sViewsWithIds.put(ViewIds.buttons_layout, 42);
        sViewsWithIds.put(ViewIds.visitor_pay_bill_button, 43);
        sViewsWithIds.put(ViewIds.visitor_pay_bill_img, 44);
        sViewsWithIds.put(ViewIds.club_inwi_flipper, 45);
        sViewsWithIds.put(ViewIds.inwi_club_container, 46);
        sViewsWithIds.put(ViewIds.club_level, 47);
        sViewsWithIds.put(ViewIds.inwi_club_level, 48);
        sViewsWithIds.put(ViewIds.tombola_btn, 49);
        sViewsWithIds.put(ViewIds.club_inwi_shimmer, 50);
        sViewsWithIds.put(ViewIds.club_icon_placeholder, 51);
        sViewsWithIds.put(ViewIds.club_title_placeholder, 52);
        sViewsWithIds.put(ViewIds.refill_flipper, 53);
        sViewsWithIds.put(ViewIds.refill_button, 54);
        sViewsWithIds.put(ViewIds.refill_shimmer, 55);
        sViewsWithIds.put(ViewIds.refill_icon_placeholder, 56);
        sViewsWithIds.put(ViewIds.refill_title_placeholder, 57);
        sViewsWithIds.put(ViewIds.guideline, 58);
        sViewsWithIds.put(ViewIds.left_button_container, 59);
        sViewsWithIds.put(ViewIds.image_left_button, 60);
        sViewsWithIds.put(ViewIds.left_btn_text, 61);
        sViewsWithIds.put(ViewIds.lines_spinner, 62);
        sViewsWithIds.put(ViewIds.back_ground_tuto, 63);
        sViewsWithIds.put(ViewIds.sibling, 64);
        sViewsWithIds.put(ViewIds.dissmis_tuto, 65);
        sViewsWithIds.put(ViewIds.progress, 66);
    }
    /**
     * Slot 0, the root, is not handed to the superclass and is kept here.
     */
    public final ConstraintLayout mRootView;
    /**
     * Slot 6 is likewise kept here instead of in the superclass, and executeBindings sets its
     * text.
     */
    public final TextView mRefillTitle;
    /**
     * Holds the binding object mapBindings created for the included layout in slot 11;
     * invalidateAll, hasPendingBindings and executeBindings all reach it.
     */
    public final SummaryRowBinding mDialogTutoAppbar;
    /**
     * Overwritten with 0x1 by invalidateAll at the end of construction.
     */
    public long mDirtyFlags = -1L;
    public HomeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 67 is one more than the highest slot, 66 for progress, and equals the size given to
        // sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 67, sIncludes, sViewsWithIds));
    }

    public HomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9, the layout holding the include, is passed as a LinearLayout; slot 11 is never
        // passed because it holds a binding, not a view. Every cast must match the view type in
        // its slot, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[63]
                , (android.widget.ViewFlipper) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[28]
                , (androidx.constraintlayout.widget.Barrier) bindings[23]
                , (androidx.constraintlayout.widget.Barrier) bindings[27]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
                , (androidx.cardview.widget.CardView) bindings[51]
                , (android.widget.ViewFlipper) bindings[45]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[50]
                , (android.widget.ImageView) bindings[47]
                , (androidx.cardview.widget.CardView) bindings[52]
                , (android.view.View) bindings[10]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[65]
                , (android.view.View) bindings[36]
                , (android.widget.ImageView) bindings[32]
                , (android.widget.ImageView) bindings[38]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
                , (androidx.recyclerview.widget.RecyclerView) bindings[33]
                , (androidx.constraintlayout.widget.Guideline) bindings[58]
                , (android.widget.ImageView) bindings[60]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.TextView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
                , (android.widget.TextView) bindings[48]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[61]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
                , (com.eltara.ma.app.common.design.customViews.EltaRaOfferSpinner) bindings[62]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (android.widget.RelativeLayout) bindings[24]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.TextView) bindings[26]
                , (androidx.core.widget.NestedScrollView) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (android.widget.ProgressBar) bindings[66]
                , (com.google.android.material.button.MaterialButton) bindings[54]
                , (android.widget.ViewFlipper) bindings[53]
                , (androidx.cardview.widget.CardView) bindings[56]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[55]
                , (androidx.cardview.widget.CardView) bindings[57]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[13]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[29]
                , (android.widget.LinearLayout) bindings[64]
                , (com.google.android.material.tabs.TabLayout) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[31]
                , (com.google.android.material.button.MaterialButton) bindings[49]
                , (android.widget.LinearLayout) bindings[9]
                , (com.eltara.ma.app.common.design.customViews.EltaRaViewPager) bindings[16]
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (androidx.cardview.widget.CardView) bindings[34]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
                , (android.widget.RelativeLayout) bindings[37]
                , (android.widget.TextView) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[41]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
                , (android.widget.ImageView) bindings[44]
                );
        this.viewFlipper1.setTag(null);
        this.textView8.setTag(null);
        this.textView13.setTag(null);
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.mRefillTitle = (android.widget.TextView) bindings[6];
        this.mRefillTitle.setTag(null);
        // The cast must match the binding class mapBindings built for that include, or
        // construction throws ClassCastException.
        this.mDialogTutoAppbar = (app.databinding.SummaryRowBinding) bindings[11];
        // Marks this binding as the container of the child, so a rebind the child requests is
        // routed through this binding.
        setContainedBinding(this.mDialogTutoAppbar);
        this.textView3.setTag(null);
        this.barrier1.setTag(null);
        this.materialButton3.setTag(null);
        this.textView10.setTag(null);
        this.textView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Marks the child fully dirty before the single rebind request, so the next pass refreshes
        // both layouts instead of only this one.
        mDialogTutoAppbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work counts as pending for this binding too, even when this class's
        // own bit is clear.
        if (mDialogTutoAppbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared in one locked step, so an invalidateAll during the
            // updates sets the bit again and causes another pass.
            mDirtyFlags = 0;
        }
        // 0x1 is the only bit this class sets, so a pass either applies all seven texts or skips
        // them all.
        if ((dirtyFlags & 0x1L) != 0) {

                com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.textView8, "app_w_692");
                // textView8 and textView13 receive the same key. Editing one of these lines
                // leaves the other view unchanged.
                com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.textView13, "app_w_692");
                com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.mRefillTitle, "app_w_0170");
                com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.textView3, "app_w_0061");
                com.eltara.ma.app.common.design.TextBindings.setMaterialButtonText(this.materialButton3, "app_w_0169");
                com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.textView10, "app_w_0168");
                com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.textView5, "app_w_0048");
        }
        // Runs outside the bit check, so the child's own pending changes are applied even when
        // this binding had nothing dirty.
        executeBindingsOn(mDialogTutoAppbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared here and none are forwarded to the child, so every id is
        // refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }
}
