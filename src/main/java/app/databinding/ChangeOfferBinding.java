/*
 * Binds a titled-row layout that has no data variables. The constructor maps eight views by id
 * into slots 1 to 8 of a nine-slot array and hands them to TitledRowBinding. After that the
 * binding only tracks one dirty flag: invalidateAll sets it and requests a rebind, executeBindings
 * clears it without touching any view, and hasPendingBindings reports whether it is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.eltara.ma.app.R;

public class ChangeOfferBinding extends TitledRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot numbers must match
     * the indices cast in the private constructor; for example, R.id.rowValue goes to slot 7 and
     * becomes the seventh view argument.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rowHeading, 1);
        sViewsWithIds.put(R.id.actionButton, 2);
        sViewsWithIds.put(R.id.rowContainer, 3);
        sViewsWithIds.put(R.id.rowTitle, 4);
        sViewsWithIds.put(R.id.rowIcon, 5);
        sViewsWithIds.put(R.id.rowDivider, 6);
        sViewsWithIds.put(R.id.rowValue, 7);
        sViewsWithIds.put(R.id.rowCaption, 8);
    }

    /**
     * Starts as -1, with all bits set, so hasPendingBindings is true until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1;

    public ChangeOfferBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the array size: slots 1 to 8 come from sViewsWithIds, and the private constructor
        // never reads slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ChangeOfferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageButton) bindings[2]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (View) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]);
        setRootTag(root);
        // Marks the binding dirty right after construction so a bind pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // This layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
