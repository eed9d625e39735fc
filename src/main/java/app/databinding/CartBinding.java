/*
 * Binds a list screen layout to fixed text keys through the Android Data Binding library. The
 * two-argument constructor lets mapBindings collect eleven views into an array, and the
 * three-argument constructor hands them to the parent and to this class's own fields. The layout
 * has no variables or observed fields, so the only dirty bit is 0x1. invalidateAll sets that bit
 * and executeBindings consumes it, pushing four text keys through TextBindings; both share
 * mDirtyFlags under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class CartBinding extends RecyclerListBinding {
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Maps layout view ids to array slots 5 to 10, leaving slots 0 to 4 for the root and the views
	 * found by tag, so any new slot must stay below the size 11 passed to mapBindings.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(ViewIds.back_arrow, 5);
		sViewsWithIds.put(ViewIds.solde_layout, 6);
		sViewsWithIds.put(ViewIds.totletxt, 7);
		sViewsWithIds.put(ViewIds.modifier_panier, 8);
		sViewsWithIds.put(ViewIds.first_panier_list, 9);
		sViewsWithIds.put(ViewIds.progress, 10);
	}

	// views
	public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	public final android.widget.TextView primaryText;
	public final android.widget.TextView secondaryText;

	public CartBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes,
				sViewsWithIds));
	}

	public CartBinding(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		super(bindingComponent, root, 0
				, (android.widget.ImageButton) bindings[5]
				, (android.widget.TextView) bindings[4]
				, (androidx.recyclerview.widget.RecyclerView) bindings[9]
				, (android.widget.LinearLayout) bindings[8]
				, (android.widget.TextView) bindings[3]
				, (android.widget.ProgressBar) bindings[10]
				, (android.widget.RelativeLayout) bindings[6]
				, (android.widget.TextView) bindings[7]
				);
		// Five tags are cleared in all (title, root, primary, secondary and empty text), one for
		// each tag-found slot 0 to 4.
		this.titleText.setTag(null);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.primaryText = (android.widget.TextView) bindings[1];
		this.primaryText.setTag(null);
		this.secondaryText = (android.widget.TextView) bindings[2];
		this.secondaryText.setTag(null);
		this.emptyText.setTag(null);
		setRootTag(root);
		// The all-ones field initializer has already run by this point; invalidateAll narrows the
		// flags to 0x1, the only bit executeBindings tests, and requests the first pass.
		invalidateAll();
	}

	/**
	 * Reports true from construction until the first executeBindings, and again after each
	 * invalidateAll.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;

	/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// Copies and clears the flags in one locked step, so an invalidateAll that runs during the
		// view updates below sets a fresh bit for the next pass instead of being lost.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		if ((dirtyFlags & 0x1L) != 0) {
			TextBindings.setTextViewText(this.titleText, "app_w_0394");
			TextBindings.setTextViewText(this.primaryText, "app_w_0384");
			TextBindings.setTextViewText(this.secondaryText, "app_w_0386");
			TextBindings.setTextViewText(this.emptyText, "app_w_0105");
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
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
