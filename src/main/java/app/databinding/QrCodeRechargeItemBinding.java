/*
 * Declares typed fields for a recharge row's root, text views, chip, guideline and radio button,
 * plus an item field read through getItem. Storing the item is left to subclasses through the
 * abstract setItem. Static helpers inflate the row layout into a concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.data.models.myLine.qrCode.QrCodeRechargeItem;

public abstract class QrCodeRechargeItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Chip chip;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView detailsText;

  /**
   * Read by getItem. This class never writes it, so it stays null unless a subclass assigns it.
   */
  public QrCodeRechargeItem mItem;

  public QrCodeRechargeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleText, Chip chip, Guideline guideline,
      TextView subtitleText, RadioButton radioButton, TextView detailsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.chip = chip;
    this.guideline = guideline;
    this.subtitleText = subtitleText;
    this.radioButton = radioButton;
    this.detailsText = detailsText;
  }

  /**
   * Each subclass decides how a new item is stored and when the row is rebound. Null is allowed.
   */
  public abstract void setItem(@Nullable QrCodeRechargeItem value);

  @Nullable
  public QrCodeRechargeItem getItem() {
      return mItem;
  }

  /**
   * Passes a null component to the two-argument inflate.
   */
  public static QrCodeRechargeItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static QrCodeRechargeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<QrCodeRechargeItemBinding>inflateInternal(inflater, LayoutIds.qr_code_recharge_item, null, false, component);
  }
}
