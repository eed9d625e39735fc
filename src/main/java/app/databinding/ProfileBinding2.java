/*
 * Binds a profile screen whose view tree is mapped into a 64-slot array; the DashboardBinding2
 * constructor receives 62 of those slots, and this class keeps the root layout and one title text
 * view. Slots 16 to 63 are registered by view id in sViewsWithIds, while slots 0 to 15 are located
 * by binding tags and cleared once held. Those tagged views are the root plus the fifteen text
 * views written in executeBindings. Rebinding rests on one dirty bit: invalidateAll sets it and
 * requests a rebind, and executeBindings clears all flags and then writes fixed string keys
 * through TextBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class ProfileBinding2 extends DashboardBinding2 {

    /**
     * Null because the layout has no included layouts to expand during mapping.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Holds 48 id-to-slot pairs covering every slot from 16 to 63; no slot below 16 appears, as
     * those views are found by tag.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Slot 1 in the mapped array; the only text view this class keeps for itself rather than
     * receiving from the superclass.
     */
    public final TextView titleText12;

    public final ConstraintLayout rootLayout;

    /**
     * Starts with all bits set so hasPendingBindings is true before the first pass; the
     * constructor's invalidateAll replaces this with bit 1.
     */
    public long dirtyFlags = -1L;

    static {
        sIncludes = null;
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        sparseArray.put(ViewIds.adress_img, 50);
        sViewsWithIds.put(ViewIds.backBtn, 17);
        sViewsWithIds.put(ViewIds.cgu_params, 60);
        sViewsWithIds.put(ViewIds.cgu_params_img, 61);
        sViewsWithIds.put(ViewIds.cl_adress, 49);
        sViewsWithIds.put(ViewIds.cl_adress_global, 48);
        sViewsWithIds.put(ViewIds.cl_cgu, 59);
        sViewsWithIds.put(ViewIds.cl_language, 40);
        sViewsWithIds.put(ViewIds.cl_language_security, 39);
        sViewsWithIds.put(ViewIds.cl_list_adrs, 53);
        sViewsWithIds.put(ViewIds.cl_mail, 35);
        sViewsWithIds.put(ViewIds.cl_name, 29);
        sViewsWithIds.put(ViewIds.cl_num, 23);
        sViewsWithIds.put(ViewIds.cl_params, 56);
        sViewsWithIds.put(ViewIds.cl_params_global, 55);
        sViewsWithIds.put(ViewIds.cl_password, 45);
        sViewsWithIds.put(ViewIds.cl_personal_info, 22);
        sViewsWithIds.put(ViewIds.detail_list_address, 54);
        sViewsWithIds.put(ViewIds.header, 16);
        sViewsWithIds.put(ViewIds.language_img, 41);
        sViewsWithIds.put(ViewIds.language_tv, 42);
        sViewsWithIds.put(ViewIds.mail_img, 36);
        sViewsWithIds.put(ViewIds.mail_tv, 37);
        sViewsWithIds.put(ViewIds.name_img, 30);
        sViewsWithIds.put(ViewIds.name_principale_tv, 32);
        sViewsWithIds.put(ViewIds.num_img, 24);
        sViewsWithIds.put(ViewIds.num_principale_tv, 26);
        sViewsWithIds.put(ViewIds.params_img, 57);
        sViewsWithIds.put(ViewIds.password_img, 46);
        sViewsWithIds.put(ViewIds.profile_container, 62);
        sViewsWithIds.put(ViewIds.profile_image, 19);
        sViewsWithIds.put(ViewIds.rl_profile_image, 18);
        sViewsWithIds.put(ViewIds.text_name, 31);
        sViewsWithIds.put(ViewIds.txts_num, 25);
        sViewsWithIds.put(ViewIds.update_adress_img, 51);
        sViewsWithIds.put(ViewIds.update_language_img, 43);
        sViewsWithIds.put(ViewIds.update_mail_img, 38);
        sViewsWithIds.put(ViewIds.update_name_img, 33);
        sViewsWithIds.put(ViewIds.update_num_img, 27);
        sViewsWithIds.put(ViewIds.update_params_img, 58);
        sViewsWithIds.put(ViewIds.update_password_img, 47);
        sViewsWithIds.put(ViewIds.update_photo, 20);
        sViewsWithIds.put(ViewIds.user_name, 21);
        sViewsWithIds.put(ViewIds.view, 28);
        sViewsWithIds.put(ViewIds.viewAddress, 52);
        sViewsWithIds.put(ViewIds.view_language, 44);
        sViewsWithIds.put(ViewIds.viewname, 34);
        sViewsWithIds.put(ViewIds.disconnect_btn, 63);
    }

    public ProfileBinding2(DataBindingComponent dataBindingComponent, View root) {
        // The 64 passed here is the array length and must be one more than the highest registered
        // slot, 63.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 64, sIncludes, sViewsWithIds));
    }

    public ProfileBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 62 casts follow the superclass parameter order, not slot order, so each slot number
        // decides which parameter a view fills; same-typed views in swapped positions would
        // compile and bind wrongly, and a mismatched type throws ClassCastException.
        super(dataBindingComponent, view, 0, (ImageView) bindings[50], (TextView) bindings[10], (TextView) bindings[9], (ImageButton) bindings[17], (ConstraintLayout) bindings[60], (ImageView) bindings[61], (TextView) bindings[14], (TextView) bindings[13], (ConstraintLayout) bindings[49], (ConstraintLayout) bindings[48], (ConstraintLayout) bindings[59], (ConstraintLayout) bindings[40], (ConstraintLayout) bindings[39], (ConstraintLayout) bindings[53], (ConstraintLayout) bindings[35], (ConstraintLayout) bindings[29], (ConstraintLayout) bindings[23], (ConstraintLayout) bindings[56], (ConstraintLayout) bindings[55], (ConstraintLayout) bindings[45], (ConstraintLayout) bindings[22], (RecyclerView) bindings[54], (TextView) bindings[15], (ConstraintLayout) bindings[16], (ImageView) bindings[41], (TextView) bindings[7], (TextView) bindings[42], (TextView) bindings[6], (ImageView) bindings[36], (TextView) bindings[5], (TextView) bindings[37], (ImageView) bindings[30], (TextView) bindings[4], (TextView) bindings[32], (ImageView) bindings[24], (TextView) bindings[3], (TextView) bindings[26], (ImageView) bindings[57], (TextView) bindings[12], (TextView) bindings[11], (ImageView) bindings[46], (TextView) bindings[8], (TextView) bindings[2], (ComposeView) bindings[62], (ShapeableImageView) bindings[19], (RelativeLayout) bindings[18], (ConstraintLayout) bindings[31], (ConstraintLayout) bindings[25], (ImageView) bindings[51], (ImageView) bindings[43], (ImageView) bindings[38], (ImageView) bindings[33], (ImageView) bindings[27], (ImageView) bindings[58], (ImageView) bindings[47], (ImageView) bindings[20], (TextView) bindings[21], (View) bindings[28], (View) bindings[52], (View) bindings[44], (View) bindings[34], (View) bindings[63]);
        // These fourteen superclass fields, together with rootLayout and titleText12, account for
        // all sixteen tagged slots 0 to 15; clearing their tags leaves the tag free after mapping.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerTitle.setTag(null);
        this.footerSubtitle.setTag(null);
        this.itemCountText.setTag(null);
        this.bottomTitle.setTag(null);
        this.bottomDetailText.setTag(null);
        this.rowTitleA.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText12 = (TextView) bindings[1];
        this.titleText12.setTag(null);
        this.rowTitleB.setTag(null);
        this.rowTitleC.setTag(null);
        this.rowTitleD.setTag(null);
        this.rowSubtitleD.setTag(null);
        this.rowTitleE.setTag(null);
        this.rowSubtitleE.setTag(null);
        // Associates the root view with this binding so the binding can later be fetched from that
        // view.
        this.setRootTag(view);
        // Must follow every assignment above, since the rebind it requests ends in
        // executeBindings, which reads all fifteen text fields.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and zeroed under one lock, so the many writes below run without holding
        // it, and an invalidateAll arriving mid-pass sets bit 1 again for a later pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 1 is set by invalidateAll()
        if((dirtyFlags & 1L) != 0L) {
            // Every write sits under the same single bit, so any invalidation rewrites all fifteen
            // texts; there is no per-view dirty tracking to update only some of them.
            TextBindings.setTextViewText(this.titleText, "app_w_0446");
            TextBindings.setTextViewText(this.subtitleText, "app_w_0445");
            TextBindings.setTextViewText(this.footerTitle, "");
            TextBindings.setTextViewText(this.footerSubtitle, "");
            TextBindings.setTextViewText(this.itemCountText, "app_w_0449");
            TextBindings.setTextViewText(this.bottomTitle, "app_w_0441");
            TextBindings.setTextViewText(this.bottomDetailText, "app_w_0440");
            TextBindings.setTextViewText(this.rowTitleA, "app_w_0439");
            TextBindings.setTextViewText(this.titleText12, "app_w_0436");
            TextBindings.setTextViewText(this.rowTitleB, "app_prof_035");
            TextBindings.setTextViewText(this.rowTitleC, "app_w_0438");
            TextBindings.setTextViewText(this.rowTitleD, "app_w_0448");
            TextBindings.setTextViewText(this.rowSubtitleD, "app_w_0447");
            TextBindings.setTextViewText(this.rowTitleE, "app_w_0444");
            TextBindings.setTextViewText(this.rowSubtitleE, "app_w_0437");
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so any variable id is refused and nothing is bound.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never reports that a rebind is
        // needed.
        return false;
    }
}
