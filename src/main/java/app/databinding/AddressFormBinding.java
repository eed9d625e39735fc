/*
 * Holds typed references to the views of an address entry form, so code reaches each one through a
 * public final field instead of looking it up by ID. Being abstract, it is created through a
 * subclass that calls the constructor. The constructor forwards the binding component, root view
 * and local field count to ViewDataBinding and then stores each view argument in its field. It
 * declares no variables, setters or inflate methods, so the fields are fixed once construction
 * ends.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AddressFormBinding extends ViewDataBinding {
  public final Barrier bottomBarrier;

  public final Barrier topBarrier;

  public final ConstraintLayout headerLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final TextView actionText;

  public final ConstraintLayout actionLayout;

  public final TextView hintText;

  public final TextInputEditText addressInput;

  public final ConstraintLayout addressLayout;

  public final ImageView clearIcon;

  public final TextInputLayout streetInputLayout;

  public final TextInputEditText streetInput;

  public final ConstraintLayout cityLayout;

  public final ImageView cityIcon;

  public final TextInputLayout cityInputLayout;

  /**
   * Filled from the constructor's loadingBar argument, so code after the loading indicator has to
   * use this field name.
   */
  public final ProgressBar progres;

  public final RelativeLayout contentLayout;

  /**
   * Set from the resultsLayout constructor argument, not from a parameter of the same name.
   */
  public final LinearLayout shopLayout;

  public final RecyclerView resultsList;

  /**
   * Set from the emptyLayout constructor argument.
   */
  public final LinearLayout shortcutsLayout;

  public final RecyclerView suggestionsList;

  public final TextView errorText;

  public final ConstraintLayout bottomLayout;

  public final AppCompatCheckBox agreeCheckBox;

  public final ConstraintLayout buttonLayout;

  /**
   * Set from the submitLayout constructor argument; argument position in the constructor, not the
   * field name, decides which view lands here.
   */
  public final ConstraintLayout touchContanier;

  public final TextView submitText;

  /**
   * Views arrive by position after the three ViewDataBinding arguments. A caller that swaps two
   * arguments of the same type, such as two of the seven ConstraintLayouts, still compiles and
   * stores the wrong view.
   */
  public AddressFormBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier bottomBarrier, Barrier topBarrier,
      ConstraintLayout headerLayout, TextView titleText, TextView subtitleText,
      ImageView leftIcon, ImageView rightIcon, TextView actionText,
      ConstraintLayout actionLayout, TextView hintText, TextInputEditText addressInput,
      ConstraintLayout addressLayout, ImageView clearIcon, TextInputLayout streetInputLayout,
      TextInputEditText streetInput, ConstraintLayout cityLayout, ImageView cityIcon,
      TextInputLayout cityInputLayout, ProgressBar loadingBar, RelativeLayout contentLayout,
      LinearLayout resultsLayout, RecyclerView resultsList, LinearLayout emptyLayout,
      RecyclerView suggestionsList, TextView errorText, ConstraintLayout bottomLayout,
      AppCompatCheckBox agreeCheckBox, ConstraintLayout buttonLayout,
      ConstraintLayout submitLayout, TextView submitText) {
    // Runs first, as Java requires, handing the root and the count of observed local fields to the
    // base class before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarrier = bottomBarrier;
    this.topBarrier = topBarrier;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.actionText = actionText;
    this.actionLayout = actionLayout;
    this.hintText = hintText;
    this.addressInput = addressInput;
    this.addressLayout = addressLayout;
    this.clearIcon = clearIcon;
    this.streetInputLayout = streetInputLayout;
    this.streetInput = streetInput;
    this.cityLayout = cityLayout;
    this.cityIcon = cityIcon;
    this.cityInputLayout = cityInputLayout;
    this.progres = loadingBar;
    this.contentLayout = contentLayout;
    this.shopLayout = resultsLayout;
    this.resultsList = resultsList;
    this.shortcutsLayout = emptyLayout;
    this.suggestionsList = suggestionsList;
    this.errorText = errorText;
    this.bottomLayout = bottomLayout;
    this.agreeCheckBox = agreeCheckBox;
    this.buttonLayout = buttonLayout;
    this.touchContanier = submitLayout;
    this.submitText = submitText;
  }
}
