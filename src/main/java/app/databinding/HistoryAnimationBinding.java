/*
 * Binds an animation history layout without data variables. The constructor maps seven views,
 * passes six to LottieAnimationBinding, keeps valueText itself and schedules a rebind.
 * executeBindings then gives the title, value and subtitle text views fixed strings through
 * TextBindings whenever invalidateAll has set bit 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class HistoryAnimationBinding extends LottieAnimationBinding {
	public static final ViewDataBinding.IncludedLayouts includes = null;

	// Maps view ids to their index in the bindings array
	public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Slots 4 to 6 are found by id; slots 0 to 3 come from binding tags, as mapBindings does
        // for unmapped views.
        viewsWithIds.put(ViewIds.animationView, 4);
        viewsWithIds.put(ViewIds.img, 5);
        viewsWithIds.put(ViewIds.historique_container, 6);
    }

	/**
	 * Nonzero means a rebind is pending; the constructor's invalidateAll leaves it at 0x1.
	 */
	public long dirtyFlags = -1;

	/**
	 * Held only by this class, not by LottieAnimationBinding.
	 */
	public final TextView valueText;

	public HistoryAnimationBinding(final DataBindingComponent bindingComponent, final View root) {
		// 7 slots: highest index 6 for historique_container, plus one.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
	}

	public HistoryAnimationBinding(final DataBindingComponent bindingComponent, final View root,
			final Object[] bindings) {
		super(bindingComponent, root, 0, (LottieAnimationView) bindings[4], (ConstraintLayout) bindings[0],
				(TextView) bindings[2], (ConstraintLayout) bindings[6], (ImageView) bindings[5],
				(TextView) bindings[1]);
		this.contentContainer.setTag(null);
		this.titleText.setTag(null);
		// Assigned after the super call, since the final field belongs to this class; slot 3 must
		// be a TextView or the cast throws.
		this.valueText = (TextView) bindings[3];
		this.valueText.setTag(null);
		this.subtitleText.setTag(null);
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
			// Read and clear under the lock; the text updates below run outside it.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		// After invalidateAll the flags are 1, 1 & 0x1 is 1, so all three texts are set.
		if ((dirtyFlags & 0x1L) != 0) {
			TextBindings.setTextViewText(this.titleText, "app_ci_068");
			TextBindings.setTextViewText(this.valueText, "app_ci_036");
			TextBindings.setTextViewText(this.subtitleText, "app_ci_067");
		}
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
