/*
 * Holds final references to the views of one screen layout: six EditText code fields inside a
 * container, title, subtitle, error, attempts, timer and resend labels, a progress bar and a next
 * control, so screen code can reach each view without an id lookup. A concrete subclass of this
 * abstract ViewDataBinding does the binding work and calls the constructor once with every view in
 * a fixed order. The constructor passes the bookkeeping arguments to the base class first, then
 * stores each view. The fields are final, so they point at the same view objects for the binding's
 * whole life.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract because ViewDataBinding's binding methods are left to a subclass; this class only fixes
 * which views exist and under which names.
 */
public abstract class AddressFormBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout barprogress;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView resendOtpTextView;

  @NonNull
  public final Guideline guideline2;

  /**
   * A ConstraintLayout Group: changing its visibility or elevation applies to every view it
   * references, not just to one view.
   */
  @NonNull
  public final Group header;

  @NonNull
  public final TextView messageErrorTextView;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final View view1;

  @NonNull
  public final EditText otpFifthNumberET;

  @NonNull
  public final EditText otpFirstNumberET;

  @NonNull
  public final EditText otpFourthNumberET;

  @NonNull
  public final ConstraintLayout otpInputContainer;

  @NonNull
  public final EditText otpSecondNumberET;

  @NonNull
  public final EditText otpSixthNumberET;

  @NonNull
  public final EditText otpThirdNumberET;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final View view2;

  @NonNull
  public final TextView stepCounterTextView;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final TextView attemptsTextView;

  @NonNull
  public final TextView timerTextView;

  @NonNull
  public final LinearLayout linearLayout1;

  /**
   * Parameters are matched to fields by position only, and most of them share a type, so swapping
   * two TextView or EditText arguments still compiles but binds fields to the wrong views.
   */
  public AddressFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTextView, ImageView imageView1, ConstraintLayout constraintLayout1,
      Guideline guideline1, ConstraintLayout constraintLayout2,
      ConstraintLayout constraintLayout3, TextView textView2, TextView textView3, TextView subtitleTextView,
      TextView textView5, Guideline guideline2, Group group1, TextView textView6, TextView textView7,
      TextView textView8, View view1, EditText editText1, EditText editText2, EditText editText3,
      ConstraintLayout constraintLayout4, EditText editText4, EditText editText5, EditText editText6,
      ProgressBar progressBar1, ConstraintLayout constraintLayout5, View view2, TextView textView9,
      ConstraintLayout constraintLayout6, TextView textView10, TextView textView11,
      LinearLayout linearLayout1) {
    // Must come first; the base constructor stores the root view and sizes its table of observed
    // local fields from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
    this.backButton = imageView1;
    this.barprogress = constraintLayout1;
    this.guideline1 = guideline1;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.subtitleTextView = subtitleTextView;
    this.resendOtpTextView = textView5;
    this.guideline2 = guideline2;
    this.header = group1;
    this.messageErrorTextView = textView6;
    this.textView7 = textView7;
    this.nextBtn = textView8;
    this.view1 = view1;
    // The six code fields do not arrive in reading order: editText1 to editText6 fill fifth,
    // first, fourth, second, sixth and third, so an argument list built left to right would
    // scramble the digits.
    this.otpFifthNumberET = editText1;
    this.otpFirstNumberET = editText2;
    this.otpFourthNumberET = editText3;
    this.otpInputContainer = constraintLayout4;
    this.otpSecondNumberET = editText4;
    this.otpSixthNumberET = editText5;
    this.otpThirdNumberET = editText6;
    this.progressBar = progressBar1;
    this.constraintLayout5 = constraintLayout5;
    this.view2 = view2;
    this.stepCounterTextView = textView9;
    this.constraintLayout6 = constraintLayout6;
    this.attemptsTextView = textView10;
    this.timerTextView = textView11;
    this.linearLayout1 = linearLayout1;
  }
}
