/*
 * Binds a basket item layout to an ESIMFeesResponse held in the bindable feesResponse field, and
 * keeps references to its delete button, fee layout, flipper and text views. Instances come from
 * the inflate methods, which produce a detached root. The fee data is supplied afterwards through
 * setFeesResponse, which is abstract and so implemented by a concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.data.models.esim.ESIMFeesResponse;

public abstract class EsimBasketItemBinding extends ViewDataBinding {
  @Bindable
  public ESIMFeesResponse feesResponse;
  
  @NonNull
  public final ImageView deleteButton;
  
  @NonNull
  public final LinearLayout feesLayout;
  
  @NonNull
  public final ViewFlipper flipper;
  
  @NonNull
  public final TextView titleText;
  
  @NonNull
  public final TextView descriptionText;
  
  @NonNull
  public final TextView priceText;
  
  @NonNull
  public final TextView dataText;
  
  @NonNull
  public final TextView validityText;

  @NonNull
  public final View freeLayout;
  
  /**
   * Views are stored by position: iconImage becomes deleteButton and contentLayout becomes
   * feesLayout, while the rest keep their names.
   */
  public EsimBasketItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconImage, LinearLayout contentLayout, ViewFlipper flipper, TextView titleText, TextView descriptionText, TextView priceText, TextView dataText, TextView validityText, View freeLayout) {
    super(bindingComponent, root, localFieldCount);
    this.deleteButton = iconImage;
    this.feesLayout = contentLayout;
    this.flipper = flipper;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.priceText = priceText;
    this.dataText = dataText;
    this.validityText = validityText;
    this.freeLayout = freeLayout;
  }
  
  @NonNull
  public static EsimBasketItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is fetched but not forwarded; null goes to the two-argument inflate.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }
  
  @NonNull
  public static EsimBasketItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Same detached inflation as the one-argument form, but the given binding component is passed
    // through to inflateInternal.
    return (EsimBasketItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.esim_basket_item, null, false, bindingComponent);
  }
  
  /**
   * Abstract, so each concrete binding decides how a new response reaches the views; until it is
   * called, feesResponse stays null.
   */
  public abstract void setFeesResponse(@Nullable ESIMFeesResponse feesResponse);
}
