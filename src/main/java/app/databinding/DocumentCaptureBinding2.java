/*
 * Binds a 54-slot document capture screen: slot 0 is the root, slots 1–11 are text views found by
 * their binding tags because they are absent from the id table, and slots 12–53 are found through
 * the id table. The constructor maps the tree, passes most slots to the superclass in its
 * parameter order, keeps slots 0, 10 and 11 in its own fields, and clears the binding tags.
 * invalidateAll() marks bit 0 dirty and requests a rebind. executeBindings() then writes fixed
 * string keys into eleven text views through TextBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class DocumentCaptureBinding2 extends OrderTrackingBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Keys are view ids and values are slot indexes in the array mapBindings returns; the static
     * block fills it once per class load, before any constructor can read it.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Slot 0, the layout's root view.
     */
    public final ConstraintLayout rootLayout;
    /**
     * frontLabel and backLabel are slots 10 and 11, held here rather than in the superclass, and
     * both receive text in executeBindings().
     */
    public final TextView frontLabel;
    public final TextView backLabel;
    /**
     * All bits are set, so hasPendingBindings() is true even before invalidateAll() runs.
     */
    public long mDirtyFlags = -1L;

    static {
        // Numbering starts at 12 because slots 1–11 are filled by tag, not by id; a reused number
        // would clash with another view, and any number must stay below the array size passed in
        // the constructor.
        viewsWithIds.put(ViewIds.container, 12);
        viewsWithIds.put(ViewIds.back_arrow, 13);
        viewsWithIds.put(ViewIds.stepper, 14);
        viewsWithIds.put(ViewIds.steps, 15);
        viewsWithIds.put(ViewIds.progress, 16);
        viewsWithIds.put(ViewIds.step_number_textView, 17);
        viewsWithIds.put(ViewIds.account_creation_txt, 18);
        viewsWithIds.put(ViewIds.my_line_textView, 19);
        viewsWithIds.put(ViewIds.centred_title, 20);
        viewsWithIds.put(ViewIds.barrier, 21);
        viewsWithIds.put(ViewIds.divider, 22);
        viewsWithIds.put(ViewIds.header, 23);
        viewsWithIds.put(ViewIds.enter_otp_decription_txt, 24);
        viewsWithIds.put(ViewIds.background_shadow_one, 25);
        viewsWithIds.put(ViewIds.recto_cl, 26);
        viewsWithIds.put(ViewIds.iv_recto, 27);
        viewsWithIds.put(ViewIds.delete_recto, 28);
        viewsWithIds.put(ViewIds.background_shadow_two, 29);
        viewsWithIds.put(ViewIds.verso_cl, 30);
        viewsWithIds.put(ViewIds.iv_verso, 31);
        viewsWithIds.put(ViewIds.delete_verso, 32);
        viewsWithIds.put(ViewIds.first_showcase, 33);
        viewsWithIds.put(ViewIds.shape_top, 34);
        viewsWithIds.put(ViewIds.first_showcase_container, 35);
        viewsWithIds.put(ViewIds.separator, 36);
        viewsWithIds.put(ViewIds.next_one, 37);
        viewsWithIds.put(ViewIds.second_showcase, 38);
        viewsWithIds.put(ViewIds.shape_top_two, 39);
        viewsWithIds.put(ViewIds.second_showcase_container, 40);
        viewsWithIds.put(ViewIds.separator_two, 41);
        viewsWithIds.put(ViewIds.next_two, 42);
        viewsWithIds.put(ViewIds.prec_two, 43);
        viewsWithIds.put(ViewIds.guideline_top, 44);
        viewsWithIds.put(ViewIds.bottom_guideLine, 45);
        viewsWithIds.put(ViewIds.preview_cl, 46);
        viewsWithIds.put(ViewIds.delete, 47);
        viewsWithIds.put(ViewIds.preview_image, 48);
        viewsWithIds.put(ViewIds.progressLoader, 49);
        viewsWithIds.put(ViewIds.next_btn, 50);
        viewsWithIds.put(ViewIds.title_text, 51);
        viewsWithIds.put(ViewIds.subtitle, 52);
        viewsWithIds.put(ViewIds.change_contact_title, 53);
    }

    public DocumentCaptureBinding2(DataBindingComponent bindingComponent, View view) {
        // 54 is one more than the highest slot, 53.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 54, includes, viewsWithIds));
    }

    public DocumentCaptureBinding2(DataBindingComponent bindingComponent, View view,
                                   Object[] bindings) {
        // Casts are positional: each must match the superclass constructor's parameter at that
        // place, and a view of another type in a slot throws ClassCastException here. A slot that
        // mapBindings leaves null passes through its cast as null.
        super(bindingComponent, view, 0,
                (TextView) bindings[18],
                (ImageButton) bindings[13],
                (View) bindings[25],
                (View) bindings[29],
                (Barrier) bindings[21],
                (Guideline) bindings[45],
                (TextView) bindings[20],
                (ConstraintLayout) bindings[12],
                (ImageView) bindings[47],
                (ImageView) bindings[28],
                (ImageView) bindings[32],
                (View) bindings[22],
                (TextView) bindings[2],
                (TextView) bindings[24],
                (ConstraintLayout) bindings[33],
                (ConstraintLayout) bindings[35],
                (Guideline) bindings[44],
                (Group) bindings[23],
                (ImageView) bindings[27],
                (ImageView) bindings[31],
                (TextView) bindings[19],
                (TextView) bindings[1],
                (LinearLayout) bindings[37],
                (LinearLayout) bindings[42],
                (LinearLayout) bindings[43],
                (ConstraintLayout) bindings[46],
                (ImageView) bindings[48],
                (ProgressBar) bindings[16],
                (ProgressBar) bindings[49],
                (ConstraintLayout) bindings[26],
                (ConstraintLayout) bindings[38],
                (ConstraintLayout) bindings[40],
                (View) bindings[36],
                (View) bindings[41],
                (ImageView) bindings[34],
                (ImageView) bindings[39],
                (TextView) bindings[17],
                (ConstraintLayout) bindings[14],
                (ConstraintLayout) bindings[15],
                (TextView) bindings[7],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[6],
                (TextView) bindings[9],
                (TextView) bindings[5],
                (TextView) bindings[8],
                (ConstraintLayout) bindings[30],
                (android.widget.Button) bindings[50],
                (TextView) bindings[51],
                (TextView) bindings[52],
                (TextView) bindings[53]);
        // Clearing tags removes the binding markers mapBindings matched on; a field whose slot
        // came back null would throw NullPointerException on these calls.
        this.txtDate.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Must be assigned before executeBindings() runs, since executeBindings() writes text into
        // it.
        this.frontLabel = (TextView) bindings[10];
        this.frontLabel.setTag(null);
        this.backLabel = (TextView) bindings[11];
        this.backLabel.setTag(null);
        this.containerTitle.setTag(null);
        this.txtDate1.setTag(null);
        this.txtDate2.setTag(null);
        this.txtEtat1.setTag(null);
        this.txtEtat2.setTag(null);
        this.stepCountText.setTag(null);
        this.txtDateV2.setTag(null);
        this.txtDateV3.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        // Runs last so every field it depends on is set; it turns the initial -1 into 1 and
        // schedules executeBindings().
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the writers use, so the latest write is seen; any nonzero
        // value, including the initial -1, counts as pending.
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }

            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called outside the lock, after the flag is set, so the scheduled pass finds bit 0 dirty.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, then apply after. A concurrent invalidateAll()
            // re-marks the binding instead of being erased.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Worked case: after the constructor the flags are 1, so 1 & 0x1 is 1 and all eleven texts
        // are written; a second call without invalidateAll() sees 0 and writes nothing.
        if ((dirtyFlags & 0x1L) != 0) {

            // Bind All Text
            TextBindings.setTextViewText(this.txtDate, "app_id_024");
            TextBindings.setTextViewText(this.frontLabel, "app_ast_006");
            TextBindings.setTextViewText(this.backLabel, "app_ast_007");
            TextBindings.setTextViewText(this.containerTitle, "app_id_028");
            TextBindings.setTextViewText(this.txtDate1, "app_ast_003");
            TextBindings.setTextViewText(this.txtDate2, "app_id_026");
            TextBindings.setTextViewText(this.txtEtat1, "app_id_027");
            TextBindings.setTextViewText(this.txtEtat2, "app_ast_002");
            TextBindings.setTextViewText(this.stepCountText, "app_ast_005");
            TextBindings.setTextViewText(this.txtDateV2, "app_ast_001");
            TextBindings.setTextViewText(this.txtDateV3, "app_ast_004");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 local fields, so nothing is observed, and returning false
        // never triggers a rebind.
        return false;
    }
}
