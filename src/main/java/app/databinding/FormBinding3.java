/*
 * Abstract data-binding holder for a code-entry form. It has six EditText inputs, labels, an error
 * message text, next, submit, cancel and help texts, a loading container, a progress bar and a
 * footer, and the single constructor stores each of them in a final public field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class FormBinding3 extends ViewDataBinding {


  public final TextView titleText;

  public final ImageView logo;

  public final Guideline guideline;

  public final View divider;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final TextView labelFour;

  public final Guideline guidelineEnd;

  public final ConstraintLayout loadingContainer;

  public final TextView messageErrorTextView;

  public final TextView labelSix;

  public final TextView nextBtn;

  public final View separator;

  public final EditText otpFifthNumberET;

  public final EditText otpFirstNumberET;

  public final EditText otpFourthNumberET;

  public final ConstraintLayout inputsLayout;

  public final EditText otpSecondNumberET;

  public final EditText otpSixthNumberET;

  public final EditText otpThirdNumberET;

  public final ProgressBar progressBar;

  public final ConstraintLayout buttonsLayout;

  public final TextView submitText;

  public final TextView cancelText;

  public final TextView helpText;

  public final LinearLayout footerLayout;

  public final TextView footerText;

  /**
   * Parameters are positional and many share a type (TextView, EditText, ConstraintLayout,
   * Guideline). A caller that swaps two of them compiles but attaches a view to the wrong field.
   */
  public FormBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView logo, Guideline guideline, View divider, TextView labelOne,
      TextView labelTwo, TextView labelThree, TextView labelFour, Guideline guidelineEnd,
      ConstraintLayout formLayout, TextView labelFive, TextView labelSix, TextView labelSeven,
      View separator, EditText firstInput, EditText secondInput, EditText thirdInput,
      ConstraintLayout inputsLayout, EditText fourthInput, EditText fifthInput, EditText sixthInput,
      ProgressBar progressBar, ConstraintLayout buttonsLayout, TextView submitText,
      TextView cancelText, TextView helpText, LinearLayout footerLayout, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.logo = logo;
    this.guideline = guideline;
    this.divider = divider;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.guidelineEnd = guidelineEnd;
    // Three parameters are stored under other names: formLayout becomes loadingContainer,
    // labelFive becomes messageErrorTextView and labelSeven becomes nextBtn.
    this.loadingContainer = formLayout;
    this.messageErrorTextView = labelFive;
    this.labelSix = labelSix;
    this.nextBtn = labelSeven;
    this.separator = separator;
    // EditText parameters are not stored in ordinal order. firstInput goes to otpFifthNumberET,
    // secondInput to otpFirstNumberET and thirdInput to otpFourthNumberET; below, fourthInput goes
    // to otpSecondNumberET, fifthInput to otpSixthNumberET and sixthInput to otpThirdNumberET.
    // Code that reads the fields by digit position must go by the field names, not by the
    // constructor order.
    this.otpFifthNumberET = firstInput;
    this.otpFirstNumberET = secondInput;
    this.otpFourthNumberET = thirdInput;
    this.inputsLayout = inputsLayout;
    this.otpSecondNumberET = fourthInput;
    this.otpSixthNumberET = fifthInput;
    this.otpThirdNumberET = sixthInput;
    this.progressBar = progressBar;
    this.buttonsLayout = buttonsLayout;
    this.submitText = submitText;
    this.cancelText = cancelText;
    this.helpText = helpText;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
  }
}
