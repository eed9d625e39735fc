/*
 * Binds a 16-slot layout with a custom header, a scroll view, two constraint containers with icons
 * and a progress bar, and writes seven fixed string keys into its text views. The constructor maps
 * the tree, forwards slots 1–15 to the superclass in its parameter order, keeps the root, clears
 * the binding tags, and calls invalidateAll(). One dirty bit, guarded by the instance lock,
 * decides whether executeBindings() applies the texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;

/**
 * Binds a layout of 16 slots. Slot 0 is the root. Slots 1–7 are text views found by their tag and
 * given fixed text in executeBindings(). Slots 8–15 are found by the ids below.
 */
public class SimSwitchBinding extends HeaderFormBinding2 {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Static id-to-slot table for slots 8–15, filled once when the class loads.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final RelativeLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work even before
     * invalidateAll() runs.
     */
    public long mDirtyFlags = -1L;

    static {
        viewsWithIds.put(ViewIds.header, 8);
        viewsWithIds.put(ViewIds.scroll_view, 9);
        viewsWithIds.put(ViewIds.frame_icon, 10);
        viewsWithIds.put(ViewIds.current_sim_container, 11);
        viewsWithIds.put(ViewIds.current_sim_icon, 12);
        viewsWithIds.put(ViewIds.new_sim_container, 13);
        viewsWithIds.put(ViewIds.new_sim_icon, 14);
        viewsWithIds.put(ViewIds.progress, 15);
    }

    public SimSwitchBinding(DataBindingComponent bindingComponent, View view) {
        // 16 slots, one more than the highest slot, 15.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, includes, viewsWithIds));
    }

    public SimSwitchBinding(DataBindingComponent bindingComponent, View view,
                            Object[] bindings) {
        // Positional: slot 7 goes first and slot 1 last, matching the superclass parameter order;
        // slot 8 must hold an EltaRaHeader or the cast throws.
        super(bindingComponent, view, 0,
                (TextView) bindings[7],
                (ConstraintLayout) bindings[11],
                (TextView) bindings[4],
                (ImageView) bindings[12],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (FrameLayout) bindings[10],
                (EltaRaHeader) bindings[8],
                (ConstraintLayout) bindings[13],
                (TextView) bindings[6],
                (ImageView) bindings[14],
                (TextView) bindings[5],
                (ProgressBar) bindings[15],
                (NestedScrollView) bindings[9],
                (TextView) bindings[1]);
        // Seven tagged text views plus the root have their tags cleared; each of those slots must
        // be non-null.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.dateText.setTag(null);
        this.actionTxt.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pinText.setTag(null);
        this.statutTxt.setTag(null);
        this.puk.setTag(null);
        setRootTag(view);
        // Runs last, so all fields exist when the requested rebind writes text.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the lock so a write from another thread is seen; 0 means no work, and any
        // other value means pending.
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
        // Scheduling happens outside the lock, after bit 0 is already set.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock and applied outside it. An
            // invalidateAll() during binding sets the bit again, so the next pass is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Example: construction leaves 1, so 1 & 0x1 = 1 and all seven texts are set; two
        // back-to-back calls write them only once.
        if ((dirtyFlags & 0x1L) != 0) {

            // Bind All Text
            TextBindings.setTextViewText(this.titleText, "app_sav_014");
            TextBindings.setTextViewText(this.subtitleText, "app_sav_011");
            TextBindings.setTextViewText(this.dateText, "app_sav_010");
            TextBindings.setTextViewText(this.actionTxt, "app_sav_009");
            TextBindings.setTextViewText(this.pinText, "app_sav_013");
            TextBindings.setTextViewText(this.statutTxt, "app_sav_012");
            TextBindings.setTextViewText(this.puk, "app_sav_008");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing can be set, so every variable id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so a change never requests a rebind.
        return false;
    }
}
