/*
 * Holds typed references to the views of the advance_recharge_error_bottom_sheet layout, plus two
 * bindable strings, title and message. Callers get an instance from inflate and then set text
 * through setTitle and setMessage, which a concrete subclass implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.eltara.ma.app.LayoutIds;

public abstract class AdvanceRechargeErrorBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  @NonNull
  public final Chip retryChip;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView footerText;

  @Bindable
  public String title;

  @Bindable
  public String message;

  /**
   * Views are matched by position, not by name. The iconView parameter becomes closeButton, so a
   * caller must keep this exact order.
   */
  public AdvanceRechargeErrorBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView headerText, Chip retryChip, MaterialCardView cardView,
      TextView amountText, TextView balanceText, ImageView iconView, View divider,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.retryChip = retryChip;
    this.cardView = cardView;
    this.amountText = amountText;
    this.balanceText = balanceText;
    this.closeButton = iconView;
    this.divider = divider;
    this.footerText = footerText;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setMessage(@Nullable String message);

  @NonNull
  public static AdvanceRechargeErrorBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates using DataBindingUtil's default component, which stays null unless the app has set
    // one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdvanceRechargeErrorBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, so the caller must attach it
    // to a window or container itself.
    return ViewDataBinding.<AdvanceRechargeErrorBottomSheetBinding>inflateInternal(inflater, LayoutIds.advance_recharge_error_bottom_sheet, null, false, component);
  }
}
