/*
 * Holds typed, final references to the views of a password-verification fragment layout and can
 * create itself by inflating that layout. The constructor passes the binding component, root and
 * local field count to ViewDataBinding, then stores each view, mapping parameters to fields partly
 * by different names. Both inflate methods end in ViewDataBinding.inflateInternal with
 * LayoutIds.fragment_sav_verify_password, no parent and no attach.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;

public abstract class SavVerifyPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView errorText;

  /**
   * Custom header view of type EltaRaHeader, stored as received.
   */
  @NonNull
  public final EltaRaHeader header;

  /**
   * Typed as a TextView and filled from the constructor parameter named titleText.
   */
  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextInputEditText inputField;

  /**
   * Views arrive by position in an order unlike the fields; progressBar is stored as progress and
   * titleText as submitButton, so match by name when changing the list.
   */
  public SavVerifyPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, FrameLayout container, EltaRaHeader header,
      TextInputEditText inputField, TextInputLayout inputLayout, ProgressBar progressBar,
      TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progressBar;
    this.errorText = errorText;
    this.header = header;
    this.submitButton = titleText;
    this.subtitleText = subtitleText;
    this.container = container;
    this.inputLayout = inputLayout;
    this.inputField = inputField;
  }

  @NonNull
  public static SavVerifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static SavVerifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // The returned root view is unattached and its layout_ attributes are not turned into layout
    // params because no parent is given.
    return ViewDataBinding.<SavVerifyPasswordBinding>inflateInternal(inflater, LayoutIds.fragment_sav_verify_password, null, false, component);
  }
}
