/*
 * Wraps a steps screen for ChangeOfferStepsBinding, passing three views to the superclass: a
 * header (EltaRaHeader), a fragment container and a RecyclerView. These come from slots 1 to 3 of
 * a four-slot array that mapBindings fills while given an empty id table. After construction the
 * binding only tracks a dirty flag. Nothing is bound during a pass, and setVariable refuses every
 * id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.eltara.ma.app.R;

public class FragmentChangeOfferStepsBinding extends ChangeOfferStepsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    }

    private long mDirtyFlags = -1;

    public FragmentChangeOfferStepsBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: slot 0 plus the three views cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentChangeOfferStepsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.eltara.ma.app.common.design.customViews.EltaRaHeader) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Clears the plain tag of every element in the array before setRootTag attaches the
        // binding to root. Each element is cast to View, so the loop expects every slot to hold a
        // view.
        for (Object view : bindings) ((View) view).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Schedules the pass that will reset the flag; with the flag at 1, hasPendingBindings
        // reports true until then.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view values are bound, so clearing the flag completes the pass.
            mDirtyFlags = 0;
        }
    }
}
