/*
 * Maps a 26-slot view array onto its superclass and keeps one fixed text up to date. The inflating
 * constructor lets mapBindings fill the slots, using viewIdsByIndex for slots 2 to 25. The array
 * constructor then casts 25 of those views into the superclass in its parameter order and keeps
 * slot 0 as rootScroll. dirtyFlags, guarded by the instance lock, links invalidateAll(),
 * hasPendingBindings() and executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;

/**
 * Binding for a 26-view layout. All views except the root scroll go to the superclass, and
 * executeBindings() sets text on labelThree only.
 */
public class StepperScreenBinding extends EltaraHomeChooseCanalFragmentBinding  {

    /**
     * Given to mapBindings as the included-layout table; it is null here.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps each view id to its slot index and is filled by the static block. Slots 0 and 1 have no
     * entry.
     */
    public static final SparseIntArray viewIdsByIndex;

    /**
     * Holds slot 0. The superclass constructor does not take this view, so this class keeps it.
     */
    public final NestedScrollView rootScroll;

    public long dirtyFlags;

    public StepperScreenBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 26 slots matches the highest index read below, which is 25.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, includedLayouts, viewIdsByIndex));

    }

    public StepperScreenBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 6,
        // keyed to back_arrow, comes first. Slot 14, keyed to scroll_view, is a second
        // NestedScrollView separate from rootScroll in slot 0. Each cast is by slot, so a layout
        // whose view type changes fails here with ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) views[6]
                , (TextView) views[22]
                , (RelativeLayout) views[21]
                , (TextView) views[25]
                , (TextView) views[17]
                , (TextView) views[13]
                , (EltaRaHeader) views[4]
                , (ViewFlipper) views[3]
                , (ImageView) views[10]
                , (ImageView) views[23]
                , (ImageView) views[18]
                , (ImageView) views[20]
                , (ProgressBar) views[24]
                , (ProgressBar) views[7]
                , (TextView) views[16]
                , (ConstraintLayout) views[15]
                , (RelativeLayout) views[2]
                , (NestedScrollView) views[14]
                , (RelativeLayout) views[19]
                , (TextView) views[8]
                , (ConstraintLayout) views[5]
                , (TextView) views[1]
                , (TextView) views[9]
                , (TextView) views[12]
                , (LinearLayout) views[11]
        );

        // All bits set until the first executeBindings() copies and clears them.
        this.dirtyFlags = -1;
        this.rootScroll = (NestedScrollView) views[0];
        // Clears the tags on the root scroll and on labelThree, the two views this class handles
        // directly. setRootTag(root) then records the binding on the root.
        this.rootScroll.setTag(null);
        this.labelThree.setTag(null);
        setRootTag(root);
        // Narrows dirtyFlags to bit 0 before requestRebind(); that is the bit executeBindings()
        // tests.
        invalidateAll();
    }

    static {
        SparseIntArray ids = new SparseIntArray();
        // Twenty-four entries cover slots 2 through 25, one id each.
        ids.put(ViewIds.screen_container, 2);
        ids.put(ViewIds.header_flipper, 3);
        ids.put(ViewIds.header, 4);
        ids.put(ViewIds.stepper_header, 5);
        ids.put(ViewIds.back_arrow, 6);
        ids.put(ViewIds.progress_header, 7);
        ids.put(ViewIds.step_number_textView, 8);
        ids.put(ViewIds.stepper_title, 9);
        ids.put(ViewIds.icon, 10);
        ids.put(ViewIds.title_container, 11);
        ids.put(ViewIds.title, 12);
        ids.put(ViewIds.description, 13);
        ids.put(ViewIds.scroll_view, 14);
        ids.put(ViewIds.receive_otp_layout, 15);
        ids.put(ViewIds.receive_code, 16);
        ids.put(ViewIds.contact_line, 17);
        ids.put(ViewIds.icon_otp, 18);
        ids.put(ViewIds.separator_layout, 19);
        ids.put(ViewIds.imageView2, 20);
        ids.put(ViewIds.cin_layout, 21);
        ids.put(ViewIds.cin, 22);
        ids.put(ViewIds.icon_cin, 23);
        ids.put(ViewIds.progress, 24);
        ids.put(ViewIds.confirm_Btn, 25);
        viewIdsByIndex = ids;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that executeBindings() uses to clear the flags.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is assigned rather than ORed, so any other bits, such as the -1 set at
            // construction, are dropped.
            dirtyFlags = 1;
        }
        // Runs after the flag is set, so the scheduled pass sees bit 0.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Read and reset together under the lock, so a concurrent invalidateAll() is not wiped out
        // after the text is written.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0 is the only flag in use. The key is constant, so one write per invalidateAll() is
        // enough.
        if ((dirtyFlags & 0x1L) != 0) {
            // Writes the constant key app_w_0032 through TextBindings; no other view is updated by
            // this pass.
            TextBindings.setTextViewText(this.labelThree, "app_w_0032");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No binding variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0 there are no observed fields, so this always reports no change.
        return false;
    }
}
