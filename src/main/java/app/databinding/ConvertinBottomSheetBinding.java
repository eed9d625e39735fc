/*
 * Exposes the views of a bottom sheet layout, including a nested RadioOptionItemBinding for its
 * content, and builds instances through two static inflate methods. The one-argument inflate
 * forwards to the two-argument one. That one inflates the layout unattached and casts the result
 * to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;

public abstract class ConvertinBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;
  
  @NonNull
  public final RadioOptionItemBinding contentBinding;
  
  @NonNull
  public final View divider;
  
  @NonNull
  public final TextView actionButton;
  
  @NonNull
  public final ImageView stateIcon;
  
  @NonNull
  public final ImageView closeButton;
  
  @NonNull
  public final TextView messageText;
  
  /**
   * Fields are filled by position, not by parameter name: headerText is stored as actionButton,
   * titleText as messageText, iconStart as closeButton, iconEnd as stateIcon and actionText as
   * titleText.
   */
  public ConvertinBottomSheetBinding(Object bindingComponent, View root, int localFieldCount, TextView headerText, RadioOptionItemBinding contentBinding, TextView titleText, ImageView iconStart, ImageView iconEnd, View divider, TextView actionText) {
    super(bindingComponent, root, localFieldCount);
    this.actionButton = headerText;
    this.contentBinding = contentBinding;
    this.messageText = titleText;
    this.closeButton = iconStart;
    this.stateIcon = iconEnd;
    this.divider = divider;
    this.titleText = actionText;
  }
  
  @NonNull
  public static ConvertinBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is fetched but not used; null goes to the two-argument inflate.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }
  
  @NonNull
  public static ConvertinBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null parent with attachToParent false yields a detached root, so the caller must add it to
    // a container itself. The cast succeeds only if the inflated binding is an instance of this
    // type; otherwise it throws ClassCastException.
    return (ConvertinBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.convertin_bottom_sheet, null, false, bindingComponent);
  }
}
