/*
 * Maps an offer progress layout of step cards, progress bars, labels, step containers, a
 * ProgressBar and an image into an 18-slot array, then hands the views to UsageProgressBinding.
 * The first argument is slot 0, cast to ConstraintLayout, and the other seventeen come from the id
 * table. After construction, rootLayout has its plain tag cleared and the binding is attached to
 * root and marked dirty. Passes bind nothing and only clear the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.eltara.ma.app.R;

public class OfferProgressBinding extends UsageProgressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 1 to 17. For example, R.id.progress_bar goes to slot 16 and reaches the
     * superclass as a ProgressBar, while the ids tied to step_adsl and step_ftth land in slots 14
     * and 15 as ConstraintLayouts.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.step1, 1);
        sViewsWithIds.put(R.id.step2, 2);
        sViewsWithIds.put(R.id.card_three, 3);
        sViewsWithIds.put(R.id.progress1, 4);
        sViewsWithIds.put(R.id.progress2, 5);
        sViewsWithIds.put(R.id.progress3, 6);
        sViewsWithIds.put(R.id.txt2, 7);
        sViewsWithIds.put(R.id.txt2selected, 8);
        sViewsWithIds.put(R.id.txt3, 9);
        sViewsWithIds.put(R.id.txt3selected, 10);
        sViewsWithIds.put(R.id.label_five, 11);
        sViewsWithIds.put(R.id.main_indicators_constraint, 12);
        sViewsWithIds.put(R.id.return_to_previous_step_tv, 13);
        sViewsWithIds.put(R.id.step_adsl, 14);
        sViewsWithIds.put(R.id.step_ftth, 15);
        sViewsWithIds.put(R.id.progress_bar, 16);
        sViewsWithIds.put(R.id.menu_user_3, 17);
    }

    private long mDirtyFlags = -1;

    public OfferProgressBinding(DataBindingComponent bindingComponent, View root) {
        // Eighteen slots: slot 0, which has no id in the table, plus slots 1 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private OfferProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed first as a ConstraintLayout. A view in any slot that does not match its
        // cast would throw ClassCastException here.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (CardView) bindings[1],
                (CardView) bindings[2], (CardView) bindings[3], (ProgressBar) bindings[4], (ProgressBar) bindings[5],
                (ProgressBar) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9],
                (TextView) bindings[10], (TextView) bindings[11], (ConstraintLayout) bindings[12], (TextView) bindings[13],
                (ConstraintLayout) bindings[14], (ConstraintLayout) bindings[15], (ProgressBar) bindings[16], (ImageView) bindings[17]);
        // Clears the plain tag of rootLayout before setRootTag attaches this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A flag of 1 keeps hasPendingBindings true until the next pass.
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
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
}
