/*
 * Binds a 53-view screen layout, one slot of which holds an included spinner section with its own
 * binding, and fills eight text views with fixed key strings. mapBindings fills a 53-slot array: 0
 * is the root, 1 to 8 are TextViews found by binding tags, 9 and 11 to 52 come from sViewsWithIds,
 * and 10 holds the included binding. The constructor passes most views to the superclass, keeps
 * the root and nine other views as fields, and calls invalidateAll, which also invalidates the
 * included binding. Each pass sets the eight texts when bit 0x2 is dirty and always forwards to
 * the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class PrepayeHomeBinding extends ScrollDetailBinding {

    /**
     * The size must equal the count passed to mapBindings (53), which is the highest index, 52,
     * plus one.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(53);
    public static final SparseIntArray sViewsWithIds;

    static {
        // the root (index 0) includes the spinner layout at binding index 10
        sIncludes.setIncludes(0, new String[] { "containt_spiner" },
                new int[] { 10 }, new int[] { LayoutIds.containt_spiner });
        sViewsWithIds = new SparseIntArray();
        // Slot 9 is the only id-mapped slot below the include at 10; the id entries resume at 11
        // and run to 52.
        sViewsWithIds.put(ViewIds.shimmer_container, 9);
        sViewsWithIds.put(ViewIds.header, 11);
        sViewsWithIds.put(ViewIds.backBtn, 12);
        sViewsWithIds.put(ViewIds.image_notification, 13);
        sViewsWithIds.put(ViewIds.text_notification_, 14);
        sViewsWithIds.put(ViewIds.image_profile_container, 15);
        sViewsWithIds.put(ViewIds.image_profile, 16);
        sViewsWithIds.put(ViewIds.separator, 17);
        sViewsWithIds.put(ViewIds.calls_container1, 18);
        sViewsWithIds.put(ViewIds.img_cl1, 19);
        sViewsWithIds.put(ViewIds.icon1, 20);
        sViewsWithIds.put(ViewIds.content, 21);
        sViewsWithIds.put(ViewIds.container, 22);
        sViewsWithIds.put(ViewIds.top_container, 23);
        sViewsWithIds.put(ViewIds.descriptionContainer, 24);
        sViewsWithIds.put(ViewIds.view_separates, 25);
        sViewsWithIds.put(ViewIds.header_prepaye, 26);
        sViewsWithIds.put(ViewIds.title_left_detail, 27);
        sViewsWithIds.put(ViewIds.constraintLayout23, 28);
        sViewsWithIds.put(ViewIds.price, 29);
        sViewsWithIds.put(ViewIds.calls_container, 30);
        sViewsWithIds.put(ViewIds.img_cl, 31);
        sViewsWithIds.put(ViewIds.icon, 32);
        sViewsWithIds.put(ViewIds.icon_histo, 33);
        sViewsWithIds.put(ViewIds.prepaye_home_cl, 34);
        sViewsWithIds.put(ViewIds.detail_list_prepaye_home, 35);
        sViewsWithIds.put(ViewIds.services_cl, 36);
        sViewsWithIds.put(ViewIds.services_list, 37);
        sViewsWithIds.put(ViewIds.offre_list, 38);
        sViewsWithIds.put(ViewIds.buy_btn, 39);
        sViewsWithIds.put(ViewIds.top_guideline, 40);
        sViewsWithIds.put(ViewIds.start_guideline, 41);
        sViewsWithIds.put(ViewIds.end_guideline, 42);
        sViewsWithIds.put(ViewIds.screen_background, 43);
        sViewsWithIds.put(ViewIds.progress, 44);
        // These last eight ids come from the app R class instead of ViewIds and fill slots 45 to
        // 52, which the constructor stores as fields of this class.
        sViewsWithIds.put(com.eltara.ma.app.R.id.third_divider, 45);
        sViewsWithIds.put(com.eltara.ma.app.R.id.detail_layout, 46);
        sViewsWithIds.put(com.eltara.ma.app.R.id.price_text, 47);
        sViewsWithIds.put(com.eltara.ma.app.R.id.discount_text, 48);
        sViewsWithIds.put(com.eltara.ma.app.R.id.title_text, 49);
        sViewsWithIds.put(com.eltara.ma.app.R.id.original_price_text, 50);
        sViewsWithIds.put(com.eltara.ma.app.R.id.subtitle_text, 51);
        sViewsWithIds.put(com.eltara.ma.app.R.id.total_text, 52);
    }
    // bit 0x2 requests a full rebind of the static texts
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText5;
    @NonNull
    public final android.view.View thirdDivider;
    @NonNull
    public final android.view.View detailLayout;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView discountText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView originalPriceText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView totalText;

    public PrepayeHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 53-slot array that the other constructor indexes into.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    public PrepayeHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 here is the local field count given to the base binding. The arguments follow the
        // superclass parameter order, not slot order, so a mismatched slot fails at its cast.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (RecyclerSectionBinding) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ProgressBar) bindings[44]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[41]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[40]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[25]
            );
        // Makes this binding the container of the included one, so the included binding's rebind
        // requests are routed to this parent.
        setContainedBinding(this.includedBinding);
        // Views found by binding tags have those tags cleared. The eight cleared in this
        // constructor are the same eight whose text executeBindings sets.
        this.serviceText1.setTag(null);
        this.serviceText2.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText5 = (android.widget.TextView) bindings[1];
        this.titleText5.setTag(null);
        // Slots 45 to 52 were matched by id, so these views keep their tags and get no
        // setTag(null).
        this.thirdDivider = (android.view.View) bindings[45];
        this.detailLayout = (android.view.View) bindings[46];
        this.priceText = (android.widget.TextView) bindings[47];
        this.discountText = (android.widget.TextView) bindings[48];
        this.titleText = (android.widget.TextView) bindings[49];
        this.originalPriceText = (android.widget.TextView) bindings[50];
        this.subtitleText = (android.widget.TextView) bindings[51];
        this.totalText = (android.widget.TextView) bindings[52];
        this.pageHeader.setTag(null);
        this.serviceText4.setTag(null);
        this.noContactsText.setTag(null);
        this.bottomText.setTag(null);
        this.serviceText5.setTag(null);
        // Stores this binding on the root view, after which invalidateAll schedules the first
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is tested in executeBindings, so assigning it rather than OR-ing it
                // into the flags drops nothing.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the included binding here makes a full rebind of this screen cover the
        // spinner section as well.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are zero, so pending work in the included
        // section alone still counts.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. An invalidateAll arriving after the
        // copy sets the bit again for the next pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags hold 0x2, so 0x2 & 0x2 is nonzero and all
        // eight texts are set. A pass with the flags at 0 skips them and only forwards to the
        // included binding.
        if ((dirtyFlags & 0x2L) != 0) {
        // serviceText1 and serviceText2 receive the same literal, as do pageHeader and serviceText4.
        TextBindings.setTextViewText(this.serviceText1,"app_conso_002");
        TextBindings.setTextViewText(this.serviceText2,"app_conso_002");
        TextBindings.setTextViewText(this.titleText5,"app_w_0048");
        TextBindings.setTextViewText(this.pageHeader,"app_conso_001");
        TextBindings.setTextViewText(this.serviceText4,"app_conso_001");
        // Each call passes a literal key string and its target view to TextBindings. No value here
        // depends on data, which is why only the full invalidation bit guards them.
        TextBindings.setTextViewText(this.noContactsText,"app_w_0059");
        TextBindings.setTextViewText(this.bottomText,"app_id_269");
        TextBindings.setTextViewText(this.serviceText5,"app_w_0719");
        }
        // Outside the if, so the included binding executes its own pending bindings on every pass
        // of this one.
        executeBindingsOn(includedBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a field change never triggers a rebind.
        return false;
    }
}
