/*
 * Binds a gift list item layout, exposing its root view and title text, with the GiftItem held in
 * the bindable obtain field. setGiftItem is abstract and left to a concrete subclass. getGiftItem
 * returns whatever obtain currently holds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.data.models.renveLin.GiftItem;

public abstract class GiftItemBinding2 extends ViewDataBinding {
  /**
   * Read by getGiftItem; starts null because the constructor never sets it.
   */
  @Bindable
  public GiftItem obtain;
  
  @NonNull
  public final View rootView;
  
  @NonNull
  public final TextView titleText;
  
  public GiftItemBinding2(Object bindingComponent, View root, int localFieldCount, View rootView, TextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.rootView = rootView;
    this.titleText = titleText;
  }
  
  @NonNull
  public static GiftItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // The default component is fetched but not passed on; null goes to the two-argument inflate.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }
  
  @NonNull
  public static GiftItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates the layout detached from any parent and casts the result to this type.
    return (GiftItemBinding2)ViewDataBinding.inflateInternal(inflater, LayoutIds.club_inwi_kdo_next_level_item, null, false, bindingComponent);
  }
  
  public abstract void setGiftItem(@Nullable GiftItem giftItem);

  @Nullable
  public GiftItem getGiftItem() {
      // Returns null until obtain has been assigned.
      return obtain;
  }
}
