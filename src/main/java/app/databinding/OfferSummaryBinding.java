/*
 * Binds an offer summary layout with no data variables onto ConstraintContentBinding. Construction
 * maps eight views, clears one view's tag, tags the root and schedules a rebind, and each rebind
 * only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;

/**
 * Same view slots as OfferDetailBinding3 but built on ConstraintContentBinding. No expressions are
 * bound.
 */
public class OfferSummaryBinding extends ConstraintContentBinding {
	public static final ViewDataBinding.IncludedLayouts includes = null;

	// Maps view ids to their index in the bindings array
	public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Only slot 0 is outside this map, so mapBindings takes it from its binding tag.
        viewsWithIds.put(ViewIds.constraintLayout3, 1);
        viewsWithIds.put(ViewIds.price, 2);
        viewsWithIds.put(ViewIds.unit, 3);
        viewsWithIds.put(ViewIds.constraintLayout2, 4);
        viewsWithIds.put(ViewIds.title_right, 5);
        viewsWithIds.put(ViewIds.description, 6);
        viewsWithIds.put(ViewIds.add_offre, 7);
    }

	/**
	 * Nonzero means a rebind is pending; it holds 0x1 once the constructor returns.
	 */
	public long dirtyFlags = -1;

	public OfferSummaryBinding(final DataBindingComponent bindingComponent, final View root) {
		// 8 slots: highest index 7 for add_offre, plus one.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
	}

	public OfferSummaryBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// Index order must follow the ConstraintContentBinding constructor. A mismatched slot fails
		// at the cast.
		super(bindingComponent, root, 0, (ImageView) bindings[7], (ConstraintLayout) bindings[4],
				(ConstraintLayout) bindings[1], (TextView) bindings[6], (ConstraintLayout) bindings[0],
				(TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[3]);
		this.contentContainer.setTag(null);
		// Marks the root as owned by this binding before the first rebind is requested.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		// 0x1 is the only flag, so invalidateAll overwrites the field instead of adding a bit.
		synchronized (this) {
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void executeBindings() {
		// A pass only resets the flag, so hasPendingBindings turns false.
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Every variable id is rejected; the layout declares none.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
