/*
 * Binds a 46-view screen layout, one slot of which holds an included spinner section with its own
 * binding, and fills six text views with fixed key strings. mapBindings walks the root into a
 * 46-slot array: index 0 is the root, 1 to 8 are views found by binding tags, 9 is the included
 * binding, and 10 to 45 come from sViewsWithIds. The constructor hands most views to the
 * superclass, keeps the rest as fields and calls invalidateAll. Invalidation, pending checks and
 * binding passes are each forwarded to the included binding, so the screen counts as pending while
 * either level has unbound changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class FavoritesBinding extends ShimmerListBinding {

    /**
     * The size must match the count of 46 given to mapBindings, which is the highest index, 45,
     * plus one.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(46);
    public static final SparseIntArray sViewsWithIds;

    static {
        // the root (index 0) includes the spinner layout at binding index 9
        sIncludes.setIncludes(0, new String[] { "containt_spiner" },
                new int[] { 9 }, new int[] { LayoutIds.containt_spiner });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.header, 10);
        sViewsWithIds.put(ViewIds.backBtn, 11);
        sViewsWithIds.put(ViewIds.image_buy, 12);
        sViewsWithIds.put(ViewIds.badge_notification_1, 13);
        sViewsWithIds.put(ViewIds.image_notification, 14);
        sViewsWithIds.put(ViewIds.text_notification_, 15);
        sViewsWithIds.put(ViewIds.image_profile_container, 16);
        sViewsWithIds.put(ViewIds.image_profile, 17);
        sViewsWithIds.put(ViewIds.separator, 18);
        sViewsWithIds.put(ViewIds.scroll_view, 19);
        sViewsWithIds.put(ViewIds.recyclers_container, 20);
        sViewsWithIds.put(ViewIds.fav_container, 21);
        sViewsWithIds.put(ViewIds.shimmerLayoutfav, 22);
        sViewsWithIds.put(ViewIds.prepaye_home_cl, 23);
        sViewsWithIds.put(ViewIds.detail_list_laste_recharge, 24);
        sViewsWithIds.put(ViewIds.divider, 25);
        sViewsWithIds.put(ViewIds.show_more, 26);
        sViewsWithIds.put(ViewIds.footer_cl, 27);
        sViewsWithIds.put(ViewIds.view, 28);
        sViewsWithIds.put(ViewIds.balance_name_text, 29);
        sViewsWithIds.put(ViewIds.offre_list, 30);
        sViewsWithIds.put(ViewIds.shimmerLayout, 31);
        sViewsWithIds.put(ViewIds.vieww_teste, 32);
        sViewsWithIds.put(ViewIds.screen_background, 33);
        sViewsWithIds.put(ViewIds.bottom_panier, 34);
        sViewsWithIds.put(ViewIds.slide, 35);
        sViewsWithIds.put(ViewIds.total, 36);
        sViewsWithIds.put(ViewIds.top_guideline, 37);
        sViewsWithIds.put(ViewIds.start_guideline, 38);
        sViewsWithIds.put(ViewIds.end_guideline, 39);
        sViewsWithIds.put(ViewIds.progress, 40);
        // The five ids from here on come from the app R class rather than ViewIds. They fill slots
        // 41 to 45, which the constructor keeps as fields of this class instead of passing them
        // up.
        sViewsWithIds.put(com.eltara.ma.app.R.id.favorites_text, 41);
        sViewsWithIds.put(com.eltara.ma.app.R.id.favorites_arrow, 42);
        sViewsWithIds.put(com.eltara.ma.app.R.id.fav_card, 43);
        sViewsWithIds.put(com.eltara.ma.app.R.id.lines_layout, 44);
        sViewsWithIds.put(com.eltara.ma.app.R.id.categories_layout, 45);
    }
    // bit 0x2 requests a full rebind of the static texts
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final LinearLayout favContainer;
    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView favoritesText;
    @NonNull
    public final ImageView favoritesArrow;
    @NonNull
    public final View favCard;
    @NonNull
    public final View linesLayout;
    @NonNull
    public final View categoriesLayout;

    public FavoritesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    public FavoritesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, so each
        // cast must match the type the superclass expects at that position; a wrong slot fails
        // here with a ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[29]
            , (android.widget.FrameLayout) bindings[34]
            , (RecyclerSectionBinding) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.view.View) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.ProgressBar) bindings[40]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.view.View) bindings[33]
            , (androidx.core.widget.NestedScrollView) bindings[19]
            , (android.view.View) bindings[18]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[31]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[38]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[32]
            );
        // Registering this binding as the container of the included one makes the included binding
        // route its rebind requests through this parent.
        setContainedBinding(this.lineHeader);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each view read through a binding tag has that tag cleared. setRootTag below then records
        // this binding on the root view so it can be looked up from there.
        this.rootLayout.setTag(null);
        this.balanceText = (android.widget.TextView) bindings[1];
        this.balanceText.setTag(null);
        this.favContainer = (android.widget.LinearLayout) bindings[3];
        this.favContainer.setTag(null);
        this.bottomContainer = (android.widget.LinearLayout) bindings[6];
        this.bottomContainer.setTag(null);
        this.totalText = (android.widget.TextView) bindings[7];
        this.totalText.setTag(null);
        // Slots 41 to 45 were matched by id rather than by a binding tag, so unlike slots 1, 3, 6
        // and 7 above they get no setTag(null).
        this.favoritesText = (android.widget.TextView) bindings[41];
        this.favoritesArrow = (android.widget.ImageView) bindings[42];
        this.favCard = (android.view.View) bindings[43];
        this.linesLayout = (android.view.View) bindings[44];
        this.categoriesLayout = (android.view.View) bindings[45];
        // The tagged text views held by the superclass need the same tag clearing.
        this.emptyText.setTag(null);
        this.label2.setTag(null);
        this.label3.setTag(null);
        this.label4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 instead of OR-ing it in loses nothing, since executeBindings tests
                // no other bit.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so a full rebind of this screen also rebinds
        // the spinner section's own values.
        lineHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Consulted only after this binding's own flags are found clear, so a change pending only
        // in the included section still makes this binding report work to do.
        if (lineHeader.hasPendingBindings()) {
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
        // Example: the constructor leaves the flags at 0x2, so the first pass sees 0x2 & 0x2 = 2
        // and sets all six texts; a later pass with no invalidateAll sees 0 and skips them.
        if ((dirtyFlags & 0x2L) != 0) {
        TextBindings.setTextViewText(this.balanceText,"app_w_550");
        TextBindings.setTextViewText(this.totalText,"app_w_0384");
        TextBindings.setTextViewText(this.emptyText,"app_w_0381");
        // label2 and label3 receive the same key literal.
        TextBindings.setTextViewText(this.label2,"app_w_0092");
        TextBindings.setTextViewText(this.label3,"app_w_0092");
        TextBindings.setTextViewText(this.label4,"app_w_0430");
        }
        // Runs outside the if, so the included binding gets its own pass whenever this one
        // executes, even when no text of this screen was dirty.
        executeBindingsOn(lineHeader);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables to accept, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
