/*
 * Binds a layout whose root includes one child layout and hands all data work to that child
 * binding. The constructor maps eight slots, puts the include in slot 1, passes it to the parent
 * as contentBinding and registers it as a contained binding. invalidateAll, hasPendingBindings and
 * executeBindings each act on this binding's flags first and then on the child. As a result, the
 * child rebinds whenever this binding does.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.ViewIds;

public class ConfirmationBinding2 extends ConvertinBottomSheetBinding {

	public static final ViewDataBinding.IncludedLayouts includes;
	public static final SparseIntArray viewIdMap;

	static {
		// Eight entries, one per slot; entry 0, the root, pulls convertin_item into slot 1.
		includes = new ViewDataBinding.IncludedLayouts(8);
		includes.setIncludes(0
				, new String[] {"convertin_item"}
				, new int[] {1}
				, new int[] {LayoutIds.convertin_item});
		viewIdMap = new SparseIntArray();
		viewIdMap.put(ViewIds.slide, 2);
		viewIdMap.put(ViewIds.ic_back, 3);
		viewIdMap.put(ViewIds.icon, 4);
		viewIdMap.put(ViewIds.title, 5);
		viewIdMap.put(ViewIds.description, 6);
		viewIdMap.put(ViewIds.confirm_btn, 7);
	}

	public final RelativeLayout rootLayout;
	public long dirtyFlags = -1L;

	public ConfirmationBinding2(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdMap));
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			// This binding writes to no view itself, so it just clears its flags before running
			// the child's pending bindings.
			dirtyFlags = 0x0L;
		}
		ViewDataBinding.executeBindingsOn(contentBinding);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the child counts as pending for the whole layout.
		if (contentBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Any nonzero value marks this binding pending until the next executeBindings clears
			// it.
			dirtyFlags = 0x2L;
		}
		// Invalidates the child first so the rebind requested next also refreshes the included
		// views.
		contentBinding.invalidateAll();
		requestRebind();
	}

	public ConfirmationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {

		// Slot 1 must hold the binding that mapBindings built for the include; the cast throws if
		// the included layout yields another binding type.
		super(bindingComponent, root, 1
			, (android.widget.TextView) bindings[7]
			, (app.databinding.RadioOptionItemBinding) bindings[1]
			, (android.widget.TextView) bindings[6]
			, (android.widget.ImageView) bindings[3]
			, (android.widget.ImageView) bindings[4]
			, (android.view.View) bindings[2]
			, (android.widget.TextView) bindings[5]);
		// Links the child to this binding so the child's rebinds go through this one.
		setContainedBinding(this.contentBinding);
		this.rootLayout = (android.widget.RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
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
