/*
 * Binds the roaming screen, which has a header, switches, a country area, result and roaming
 * lists, a total panel and two included switch layouts, and fills twelve of its views from fixed
 * keys. The constructor maps a 57-slot array, passes most views to the superclass, keeps six views
 * of its own, registers both included bindings as children and invalidates all three. Pending
 * state combines this binding's flags with both children's. executeBindings applies its own keys
 * on bit 0x4 and then runs each child's bindings on every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;

/**
 * Binds the roaming screen: twelve fixed text keys across 57 slots, plus two included layouts
 * inside the content layout.
 */
public class RoamingBinding2 extends HeaderScreenBinding2 {

    /**
     * Both includes sit inside the view at slot 1, and their bindings land in slots 15 and 16 in
     * the order the names are listed. The name, slot and layout-id arrays are matched by position,
     * so reordering one array without the others attaches a binding to the wrong layout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(57);
        sIncludes.setIncludes(1
                , new String[] {"layout_tuto_romming", "layoul_popuo_call_romming"}
                , new int[] {15, 16}
                , new int[] {LayoutIds.layout_tuto_romming, LayoutIds.layoul_popuo_call_romming});
        // Id-only views take slots 17–56. Slot 56 is the highest, which gives the 57 used for both
        // IncludedLayouts and mapBindings; changing one count without the other misplaces views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.header_container, 17);
        sViewsWithIds.put(ViewIds.header, 18);
        sViewsWithIds.put(ViewIds.image_buy, 19);
        sViewsWithIds.put(ViewIds.badge_notification_1, 20);
        sViewsWithIds.put(ViewIds.image_notification, 21);
        sViewsWithIds.put(ViewIds.image_profile_container, 22);
        sViewsWithIds.put(ViewIds.image_profile, 23);
        sViewsWithIds.put(ViewIds.volte_layout, 24);
        sViewsWithIds.put(ViewIds.volte_icon_frame, 25);
        sViewsWithIds.put(ViewIds.volte_icon, 26);
        sViewsWithIds.put(ViewIds.volte_goto_icon, 27);
        sViewsWithIds.put(ViewIds.first_container, 28);
        sViewsWithIds.put(ViewIds.first_image, 29);
        sViewsWithIds.put(ViewIds.text_container, 30);
        sViewsWithIds.put(ViewIds.internetSwitch, 31);
        sViewsWithIds.put(ViewIds.internet_image, 32);
        sViewsWithIds.put(ViewIds.text_second_container, 33);
        sViewsWithIds.put(ViewIds.callsStatus, 34);
        sViewsWithIds.put(ViewIds.countries_layout, 35);
        sViewsWithIds.put(ViewIds.icon, 36);
        sViewsWithIds.put(ViewIds.goto_icon, 37);
        sViewsWithIds.put(ViewIds.flipper, 38);
        sViewsWithIds.put(ViewIds.result_container, 39);
        sViewsWithIds.put(ViewIds.result_list, 40);
        sViewsWithIds.put(ViewIds.ic_update, 41);
        sViewsWithIds.put(ViewIds.list_flipper, 42);
        sViewsWithIds.put(ViewIds.roaming_list, 43);
        sViewsWithIds.put(ViewIds.container_shimmer, 44);
        sViewsWithIds.put(ViewIds.empty_list, 45);
        sViewsWithIds.put(ViewIds.empty_text, 46);
        sViewsWithIds.put(ViewIds.screen, 47);
        sViewsWithIds.put(ViewIds.bottom_panier, 48);
        sViewsWithIds.put(ViewIds.slide, 49);
        sViewsWithIds.put(ViewIds.total, 50);
        sViewsWithIds.put(ViewIds.top_guideline, 51);
        sViewsWithIds.put(ViewIds.start_guideline, 52);
        sViewsWithIds.put(ViewIds.end_guideline, 53);
        sViewsWithIds.put(ViewIds.progress, 54);
        sViewsWithIds.put(ViewIds.info, 55);
        sViewsWithIds.put(ViewIds.total_layout, 56);
    }

    // views
    public final LinearLayout listContainer2;
    public final TextView roamingTitleText;
    public final TextView roamingSubtitleText;
    public final TextView roamingPriceText;
    public final ImageView roamingInfoButton;
    public final RelativeLayout totalLayout;

    /**
     * Starts at -1 with all bits set. invalidateAll writes 4, and executeBindings reads only bit
     * 0x4. The 2 passed to super counts two local fields, so the full-rebind bit sits above them.
     */
    public long mDirtyFlags = -1L;

    public RoamingBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }

    public RoamingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 2, counts the local fields. The list follows the superclass
        // constructor's order, so each cast must match the type expected at that position. The
        // many TextView and ImageView slots can be swapped without a compile error but then bind
        // the wrong view.
        super(bindingComponent, root, 2
                , (TextView) bindings[20], (RelativeLayout) bindings[48], (SwitchCompat) bindings[34]
                , (ConstraintLayout) bindings[1], (FrameLayout) bindings[44], (ConstraintLayout) bindings[35]
                , (TextView) bindings[5], (TextView) bindings[9], (LinearLayout) bindings[45]
                , (TextView) bindings[46], (Guideline) bindings[53], (LinearLayout) bindings[28]
                , (ImageView) bindings[29], (ViewFlipper) bindings[38], (ImageView) bindings[37]
                , (EltaRaHeader) bindings[18], (ConstraintLayout) bindings[17], (ImageView) bindings[41]
                , (ImageView) bindings[36], (ImageView) bindings[19], (ImageView) bindings[21]
                , (ImageView) bindings[23], (CardView) bindings[22], (ImageView) bindings[32]
                , (SwitchCompat) bindings[31], (ViewFlipper) bindings[42], (TextView) bindings[14]
                , (ProgressBar) bindings[54], (RelativeLayout) bindings[39], (RecyclerView) bindings[40]
                , (RecyclerView) bindings[43], (SwitchSettingsBinding2) bindings[15], (SwitchSettingsVariantBinding) bindings[16]
                , (RelativeLayout) bindings[0], (FrameLayout) bindings[47], (TextView) bindings[11]
                , (View) bindings[49], (Guideline) bindings[52], (LinearLayout) bindings[30]
                , (LinearLayout) bindings[33], (TextView) bindings[8], (TextView) bindings[4]
                , (TextView) bindings[10], (TextView) bindings[3], (Guideline) bindings[51]
                , (TextView) bindings[50], (ImageView) bindings[27], (ImageView) bindings[26]
                , (FrameLayout) bindings[25], (ConstraintLayout) bindings[24], (TextView) bindings[2]
        );
        // Tagged slots have their tags cleared after mapping. roamingInfoButton and totalLayout
        // skip this step because they come from id-only slots, not binding tags.
        this.contentLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.listContainer2 = (LinearLayout) bindings[12];
        this.listContainer2.setTag(null);
        this.roamingTitleText = (TextView) bindings[13];
        this.roamingTitleText.setTag(null);
        this.roamingSubtitleText = (TextView) bindings[6];
        this.roamingSubtitleText.setTag(null);
        this.roamingPriceText = (TextView) bindings[7];
        this.roamingPriceText.setTag(null);
        this.roamingInfoButton = (ImageView) bindings[55];
        this.totalLayout = (RelativeLayout) bindings[56];
        this.counterText.setTag(null);
        // Both included bindings become children, so their rebind requests are routed through this
        // binding.
        setContainedBinding(this.switchSettings);
        setContainedBinding(this.switchSettingsVariant);
        this.bottomFrame.setTag(null);
        this.titleText.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.hintText.setTag(null);
        this.labelFour.setTag(null);
        this.footnoteText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        // Each child keeps its own flags, so all three have to be invalidated for a full rebind.
        // The children are marked before requestRebind schedules the pass.
        this.switchSettings.invalidateAll();
        this.switchSettingsVariant.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked outside this binding's lock, since each guards its own flags.
        // The first dirty one ends the check.
        if (this.switchSettings.hasPendingBindings()) {
            return true;
        }
        if (this.switchSettingsVariant.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 4, and 4 & 0x4 is nonzero, so all twelve keys
        // are applied; a second pass reads 0 and skips them, while the children still run below.
        if ((dirtyFlags & 0x4L) != 0) {
            TextBindings.setTextViewText(this.subtitleText, "app_w_586");
            TextBindings.setTextViewText(this.valueText, "app_roaming_info_002");
            TextBindings.setTextViewText(this.roamingTitleText, "app_w_0384");
            TextBindings.setTextViewText(this.roamingSubtitleText, "app_w_587");
            TextBindings.setTextViewText(this.roamingPriceText, "app_w_588");
            TextBindings.setTextViewText(this.counterText, "app_w_0381");
            // titleText gets a hint, not text. BasketBinding uses the same key as its search
            // hint.
            TextBindings.setTextViewHint(this.titleText, "app_roaming_info_004");
            TextBindings.setTextViewText(this.labelOne, "app_roaming_info_001");
            TextBindings.setTextViewText(this.labelTwo, "app_w_585");
            TextBindings.setTextViewText(this.hintText, "app_w_589");
            TextBindings.setTextViewText(this.labelFour, "app_w_584");
            TextBindings.setTextViewText(this.footnoteText, "app_roaming_info_003");
        }
        // Runs even when this binding had nothing to apply, because each child decides from its
        // own flags whether to rebind. switchSettings runs before switchSettingsVariant.
        ViewDataBinding.executeBindingsOn(switchSettings);
        ViewDataBinding.executeBindingsOn(switchSettingsVariant);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so a field change never marks this binding dirty.
        return false;
    }
}
