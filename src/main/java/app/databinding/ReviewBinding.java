/*
 * Binds a review prompt layout whose six text views all receive the same argument through
 * TextBindings. mapBindings fills 16 slots, 0 to 6 by tag and 7 to 15 by id, and the
 * three-argument constructor hands them to the parent. invalidateAll sets the single dirty bit
 * 0x1, which executeBindings consumes, so the texts are set once per full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class ReviewBinding extends GuidelineLayoutBinding {
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;

	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Covers slots 7 to 15 for the id-matched views; the 16 passed to mapBindings is the
		// highest slot plus one.
		sViewsWithIds.put(ViewIds.click_container, 7);
		sViewsWithIds.put(ViewIds.img_slide, 8);
		sViewsWithIds.put(ViewIds.stars_img, 9);
		sViewsWithIds.put(ViewIds.bad_review, 10);
		sViewsWithIds.put(ViewIds.bad_icon, 11);
		sViewsWithIds.put(ViewIds.good_review, 12);
		sViewsWithIds.put(ViewIds.good_icon, 13);
		sViewsWithIds.put(ViewIds.guidelineRight, 14);
		sViewsWithIds.put(ViewIds.guidelineLeft, 15);
	}

	public ReviewBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes,
				sViewsWithIds));
	}

	public ReviewBinding(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		super(bindingComponent, root, 0
				, (android.widget.ImageView) bindings[11]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
				, (android.widget.RelativeLayout) bindings[7]
				, (android.widget.TextView) bindings[6]
				, (android.widget.TextView) bindings[1]
				, (android.widget.ImageView) bindings[13]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
				, (android.widget.TextView) bindings[4]
				, (androidx.constraintlayout.widget.Guideline) bindings[15]
				, (androidx.constraintlayout.widget.Guideline) bindings[14]
				, (android.view.View) bindings[8]
				, (android.widget.TextView) bindings[2]
				, (android.widget.ImageView) bindings[9]
				, (android.widget.TextView) bindings[3]
				, (android.widget.TextView) bindings[5]
				);
		// The seven cleared tags match the seven tag-found slots 0 to 6.
		this.topLayout.setTag(null);
		this.footerText.setTag(null);
		this.titleText.setTag(null);
		this.labelText.setTag(null);
		this.subtitleText.setTag(null);
		this.actionText.setTag(null);
		this.noteText.setTag(null);
		setRootTag(root);
		// Replaces the all-ones initial flags with 0x1 and requests the first pass.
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
			// Takes a snapshot and clears the flags under the lock; bits set after this point wait
			// for the next pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		if ((dirtyFlags & 0x1L) != 0) {
			// These six calls are the only view updates, and they run only when bit 0x1 was set.
			TextBindings.setTextViewText(this.footerText, "");
			TextBindings.setTextViewText(this.titleText, "");
			TextBindings.setTextViewText(this.labelText, "");
			TextBindings.setTextViewText(this.subtitleText, "");
			TextBindings.setTextViewText(this.actionText, "");
			TextBindings.setTextViewText(this.noteText, "");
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
		// The layout has no variables, so any id returns false.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Nothing is observed, so this always reports no change.
		return false;
	}
}
