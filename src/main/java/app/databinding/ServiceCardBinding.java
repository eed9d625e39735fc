/*
 * Binds a card layout that has no binding expressions, so the binding only maps views and tracks a
 * dirty bit. mapBindings gathers 10 views, with the card root in slot 0 and the id-listed views in
 * slots 1 to 9, and the array constructor hands them to GroupedItemBinding. invalidateAll marks
 * bit 2 and requests a rebind, and executeBindings only clears the bits, which are all that
 * hasPendingBindings checks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;

public class ServiceCardBinding extends GroupedItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 9 must match the casts applied to them in the array constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.container, 1);
        sViewsWithIds.put(ViewIds.feature_icon, 2);
        sViewsWithIds.put(ViewIds.title_text, 3);
        sViewsWithIds.put(ViewIds.icon_drop_down, 4);
        sViewsWithIds.put(ViewIds.barrier, 5);
        sViewsWithIds.put(ViewIds.separator, 6);
        sViewsWithIds.put(ViewIds.description_text, 7);
        sViewsWithIds.put(ViewIds.validate_btn, 8);
        sViewsWithIds.put(ViewIds.descriptionContainer, 9);
    }

    public final CardView cardRoot;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 2.
     */
    public long mDirtyFlags = -1L;

    public ServiceCardBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Clearing the flags under the lock is the whole pass, because there is nothing to write
        // into the views.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public ServiceCardBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (Barrier) objArr[5], (ConstraintLayout) objArr[1], (Group) objArr[9], (TextView) objArr[7], (ImageView) objArr[2], (ImageView) objArr[4], (View) objArr[6], (TextView) objArr[3], (TextView) objArr[8]);
        // Slot 0 is the root card, which this class keeps for itself instead of passing it to the
        // base class.
        this.cardRoot = (CardView) objArr[0];
        this.cardRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
