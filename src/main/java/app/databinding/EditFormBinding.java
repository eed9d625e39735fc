/*
 * Binds a form layout with six EditText fields, summary and total rows, a loading container with a
 * ProgressBar, and layout helpers: a Barrier, two Guidelines and a Group. The constructor passes
 * the component, root and local field count to ViewDataBinding and assigns thirty-four view
 * arguments to final fields. Many argument names differ from the fields they fill, so the position
 * of each argument decides which view a field holds.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class EditFormBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView iconImage;

  /**
   * A Barrier sits at the outer edge of the views it references, so anything constrained to it
   * moves when any referenced view grows or shrinks.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Guideline sideGuide;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView enterOtpDecriptionTxt;

  /**
   * unitText is filled from the argument subtitleText, while amountText is filled from the
   * argument unitText; trace names through the constructor rather than matching them by eye.
   */
  @NonNull
  public final TextView unitText;

  @NonNull
  public final Guideline topGuide;

  @NonNull
  public final Group header;

  @NonNull
  public final ConstraintLayout loadingContainer;

  @NonNull
  public final TextView messageErrorTextView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final View sideOverlay;

  @NonNull
  public final EditText otpFifthNumberET;

  @NonNull
  public final EditText otpFirstNumberET;

  @NonNull
  public final EditText otpFourthNumberET;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final EditText otpSecondNumberET;

  @NonNull
  public final EditText otpSixthNumberET;

  @NonNull
  public final EditText otpThirdNumberET;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ConstraintLayout subtotalLayout;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final ConstraintLayout totalLayout;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final LinearLayout tabRow;

  @NonNull
  public final TextView valueText;

  public EditFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionText, ImageView iconView, Barrier barrier, Guideline sideGuide,
      TextView captionText, ConstraintLayout container, View containerOverlay,
      TextView contentText, TextView priceText, TextView subcontentText, TextView subtitleText,
      Guideline topGuide, Group sideGroup, ConstraintLayout layout3, TextView textView22,
      TextView titleText, TextView totalText, View sideOverlay, EditText e1, EditText e2,
      EditText e3, ConstraintLayout mainLayout, EditText e4, EditText e5, EditText e6,
      ProgressBar loadingBar, ConstraintLayout subtotalLayout, ConstraintLayout summaryLayout,
      TextView summaryText, ConstraintLayout totalLayout, TextView totalLabel, TextView unitText,
      LinearLayout tabRow, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.iconImage = iconView;
    this.barrier = barrier;
    this.sideGuide = sideGuide;
    this.captionText = captionText;
    this.container = container;
    this.divider = containerOverlay;
    this.contentText = contentText;
    this.priceText = priceText;
    this.enterOtpDecriptionTxt = subcontentText;
    this.unitText = subtitleText;
    this.topGuide = topGuide;
    // header is a Group filled from the argument sideGroup; setting its visibility changes that of
    // every view it references.
    this.header = sideGroup;
    this.loadingContainer = layout3;
    this.messageErrorTextView = textView22;
    this.titleText = titleText;
    // The argument totalText fills nextBtn, and textView22 fills messageErrorTextView.
    this.nextBtn = totalText;
    this.sideOverlay = sideOverlay;
    // The six EditTexts are assigned out of name order: e1 goes to otpFifthNumberET, e2 to
    // otpFirstNumberET, e3 to otpFourthNumberET, e4 to otpSecondNumberET, e5 to otpSixthNumberET
    // and e6 to otpThirdNumberET, with mainLayout sitting between e3 and e4 in the argument list.
    this.otpFifthNumberET = e1;
    this.otpFirstNumberET = e2;
    this.otpFourthNumberET = e3;
    this.mainLayout = mainLayout;
    this.otpSecondNumberET = e4;
    this.otpSixthNumberET = e5;
    this.otpThirdNumberET = e6;
    this.loadingBar = loadingBar;
    this.subtotalLayout = subtotalLayout;
    this.summaryLayout = summaryLayout;
    this.summaryText = summaryText;
    this.totalLayout = totalLayout;
    this.totalLabel = totalLabel;
    this.amountText = unitText;
    this.tabRow = tabRow;
    this.valueText = valueText;
  }
}
