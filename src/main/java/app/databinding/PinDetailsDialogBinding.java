/*
 * Exposes the title, subtitle and MaterialCardView of the pin_details_dialog layout. It inflates
 * that layout through ViewDataBinding.inflateInternal with no parent, so the caller attaches the
 * returned root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.eltara.ma.app.LayoutIds;

public abstract class PinDetailsDialogBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  public final MaterialCardView card;

  public PinDetailsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, MaterialCardView card) {
    // Each of the three views is stored in the field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.card = card;
  }

  /**
   * Delegates to the overload below with a null component.
   */
  @NonNull
  public static PinDetailsDialogBinding inflate(@NonNull final LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static PinDetailsDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return ViewDataBinding.<PinDetailsDialogBinding>inflateInternal(inflater, LayoutIds.pin_details_dialog, null, false, component);
  }
}
