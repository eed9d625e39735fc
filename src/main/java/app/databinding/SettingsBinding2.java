/*
 * Binds a settings screen with many rows: mapBindings fills a 51-slot array, and the constructor
 * passes forty-nine views positionally to SettingsBinding. It keeps the root layout and its own
 * titleText, clears the tags of the text views, tags the root and requests a bind. executeBindings
 * then writes sixteen fixed text keys whenever the single dirty bit in mPendingFlags is set. Two
 * titleText fields coexist, the subclass one and the superclass one, and both are bound with
 * different keys.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SettingsBinding2 extends SettingsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Id-located views take slots 17 to 50. Slots 0 to 16 are absent because those views are
        // found by their tags.
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.backBtn, 18);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.cl_notif, 26);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.clear_cache_container, 41);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.clear_end_img, 44);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.clear_img, 42);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.clear_text_container, 43);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.container_notif, 29);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.container_touch_id, 24);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.face_id_container, 20);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.face_id_switch, 23);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.header, 17);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.mail_img, 27);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.notification_switch, 28);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.num_img, 21);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.remove_container, 46);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.remove_end_img, 49);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.remove_img, 47);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.remove_settings_container, 45);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.remove_text_container, 48);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.settings_container, 30);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.settings_notif_container, 19);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.share_container, 36);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.share_end_img, 39);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.share_img, 37);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.share_text_container, 38);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.txts_num, 22);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.video_container, 31);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.video_end_img, 34);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.video_img, 32);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.video_text_container, 33);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.view, 25);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.view_center, 40);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.view_center1, 50);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.view_top, 35);
    }
    /**
     * Slot 0, the root layout, held by this class.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Declaring titleText here hides the superclass field of the same name. Inside this class,
     * titleText means slot 1, and the parent's field is reached only as super.titleText.
     */
    public final TextView titleText;
    public long mPendingFlags = -1L;

    public SettingsBinding2(DataBindingComponent bindingComponent, View root) {
        // Size 51 is the highest id slot, 50 for view_center1, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    public SettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Among these arguments, fifteen TextViews come from slots 2 to 16. Fifteen superclass
        // fields, the fourteen labels and super.titleText, are cleared and bound below. The
        // SwitchCompat widgets from slots 23 and 28 get no state here.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.appcompat.widget.SwitchCompat) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[28]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[50]
            , (android.view.View) bindings[35]
        );
        // Clears each tag-located view's tag once its field holds it, for the superclass labels
        // and this class's two fields alike.
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        this.fourthLabel.setTag(null);
        this.fifthLabel.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 is cast to TextView and stored in this class's own field.
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.sixthLabel.setTag(null);
        this.seventhLabel.setTag(null);
        this.eighthLabel.setTag(null);
        this.ninthLabel.setTag(null);
        this.tenthLabel.setTag(null);
        this.eleventhLabel.setTag(null);
        this.twelfthLabel.setTag(null);
        this.thirteenthLabel.setTag(null);
        this.fourteenthLabel.setTag(null);
        // Targets the superclass's titleText, which is a different view from slot 1.
        super.titleText.setTag(null);
        setRootTag(root);
        // All fields are assigned before this point, so the first bind never meets a null target.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any call leaves exactly bit 0x1 set, whatever was there before.
            mPendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Under the lock, the initial -1L, or 1L from invalidateAll, is reported as pending
            // until executeBindings clears it.
            if (mPendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Holding the lock only for the swap keeps it free while the sixteen text calls run.
            dirtyFlags = mPendingFlags;
            mPendingFlags = 0;
        }
        // With dirtyFlags at 1 or at -1L, masking with 0x1 yields 1, so all sixteen keys are
        // applied. A value of 0 skips the block.
        if ((dirtyFlags & 0x1L) != 0) {
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.firstLabel,"app_w_0489");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.secondLabel,"app_w_0488");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.thirdLabel,"app_w_0483");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.fourthLabel,"app_w_0481");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.fifthLabel,"app_w_0482");
            // This writes to the subclass titleText, slot 1, not to the superclass field bound at
            // the end of the block.
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.titleText,"app_w_0475");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.sixthLabel,"app_w_0477");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.seventhLabel,"app_w_0480");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.eighthLabel,"app_w_0476");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.ninthLabel,"app_prof_003");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.tenthLabel,"app_prof_002");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.eleventhLabel,"app_prof_001");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.twelfthLabel,"app_w_0487");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.thirteenthLabel,"app_w_0486");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.fourteenthLabel,"app_w_0485");
            // Through the super prefix, the superclass's own titleText gets a separate key from
            // the one given to slot 1.
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(super.titleText,"app_w_0484");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout binding, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }
}
