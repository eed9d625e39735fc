/*
 * Abstract binding for one row of an order tracking status list. It holds a step icon view, a text
 * view and the bound status item. A subclass must implement setItem, and inflate builds an
 * instance through the data binding runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.common.design.customViews.StateFrameLayout;
import com.eltara.ma.app.common.design.customViews.StateTextView;
import com.eltara.ma.app.data.models.orderTracking.OrderTrackingStatusItem;

public abstract class OrderTrackingStatusSubStepBinding extends ViewDataBinding {
  @NonNull
  public final StateFrameLayout stepIcon;

  @NonNull
  public final StateTextView text;

  @Bindable
  public OrderTrackingStatusItem item;

  protected OrderTrackingStatusSubStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StateFrameLayout stepIcon,
      StateTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stepIcon = stepIcon;
    this.text = text;
  }

  public abstract void setItem(@Nullable OrderTrackingStatusItem item);

  @NonNull
  public static OrderTrackingStatusSubStepBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent, false attach flag and null binding component mean the root view is not
    // added to any hierarchy, so the caller must attach it.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.item_order_tracking_status_sub_step, null, false, null);
  }
}
