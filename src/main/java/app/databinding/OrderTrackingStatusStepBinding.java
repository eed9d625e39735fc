/*
 * Declares the binding for one order tracking step: a state-aware title, icon and subtitle plus
 * the OrderTrackingStatusItem shown in them. A subclass supplies the views and implements setItem,
 * and the static inflate methods create it from the step layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.common.design.customViews.StateImageView;
import com.eltara.ma.app.common.design.customViews.StateTextView;
import com.eltara.ma.app.data.models.orderTracking.OrderTrackingStatusItem;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class OrderTrackingStatusStepBinding extends ViewDataBinding {
	public final StateTextView stepTitle;

	public final StateImageView stepIcon;

	public final StateTextView stepSubtitle;

	/**
	 * Not written by this class; only setItem implementations or callers assign it.
	 */
	public OrderTrackingStatusItem item;

	public OrderTrackingStatusStepBinding(final Object _bindingComponent, final View _root,
			final int _localFieldCount, final StateTextView stepTitle, final StateImageView stepIcon,
			final StateTextView stepSubtitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.stepTitle = stepTitle;
		this.stepIcon = stepIcon;
		this.stepSubtitle = stepSubtitle;
	}

	public abstract void setItem(OrderTrackingStatusItem item);

	public static OrderTrackingStatusStepBinding inflate(final LayoutInflater inflater) {
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, null);
	}

	public static OrderTrackingStatusStepBinding inflate(final LayoutInflater inflater, final Object component) {
		// No parent and attachToParent false, so the root comes back detached for the caller to
		// add to a container.
		return (OrderTrackingStatusStepBinding) ViewDataBinding.inflateInternal(inflater,
				LayoutIds.item_order_tracking_status_step, null, false, component);
	}
}
