/*
 * Gives typed access to a search form: a search field, a secondary field and a phone field, each
 * paired with its TextInputLayout. It also holds a clear button, results and footer containers, a
 * progress container with a loading bar, and error and helper texts. The constructor sends the
 * binding component, root and local field count to ViewDataBinding and assigns the seventeen views
 * to fields of the same names.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SearchInputBinding extends ViewDataBinding {
  public final ImageButton clearButton;

  public final ConstraintLayout searchLayout;

  public final TextInputEditText searchInput;

  /**
   * Text is read from searchInput, while a hint or error set with setError on this layout is drawn
   * by the layout; errorText and helperText below are separate TextViews.
   */
  public final TextInputLayout searchInputLayout;

  public final TextView titleText;

  public final TextView hintText;

  public final ConstraintLayout clearLayout;

  public final TextInputEditText secondaryInput;

  public final TextInputLayout secondaryInputLayout;

  public final FrameLayout progressContainer;

  public final LinearLayout resultsLayout;

  public final ConstraintLayout footerLayout;

  public final TextInputEditText phoneInput;

  public final TextInputLayout phoneInputLayout;

  public final ProgressBar loadingBar;

  public final TextView errorText;

  public final TextView helperText;

  /**
   * The three TextInputEditText and three TextInputLayout parameters sit among like-typed
   * arguments, so swapping two of them still compiles and leaves fields pointing at the wrong
   * field view.
   */
  public SearchInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton clearButton, ConstraintLayout searchLayout,
      TextInputEditText searchInput, TextInputLayout searchInputLayout, TextView titleText,
      TextView hintText, ConstraintLayout clearLayout, TextInputEditText secondaryInput,
      TextInputLayout secondaryInputLayout, FrameLayout progressContainer,
      LinearLayout resultsLayout, ConstraintLayout footerLayout, TextInputEditText phoneInput,
      TextInputLayout phoneInputLayout, ProgressBar loadingBar, TextView errorText,
      TextView helperText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButton = clearButton;
    this.searchLayout = searchLayout;
    this.searchInput = searchInput;
    this.searchInputLayout = searchInputLayout;
    this.titleText = titleText;
    this.hintText = hintText;
    this.clearLayout = clearLayout;
    this.secondaryInput = secondaryInput;
    this.secondaryInputLayout = secondaryInputLayout;
    this.progressContainer = progressContainer;
    this.resultsLayout = resultsLayout;
    this.footerLayout = footerLayout;
    this.phoneInput = phoneInput;
    this.phoneInputLayout = phoneInputLayout;
    this.loadingBar = loadingBar;
    this.errorText = errorText;
    this.helperText = helperText;
  }
}
