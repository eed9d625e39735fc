/*
 * Abstract holder for a layout's twelve views: a back button, message and status texts, a
 * countdown text, the OTP input inside a FrameLayout and a LinearLayout, a progress bar, and
 * submit and cancel texts. It only stores what its constructor receives. Locating and casting the
 * views is left to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.common.design.customViews.CountDownTextView;
import com.eltara.ma.app.common.design.customViews.EltaRaOtpEditText;

public abstract class OtpVerificationBinding4 extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView messageText;

  /**
   * CountDownTextView and EltaRaOtpEditText are app views. A subclass cast fails if the layout has
   * a plain TextView or EditText at these positions.
   */
  @NonNull
  public final CountDownTextView resendCountdownText;

  @NonNull
  public final TextView changeNumberText;

  @NonNull
  public final FrameLayout otpContainer;

  @NonNull
  public final LinearLayout otpLayout;

  @NonNull
  public final EltaRaOtpEditText otpInput;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView hintText;

  /**
   * Its visibility is not set here, so the state declared in the layout holds until other code
   * changes it.
   */
  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView cancelText;

  public OtpVerificationBinding4(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageButton backButton, @NonNull TextView messageText,
      @NonNull CountDownTextView resendCountdownText, @NonNull TextView changeNumberText,
      @NonNull FrameLayout otpContainer, @NonNull LinearLayout otpLayout,
      @NonNull EltaRaOtpEditText otpInput, @NonNull TextView errorText, @NonNull TextView hintText,
      @NonNull ProgressBar loadingProgress, @NonNull TextView submitText,
      @NonNull TextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.messageText = messageText;
    this.resendCountdownText = resendCountdownText;
    this.changeNumberText = changeNumberText;
    this.otpContainer = otpContainer;
    this.otpLayout = otpLayout;
    this.otpInput = otpInput;
    this.errorText = errorText;
    this.hintText = hintText;
    this.loadingProgress = loadingProgress;
    this.submitText = submitText;
    this.cancelText = cancelText;
  }
}
