/*
 * Binds an error dialog layout that has no variables and no bound expressions. The constructor
 * maps five views, hands them to RelativeTextBinding and marks the binding dirty. executeBindings
 * only clears the flag, so nothing on screen changes when a rebind runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;

public class ErrorDialogBinding2 extends RelativeTextBinding {
	public static final ViewDataBinding.IncludedLayouts includes = null;

	// Maps view ids to their index in the bindings array
	public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 4 are found by id; slot 0, a RelativeLayout, comes from its binding tag.
        viewsWithIds.put(ViewIds.top_image, 1);
        viewsWithIds.put(ViewIds.title_v, 2);
        viewsWithIds.put(ViewIds.error_description, 3);
        viewsWithIds.put(ViewIds.okBtn, 4);
    }

	public long dirtyFlags = -1;

	public ErrorDialogBinding2(final DataBindingComponent bindingComponent, final View root) {
		// 5 slots: highest index 4 for okBtn, plus one.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
	}

	public ErrorDialogBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2],
				(ImageView) bindings[1], (RelativeLayout) bindings[0]);
		this.container.setTag(null);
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
		// Nothing is bound, so a pass only resets the flag, which turns hasPendingBindings false
		// until the next invalidateAll.
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// No variables exist, so every id is rejected.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
