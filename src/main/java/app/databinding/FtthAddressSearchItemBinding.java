/*
 * Binds one row of an address search list. Besides three views, it carries four variables: a
 * places response, a list state, a position and a callback, each read through a plain getter. The
 * setters are abstract, so a concrete subclass stores each value and decides what rebinding
 * follows. The static inflate methods build a detached row from the layout resource via
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.data.models.boutique.offers.FTTHPlacesResponse;
import com.eltara.ma.app.ui.boutique.ftthStore.callbacks.AddressCallback;
import com.eltara.ma.app.ui.boutique.ftthStore.enums.ListState;

public abstract class FtthAddressSearchItemBinding extends ViewDataBinding {
  /**
   * Stays null until a subclass stores a value here, which is why getPlacesResponse is marked
   * Nullable; the same holds for the other three variables.
   */
  public FTTHPlacesResponse mPlacesResponse;

  public ListState mListState;

  /**
   * A boxed Integer, so an unset position reads as null rather than zero, and unboxing it without
   * a check throws NullPointerException.
   */
  public Integer mPosition;

  public AddressCallback mCallback;

  public final TextView titleText;

  public final FrameLayout containerLayout;

  public final TextView subtitleText;

  public FtthAddressSearchItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, FrameLayout containerLayout,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.containerLayout = containerLayout;
    this.subtitleText = subtitleText;
  }

  /**
   * getPlacesResponse returns mPlacesResponse directly, so it reflects a value passed here only if
   * the implementing subclass writes it into that field.
   */
  public abstract void setPlacesResponse(FTTHPlacesResponse placesResponse);

  @Nullable
  public FTTHPlacesResponse getPlacesResponse() {
      return mPlacesResponse;
  }

  public abstract void setListState(ListState listState);

  @Nullable
  public ListState getListState() {
      return mListState;
  }

  public abstract void setPosition(Integer position);

  @Nullable
  public Integer getPosition() {
      return mPosition;
  }

  public abstract void setCallback(AddressCallback callback);

  @Nullable
  public AddressCallback getCallback() {
      return mCallback;
  }

  public static FtthAddressSearchItemBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Inflates the row with no parent and attachToParent false, so the returned root is detached and
   * the list machinery attaches it.
   */
  public static FtthAddressSearchItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return (FtthAddressSearchItemBinding) ViewDataBinding.inflateInternal(inflater,
        LayoutIds.ftth_address_search_item, null, false, component);
  }
}
