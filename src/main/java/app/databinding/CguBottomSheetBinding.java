/*
 * Holds typed, final references to the views of one bottom-sheet layout and can create itself by
 * inflating that layout. The constructor hands the binding component, root and local field count
 * to ViewDataBinding first, then stores each received view. Both inflate methods end in
 * ViewDataBinding.inflateInternal with LayoutIds.eltara_cgu_bottom_sheet, no parent and attach set
 * to false, so the caller gets a detached root view and must add it to a parent itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;

public abstract class CguBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView acceptText;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView declineText;

  @NonNull
  public final View divider;

  /**
   * Filled from the constructor parameter named checkBox, not one named checkboxBtn.
   */
  @NonNull
  public final AppCompatCheckBox checkboxBtn;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Parameters are positional and their order differs from the field order, so match by name when
   * adding or moving a view; three TextViews of the same type could be swapped without any compile
   * error.
   */
  public CguBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, AppCompatCheckBox checkBox, TextView acceptText,
      RelativeLayout contentLayout, FrameLayout container, View divider, TextView titleText,
      TextView declineText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.acceptText = acceptText;
    this.container = container;
    this.titleText = titleText;
    this.declineText = declineText;
    this.divider = divider;
    this.checkboxBtn = checkBox;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static CguBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static CguBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // With a null parent, LayoutInflater does not turn the root element's layout_ attributes into
    // layout params, and false keeps the inflated view unattached.
    return ViewDataBinding.<CguBottomSheetBinding>inflateInternal(inflater, LayoutIds.eltara_cgu_bottom_sheet, null, false, component);
  }
}
