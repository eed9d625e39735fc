/*
 * Holds the views of one selectable row: a title, a subtitle and a description, leading, trailing
 * and status icons, a RadioButton and the row container.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RadioOptionItemBinding extends ViewDataBinding {
    public final TextView titleText;
    public final ConstraintLayout rowLayout;
    public final ImageView leadingIcon;
    public final ImageView trailingIcon;
    public final TextView subtitleText;
    public final ImageView statusIcon;
    /**
     * If this button is not inside a RadioGroup, checking it leaves the buttons of other rows as
     * they are, so exclusive choice must be kept by whoever drives the rows.
     */
    public final RadioButton radioButton;
    public final TextView descriptionText;

    /**
     * Each argument fills the same-named field. The row declares no variables, so state such as
     * the checked option is set directly on the views.
     */
    public RadioOptionItemBinding(Object _bindingComponent, View _root,
          int _localFieldCount, TextView titleText,
          ConstraintLayout rowLayout, ImageView leadingIcon,
          ImageView trailingIcon, TextView subtitleText,
          ImageView statusIcon, RadioButton radioButton,
          TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.rowLayout = rowLayout;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.subtitleText = subtitleText;
    this.statusIcon = statusIcon;
    this.radioButton = radioButton;
    this.descriptionText = descriptionText;
  }
}
