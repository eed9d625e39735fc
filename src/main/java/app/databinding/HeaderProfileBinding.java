/*
 * Fills five text views of a header layout with fixed text keys through
 * TextBindings.setTextViewText. The first constructor maps 13 slots. The second passes twelve of
 * them to the parent, keeps slot 1 as its own headerText, clears the binding tags and calls
 * invalidateAll. invalidateAll sets dirty bit 0x1 and requests a rebind. executeBindings writes
 * the five texts when it finds that bit in the flags it takes and clears under the lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;

public class HeaderProfileBinding extends AcquisitionConfirmChangeOfferBinding {

	public static final ViewDataBinding.IncludedLayouts includes = null;
	public static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		// Views with no binding expressions are found by id in slots 6-12; slots 0-5 are the root
		// and the tagged text views.
		viewIdMap.put(ViewIds.header, 6);
		viewIdMap.put(ViewIds.backBtn, 7);
		viewIdMap.put(ViewIds.image_notification, 8);
		viewIdMap.put(ViewIds.image_favoris, 9);
		viewIdMap.put(ViewIds.image_profile_container, 10);
		viewIdMap.put(ViewIds.image_profile, 11);
		viewIdMap.put(ViewIds.progress, 12);
	}

	public final android.widget.TextView headerText;
	public long dirtyFlags = -1L;

	public HeaderProfileBinding(DataBindingComponent bindingComponent, View root) {
		// 13 covers slots 0 through 12.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewIdMap));
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// The initial -1 and invalidateAll both include bit 0x1, so the texts are written on the
		// first pass.
		if ((dirtyFlags & 0x1L) != 0) {
			com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.titleText, "app_sub_297");
			com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.subtitleText, "app_sub_296");
			com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.detailText, "app_sub_295");
			com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.headerText, "app_sub_001");
			com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.captionText, "app_sub_294");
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

	public HeaderProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

		super(bindingComponent, root, 0
			, (android.widget.ImageButton) bindings[7]
			, (android.widget.TextView) bindings[5]
			, (android.widget.TextView) bindings[4]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
			, (android.widget.TextView) bindings[3]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
			, (android.widget.ImageButton) bindings[9]
			, (android.widget.ImageView) bindings[8]
			, (android.widget.ImageView) bindings[11]
			, (androidx.cardview.widget.CardView) bindings[10]
			, (android.widget.ProgressBar) bindings[12]
			, (android.widget.TextView) bindings[2]);
		this.titleText.setTag(null);
		this.subtitleText.setTag(null);
		this.contentLayout.setTag(null);
		this.detailText.setTag(null);
		// headerText is declared here rather than in the parent, so it is assigned after super
		// returns.
		this.headerText = (android.widget.TextView) bindings[1];
		this.headerText.setTag(null);
		this.captionText.setTag(null);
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
		// No observable fields are watched, so every change returns false.
		return false;
	}
}
