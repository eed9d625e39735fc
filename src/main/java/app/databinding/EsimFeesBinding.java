/*
 * Shows one fee entry in a card: a price from the fee amount, a line from its title, the value of
 * OfferManager.getActiveMdn and three fixed text keys. setFeesResponse, or setVariable with id 8,
 * stores the response, sets dirty bit 0x1 and requests a rebind. invalidateAll sets bit 0x2
 * instead. executeBindings takes and clears the flags under the lock. It recomputes the
 * response-based texts when either bit is set, and the fixed texts and the OfferManager value only
 * for bit 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.adapters.TextBindingAdapter;
import com.eltara.ma.app.data.models.esim.ESIMFeesResponse;
import app.image.TextUtils;
import app.session.OfferManager;

public class EsimFeesBinding extends EsimBasketItemBinding {

	public static final ViewDataBinding.IncludedLayouts includes = null;
	public static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		viewIdMap.put(ViewIds.flipper, 6);
		viewIdMap.put(ViewIds.fees_layout, 7);
		viewIdMap.put(ViewIds.delete, 8);
		viewIdMap.put(com.eltara.ma.app.R.id.free_layout, 9);
	}

	public final MaterialCardView cardView;
	public long dirtyFlags = -1L;

	public EsimFeesBinding(DataBindingComponent bindingComponent, View root) {
		// Uses 10 slots: slot 0 is the card, slots 1-5 are text views, and slots 6-8 are the
		// id-only views mapped above, slot 9 the free layout.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIdMap));
	}

	@Override
	public void setFeesResponse(ESIMFeesResponse feesResponse) {
		// The field is set before the flag, so the pass requested below sees the new response.
		this.feesResponse = feesResponse;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		// Notifies listeners of property id 8, the same id that setVariable accepts.
		notifyPropertyChanged(8);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// Reads the field once, so the whole pass works on one response even if the setter runs
		// again meanwhile.
		com.eltara.ma.app.data.models.esim.ESIMFeesResponse feesResponse = this.feesResponse;
		// This local holds the fee string, not the view; the view is this.titleText, used further
		// down.
		java.lang.String titleText = null;
		java.math.BigDecimal feesResponseGetFees = null;
		java.lang.String feesResponseGetTitle = null;
		boolean feesResponseGetFeesFeesResponseNullFeesResponseGetFeesToString = false;
		boolean feesResponseGetTitleNull = false;
		java.lang.String descriptionTextAppw0376ActiveMdn = null;
		java.lang.String feesResponseGetTitleNullCategoryTitleFeesResponseGetTitle = null;
		java.lang.String formatNumberFeesResponseGetFeesToStringFalse = null;

		// Mask 0x3 covers the setter's bit 0x1 and invalidateAll's bit 0x2, so the first pass also
		// computes these texts, from a null response.
		if ((dirtyFlags & 0x3L) != 0) {

			if (feesResponse != null) {
				feesResponseGetFees = feesResponse.getFees();

				feesResponseGetTitle = feesResponse.getTitle();
			}
			// With a null response or null fees, the string stays null and formatNumber receives
			// null.
			feesResponseGetFeesFeesResponseNullFeesResponseGetFeesToString = (feesResponseGetFees) == (null);

			if (!feesResponseGetFeesFeesResponseNullFeesResponseGetFeesToString) {
				titleText = feesResponseGetFees.toString();
			}
			feesResponseGetTitleNull = (feesResponseGetTitle) == (null);
			if ((dirtyFlags & 0x3L) != 0) {
				if (feesResponseGetTitleNull) {
					dirtyFlags |= 0x8L;
				} else {
					dirtyFlags |= 0x4L;
				}
			}

			// Example: fees of 1500.00 give the string "1500.00", which is passed to formatNumber
			// with false as its second argument to build the price text.
			formatNumberFeesResponseGetFeesToStringFalse = TextUtils.INSTANCE.formatNumber(titleText, false);

			// A missing title is shown as an empty string instead of null.
			feesResponseGetTitleNullCategoryTitleFeesResponseGetTitle = ((feesResponseGetTitleNull) ? ("") : (feesResponseGetTitle));
		}
		// In this class only invalidateAll sets bit 0x2, so a new response does not read
		// OfferManager again.
		if ((dirtyFlags & 0x2L) != 0) {
			descriptionTextAppw0376ActiveMdn = OfferManager.INSTANCE.getActiveMdn();
		}
		if ((dirtyFlags & 0x2L) != 0) {
			com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.titleText, "app_sub_274");
			TextBindingAdapter.setText(this.descriptionText, descriptionTextAppw0376ActiveMdn);
			com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.validityText, "app_w_0376");
		}
		if ((dirtyFlags & 0x3L) != 0) {
			TextBindingAdapter.setText(this.priceText, formatNumberFeesResponseGetFeesToStringFalse);
			com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.dataText, feesResponseGetTitleNullCategoryTitleFeesResponseGetTitle);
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

	public EsimFeesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

		super(bindingComponent, root, 0
			, (android.widget.ImageView) bindings[8]
			, (android.widget.LinearLayout) bindings[7]
			, (android.widget.ViewFlipper) bindings[6]
			, (android.widget.TextView) bindings[3]
			, (android.widget.TextView) bindings[5]
			, (android.widget.TextView) bindings[1]
			, (android.widget.TextView) bindings[4]
			, (android.widget.TextView) bindings[2]
			, (android.view.View) bindings[9]);
		this.titleText.setTag(null);
		// Slot 0 is the card root; it is a field of this class, not of the parent, so it is
		// assigned after super returns.
		this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
		this.cardView.setTag(null);
		this.descriptionText.setTag(null);
		this.priceText.setTag(null);
		this.dataText.setTag(null);
		this.validityText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (8 == variableId) {
			// A variable of the wrong type makes this cast throw ClassCastException.
			setFeesResponse((ESIMFeesResponse) variable);
		}
		else {
			// Any other id is refused and reported with false.
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
