/*
 * Binds a layout that has no data variables. The constructor maps seven views, passes six to
 * RelativeContentBinding, keeps the root ConstraintLayout itself and marks the binding dirty.
 * executeBindings only clears the flag, so rebinds change nothing on screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;

public class SlideConfirmBinding2 extends RelativeContentBinding {
	public static final ViewDataBinding.IncludedLayouts includes = null;

	// Maps view ids to their index in the bindings array
	public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 6 are found by id; slot 0, the ConstraintLayout, comes from its binding tag.
        viewsWithIds.put(ViewIds.click_container, 1);
        viewsWithIds.put(ViewIds.img_slide, 2);
        viewsWithIds.put(ViewIds.icon, 3);
        viewsWithIds.put(ViewIds.title, 4);
        viewsWithIds.put(ViewIds.description1, 5);
        viewsWithIds.put(ViewIds.confirm_Btn, 6);
    }

	public long dirtyFlags = -1;

	public final ConstraintLayout rootLayout;

	public SlideConfirmBinding2(final DataBindingComponent bindingComponent, final View root) {
		// 7 slots: highest index 6 for confirm_Btn, plus one.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
	}

	public SlideConfirmBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// Argument order follows the RelativeContentBinding constructor, not slot order: slot 1
		// first, then 6, 5, 3, 2, 4.
		super(bindingComponent, root, 0, (RelativeLayout) bindings[1], (TextView) bindings[6], (TextView) bindings[5],
				(ImageView) bindings[3], (View) bindings[2], (TextView) bindings[4]);
		// Slot 0 is read after the super call because its field is declared in this class.
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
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
		// A pass only resets the flag, since no view receives a value.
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
