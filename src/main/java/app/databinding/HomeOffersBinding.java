/*
 * Binds a home offers layout to typed views and fills seven of them with fixed texts and a
 * countdown format. mapBindings gathers 37 slots, and slots 1 to 36 all go to ShimmerCardsBinding.
 * The constructor then clears the tags of the inherited views it writes to and of the root.
 * invalidateAll sets bit 0 and requests a rebind. executeBindings applies all seven values
 * together when that bit is set, then the binding stays idle until the next invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.customViews.CountDownTextView;
import com.eltara.ma.app.common.design.customViews.EltaRaViewPager;

public class HomeOffersBinding extends ShimmerCardsBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsIdMap = new SparseIntArray();

    static {
        viewsIdMap.put(ViewIds.view_pager, 8);
        viewsIdMap.put(ViewIds.level_layout, 9);
        viewsIdMap.put(ViewIds.level_icon, 10);
        viewsIdMap.put(ViewIds.gift_layout, 11);
        viewsIdMap.put(ViewIds.flipper, 12);
        viewsIdMap.put(ViewIds.countdown_layout, 13);
        viewsIdMap.put(ViewIds.gift_icon, 14);
        viewsIdMap.put(ViewIds.gift_title, 15);
        viewsIdMap.put(ViewIds.gift_loader, 16);
        viewsIdMap.put(ViewIds.gift_redirect_to, 17);
        viewsIdMap.put(ViewIds.loader, 18);
        viewsIdMap.put(ViewIds.icon_placeholder, 19);
        viewsIdMap.put(ViewIds.title_placeholder, 20);
        viewsIdMap.put(ViewIds.description_placeholder, 21);
        viewsIdMap.put(ViewIds.progress_placeholder, 22);
        viewsIdMap.put(ViewIds.redirect_placeholder, 23);
        viewsIdMap.put(ViewIds.advantages_layout, 24);
        viewsIdMap.put(ViewIds.advantages_icon, 25);
        viewsIdMap.put(ViewIds.advantages_redirect_to, 26);
        viewsIdMap.put(ViewIds.ticketing_layout, 27);
        viewsIdMap.put(ViewIds.ticketing_icon, 28);
        viewsIdMap.put(ViewIds.ticketing_redirect_to, 29);
        viewsIdMap.put(ViewIds.cinema_layout, 30);
        viewsIdMap.put(ViewIds.cinema_icon, 31);
        viewsIdMap.put(ViewIds.cinema_redirect_to, 32);
        viewsIdMap.put(ViewIds.vertical_050, 33);
        // Slots 34 to 36 are keyed by R.id values and the rest by ViewIds; both are plain int ids
        // in one map. put replaces a repeated key, so if two of these ids were equal only the
        // later slot would be filled.
        viewsIdMap.put(com.eltara.ma.app.R.id.gift_status_text, 34);
        viewsIdMap.put(com.eltara.ma.app.R.id.help_button, 35);
        viewsIdMap.put(com.eltara.ma.app.R.id.club_creation_button, 36);
    }

    public final ConstraintLayout rootLayout;

    // bit 0 set: the static texts must be bound again
    public long dirtyFlags = -1L;

    public HomeOffersBinding(DataBindingComponent bindingComponent, View root) {
        // 37 slots: the root at 0, tagged views at 1 to 7, and id-mapped views at 8 to 36.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, includes, viewsIdMap));
    }

    public HomeOffersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 36 non-root slots are passed in the super constructor's parameter order rather than
        // slot order: slot 25 comes first and slot 36 last. Each cast must match the view found at
        // that slot, or ClassCastException is thrown.
        super(bindingComponent, root, 0, (ImageView) bindings[25], (MaterialCardView) bindings[24], (ImageView) bindings[26], (TextView) bindings[3], (TextView) bindings[6], (ImageView) bindings[31], (MaterialCardView) bindings[30], (ImageView) bindings[32], (TextView) bindings[5], (ConstraintLayout) bindings[13], (CardView) bindings[21], (TextView) bindings[7], (ViewFlipper) bindings[12], (CountDownTextView) bindings[2], (ImageView) bindings[14], (MaterialCardView) bindings[11], (LinearProgressIndicator) bindings[16], (ImageView) bindings[17], (TextView) bindings[15], (CardView) bindings[19], (ImageView) bindings[10], (MaterialCardView) bindings[9], (ShimmerFrameLayout) bindings[18], (CardView) bindings[22], (CardView) bindings[23], (TextView) bindings[1], (ImageView) bindings[28], (MaterialCardView) bindings[27], (ImageView) bindings[29], (TextView) bindings[4], (CardView) bindings[20], (Guideline) bindings[33], (EltaRaViewPager) bindings[8], (TextView) bindings[34], (View) bindings[35], (View) bindings[36]);
        // These views, and textSix and textSeven below, are inherited fields that must be non-null
        // once the super constructor returns. Otherwise these calls throw NullPointerException.
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        this.textFour.setTag(null);
        this.giftCountDown.setTag(null);
        // Slot 0 is the only slot kept in a field of this class; every other view lives in
        // ShimmerCardsBinding.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textSix.setTag(null);
        this.textSeven.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, after every tag is cleared and the root tag is stored, so the
        // first rebind it requests sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy of the flags and clears them in one locked step. The values are then
        // applied outside the lock, and an invalidateAll arriving meanwhile schedules a fresh pass
        // instead of being dropped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The six text views each get a string constant through TextBindings.setTextViewText,
        // while giftCountDown gets a format pattern through setCountDownFormat. All seven are set
        // together whenever bit 0 is dirty.
        if ((dirtyFlags & 0x1L) != 0) {
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.textOne, "app_club_inwi_003");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.textTwo, "app_club_inwi_005");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.textThree, "app_club_inwi_086");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.textFour, "app_club_inwi_006");
            com.eltara.ma.app.common.design.TextBindings.setCountDownFormat(this.giftCountDown, "HHh : MMmin : SSs");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.textSix, "app_club_inwi_001");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.textSeven, "app_club_inwi_004");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since this binding holds no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
