/*
 * Abstract data-binding holder for a long form. It has two checkboxes, a dropdown with its layout,
 * text input layouts and edit fields, eight numbered row layouts, labels, dividers, a guideline, a
 * loading layout with a progress bar, amount texts, a notes group and five action texts. The
 * single constructor copies every view into a final public field, so a built binding exposes a
 * fixed set of references and holds no other state.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SummaryFormBinding extends ViewDataBinding {


  /**
   * Receives the constructor's mainLayout parameter; it is the only field whose name differs from
   * its parameter.
   */
  public final ConstraintLayout addressLayout;

  public final ConstraintLayout contentLayout;

  public final TextInputLayout firstInputLayout;

  /**
   * firstCheckBox and secondCheckBox are adjacent CheckBox parameters, so only their argument
   * order decides which field gets which box.
   */
  public final CheckBox firstCheckBox;

  public final CheckBox secondCheckBox;

  /**
   * rowOne through rowEight are all ConstraintLayouts. rowOne and rowTwo come before the dropdown
   * parameters and rowThree to rowEight come after them, so the numbering follows constructor
   * position rather than one contiguous block.
   */
  public final ConstraintLayout rowOne;

  public final ConstraintLayout rowTwo;

  /**
   * The dropdown arrives as two views: this MaterialAutoCompleteTextView and the separate
   * TextInputLayout in dropdownLayout.
   */
  public final MaterialAutoCompleteTextView dropdownField;

  public final TextInputLayout dropdownLayout;

  public final ConstraintLayout rowThree;

  public final ConstraintLayout rowFour;

  public final ConstraintLayout rowFive;

  public final ConstraintLayout rowSix;

  public final ConstraintLayout rowSeven;

  public final ConstraintLayout rowEight;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final TextView labelFour;

  public final ConstraintLayout sectionLayout;

  public final View dividerOne;

  public final View dividerTwo;

  public final Guideline guideline;

  public final ImageView icon;

  public final ConstraintLayout bottomLayout;

  public final ConstraintLayout buttonsLayout;

  public final TextView summaryText;

  public final ConstraintLayout detailsLayout;

  public final TextInputLayout secondInputLayout;

  public final ConstraintLayout thirdLayout;

  public final ConstraintLayout fourthLayout;

  public final ProgressBar progressBar;

  public final ConstraintLayout loadingLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Six consecutive TextView fields, priceText to feeText, take six consecutive TextView
   * parameters, and the compiler cannot catch a swap among them.
   */
  public final TextView priceText;

  public final TextView totalText;

  public final TextView taxText;

  public final TextView discountText;

  public final TextView deliveryText;

  public final TextView feeText;

  public final TextView noteText;

  /**
   * The notes group is four views, passed in this order: notesLayout, notesLabel, notesHint and
   * notesField.
   */
  public final TextInputLayout notesLayout;

  public final TextView notesLabel;

  public final TextView notesHint;

  public final TextInputEditText notesField;

  /**
   * actionOne through actionFive are five TextViews passed in a row, so the type system does not
   * catch a reordering.
   */
  public final TextView actionOne;

  public final TextView actionTwo;

  public final TextView actionThree;

  public final TextView actionFour;

  public final TextView actionFive;

  /**
   * Two more TextInputEditText fields close the signature. Nothing in this class links either one
   * to notesField or to the TextInputLayout fields.
   */
  public final TextInputEditText firstEditField;

  public final TextInputEditText secondEditField;

  /**
   * Fifty-three view parameters follow the three ViewDataBinding arguments. Java has no named
   * arguments, so only the position of each argument decides which field it lands in.
   */
  public SummaryFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mainLayout, ConstraintLayout contentLayout,
      TextInputLayout firstInputLayout, CheckBox firstCheckBox, CheckBox secondCheckBox,
      ConstraintLayout rowOne, ConstraintLayout rowTwo,
      MaterialAutoCompleteTextView dropdownField, TextInputLayout dropdownLayout,
      ConstraintLayout rowThree, ConstraintLayout rowFour, ConstraintLayout rowFive,
      ConstraintLayout rowSix, ConstraintLayout rowSeven, ConstraintLayout rowEight,
      TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour,
      ConstraintLayout sectionLayout, View dividerOne, View dividerTwo, Guideline guideline,
      ImageView icon, ConstraintLayout bottomLayout, ConstraintLayout buttonsLayout,
      TextView summaryText, ConstraintLayout detailsLayout, TextInputLayout secondInputLayout,
      ConstraintLayout thirdLayout, ConstraintLayout fourthLayout, ProgressBar progressBar,
      ConstraintLayout loadingLayout, TextView titleText, TextView subtitleText,
      TextView priceText, TextView totalText, TextView taxText, TextView discountText,
      TextView deliveryText, TextView feeText, TextView noteText, TextInputLayout notesLayout,
      TextView notesLabel, TextView notesHint, TextInputEditText notesField, TextView actionOne,
      TextView actionTwo, TextView actionThree, TextView actionFour, TextView actionFive,
      TextInputEditText firstEditField, TextInputEditText secondEditField) {
    // The superclass call must come first; ViewDataBinding uses _localFieldCount to size its
    // storage for observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLayout = mainLayout;
    this.contentLayout = contentLayout;
    this.firstInputLayout = firstInputLayout;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.dropdownField = dropdownField;
    this.dropdownLayout = dropdownLayout;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.rowSeven = rowSeven;
    this.rowEight = rowEight;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.sectionLayout = sectionLayout;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.guideline = guideline;
    this.icon = icon;
    this.bottomLayout = bottomLayout;
    this.buttonsLayout = buttonsLayout;
    this.summaryText = summaryText;
    this.detailsLayout = detailsLayout;
    this.secondInputLayout = secondInputLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.progressBar = progressBar;
    this.loadingLayout = loadingLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.totalText = totalText;
    this.taxText = taxText;
    this.discountText = discountText;
    this.deliveryText = deliveryText;
    this.feeText = feeText;
    this.noteText = noteText;
    this.notesLayout = notesLayout;
    this.notesLabel = notesLabel;
    this.notesHint = notesHint;
    this.notesField = notesField;
    this.actionOne = actionOne;
    this.actionTwo = actionTwo;
    this.actionThree = actionThree;
    this.actionFour = actionFour;
    this.actionFive = actionFive;
    this.firstEditField = firstEditField;
    this.secondEditField = secondEditField;
  }
}
