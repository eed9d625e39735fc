/*
 * Binds a plan detail screen that takes no data variables. Fifty-seven views are gathered,
 * forty-two by id and fifteen by binding tag, and handed to the parent or kept in the three fields
 * declared here. The only bound work happens on a full rebind, when fourteen text views each
 * receive a fixed key through TextBindings.setTextViewText. Only the 0x1 flag is used, and the
 * constructor's invalidateAll raises it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class PlanDetailBinding extends HomeScreenBinding  {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Slots 15 to 56 are located by these ids. Slots 0 to 14 have no entry here and come from
     * tagged views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.frameLayout3, 15);
        sViewsWithIds.put(ViewIds.click_container, 16);
        sViewsWithIds.put(ViewIds.img_slide, 17);
        sViewsWithIds.put(ViewIds.solde_layout, 18);
        sViewsWithIds.put(ViewIds.modifier_panier, 19);
        sViewsWithIds.put(ViewIds.mon_forfait_cl, 20);
        sViewsWithIds.put(ViewIds.cpntaint, 21);
        sViewsWithIds.put(ViewIds.contectOffer, 22);
        sViewsWithIds.put(ViewIds.forfait, 23);
        sViewsWithIds.put(ViewIds.txt, 24);
        sViewsWithIds.put(ViewIds.engagement_type, 25);
        sViewsWithIds.put(ViewIds.price_cl, 26);
        sViewsWithIds.put(ViewIds.price, 27);
        sViewsWithIds.put(ViewIds.view, 28);
        sViewsWithIds.put(ViewIds.forfait_detail_list, 29);
        sViewsWithIds.put(ViewIds.frais_cl, 30);
        sViewsWithIds.put(ViewIds.icon, 31);
        sViewsWithIds.put(ViewIds.price_value_cl, 32);
        sViewsWithIds.put(ViewIds.price_frais, 33);
        sViewsWithIds.put(ViewIds.constraintLayout24, 34);
        sViewsWithIds.put(ViewIds.imageView4, 35);
        sViewsWithIds.put(ViewIds.second_item_layout, 36);
        sViewsWithIds.put(ViewIds.text_description, 37);
        sViewsWithIds.put(ViewIds.text_number, 38);
        sViewsWithIds.put(ViewIds.first_item_layout, 39);
        sViewsWithIds.put(ViewIds.txt_prix, 40);
        sViewsWithIds.put(ViewIds.sim_type_layout, 41);
        sViewsWithIds.put(ViewIds.sim_type_icon, 42);
        sViewsWithIds.put(ViewIds.sim_type, 43);
        sViewsWithIds.put(ViewIds.containt_modem, 44);
        sViewsWithIds.put(ViewIds.container_modem, 45);
        sViewsWithIds.put(ViewIds.icon_modem, 46);
        sViewsWithIds.put(ViewIds.description_modem, 47);
        sViewsWithIds.put(ViewIds.frais_dispo, 48);
        sViewsWithIds.put(ViewIds.price_value_clmodem, 49);
        sViewsWithIds.put(ViewIds.price_fraismodem, 50);
        sViewsWithIds.put(ViewIds.containt_total, 51);
        sViewsWithIds.put(ViewIds.txt_gprix, 52);
        sViewsWithIds.put(ViewIds.bottomFrame, 53);
        sViewsWithIds.put(ViewIds.progress, 54);
        sViewsWithIds.put(ViewIds.confirm_btn, 55);
        sViewsWithIds.put(ViewIds.total_price, 56);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;
    /**
     * labelText and valueText live here at slots 1 and 2, like rootLayout at slot 0. The views
     * passed to super are fields of the parent.
     */
    public final android.widget.TextView labelText;
    public final android.widget.TextView valueText;
    // runtime
    public long mDirtyFlags = -1;

    public PlanDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The count 57 is the highest slot, 56, plus one. mapBindings returns an array of that
        // size with each found view at its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    public PlanDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent's field order, not slot order, so each argument's index
        // must match the slot given to its id above. A wrong index puts the wrong view in a field
        // or throws ClassCastException at the cast.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.TextView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[35]
            , (android.view.View) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (android.widget.ProgressBar) bindings[54]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[40]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[55]
            , (android.widget.TextView) bindings[56]
            );
        // Clears the binding tags of the tagged views once they have been found.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.labelOne.setTag(null);
        this.labelThree.setTag(null);
        // rootLayout is not passed to the parent, so it is read from slot 0 here.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText = (android.widget.TextView) bindings[1];
        this.labelText.setTag(null);
        this.valueText = (android.widget.TextView) bindings[2];
        this.valueText.setTag(null);
        this.valueOne.setTag(null);
        this.valueTwo.setTag(null);
        this.captionTwo.setTag(null);
        this.badgeText.setTag(null);
        this.detailThree.setTag(null);
        this.detailFour.setTag(null);
        this.detailFive.setTag(null);
        this.detailSix.setTag(null);
        setRootTag(root);
        // Without this first full rebind none of the fourteen texts would be set, since
        // executeBindings reacts to no other bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1 replaces the -1 start value. Any non-zero value reports pending
                // work, but executeBindings tests exactly bit 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings clears the flags.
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
            dirtyFlags = mDirtyFlags;
            // The copy and clear happen under the lock, so a concurrent invalidateAll sets the bit
            // for a later pass instead of being wiped.
            mDirtyFlags = 0;
        }
        // static texts are only set on a full rebind
        if ((dirtyFlags & 0x1L) != 0) {
            TextBindings.setTextViewText(this.titleText, "app_sub_025");
            // subtitleText and labelOne receive the same key, as do valueOne and valueTwo below.
            TextBindings.setTextViewText(this.subtitleText, "app_sub_022");
            TextBindings.setTextViewText(this.labelOne, "app_sub_022");
            TextBindings.setTextViewText(this.labelThree, "app_w_0719");
            TextBindings.setTextViewText(this.labelText, "app_sub_018");
            TextBindings.setTextViewText(this.valueText, "app_sub_019");
            TextBindings.setTextViewText(this.valueOne, "app_id_276");
            TextBindings.setTextViewText(this.valueTwo, "app_id_276");
            TextBindings.setTextViewText(this.captionTwo, "app_acqu_esim_type_016");
            TextBindings.setTextViewText(this.badgeText, "app_sub_274");
            TextBindings.setTextViewText(this.detailThree, "app_sub_024");
            TextBindings.setTextViewText(this.detailFour, "app_sub_021");
            TextBindings.setTextViewText(this.detailFive, "app_sub_133");
            TextBindings.setTextViewText(this.detailSix, "app_sub_283");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables are declared, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given zero observable fields, so there is nothing to handle here.
        return false;
    }
}
