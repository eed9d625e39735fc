/*
 * Connects thirty-nine views to the BottomSheetAdslRecapBinding base. The static id table assigns
 * each id a slot from 1 to 39, and mapBindings fills a 40-slot array from the root. The private
 * constructor then casts the slots in ascending order into the superclass parameters, so adding or
 * moving a view means editing all three together. No variables are bound, so the binding's only
 * state is the dirty flag set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.R;
import com.google.android.material.chip.Chip;

public class BottomSheetAdslRecapBindingImpl extends BottomSheetAdslRecapBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers set the types. For example, promoChip at 19 is cast to Chip and viewFlipper at
     * 12 to ViewFlipper, and the three guidelines at 8, 14 and 30 are cast to Guideline.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.relativeLayout, 1);
        sViewsWithIds.put(R.id.listSeparator, 2);
        sViewsWithIds.put(R.id.subtitleText, 3);
        sViewsWithIds.put(R.id.promotionText, 4);
        sViewsWithIds.put(R.id.priceText, 5);
        sViewsWithIds.put(R.id.headerText, 6);
        sViewsWithIds.put(R.id.labelText, 7);
        sViewsWithIds.put(R.id.guideline1, 8);
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.legalText, 10);
        sViewsWithIds.put(R.id.nextBtn, 11);
        sViewsWithIds.put(R.id.viewFlipper, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
        sViewsWithIds.put(R.id.guideline2, 14);
        sViewsWithIds.put(R.id.promotionSeparator, 15);
        sViewsWithIds.put(R.id.textView8, 16);
        sViewsWithIds.put(R.id.view3, 17);
        sViewsWithIds.put(R.id.textView9, 18);
        sViewsWithIds.put(R.id.promoChip, 19);
        // promoGroup is cast to a ConstraintLayout Group, a helper that applies visibility to the
        // views it references rather than a container that holds them.
        sViewsWithIds.put(R.id.promoGroup, 20);
        sViewsWithIds.put(R.id.previousPriceLayout, 21);
        sViewsWithIds.put(R.id.view4, 22);
        sViewsWithIds.put(R.id.progressBar, 23);
        sViewsWithIds.put(R.id.textView10, 24);
        sViewsWithIds.put(R.id.linearLayout, 25);
        sViewsWithIds.put(R.id.view5, 26);
        sViewsWithIds.put(R.id.textView11, 27);
        sViewsWithIds.put(R.id.textView12, 28);
        sViewsWithIds.put(R.id.textView13, 29);
        sViewsWithIds.put(R.id.guideline3, 30);
        sViewsWithIds.put(R.id.promotionLayout, 31);
        sViewsWithIds.put(R.id.textView14, 32);
        sViewsWithIds.put(R.id.view6, 33);
        sViewsWithIds.put(R.id.textView15, 34);
        sViewsWithIds.put(R.id.textView16, 35);
        sViewsWithIds.put(R.id.textView17, 36);
        sViewsWithIds.put(R.id.constraintLayout4, 37);
        sViewsWithIds.put(R.id.textView18, 38);
        sViewsWithIds.put(R.id.textView19, 39);
    }

    /**
     * -1 has every bit set, which hasPendingBindings reads as pending until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    public BottomSheetAdslRecapBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 40 is one more than the highest slot, 39, so every index used in the constructor is in
        // range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    private BottomSheetAdslRecapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no local fields are observed, which is why onFieldChange can always answer
        // false.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (View) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (Guideline) bindings[8]
            , (ConstraintLayout) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (ViewFlipper) bindings[12]
            , (RecyclerView) bindings[13]
            , (Guideline) bindings[14]
            , (View) bindings[15]
            , (TextView) bindings[16]
            , (View) bindings[17]
            , (TextView) bindings[18]
            , (Chip) bindings[19]
            , (Group) bindings[20]
            , (ConstraintLayout) bindings[21]
            , (View) bindings[22]
            , (ProgressBar) bindings[23]
            , (TextView) bindings[24]
            , (LinearLayout) bindings[25]
            , (View) bindings[26]
            , (TextView) bindings[27]
            , (TextView) bindings[28]
            , (TextView) bindings[29]
            , (Guideline) bindings[30]
            , (ConstraintLayout) bindings[31]
            , (TextView) bindings[32]
            , (View) bindings[33]
            , (TextView) bindings[34]
            , (TextView) bindings[35]
            , (TextView) bindings[36]
            , (ConstraintLayout) bindings[37]
            , (TextView) bindings[38]
            , (TextView) bindings[39]);
        setRootTag(root);
        // invalidateAll runs last, once every view has been handed to the superclass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is written under the binding's lock, the same lock hasPendingBindings and
            // executeBindings use.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The bind step only lowers the flag; the views keep whatever the layout gave them.
            mDirtyFlags = 0;
        }
    }
}
