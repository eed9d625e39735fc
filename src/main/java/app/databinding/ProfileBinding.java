/*
 * Binds a profile edit form, with two radio options and two text inputs, to fixed text keys. The
 * two-argument constructor lets mapBindings fill 28 slots: 0 to 10 by tag and 11 to 27 by the ids
 * below. The three-argument constructor passes them to the parent in its parameter order. With no
 * variables or observed fields, the only dirty bit, 0x1, is set by invalidateAll, and
 * executeBindings then sets ten texts, hints and radio labels in one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class ProfileBinding extends RadioFormBinding {
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;

	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(ViewIds.click_container, 11);
		sViewsWithIds.put(ViewIds.img_slide, 12);
		sViewsWithIds.put(ViewIds.back_arrow, 13);
		sViewsWithIds.put(ViewIds.initial_container, 14);
		sViewsWithIds.put(ViewIds.image, 15);
		sViewsWithIds.put(ViewIds.title_c, 16);
		sViewsWithIds.put(ViewIds.radio_group, 17);
		sViewsWithIds.put(ViewIds.prenom_input_container, 18);
		sViewsWithIds.put(ViewIds.prenom_layout, 19);
		sViewsWithIds.put(ViewIds.error_ic, 20);
		sViewsWithIds.put(ViewIds.new_email_input_container, 21);
		sViewsWithIds.put(ViewIds.name_layout, 22);
		sViewsWithIds.put(ViewIds.name_error_ic, 23);
		sViewsWithIds.put(ViewIds.message_error_text_view, 24);
		sViewsWithIds.put(ViewIds.succes_container, 25);
		sViewsWithIds.put(ViewIds.success_img, 26);
		sViewsWithIds.put(ViewIds.progress, 27);
	}

	public ProfileBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes,
				sViewsWithIds));
	}

	public ProfileBinding(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// Slot 0, the root constraint layout, goes to the parent as one of its fields, so this
		// class keeps no separate root field.
		super(bindingComponent, root, 0
				, (android.widget.ImageView) bindings[13]
				, (android.widget.RelativeLayout) bindings[11]
				, (android.widget.TextView) bindings[7]
				, (android.widget.TextView) bindings[9]
				, (android.widget.ImageView) bindings[20]
				, (android.widget.ImageView) bindings[15]
				, (android.view.View) bindings[12]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
				, (android.widget.TextView) bindings[24]
				, (com.google.android.material.textfield.TextInputEditText) bindings[6]
				, (android.widget.ImageView) bindings[23]
				, (com.google.android.material.textfield.TextInputLayout) bindings[22]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
				, (com.google.android.material.textfield.TextInputEditText) bindings[5]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
				, (com.google.android.material.textfield.TextInputLayout) bindings[19]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
				, (android.widget.RadioGroup) bindings[17]
				, (android.widget.RadioButton) bindings[3]
				, (android.widget.RadioButton) bindings[4]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
				, (android.widget.ImageView) bindings[26]
				, (android.widget.TextView) bindings[16]
				, (android.widget.TextView) bindings[2]
				, (android.widget.TextView) bindings[8]
				, (android.widget.TextView) bindings[1]
				, (android.widget.TextView) bindings[10]
				);
		// Eleven tags are cleared here, one for each tag-found slot 0 to 10.
		this.helperText.setTag(null);
		this.footerText.setTag(null);
		this.headerLayout.setTag(null);
		this.nameInput.setTag(null);
		this.phoneInput.setTag(null);
		this.firstOption.setTag(null);
		this.secondOption.setTag(null);
		this.subtitleText.setTag(null);
		this.noteText.setTag(null);
		this.titleText.setTag(null);
		this.errorText.setTag(null);
		setRootTag(root);
		// The all-ones initializer has already run; invalidateAll narrows the flags to 0x1, so
		// hasPendingBindings stays true until the first executeBindings.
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
			// The flags are copied and zeroed under the lock so that a concurrent invalidateAll is
			// not lost; it sets 0x1 again for the next pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		if ((dirtyFlags & 0x1L) != 0) {
			TextBindings.setTextViewText(this.helperText, "app_prof_042");
			TextBindings.setTextViewText(this.footerText, "app_bill_001");
			// The two input hints go on the edit texts rather than on their layouts, and the radio
			// labels use a separate TextBindings call for radio buttons.
			TextBindings.setTextInputEditHint(this.nameInput, "app_prof_040");
			TextBindings.setTextInputEditHint(this.phoneInput, "app_prof_041");
			TextBindings.setRadioButtonText(this.firstOption, "app_prof_039");
			TextBindings.setRadioButtonText(this.secondOption, "app_prof_038");
			TextBindings.setTextViewText(this.subtitleText, "app_prof_036");
			TextBindings.setTextViewText(this.noteText, "app_w_0473");
			TextBindings.setTextViewText(this.titleText, "app_prof_035");
			TextBindings.setTextViewText(this.errorText, "app_w_0474");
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
		// Every variable id is rejected, since the layout declares none.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are tracked, so a field change never triggers a rebind.
		return false;
	}
}
