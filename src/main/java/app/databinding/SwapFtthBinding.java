/*
 * Binds a form with a full name input, a phone input and several labels to fixed text keys.
 * mapBindings fills 17 slots, 0 to 8 by tag and 9 to 16 by id. Every slot except slot 1 goes to
 * the parent's fields, and slot 1 is kept here as labelText2. With no variables, invalidateAll
 * sets the only dirty bit, 0x1, and executeBindings sets the texts and hints in one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class SwapFtthBinding extends CardFormBinding {
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;

	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Covers slots 9 to 16; any new entry needs a slot below the size 17 given to mapBindings,
		// or a larger size.
		sViewsWithIds.put(ViewIds.header, 9);
		sViewsWithIds.put(ViewIds.backBtn, 10);
		sViewsWithIds.put(ViewIds.image_notification, 11);
		sViewsWithIds.put(ViewIds.image_favoris, 12);
		sViewsWithIds.put(ViewIds.image_profile_container, 13);
		sViewsWithIds.put(ViewIds.image_profile, 14);
		sViewsWithIds.put(ViewIds.container, 15);
		sViewsWithIds.put(ViewIds.progress, 16);
	}

	// views
	public final TextView labelText2;

	public SwapFtthBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes,
				sViewsWithIds));
	}

	public SwapFtthBinding(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		super(bindingComponent, root, 0
				, (android.widget.ImageButton) bindings[10]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
				, (android.widget.TextView) bindings[3]
				, (com.google.android.material.textfield.TextInputEditText) bindings[7]
				, (com.google.android.material.textfield.TextInputLayout) bindings[6]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
				, (android.widget.ImageButton) bindings[12]
				, (android.widget.ImageView) bindings[11]
				, (android.widget.ImageView) bindings[14]
				, (androidx.cardview.widget.CardView) bindings[13]
				, (android.widget.TextView) bindings[8]
				, (com.google.android.material.textfield.TextInputEditText) bindings[5]
				, (com.google.android.material.textfield.TextInputLayout) bindings[4]
				, (android.widget.ProgressBar) bindings[16]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
				, (android.widget.TextView) bindings[2]
				);
		// Nine tags are cleared in all, matching the tag-found slots 0 to 8.
		this.titleText.setTag(null);
		this.phoneEditText.setTag(null);
		this.phoneLayout.setTag(null);
		// Slot 1 is the one tagged view the parent has no field for, so it is cast and stored
		// here.
		this.labelText2 = (android.widget.TextView) bindings[1];
		this.labelText2.setTag(null);
		this.labelText.setTag(null);
		this.fullNameEditText.setTag(null);
		this.fullNameLayout.setTag(null);
		this.searchLayout.setTag(null);
		this.footerText.setTag(null);
		setRootTag(root);
		// Narrows the all-ones initial flags to 0x1 and requests the first pass.
		invalidateAll();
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

	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;

	/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		if ((dirtyFlags & 0x1L) != 0) {
			TextBindings.setTextViewText(this.titleText, "app_swap_ftth_003");
			// Each input gets a hint on both the edit text and its TextInputLayout, using a
			// different key for each.
			TextBindings.setTextInputEditHint(this.phoneEditText, "app_swap_ftth_008");
			TextBindings.setTextInputLayoutHint(this.phoneLayout, "app_swap_ftth_007");
			TextBindings.setTextViewText(this.labelText2, "app_swap_ftth_001");
			TextBindings.setTextViewText(this.labelText, "app_sub_ftth_036");
			TextBindings.setTextInputEditHint(this.fullNameEditText, "app_swap_ftth_005");
			TextBindings.setTextInputLayoutHint(this.fullNameLayout, "app_swap_ftth_004");
			TextBindings.setTextViewText(this.footerText, "app_swap_ftth_002");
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
		// The layout has no variables, so any variable id returns false.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
