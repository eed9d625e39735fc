/*
 * Binds a 30-view header layout to the views declared by ListItemBinding2 and writes string
 * constants into six text views through TextBindings; it has no variables and observes no fields.
 * The public constructor lets mapBindings gather the views into a 30-slot array: slot 0 is the
 * root, slots 1 to 6 are the tagged text views, and slots 7 to 29 are the views listed in
 * sViewsWithIds. The array constructor then casts each slot into a field. One dirty bit, set by
 * invalidateAll and cleared by executeBindings, decides when the texts are written.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class ProfileHeaderBinding2 extends ListItemBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id's slot number must match the cast applied to that slot in the array constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.header, 7);
        sViewsWithIds.put(ViewIds.backBtn, 8);
        sViewsWithIds.put(ViewIds.image_buy, 9);
        sViewsWithIds.put(ViewIds.badge_notification_1, 10);
        sViewsWithIds.put(ViewIds.image_notification, 11);
        sViewsWithIds.put(ViewIds.text_notification_, 12);
        sViewsWithIds.put(ViewIds.image_profile_container, 13);
        sViewsWithIds.put(ViewIds.image_profile, 14);
        sViewsWithIds.put(ViewIds.img_cl, 15);
        sViewsWithIds.put(ViewIds.icon, 16);
        sViewsWithIds.put(ViewIds.description, 17);
        sViewsWithIds.put(ViewIds.frais_cl, 18);
        sViewsWithIds.put(ViewIds.price_value_cl, 19);
        sViewsWithIds.put(ViewIds.price_frais, 20);
        sViewsWithIds.put(ViewIds.total_cl, 21);
        sViewsWithIds.put(ViewIds.total_value_tv, 22);
        sViewsWithIds.put(ViewIds.points_cl, 23);
        sViewsWithIds.put(ViewIds.inwi_txt, 24);
        sViewsWithIds.put(ViewIds.number, 25);
        sViewsWithIds.put(ViewIds.barrier, 26);
        sViewsWithIds.put(ViewIds.guideline_top, 27);
        sViewsWithIds.put(ViewIds.guideline_center, 28);
        sViewsWithIds.put(ViewIds.bottom_guideLine, 29);
    }

    public final ConstraintLayout root;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 1 before the
     * first pass.
     */
    public long mDirtyFlags = -1L;

    public ProfileHeaderBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 30, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from invalidateAll until executeBindings clears the bit.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only dirty bit this binding uses.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        // Reading and clearing under the lock keeps an invalidation that arrives mid-pass for the
        // next pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Nothing but invalidateAll sets this bit, so the texts are written on the first pass and
        // after each full invalidation, and never in between.
        if ((j & 1) != 0) {
            TextBindings.setTextViewText(this.footerText, "app_id_285");
            TextBindings.setTextViewText(this.labelText, "app_id_286");
            TextBindings.setTextViewText(this.nameText, "app_id_289");
            TextBindings.setTextViewText(this.phoneText, "app_id_282");
            TextBindings.setTextViewText(this.emailText, "app_id_284");
            TextBindings.setTextViewText(this.statusText, "app_id_287");
        }
    }

    public ProfileHeaderBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots 1 to 6 are the text views filled in executeBindings. The other slots are
        // structural views passed straight to the base class.
        super(dataBindingComponent, view, 0, (ImageButton) objArr[8], (TextView) objArr[10], (Barrier) objArr[26], (Guideline) objArr[29], (TextView) objArr[17], (TextView) objArr[3], (ConstraintLayout) objArr[18], (Guideline) objArr[28], (Guideline) objArr[27], (ConstraintLayout) objArr[7], (ImageView) objArr[16], (ImageView) objArr[9], (ImageView) objArr[11], (ImageView) objArr[14], (CardView) objArr[13], (ConstraintLayout) objArr[15], (TextView) objArr[24], (TextView) objArr[25], (ConstraintLayout) objArr[23], (TextView) objArr[4], (TextView) objArr[20], (ConstraintLayout) objArr[19], (TextView) objArr[6], (TextView) objArr[12], (TextView) objArr[1], (TextView) objArr[2], (ConstraintLayout) objArr[21], (TextView) objArr[5], (TextView) objArr[22]);
        // Tags are cleared once mapBindings has used them to place the views.
        this.footerText.setTag(null);
        this.root = (ConstraintLayout) objArr[0];
        this.root.setTag(null);
        this.labelText.setTag(null);
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        this.emailText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(view);
        // Ending with invalidateAll makes sure the first executeBindings writes all six texts.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
