/*
 * Maps a five-slot layout holding a back button, a progress container, a scroll view and a web
 * view into the parent's fields, and binds no data. executeBindings only clears the flags that
 * invalidateAll sets, so hasPendingBindings turns false after each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;

public class WebViewBinding8 extends WebViewBinding7 {

	public static final ViewDataBinding.IncludedLayouts includes = null;
	public static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		// Slot 0 is the root; every other view is found by id.
		viewIdMap.put(ViewIds.back_arrow, 1);
		viewIdMap.put(ViewIds.progress, 2);
		viewIdMap.put(ViewIds.scroll, 3);
		viewIdMap.put(ViewIds.web_view, 4);
	}

	public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	public long dirtyFlags = -1L;

	public WebViewBinding8(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
	}

	@Override
	public void executeBindings() {
		// No view depends on data, so clearing the flags is the whole pass.
		synchronized(this) {
			this.dirtyFlags = 0;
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

	public WebViewBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {

		super(bindingComponent, root, 0
			, (android.widget.ImageButton) bindings[1]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
			, (android.widget.ScrollView) bindings[3]
			, (android.webkit.WebView) bindings[4]);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Queues one empty pass, which clears the initial -1 flags.
		invalidateAll();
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
