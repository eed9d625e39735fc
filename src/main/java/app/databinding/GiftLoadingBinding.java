/*
 * Binds a layout with a countdown text, tabs, a pager, a points chip and shimmer placeholders, and
 * it has no variables. The constructor hands twenty-one slots to the parent's view fields, keeps
 * slot 0 as rootLayout, and clears the tags on the countdown and empty-state text views. A full
 * pass, triggered only by invalidateAll setting bit 0x1, sets the countdown format and one text
 * key. No other view is ever rebound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.R;
import com.eltara.ma.app.common.design.TextBindings;
import com.eltara.ma.app.common.design.customViews.CountDownTextView;
import com.eltara.ma.app.common.design.customViews.EltaRaInfoLayout;

public class GiftLoadingBinding extends RenveLinKdoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 through 20 are found by id. Slot 1 is the empty-state text, slot 2 is the
        // countdown view, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info, 3);
        sViewsWithIds.put(R.id.points_layout, 4);
        sViewsWithIds.put(R.id.points_balance, 5);
        sViewsWithIds.put(R.id.countdown_flipper, 6);
        sViewsWithIds.put(R.id.timer_layout, 7);
        sViewsWithIds.put(R.id.gift_icon_frame, 8);
        sViewsWithIds.put(R.id.gift_icon, 9);
        sViewsWithIds.put(R.id.gift_title, 10);
        sViewsWithIds.put(R.id.gift_loader, 11);
        sViewsWithIds.put(R.id.loader, 12);
        sViewsWithIds.put(R.id.icon_placeholder, 13);
        sViewsWithIds.put(R.id.title_placeholder, 14);
        sViewsWithIds.put(R.id.description_placeholder, 15);
        sViewsWithIds.put(R.id.progress_placeholder, 16);
        sViewsWithIds.put(R.id.redirect_placeholder, 17);
        sViewsWithIds.put(R.id.tabs, 18);
        sViewsWithIds.put(R.id.container, 19);
        sViewsWithIds.put(R.id.progress, 20);
    }
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Starts at -1, so hasPendingBindings is true before the constructor's invalidateAll narrows
     * the value to 0x1.
     */
    public long mDirtyFlags = -1L;


    public GiftLoadingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 21 covers slot indexes 0 through 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public GiftLoadingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. Views are matched to parent fields by
        // argument position alone.
        super(bindingComponent, root, 0
            , (androidx.viewpager2.widget.ViewPager2) bindings[19]
            , (android.widget.ViewFlipper) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (CountDownTextView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[13]
            , (EltaRaInfoLayout) bindings[3]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[12]
            , (com.google.android.material.chip.Chip) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (com.google.android.material.tabs.TabLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[14]
            );
        // Removes the marker tags mapBindings used to find these two views.
        this.giftCountDown.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against executeBindings clearing it at the same moment.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing a value, since this binding holds no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags inside one lock means an invalidation that arrives
        // mid-pass still gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs on the first pass and after each invalidateAll, because no other code here sets bit
        // 0x1.
        if ((dirtyFlags & 0x1L) != 0) {
            // The format string is handed over as a literal, so changing how the countdown is
            // displayed means editing this string.
            TextBindings.setCountDownFormat(this.giftCountDown, "HHh : MMmin : SSs");
            TextBindings.setTextViewText(this.emptyText, "app_club_inwi_064");
        }
    }
}
