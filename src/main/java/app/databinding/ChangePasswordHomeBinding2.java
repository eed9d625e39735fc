/*
 * Wires a 22-slot view layout to the fields of its parent binding class and writes a fixed text
 * key into each of seven text views through TextBindings.setTextViewText. The first constructor
 * collects the views with mapBindings and hands the array to the second constructor. That
 * constructor passes the views to the parent, clears their binding tags and calls invalidateAll.
 * invalidateAll sets dirty bit 0x1 and asks for a rebind. executeBindings then takes and clears
 * the flags under the lock and writes the texts when that bit was set. No other method in this
 * class sets a dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;

public class ChangePasswordHomeBinding2 extends ChangePasswordHomeBinding {

	/**
	 * Null tells mapBindings that this layout pulls in no included layouts.
	 */
	public static final ViewDataBinding.IncludedLayouts includes = null;
	public static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		// Views found only by id take slots 8-20, and slots 0-7 are the root and the seven text
		// views. Slot 21 is the submit button. That makes 22 slots, the count passed to mapBindings.
		viewIdMap.put(ViewIds.back_arrow, 8);
		viewIdMap.put(ViewIds.header_progress, 9);
		viewIdMap.put(ViewIds.step_number_textView, 10);
		viewIdMap.put(ViewIds.separator, 11);
		viewIdMap.put(ViewIds.scroll_view, 12);
		viewIdMap.put(ViewIds.receive_otp_layout, 13);
		viewIdMap.put(ViewIds.contact_line, 14);
		viewIdMap.put(ViewIds.icon_otp, 15);
		viewIdMap.put(ViewIds.separator_layout, 16);
		viewIdMap.put(ViewIds.imageView2, 17);
		viewIdMap.put(ViewIds.cin_layout, 18);
		viewIdMap.put(ViewIds.icon_cin, 19);
		viewIdMap.put(ViewIds.progress, 20);
		viewIdMap.put(ViewIds.submit_button, 21);
	}

	public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	/**
	 * Every bit is set until the constructor's invalidateAll narrows the value to 0x1; this
	 * initializer runs only after the parent constructor returns.
	 */
	public long dirtyFlags = -1L;

	public ChangePasswordHomeBinding2(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, includes, viewIdMap));
	}

	@Override
	public void executeBindings() {
		// Copies and clears the flags in one locked step, so a bit set by another thread during
		// this pass is either in the copy or kept for the next pass, never lost.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// The keys are fixed, so running this block again just rewrites the same texts.
		if ((dirtyFlags & 0x1L) != 0) {
			com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.headerText, "app_chg_pwd_home_004");
			com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.emailText, "app_chg_pwd_home_005");
			com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.hintText, "app_chg_pwd_home_002");
			com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.oldPasswordText, "app_w_0164");
			com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.confirmText, "app_w_0152");
			com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.subtitleText, "app_chg_pwd_home_003");
			com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.messageText, "app_chg_pwd_home_001");
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Read under the same lock as the writers, so it sees a flag set on another thread.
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
		// Schedules executeBindings rather than running it now; the flag set above tells that pass
		// to write the texts.
		requestRebind();
	}

	public ChangePasswordHomeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {

		// The casts must follow the parent constructor's parameter order and match the real view
		// classes in the layout, or construction fails with ClassCastException.
		super(bindingComponent, root, 0
			, (android.widget.ImageView) bindings[8]
			, (android.widget.TextView) bindings[6]
			, (android.widget.RelativeLayout) bindings[18]
			, (android.widget.TextView) bindings[7]
			, (android.widget.TextView) bindings[14]
			, (android.widget.TextView) bindings[4]
			, (android.widget.TextView) bindings[2]
			, (android.widget.ProgressBar) bindings[9]
			, (android.widget.TextView) bindings[1]
			, (android.widget.ImageView) bindings[19]
			, (android.widget.ImageView) bindings[15]
			, (android.widget.ImageView) bindings[17]
			, (android.widget.ProgressBar) bindings[20]
			, (android.widget.TextView) bindings[5]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
			, (androidx.core.widget.NestedScrollView) bindings[12]
			, (android.view.View) bindings[11]
			, (android.widget.RelativeLayout) bindings[16]
			, (android.widget.TextView) bindings[10]
			, (android.widget.TextView) bindings[3]
			, (android.widget.Button) bindings[21]);
		// Clears the tag that mapBindings read to locate each bound text view and the root.
		this.headerText.setTag(null);
		this.emailText.setTag(null);
		this.hintText.setTag(null);
		this.oldPasswordText.setTag(null);
		this.confirmText.setTag(null);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.subtitleText.setTag(null);
		this.messageText.setTag(null);
		// Stores this binding on the root view so it can be looked up from the view later.
		setRootTag(root);
		// Comes after every field is assigned because the pass it queues reads those fields.
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// The layout declares no variables, so every id is refused with false.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Nothing observable is registered, so no field change triggers a rebind.
		return false;
	}
}
