/*
 * Binds an eight-slot layout with a back button, an image, a description and two spinners, and
 * writes two fixed text keys when dirty bit 0x1 is set. The second constructor passes the views to
 * the parent, keeps the root itself, clears binding tags and calls invalidateAll. invalidateAll
 * sets bit 0x1 and requests a rebind. executeBindings writes the texts when that bit is in the
 * flags it takes and clears under the lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;

public class ServiceDetailBinding4 extends SpinnerFormBinding {

	public static final ViewDataBinding.IncludedLayouts includes = null;
	public static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		// Slots 3-7 are found by id; slots 1 and 2 are tagged text views and slot 0 is the root.
		viewIdMap.put(ViewIds.back_arrow, 3);
		viewIdMap.put(ViewIds.service_image, 4);
		viewIdMap.put(ViewIds.description_text, 5);
		viewIdMap.put(ViewIds.rubrique_spinner, 6);
		viewIdMap.put(ViewIds.language_spinner, 7);
	}

	public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	public long dirtyFlags = -1L;

	public ServiceDetailBinding4(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdMap));
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// Nothing in this class sets any bit other than 0x1.
		if ((dirtyFlags & 0x1L) != 0) {
			com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.helpText, "app_id_372");
			com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.subtitleText, "app_id_358");
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	public ServiceDetailBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {

		// A slot cast to a class other than that of its view throws ClassCastException during
		// construction.
		super(bindingComponent, root, 0
			, (android.widget.ImageButton) bindings[3]
			, (android.widget.TextView) bindings[2]
			, (android.widget.TextView) bindings[5]
			, (androidx.appcompat.widget.AppCompatSpinner) bindings[7]
			, (androidx.appcompat.widget.AppCompatSpinner) bindings[6]
			, (android.widget.ImageView) bindings[4]
			, (android.widget.TextView) bindings[1]);
		this.titleText.setTag(null);
		// The root is a field of this class, so it is assigned after super returns.
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.subtitleText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// No variables are declared, so every id is refused.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
