/*
 * Declares an abstract binding for a layout of six AppCompatEditText fields, keeping final
 * references to them, an indicator view, the root ConstraintLayout and a FrameLayout container.
 * Its constructor forwards component, root and observable-field count to ViewDataBinding and
 * stores the views. The static inflate methods create the concrete binding from the layout
 * resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;

public abstract class OtpInputBinding extends ViewDataBinding {
  @NonNull
  public final View indicatorView;

  @NonNull
  public final AppCompatEditText otpFifthNumberET;

  @NonNull
  public final AppCompatEditText otpFirstNumberET;

  @NonNull
  public final AppCompatEditText otpFourthNumberET;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatEditText otpSecondNumberET;

  @NonNull
  public final AppCompatEditText otpSixthNumberET;

  @NonNull
  public final AppCompatEditText otpThirdNumberET;

  @NonNull
  public final FrameLayout container;

  public OtpInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View indicatorView, AppCompatEditText digitOne, AppCompatEditText digitTwo,
      AppCompatEditText digitThree, ConstraintLayout rootLayout, AppCompatEditText digitFour,
      AppCompatEditText digitFive, AppCompatEditText digitSix, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorView = indicatorView;
    this.otpFifthNumberET = digitOne;
    this.otpFirstNumberET = digitTwo;
    this.otpFourthNumberET = digitThree;
    this.rootLayout = rootLayout;
    this.otpSecondNumberET = digitFour;
    this.otpSixthNumberET = digitFive;
    this.otpThirdNumberET = digitSix;
    this.container = container;
  }

  /**
   * Uses the default DataBindingComponent set through DataBindingUtil, which is null when none was
   * set.
   */
  @NonNull
  public static OtpInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OtpInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the binding with no parent and attachToParent false, so the caller attaches the
    // returned root.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.eltara_otp_text_view, null, false, component);
  }
}
