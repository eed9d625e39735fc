/*
 * Binds a contact form layout that has no data variables. The constructor maps the view tree into
 * a 30-slot array, passes the views to FormBinding2 and marks everything dirty. executeBindings
 * reads and clears dirtyFlags under the lock. If bit 0x1 was set, it then gives ten labels and
 * input hints fixed strings through TextBindings, and only invalidateAll sets that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class ContactFormBinding2 extends FormBinding2 {
	public static final ViewDataBinding.IncludedLayouts includes = null;

	// Maps view ids to their index in the bindings array
	public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Slots 11 to 29 are found by view id. Slots 0 to 10 are absent here, so mapBindings fills
        // them from the views' binding tags.
        viewsWithIds.put(ViewIds.click_container, 11);
        viewsWithIds.put(ViewIds.img_slide, 12);
        viewsWithIds.put(ViewIds.back_arrow, 13);
        viewsWithIds.put(ViewIds.form_cl, 14);
        viewsWithIds.put(ViewIds.icon_cl, 15);
        viewsWithIds.put(ViewIds.icon, 16);
        viewsWithIds.put(ViewIds.product_spinner, 17);
        viewsWithIds.put(ViewIds.name_input_container, 18);
        viewsWithIds.put(ViewIds.nameEditText, 19);
        viewsWithIds.put(ViewIds.last_name_input_container, 20);
        viewsWithIds.put(ViewIds.lastNameEditText, 21);
        viewsWithIds.put(ViewIds.entreprise_input_container, 22);
        viewsWithIds.put(ViewIds.entrepriseEditText, 23);
        viewsWithIds.put(ViewIds.message_input_container, 24);
        viewsWithIds.put(ViewIds.messageEditText, 25);
        viewsWithIds.put(ViewIds.cl_success, 26);
        viewsWithIds.put(ViewIds.icon_success_cl, 27);
        viewsWithIds.put(ViewIds.icon_succces, 28);
        viewsWithIds.put(ViewIds.progress_load, 29);
    }

	/**
	 * Nonzero means a rebind is pending; invalidateAll sets it to 0x1 and executeBindings resets
	 * it to 0.
	 */
	public long dirtyFlags = -1;

	public final ScrollView scrollView;

	public ContactFormBinding2(final DataBindingComponent bindingComponent, final View root) {
		// 30 slots: the highest index, 29 for progress_load, plus one.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, includes, viewsWithIds));
	}

	public ContactFormBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// Slot order follows the FormBinding2 constructor; a slot holding a view of another type
		// throws ClassCastException at its cast.
		super(bindingComponent, root, 0, (ImageButton) bindings[13], (ConstraintLayout) bindings[26],
				(RelativeLayout) bindings[11], (TextView) bindings[7], (TextView) bindings[2], (TextView) bindings[9],
				(TextInputEditText) bindings[23], (ConstraintLayout) bindings[22], (TextInputLayout) bindings[5],
				(ConstraintLayout) bindings[14], (ImageView) bindings[16], (ConstraintLayout) bindings[15],
				(ImageView) bindings[28], (ConstraintLayout) bindings[27], (View) bindings[12],
				(TextInputEditText) bindings[21], (ConstraintLayout) bindings[20], (TextInputLayout) bindings[4],
				(TextInputEditText) bindings[25], (ConstraintLayout) bindings[24], (TextInputLayout) bindings[6],
				(TextInputEditText) bindings[19], (ConstraintLayout) bindings[18], (TextInputLayout) bindings[3],
				(AppCompatSpinner) bindings[17], (ProgressBar) bindings[29], (TextView) bindings[10],
				(TextView) bindings[1], (TextView) bindings[8]);
		// Clears the binding tags of the eleven views found by tag, slots 0 to 10, now that fields
		// hold them.
		this.headerText.setTag(null);
		this.hintText.setTag(null);
		this.optionalText.setTag(null);
		this.firstLayout.setTag(null);
		this.addressLayout.setTag(null);
		this.scrollView = (ScrollView) bindings[0];
		this.scrollView.setTag(null);
		this.cityLayout.setTag(null);
		this.regionLayout.setTag(null);
		this.submitLabel.setTag(null);
		this.titleText.setTag(null);
		this.errorText.setTag(null);
		// Tags the root with this binding, then invalidateAll marks all dirty and requests the
		// first rebind.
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
		long dirtyFlags = 0;
		synchronized (this) {
			// Copying and clearing in one locked step means an invalidateAll that arrives during
			// the view updates stays pending for the next pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		// With 0x1 the only flag, this block runs whole or not at all: after invalidateAll the
		// flags are 1, 1 & 0x1 is 1, and all ten texts are set.
		if ((dirtyFlags & 0x1L) != 0) {
			TextBindings.setTextViewText(this.headerText, "app_w_638");
			TextBindings.setTextViewText(this.hintText, "app_w_629");
			TextBindings.setTextViewText(this.optionalText, "app_w_640");
			TextBindings.setTextInputHint(this.firstLayout, "app_w_636");
			TextBindings.setTextInputHint(this.addressLayout, "app_w_635");
			TextBindings.setTextInputHint(this.cityLayout, "app_w_637");
			TextBindings.setTextInputHint(this.regionLayout, "app_w_634");
			TextBindings.setTextViewText(this.submitLabel, "app_w_641");
			TextBindings.setTextViewText(this.titleText, "app_w_628");
			TextBindings.setTextViewText(this.errorText, "app_w_639");
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// The layout declares no variables, so every id is rejected.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are tracked, so no change is ever reported.
		return false;
	}
}
