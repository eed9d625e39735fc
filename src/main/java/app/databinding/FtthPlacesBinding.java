/*
 * Binds one address search result row. The setters for the places response, position and list
 * state each store the value, set that variable's dirty bit, notify its property id and request a
 * rebind. executeBindings later reads the three stored values and updates only the views whose
 * inputs changed: the title follows the response name, the subtitle's visibility follows the
 * position, and its text key follows the list state. mDirtyFlags, guarded by the object lock, is
 * shared by the setters, invalidateAll, hasPendingBindings and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;
import com.eltara.ma.app.data.models.boutique.offers.FTTHPlacesResponse;
import com.eltara.ma.app.ui.boutique.ftthStore.callbacks.AddressCallback;
import com.eltara.ma.app.ui.boutique.ftthStore.enums.ListState;

public class FtthPlacesBinding extends FtthAddressSearchItemBinding {
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// Only the icon container gets an id slot (3); slots 0 to 2 hold the root and the two
		// tagged text views.
		sViewsWithIds.put(ViewIds.icon, 3);
	}
	// views
	public final RelativeLayout rootLayout;

	public FtthPlacesBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	public FtthPlacesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (android.widget.TextView) bindings[2]
				, (android.widget.FrameLayout) bindings[3]
				, (android.widget.TextView) bindings[1]
		);
		this.titleText.setTag(null);
		this.rootLayout = (android.widget.RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.subtitleText.setTag(null);
		setRootTag(root);
		// invalidateAll replaces the all-ones initial flags with 0x10, a bit covered by all three
		// masks in executeBindings, so the first pass sets every bound view.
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

	@Override
	public void setCallback(AddressCallback Callback) {
		this.mCallback = Callback;
	}
	@Override
	public void setPlacesResponse(FTTHPlacesResponse PlacesResponse) {
		this.mPlacesResponse = PlacesResponse;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(14);
		super.requestRebind();
	}
	@Override
	public void setPosition(Integer Position) {
		this.mPosition = Position;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(22);
		super.requestRebind();
	}
	@Override
	public void setListState(ListState ListState) {
		this.mListState = ListState;
		synchronized (this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(25);
		super.requestRebind();
	}

	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;

	/* flag mapping
        flag 0 (0x1L): placesResponse
        flag 1 (0x2L): position
        flag 3 (0x8L): listState
        flag 4 (0x10L): null
        flag 5 (0x20L): listState == ListState.SUCCESS ? true : false
        flag 6 (0x40L): listState == ListState.SUCCESS ? true : false
        flag 7 (0x80L): mPlacesResponse.getName() == null ? true : false
        flag 8 (0x100L): mPlacesResponse.getName() == null ? true : false
        flag 9 (0x200L): position == 0 ? View.VISIBLE : View.GONE
        flag 10 (0x400L): position == 0 ? View.VISIBLE : View.GONE
    flag mapping end*/

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		FTTHPlacesResponse placesResponse = this.mPlacesResponse;
		Integer position = this.mPosition;
		ListState listState = this.mListState;

		String stringValueOfPlaceResponseGetName = null;
		String viewListenerPojoPlacesResponseName;
		boolean viewListenerPojoNullPlacesResponseName;
		// Mask 0x11 matches when the response changed or after invalidateAll; the title is
		// recomputed only in those cases.
		if ((dirtyFlags & 0x11L) != 0) {
			// A null response yields a null name, which is then handled like any missing name.
			if (placesResponse != null) {
				// read mPlacesResponse.getName()
				viewListenerPojoPlacesResponseName = mPlacesResponse.getName();
			} else {
				viewListenerPojoPlacesResponseName = null;
			}
			// read mPlacesResponse.getName() == null ? true : false
			viewListenerPojoNullPlacesResponseName = viewListenerPojoPlacesResponseName == null;
			if ((dirtyFlags & 0x11L) != 0) {
				if (viewListenerPojoNullPlacesResponseName) {
					dirtyFlags |= 0x100L;
				} else {
					dirtyFlags |= 0x80L;
				}
			}
		} else {
			viewListenerPojoPlacesResponseName = null;
			viewListenerPojoNullPlacesResponseName = false;
		}

		int androidViewViewVISIBLEAndroidDatabindingViewViewUtilsGetPositionEqual0;
		if ((dirtyFlags & 0x12L) != 0) {
			// read position == 0
			boolean androidDatabindingViewViewUtilsGetPositionEqual0 = ViewDataBinding.safeUnbox(position) == 0;
			if ((dirtyFlags & 0x12L) != 0) {
				if (androidDatabindingViewViewUtilsGetPositionEqual0) {
					dirtyFlags |= 0x400L;
				} else {
					dirtyFlags |= 0x200L;
				}
			}
			androidViewViewVISIBLEAndroidDatabindingViewViewUtilsGetPositionEqual0 = ((androidDatabindingViewViewUtilsGetPositionEqual0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
		} else {
			// This placeholder is never applied, because setVisibility below runs under the same
			// 0x12 mask that computes the real value.
			androidViewViewVISIBLEAndroidDatabindingViewViewUtilsGetPositionEqual0 = 0;
		}

		String listStateStringValue;
		if ((dirtyFlags & 0x18L) != 0) {
			// read listState == ListState.SUCCESS ? true : false
			boolean listStateSUCCESS = (listState) == (ListState.SUCCESS);
			if ((dirtyFlags & 0x18L) != 0) {
				if (listStateSUCCESS) {
					dirtyFlags |= 0x40L;
				} else {
					dirtyFlags |= 0x20L;
				}
			}
			// SUCCESS selects the first key; any other state, null included, selects the second.
			listStateStringValue = ((listStateSUCCESS) ? ("app_sub_ftth_009") : ("app_sub_ftth_008"));
		} else {
			listStateStringValue = null;
		}

		if ((dirtyFlags & 0x11L) != 0) {
			// a missing name is shown as an empty text
			stringValueOfPlaceResponseGetName = ((viewListenerPojoNullPlacesResponseName) ? ("") : (viewListenerPojoPlacesResponseName));
		}
		if ((dirtyFlags & 0x11L) != 0) {
			adapters.TextViewAdapter.setText(this.titleText, stringValueOfPlaceResponseGetName);
		}
		// Example: after only setPosition(2), the flags are 0x2, so just this block runs and hides
		// the subtitle, while the title and the subtitle text keep their last values.
		if ((dirtyFlags & 0x12L) != 0) {
			this.subtitleText.setVisibility(androidViewViewVISIBLEAndroidDatabindingViewViewUtilsGetPositionEqual0);
		}
		if ((dirtyFlags & 0x18L) != 0) {
			TextBindings.setTextViewText(this.subtitleText, listStateStringValue);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x10L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// These ids match the ones each setter passes to notifyPropertyChanged. An unknown id
		// returns false and changes nothing, while a value of the wrong type throws
		// ClassCastException at the cast.
		if (14 == variableId) {
			setPlacesResponse((FTTHPlacesResponse) variable);
		}
		else if (22 == variableId) {
			setPosition((Integer) variable);
		}
		else if (25 == variableId) {
			setListState((ListState) variable);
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
