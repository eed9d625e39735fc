/*
 * Binds a large scratch-card and roulette screen layout. It includes three Lottie animation views,
 * a scroll view, a view flipper, a custom scratch view, several cards, guidelines, a barrier, and
 * many text and image views. The constructor maps forty ids into a 41-slot array, casts slots 1
 * through 40 in order to the types the superclass expects, tags the root and schedules the first
 * bind. Nothing is bound to variables or observables, so the only state is a dirty flag that
 * invalidateAll sets to 1 and executeBindings resets to 0, each under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.eltara.ma.app.R;
import com.eltara.ma.app.common.design.customViews.CustomScratchView;

public class ScratchRouletteBinding extends ScratchCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers run from 1 to 40 without gaps and set each view's position in the
        // constructor call. Inserting a view means renumbering the later slots, raising the count
        // passed to mapBindings, and adding the cast in the same place.
        sViewsWithIds.put(R.id.animationView, 1);
        sViewsWithIds.put(R.id.contentLayout, 2);
        sViewsWithIds.put(R.id.loadingAnimation, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.successAnimation, 5);
        sViewsWithIds.put(R.id.closeButton, 6);
        sViewsWithIds.put(R.id.titleText, 7);
        sViewsWithIds.put(R.id.cardView, 8);
        sViewsWithIds.put(R.id.headerLayout, 9);
        sViewsWithIds.put(R.id.bodyLayout, 10);
        sViewsWithIds.put(R.id.descriptionText, 11);
        sViewsWithIds.put(R.id.viewFlipper, 12);
        sViewsWithIds.put(R.id.iconImage, 13);
        sViewsWithIds.put(R.id.startGuideline, 14);
        sViewsWithIds.put(R.id.endGuideline, 15);
        sViewsWithIds.put(R.id.scratchLayout, 16);
        sViewsWithIds.put(R.id.scratchText, 17);
        sViewsWithIds.put(R.id.resultLayout, 18);
        sViewsWithIds.put(R.id.resultCard, 19);
        sViewsWithIds.put(R.id.resultIcon, 20);
        sViewsWithIds.put(R.id.secondIcon, 21);
        sViewsWithIds.put(R.id.buttonsLayout, 22);
        sViewsWithIds.put(R.id.thirdIcon, 23);
        sViewsWithIds.put(R.id.buttonText, 24);
        sViewsWithIds.put(R.id.progressBar, 25);
        sViewsWithIds.put(R.id.progressLayout, 26);
        sViewsWithIds.put(R.id.scratchView, 27);
        sViewsWithIds.put(R.id.scratchCard, 28);
        sViewsWithIds.put(R.id.footerLayout, 29);
        sViewsWithIds.put(R.id.footerIcon, 30);
        sViewsWithIds.put(R.id.footerText, 31);
        sViewsWithIds.put(R.id.priceText, 32);
        sViewsWithIds.put(R.id.oldPriceText, 33);
        sViewsWithIds.put(R.id.barrier, 34);
        sViewsWithIds.put(R.id.badgeIcon, 35);
        sViewsWithIds.put(R.id.detailText, 36);
        sViewsWithIds.put(R.id.noteText, 37);
        sViewsWithIds.put(R.id.cornerIcon, 38);
        sViewsWithIds.put(R.id.divider, 39);
        // This is the highest slot, so mapBindings must get at least 41 slots.
        sViewsWithIds.put(R.id.roulette_info_layout, 40);
    }

    /**
     * The initial -1 is overwritten with 1 in the constructor; zero means nothing pending.
     */
    private long mDirtyFlags = -1;

    public ScratchRouletteBinding(DataBindingComponent bindingComponent, View root) {
        // 41 is the highest slot, 40, plus one; a smaller count would not fit
        // roulette_info_layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }

    private ScratchRouletteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Forty casts in slot order; slots 1, 3 and 5 must be LottieAnimationView and slot 27 a
        // CustomScratchView. Any type or order mismatch with the layout or the superclass
        // parameters throws ClassCastException or places a view in the wrong field.
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (LottieAnimationView) bindings[3]
            , (ScrollView) bindings[4]
            , (LottieAnimationView) bindings[5]
            , (ImageButton) bindings[6]
            , (TextView) bindings[7]
            , (CardView) bindings[8]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[10]
            , (TextView) bindings[11]
            , (ViewFlipper) bindings[12]
            , (ImageView) bindings[13]
            , (Guideline) bindings[14]
            , (Guideline) bindings[15]
            , (ConstraintLayout) bindings[16]
            , (TextView) bindings[17]
            , (ConstraintLayout) bindings[18]
            , (CardView) bindings[19]
            , (ImageView) bindings[20]
            , (ImageView) bindings[21]
            , (LinearLayout) bindings[22]
            , (ImageView) bindings[23]
            , (TextView) bindings[24]
            , (ProgressBar) bindings[25]
            , (RelativeLayout) bindings[26]
            , (CustomScratchView) bindings[27]
            , (CardView) bindings[28]
            , (ConstraintLayout) bindings[29]
            , (ImageView) bindings[30]
            , (TextView) bindings[31]
            , (TextView) bindings[32]
            , (TextView) bindings[33]
            , (Barrier) bindings[34]
            , (ImageView) bindings[35]
            , (TextView) bindings[36]
            , (TextView) bindings[37]
            , (ImageView) bindings[38]
            , (View) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]);
        // Tags the root before the bind is requested so the runtime can reach this binding from
        // the root view.
        setRootTag(root);
        // Schedules the first pass, which has nothing to apply beyond clearing the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment under the lock; the binding uses only this one flag value.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value is pending; the read shares the lock with every write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables are declared, so every id is refused and nothing changes.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields registered, returning false never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so zeroing the flag is the whole pass; hasPendingBindings
            // returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
