/*
 * Binds a one-time-code entry screen that has no layout variables. mapBindings gathers 23 views:
 * the root, the view in slot 1 and the countdown view are found by tag, and the rest are looked up
 * by id into slots 3 to 22. After the constructor calls invalidateAll, the single dirty bit 0x1
 * makes executeBindings give the countdown view its format and text key through TextBindings.
 * Later passes do nothing until invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class OtpBinding extends EltaRaOtpBinding {
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;

	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Each view id maps to its slot in the bindings array; slots run from 3 to 22, so the size
		// 23 given to mapBindings must grow with any new entry.
		sViewsWithIds.put(ViewIds.header_flipper, 3);
		sViewsWithIds.put(ViewIds.header, 4);
		sViewsWithIds.put(ViewIds.stepper_header, 5);
		sViewsWithIds.put(ViewIds.back_arrow, 6);
		sViewsWithIds.put(ViewIds.progress_header, 7);
		sViewsWithIds.put(ViewIds.step_number_textView, 8);
		sViewsWithIds.put(ViewIds.stepper_title, 9);
		sViewsWithIds.put(ViewIds.flipper, 10);
		sViewsWithIds.put(ViewIds.frame_icon_layout, 11);
		sViewsWithIds.put(ViewIds.frame_icon, 12);
		sViewsWithIds.put(ViewIds.icon, 13);
		sViewsWithIds.put(ViewIds.title, 14);
		sViewsWithIds.put(ViewIds.description, 15);
		sViewsWithIds.put(ViewIds.otp_edit_text, 16);
		sViewsWithIds.put(ViewIds.otp_error, 17);
		sViewsWithIds.put(ViewIds.otp_tentative, 18);
		sViewsWithIds.put(ViewIds.resend_otp, 19);
		sViewsWithIds.put(ViewIds.countdown_flow, 20);
		sViewsWithIds.put(ViewIds.confirm_btn, 21);
		sViewsWithIds.put(ViewIds.progress, 22);
	}

	// views
	public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

	public OtpBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes,
				sViewsWithIds));
	}

	public OtpBinding(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		super(bindingComponent, root, 0
				, (android.widget.ImageView) bindings[6]
				, (android.widget.TextView) bindings[21]
				, (com.eltara.ma.app.common.design.customViews.CountDownTextView) bindings[2]
				, (androidx.constraintlayout.helper.widget.Flow) bindings[20]
				, (android.widget.TextView) bindings[15]
				, (android.widget.ViewFlipper) bindings[10]
				, (android.widget.ImageView) bindings[12]
				, (android.widget.FrameLayout) bindings[11]
				, (com.eltara.ma.app.common.design.customViews.EltaRaHeader) bindings[4]
				, (android.widget.ViewFlipper) bindings[3]
				, (android.widget.ImageView) bindings[13]
				, (com.eltara.ma.app.common.design.customViews.EltaRaOtpEditText) bindings[16]
				, (android.widget.TextView) bindings[17]
				, (android.widget.TextView) bindings[18]
				, (android.widget.ProgressBar) bindings[22]
				, (android.widget.ProgressBar) bindings[7]
				, (android.widget.TextView) bindings[19]
				, (android.widget.TextView) bindings[8]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
				, (android.widget.TextView) bindings[1]
				, (android.widget.TextView) bindings[9]
				, (android.widget.TextView) bindings[14]
				);
		// The three cleared tags belong to the tag-found slots 0 to 2, now held in fields.
		this.confirmBtn.setTag(null);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.countDown.setTag(null);
		setRootTag(root);
		// Overwrites the all-ones initial flags with 0x1 and requests the first binding pass.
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
		// Reads and clears the flags under the lock, then updates views outside it, so an
		// invalidateAll during the update sets 0x1 again for another pass.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		if ((dirtyFlags & 0x1L) != 0) {
			// Both calls run only after a full invalidate, and the format is applied to the
			// countdown view before its text key.
			TextBindings.setCountDownFormat(this.countDown, "");
			TextBindings.setTextViewText(this.countDown, "app_w_0032");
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
		// There are no layout variables, so every id is rejected and false is returned.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
