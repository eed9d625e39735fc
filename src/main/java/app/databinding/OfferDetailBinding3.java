/*
 * Binds an offer detail layout that has no variables or bound expressions. The constructor maps
 * eight views into ScreenBinding, clears one view's tag and marks the binding dirty.
 * executeBindings just resets the flag, so each rebind leaves the views as inflated.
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

public class OfferDetailBinding3 extends ScreenBinding {
	public static final ViewDataBinding.IncludedLayouts includes = null;

	// Maps view ids to their index in the bindings array
	public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 7 are found by id; slot 0, a ConstraintLayout, is the only one read from its
        // binding tag.
        viewsWithIds.put(ViewIds.constraintLayout3, 1);
        viewsWithIds.put(ViewIds.price, 2);
        viewsWithIds.put(ViewIds.unit, 3);
        viewsWithIds.put(ViewIds.constraintLayout2, 4);
        viewsWithIds.put(ViewIds.title_right, 5);
        viewsWithIds.put(ViewIds.description, 6);
        viewsWithIds.put(ViewIds.add_offre, 7);
    }

	public long dirtyFlags = -1;

	public OfferDetailBinding3(final DataBindingComponent bindingComponent, final View root) {
		// 8 slots: highest index 7 for add_offre, plus one.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
	}

	public OfferDetailBinding3(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// Argument order follows the ScreenBinding constructor, not slot order; slot 0 is passed
		// fifth, after slot 6.
		super(bindingComponent, root, 0, (ImageView) bindings[7], (ConstraintLayout) bindings[4],
				(ConstraintLayout) bindings[1], (TextView) bindings[6], (ConstraintLayout) bindings[0],
				(TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[3]);
		this.thirdContainer.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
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
		// Clearing the flag is the whole pass; hasPendingBindings stays false until invalidateAll
		// sets 0x1 again.
		synchronized (this) {
			this.dirtyFlags = 0;
		}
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
