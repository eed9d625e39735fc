/*
 * Shows a gift item's category title in a row that also has a separator. setGiftItem, or
 * setVariable with id 14, keeps the item in the field obtain, sets dirty bit 0x1 and requests a
 * rebind. invalidateAll sets bit 0x2 instead. On the rebind, executeBindings takes and clears the
 * flags under the lock. For either bit it writes the title, or an empty string when the item or
 * its title is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.adapters.TextBindingAdapter;
import com.eltara.ma.app.data.models.renveLin.GiftItem;

public class GiftItemBinding3 extends GiftItemBinding2 {

	public static final ViewDataBinding.IncludedLayouts includes = null;
	public static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		viewIdMap.put(ViewIds.left_separator, 2);
	}

	public final RelativeLayout rootLayout;
	public long dirtyFlags = -1L;

	public GiftItemBinding3(DataBindingComponent bindingComponent, View root) {
		// Three slots: the root at 0, the title text at 1 and the separator, found by id, at 2.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
	}

	@Override
	public void setGiftItem(GiftItem giftItem) {
		// Stored before the flag is set, so the requested pass reads the new item.
		this.obtain = giftItem;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(14);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String categoryTitle = null;
		com.eltara.ma.app.data.models.renveLin.GiftItem giftItem = this.obtain;

		boolean giftItemGetCategoryTitleNull = false;
		java.lang.String giftItemGetCategoryTitle = null;

		// Runs on the first pass too, because the initial -1 and invalidateAll's 0x2 both fall
		// inside mask 0x3.
		if ((dirtyFlags & 0x3L) != 0) {
			if (giftItem != null) {
				giftItemGetCategoryTitle = obtain.getCategoryTitle();
			}
			giftItemGetCategoryTitleNull = (giftItemGetCategoryTitle) == (null);
			if ((dirtyFlags & 0x3L) != 0) {
				if (giftItemGetCategoryTitleNull) {
					dirtyFlags |= 0x8L;
				} else {
					dirtyFlags |= 0x4L;
				}
			}

			// Example: an item with no category title, or no item at all, gives "".
			categoryTitle = ((giftItemGetCategoryTitleNull) ? ("") : (giftItemGetCategoryTitle));
		}
		if ((dirtyFlags & 0x3L) != 0) {
			TextBindingAdapter.setText(this.titleText, categoryTitle);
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
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	public GiftItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {

		super(bindingComponent, root, 0
			, (android.view.View) bindings[2]
			, (android.widget.TextView) bindings[1]);
		// The root is not passed to the parent, so this class keeps it in its own field.
		this.rootLayout = (android.widget.RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.titleText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (14 == variableId) {
			// The cast throws ClassCastException for a variable that is not a GiftItem.
			setGiftItem((GiftItem) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
