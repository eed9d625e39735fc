/*
 * Binds a one-time-code screen layout by exposing its views as final fields and offering static
 * inflate methods that build the binding from the layout resource. Calls flow from
 * inflate(LayoutInflater) to inflate(LayoutInflater, Object), which asks
 * ViewDataBinding.inflateInternal to inflate the layout with no parent and without attaching it,
 * then casts the result to this type. Many fields take their value from a constructor parameter
 * with a different name, so check the constructor before relying on a field name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.common.design.customViews.CountDownTextView;
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;
import com.eltara.ma.app.common.design.customViews.EltaRaOtpEditText;

public abstract class EltaRaOtpBinding extends ViewDataBinding {
  public final ImageView backIcon;

  /**
   * Holds the titleText constructor argument.
   */
  public final TextView confirmBtn;

  /**
   * Holds the countDownText constructor argument.
   */
  public final CountDownTextView countDown;

  public final Flow codeFlow;

  public final TextView descriptionText;

  public final ViewFlipper flipper;

  public final ImageView logoView;

  public final FrameLayout frameIconLayout;

  public final EltaRaHeader header;

  public final ViewFlipper otpFlipper;

  public final ImageView icon;

  public final EltaRaOtpEditText otpInput;

  /**
   * Receives the resendText argument, while otpTentative below receives timerText.
   */
  public final TextView otpError;

  public final TextView otpTentative;

  public final ProgressBar progress;

  public final ProgressBar verifyLoadingBar;

  public final TextView errorText;

  public final TextView infoText;

  /**
   * Holds the footerLayout constructor argument.
   */
  public final ConstraintLayout stepperHeader;

  public final TextView submitText;

  public final TextView cancelText;

  public final TextView helpText;

  public EltaRaOtpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backIcon, TextView titleText,
      CountDownTextView countDownText, Flow codeFlow, TextView descriptionText,
      ViewFlipper contentFlipper, ImageView logoView, FrameLayout containerLayout,
      EltaRaHeader header, ViewFlipper otpFlipper, ImageView otpIcon, EltaRaOtpEditText otpInput,
      TextView resendText, TextView timerText, ProgressBar loadingBar,
      ProgressBar verifyLoadingBar, TextView errorText, TextView infoText,
      ConstraintLayout footerLayout, TextView submitText, TextView cancelText, TextView helpText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.confirmBtn = titleText;
    this.countDown = countDownText;
    this.codeFlow = codeFlow;
    this.descriptionText = descriptionText;
    this.flipper = contentFlipper;
    this.logoView = logoView;
    this.frameIconLayout = containerLayout;
    this.header = header;
    this.otpFlipper = otpFlipper;
    this.icon = otpIcon;
    this.otpInput = otpInput;
    this.otpError = resendText;
    this.otpTentative = timerText;
    this.progress = loadingBar;
    this.verifyLoadingBar = verifyLoadingBar;
    this.errorText = errorText;
    this.infoText = infoText;
    this.stepperHeader = footerLayout;
    this.submitText = submitText;
    this.cancelText = cancelText;
    this.helpText = helpText;
  }

  /**
   * Delegates with a null component to the two-argument overload; the value returned by
   * getDefaultComponent is not kept.
   */
  public static EltaRaOtpBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Inflates with a null parent and attachToParent false, so the root comes back detached and the
   * caller places getRoot() in its hierarchy. The cast relies on the runtime producing a subclass
   * of this type for the layout ID.
   */
  public static EltaRaOtpBinding inflate(LayoutInflater inflater,
      Object component) {
    return (EltaRaOtpBinding) ViewDataBinding.inflateInternal(inflater,
        LayoutIds.eltara_otp_layout, null, false, component);
  }
}
