/*
 * Binds a layout with a title, header, list and empty text. The inflate methods build it from
 * LayoutIds.fragment_order_tracking_status, and the constructor stores the four views under their
 * parameter names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;

/**
 * Holds final references to one layout's four views, including the custom EltaRaHeader.
 */
public abstract class OrderTrackingStatusBinding2 extends ViewDataBinding {


  public final TextView titleText;

  public final EltaRaHeader header;

  public final RecyclerView list;

  public final TextView emptyText;

  public OrderTrackingStatusBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, EltaRaHeader header, RecyclerView list, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.header = header;
    this.list = list;
    this.emptyText = emptyText;
  }

  /**
   * Single-argument form that forwards to the two-argument inflate with a null component.
   */
  public static OrderTrackingStatusBinding2 inflate(LayoutInflater inflater) {
    // The default component is fetched but a null component is passed on.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static OrderTrackingStatusBinding2 inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given and attachToParent is false, so the returned binding's root is not yet in
    // any hierarchy and the caller must attach it.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_order_tracking_status, null, false, component);
  }
}
