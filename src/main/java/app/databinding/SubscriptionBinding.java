/*
 * Writes fixed label keys into four text views whose fields come from DetailRowsBinding, and adds
 * its own rootLayout. The constructor maps seven slots, passes six views up, reads the root from
 * slot 0 and calls invalidateAll, which sets bit 0x1. executeBindings takes and clears the flags
 * under the lock and writes the keys only if that bit was set. No variables or observed fields
 * exist, so setVariable and onFieldChange always return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class SubscriptionBinding extends DetailRowsBinding {

    // init section
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 and 6 are found by id. Slots 0 to 4 hold the root and the four labels cleared in the
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.with_enga, 5);
        sViewsWithIds.put(ViewIds.with_sans_eng, 6);
    }

    // variables section
    public final ConstraintLayout rootLayout;

    // bindings section
    public long mDirtyFlags = -1L;
    @Override
    public void executeBindings() {long dirtyFlags;synchronized(this) {dirtyFlags = mDirtyFlags;mDirtyFlags = 0L;}
        // Labels one and two share the key app_sub_130, and labels three and four share
        // app_sub_131. Each key is written to two views.
        if ((dirtyFlags & 0x1L) != 0L) {TextBindings.setTextViewText(labelOne,"app_sub_130");TextBindings.setTextViewText(labelTwo,"app_sub_130");TextBindings.setTextViewText(labelThree,"app_sub_131");TextBindings.setTextViewText(labelFour,"app_sub_131");}
    }
    @Override
    public boolean hasPendingBindings() {synchronized(this) {if (mDirtyFlags != 0L) {return true;}}return false;}
    @Override
    public void invalidateAll() {synchronized(this) {mDirtyFlags = 1L;}requestRebind();}

    // constructor section
    public SubscriptionBinding(
            DataBindingComponent bindingComponent,
            View root) {
        // Seven slots, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public SubscriptionBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        );
        // Clears tags on the five views in slots 0 to 4, with rootLayout assigned in between so
        // its tag can be cleared too.
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        setRootTag(root);
        // Called last, so the pass it schedules finds all four labels set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
