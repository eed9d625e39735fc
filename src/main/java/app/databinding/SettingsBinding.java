/*
 * Holds 49 views of one screen: a back button, header and content containers, fifteen row
 * containers, a title, fourteen labels, ten icons, two SwitchCompat toggles and four dividers.
 * Because the class is abstract, a subclass creates it by passing the views in constructor order
 * and forwarding the binding component, root and local field count to ViewDataBinding. The class
 * has no bindable properties and no methods, so any state shown on screen lives in the widgets
 * themselves.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Ordinal names count within each kind of view only; nothing in this class ties firstIcon or
   * firstLabel to firstRow.
   */
  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  /**
   * Each row field is a ConstraintLayout. A click listener set on a row receives taps anywhere
   * inside it that a clickable child does not consume.
   */
  @NonNull
  public final ConstraintLayout firstRow;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final ConstraintLayout secondRow;

  @NonNull
  public final ConstraintLayout thirdRow;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final ConstraintLayout fourthRow;

  /**
   * One of two SwitchCompat fields. Its checked state is held by the widget itself, since this
   * binding declares no bindable properties.
   */
  @NonNull
  public final SwitchCompat firstSwitch;

  @NonNull
  public final ConstraintLayout fifthRow;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final SwitchCompat notificationSwitch;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final TextView sixthLabel;

  @NonNull
  public final TextView seventhLabel;

  @NonNull
  public final ConstraintLayout sixthRow;

  @NonNull
  public final TextView eighthLabel;

  @NonNull
  public final ImageView fifthIcon;

  @NonNull
  public final ImageView sixthIcon;

  @NonNull
  public final ConstraintLayout seventhRow;

  @NonNull
  public final ConstraintLayout eighthRow;

  @NonNull
  public final TextView ninthLabel;

  @NonNull
  public final TextView tenthLabel;

  @NonNull
  public final ConstraintLayout ninthRow;

  @NonNull
  public final ConstraintLayout tenthRow;

  @NonNull
  public final ConstraintLayout eleventhRow;

  @NonNull
  public final TextView eleventhLabel;

  @NonNull
  public final ImageView seventhIcon;

  @NonNull
  public final ImageView eighthIcon;

  @NonNull
  public final ConstraintLayout twelfthRow;

  @NonNull
  public final TextView twelfthLabel;

  @NonNull
  public final ConstraintLayout thirteenthRow;

  @NonNull
  public final ConstraintLayout fourteenthRow;

  @NonNull
  public final TextView thirteenthLabel;

  @NonNull
  public final ImageView ninthIcon;

  @NonNull
  public final ImageView tenthIcon;

  @NonNull
  public final ConstraintLayout fifteenthRow;

  @NonNull
  public final TextView fourteenthLabel;

  /**
   * The four dividers are typed only as View, so only generic View methods such as setVisibility
   * apply to them.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final View fourthDivider;

  /**
   * Fifty-two parameters: three for ViewDataBinding, then 49 views whose order the assignments
   * follow. Same-typed neighbours, such as consecutive ConstraintLayout rows or TextView labels,
   * can be swapped with no compile error.
   */
  public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ConstraintLayout headerLayout, ConstraintLayout contentLayout,
      TextView titleText, ImageView firstIcon, ImageView secondIcon, ConstraintLayout firstRow,
      TextView firstLabel, ConstraintLayout secondRow, ConstraintLayout thirdRow,
      TextView secondLabel, ConstraintLayout fourthRow, SwitchCompat firstSwitch,
      ConstraintLayout fifthRow, ImageView thirdIcon, TextView thirdLabel, TextView fourthLabel,
      SwitchCompat secondSwitch, ImageView fourthIcon, TextView fifthLabel, TextView sixthLabel,
      TextView seventhLabel, ConstraintLayout sixthRow, TextView eighthLabel, ImageView fifthIcon,
      ImageView sixthIcon, ConstraintLayout seventhRow, ConstraintLayout eighthRow,
      TextView ninthLabel, TextView tenthLabel, ConstraintLayout ninthRow,
      ConstraintLayout tenthRow, ConstraintLayout eleventhRow, TextView eleventhLabel,
      ImageView seventhIcon, ImageView eighthIcon, ConstraintLayout twelfthRow,
      TextView twelfthLabel, ConstraintLayout thirteenthRow, ConstraintLayout fourteenthRow,
      TextView thirteenthLabel, ImageView ninthIcon, ImageView tenthIcon,
      ConstraintLayout fifteenthRow, TextView fourteenthLabel, View firstDivider,
      View secondDivider, View thirdDivider, View fourthDivider) {
    // Java requires this call first; ViewDataBinding receives the binding component, root and
    // local field count before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.firstRow = firstRow;
    this.firstLabel = firstLabel;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.secondLabel = secondLabel;
    this.fourthRow = fourthRow;
    this.firstSwitch = firstSwitch;
    this.fifthRow = fifthRow;
    this.thirdIcon = thirdIcon;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    // The only assignment in this constructor where parameter and field names differ: secondSwitch
    // becomes notificationSwitch.
    this.notificationSwitch = secondSwitch;
    this.fourthIcon = fourthIcon;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.seventhLabel = seventhLabel;
    this.sixthRow = sixthRow;
    this.eighthLabel = eighthLabel;
    this.fifthIcon = fifthIcon;
    this.sixthIcon = sixthIcon;
    this.seventhRow = seventhRow;
    this.eighthRow = eighthRow;
    this.ninthLabel = ninthLabel;
    this.tenthLabel = tenthLabel;
    this.ninthRow = ninthRow;
    this.tenthRow = tenthRow;
    this.eleventhRow = eleventhRow;
    this.eleventhLabel = eleventhLabel;
    this.seventhIcon = seventhIcon;
    this.eighthIcon = eighthIcon;
    this.twelfthRow = twelfthRow;
    this.twelfthLabel = twelfthLabel;
    this.thirteenthRow = thirteenthRow;
    this.fourteenthRow = fourteenthRow;
    this.thirteenthLabel = thirteenthLabel;
    this.ninthIcon = ninthIcon;
    this.tenthIcon = tenthIcon;
    this.fifteenthRow = fifteenthRow;
    this.fourteenthLabel = fourteenthLabel;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.fourthDivider = fourthDivider;
  }
}
