/*
 * Wires twenty views into the ServiceDetailBinding2 base. The id table feeds mapBindings, which
 * returns a 21-slot array, and the private constructor casts slots 1 to 20 in order into the
 * superclass parameters. The table, the array size and the cast list must therefore change
 * together. With no variables, binding only toggles the dirty flag that hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.eltara.ma.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

public class AgencyDetailBinding extends ServiceDetailBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * For example, paramRecyclerView maps to slot 13, so bindings[13] is cast to RecyclerView. The
     * three plain views, paramView1 to paramView3, take slots 9, 10 and 12 and are cast only to
     * View.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.paramTextView1, 1);
        sViewsWithIds.put(R.id.paramImageView1, 2);
        sViewsWithIds.put(R.id.paramMaterialButton1, 3);
        sViewsWithIds.put(R.id.paramConstraintLayout1, 4);
        sViewsWithIds.put(R.id.paramConstraintLayout2, 5);
        sViewsWithIds.put(R.id.paramConstraintLayout3, 6);
        sViewsWithIds.put(R.id.paramMaterialButton2, 7);
        sViewsWithIds.put(R.id.paramTextView2, 8);
        sViewsWithIds.put(R.id.paramView1, 9);
        sViewsWithIds.put(R.id.paramView2, 10);
        sViewsWithIds.put(R.id.paramConstraintLayout4, 11);
        sViewsWithIds.put(R.id.paramView3, 12);
        sViewsWithIds.put(R.id.paramRecyclerView, 13);
        sViewsWithIds.put(R.id.paramImageView2, 14);
        sViewsWithIds.put(R.id.paramChipGroup, 15);
        sViewsWithIds.put(R.id.paramTextView3, 16);
        sViewsWithIds.put(R.id.paramTextView4, 17);
        sViewsWithIds.put(R.id.paramTextView5, 18);
        sViewsWithIds.put(R.id.paramTextView6, 19);
        sViewsWithIds.put(R.id.paramTextView7, 20);
    }

    /**
     * -1 sets every bit, so the binding is reported as pending from construction until
     * executeBindings first clears it.
     */
    private long mDirtyFlags = -1;

    public AgencyDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private AgencyDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 0, declares no observable local fields, consistent with
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (MaterialButton) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (MaterialButton) bindings[7]
            , (TextView) bindings[8]
            , (View) bindings[9]
            , (View) bindings[10]
            , (ConstraintLayout) bindings[11]
            , (View) bindings[12]
            , (RecyclerView) bindings[13]
            , (ImageView) bindings[14]
            , (ChipGroup) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting the flag under the lock keeps it consistent with hasPendingBindings and
        // executeBindings, which lock the same object.
        synchronized (this) {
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
        // No variables exist, so any id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 is all the bind step does. Afterwards hasPendingBindings returns false
        // until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
