/*
 * Holds the views of a form layout: header, label and hint texts, an icon, two guidelines, three
 * numbered texts, a Material TextInputLayout wrapping a TextInputEditText, two progress bars and
 * an error text. It has no inflate method, and the constructor only stores each view passed in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormInputBinding extends ViewDataBinding {
    public final TextView headerText;
    public final ImageView iconView;
    public final Guideline guidelineOne;
    public final TextView labelText;
    public final TextView hintText;
    public final Guideline guidelineTwo;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final ConstraintLayout formLayout;
    /**
     * A message or hint set on this layout through setError or setHint is drawn around the wrapped
     * edit text, apart from errorText.
     */
    public final TextInputLayout inputLayout;
    /**
     * The field the form reads its entry from; the floating label and error come from inputLayout.
     */
    public final TextInputEditText phoneNumberEditText;
    public final ProgressBar progres;
    public final ProgressBar progressTwo;
    public final TextView errorText;

    /**
     * Most arguments fill same-named fields, but inputField is stored in phoneNumberEditText and
     * progressOne in progres.
     */
    public FormInputBinding(Object _bindingComponent, View _root,
          int _localFieldCount, TextView headerText, ImageView iconView,
          Guideline guidelineOne, TextView labelText, TextView hintText,
          Guideline guidelineTwo, TextView textOne, TextView textTwo,
          TextView textThree, ConstraintLayout formLayout,
          TextInputLayout inputLayout, TextInputEditText inputField,
          ProgressBar progressOne, ProgressBar progressTwo,
          TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.iconView = iconView;
    this.guidelineOne = guidelineOne;
    this.labelText = labelText;
    this.hintText = hintText;
    this.guidelineTwo = guidelineTwo;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.formLayout = formLayout;
    this.inputLayout = inputLayout;
    this.phoneNumberEditText = inputField;
    this.progres = progressOne;
    this.progressTwo = progressTwo;
    this.errorText = errorText;
  }
}
