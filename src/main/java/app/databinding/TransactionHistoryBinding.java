/*
 * Binds a screen with nine localized labels and an included layout that is managed as a child
 * binding. The constructor maps 46 slots, passes most views to the superclass, registers the child
 * and clears the tags of the tagged views, then invalidates both bindings. invalidateAll and
 * hasPendingBindings each cover the child as well as this binding. executeBindings writes the
 * labels only when bit 0x2 is set, but it always forwards to the child, which keeps its own dirty
 * state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class TransactionHistoryBinding extends ShimmerContentBinding {

    /**
     * The 46 is the binding slot count, and it must match the size given to mapBindings below.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(46);
    public static final SparseIntArray sViewsWithIds;
    static {
        // Declares that the root view, slot 0, includes one layout, LayoutIds.containt_spiner,
        // whose binding object is stored in slot 13.
        sIncludes.setIncludes(0
            , new String[] {"containt_spiner"}
            , new int[] {13}
            , new int[] {LayoutIds.containt_spiner});
        // Slot 12 and slots 14 to 45 are found by view id. Slot 13 is the include, and slots 1 to
        // 11 come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.container_faile, 12);
        sViewsWithIds.put(ViewIds.header, 14);
        sViewsWithIds.put(ViewIds.backBtn, 15);
        sViewsWithIds.put(ViewIds.image_notification, 16);
        sViewsWithIds.put(ViewIds.text_notification_, 17);
        sViewsWithIds.put(ViewIds.image_profile_container, 18);
        sViewsWithIds.put(ViewIds.image_profile, 19);
        sViewsWithIds.put(ViewIds.header_selector, 20);
        sViewsWithIds.put(ViewIds.relative_payer, 21);
        sViewsWithIds.put(ViewIds.iv_txt_notification, 22);
        sViewsWithIds.put(ViewIds.relative_historique, 23);
        sViewsWithIds.put(ViewIds.iv_txt_transaction, 24);
        sViewsWithIds.put(ViewIds.filter_container, 25);
        sViewsWithIds.put(ViewIds.historique_selector, 26);
        sViewsWithIds.put(ViewIds.relative_historique_desc, 27);
        sViewsWithIds.put(ViewIds.iv_historic_desc, 28);
        sViewsWithIds.put(ViewIds.relative_historique_asc, 29);
        sViewsWithIds.put(ViewIds.iv_historique_asc, 30);
        sViewsWithIds.put(ViewIds.filter_empty_container, 31);
        sViewsWithIds.put(ViewIds.historique_empty_selector, 32);
        sViewsWithIds.put(ViewIds.relative_empty_historique_desc, 33);
        sViewsWithIds.put(ViewIds.iv_empty_historic_desc, 34);
        sViewsWithIds.put(ViewIds.relative_empty_historique_asc, 35);
        sViewsWithIds.put(ViewIds.iv_empty_historique_asc, 36);
        sViewsWithIds.put(ViewIds.scroll_view, 37);
        sViewsWithIds.put(ViewIds.notification_list, 38);
        sViewsWithIds.put(ViewIds.transaction_list, 39);
        sViewsWithIds.put(ViewIds.container_shimmer, 40);
        sViewsWithIds.put(ViewIds.progress, 41);
        sViewsWithIds.put(ViewIds.top_guideline, 42);
        sViewsWithIds.put(ViewIds.start_guideline, 43);
        sViewsWithIds.put(ViewIds.end_guideline, 44);
        sViewsWithIds.put(ViewIds.screen_background, 45);
    }
    // 0x2: localized texts
    public long mDirtyFlags = -1L;
    // views
    public final RelativeLayout rootLayout;
    public final LinearLayout progressContainer;

    public TransactionHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // The same 46 as in sIncludes, so the include's slot 13 falls inside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    public TransactionHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 13 holds a binding object rather than a View, which is why it is cast to
        // RecyclerSectionBinding.
        super(bindingComponent, root, 1
            ,(ImageButton) bindings[15]
            ,(View) bindings[12]
            ,(ShimmerFrameLayout) bindings[40]
            ,(RecyclerSectionBinding) bindings[13]
            ,(Guideline) bindings[44]
            ,(LinearLayout) bindings[25]
            ,(LinearLayout) bindings[31]
            ,(ConstraintLayout) bindings[14]
            ,(LinearLayout) bindings[20]
            ,(RelativeLayout) bindings[4]
            ,(LinearLayout) bindings[32]
            ,(LinearLayout) bindings[26]
            ,(ImageView) bindings[16]
            ,(ImageView) bindings[19]
            ,(CardView) bindings[18]
            ,(ImageView) bindings[34]
            ,(ImageView) bindings[36]
            ,(ImageView) bindings[28]
            ,(ImageView) bindings[30]
            ,(TextView) bindings[22]
            ,(TextView) bindings[24]
            ,(RecyclerView) bindings[38]
            ,(ProgressBar) bindings[41]
            ,(RelativeLayout) bindings[35]
            ,(RelativeLayout) bindings[33]
            ,(RelativeLayout) bindings[23]
            ,(RelativeLayout) bindings[29]
            ,(RelativeLayout) bindings[27]
            ,(RelativeLayout) bindings[21]
            ,(View) bindings[45]
            ,(NestedScrollView) bindings[37]
            ,(Guideline) bindings[43]
            ,(TextView) bindings[17]
            ,(TextView) bindings[1]
            ,(Guideline) bindings[42]
            ,(RecyclerView) bindings[39]
            ,(TextView) bindings[8]
            ,(TextView) bindings[9]
            ,(TextView) bindings[10]
            ,(TextView) bindings[5]
            ,(TextView) bindings[6]
            ,(TextView) bindings[7]
            ,(TextView) bindings[2]
            ,(TextView) bindings[3]
            );
        // Registers lineSelector as a child binding of this one. Its views are driven by its own
        // flags, not by mDirtyFlags here.
        setContainedBinding(this.lineSelector);
        // Only the root and the tagged slots, 1 to 11, have their tags cleared; the id-mapped
        // views are left as they are.
        this.emptyStateLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressContainer = (LinearLayout) bindings[11];
        this.progressContainer.setTag(null);
        this.labelSix.setTag(null);
        this.labelSeven.setTag(null);
        this.labelEight.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        this.captionText.setTag(null);
        this.footnoteText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets only the label bit; the included layout is reset by the call on the
                // next line.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child here lets one call refresh both these labels and the included
        // views.
        lineSelector.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Dirty flags in the child count as pending here, so callers get true even when only the
        // child needs binding.
        if (lineSelector.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            // The groups labelThree to labelFive and labelSix to labelEight get the same three
            // keys, so both groups show the same three texts.
            TextBindings.setTextViewText(this.labelTwo, "app_w_0481");
            TextBindings.setTextViewText(this.labelSix, "app_w_711");
            TextBindings.setTextViewText(this.labelSeven, "app_ntf_005");
            TextBindings.setTextViewText(this.labelEight, "app_ntf_006");
            TextBindings.setTextViewText(this.labelThree, "app_w_711");
            TextBindings.setTextViewText(this.labelFour, "app_ntf_005");
            TextBindings.setTextViewText(this.labelFive, "app_ntf_006");
            TextBindings.setTextViewText(this.captionText, "app_ntf_001");
            TextBindings.setTextViewText(this.footnoteText, "app_ntf_003");
        }
        // This runs outside the 0x2 check, because the child can be dirty when this binding is
        // not.
        ViewDataBinding.executeBindingsOn(lineSelector);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared here, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes are not handled here and never mark this binding dirty.
        return false;
    }
}
